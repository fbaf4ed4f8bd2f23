/* Stand-in for ML Kit selfie segmentation (not served by any registry here): hands out segmenters. */
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class Segmentation {

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter();
    }
}
