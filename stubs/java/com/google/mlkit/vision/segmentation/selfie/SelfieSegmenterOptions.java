/* Stand-in for ML Kit selfie segmentation (not served by any registry here): the segmenter's options. */
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;
    private final int mDetectorMode;

    private SelfieSegmenterOptions(int detectorMode) {
        mDetectorMode = detectorMode;
    }

    public static class Builder {
        private int mDetectorMode = STREAM_MODE;

        public Builder setDetectorMode(int detectorMode) {
            mDetectorMode = detectorMode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(mDetectorMode);
        }
    }
}
