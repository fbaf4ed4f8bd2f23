/*
 * Stand-in for ML Kit selfie segmentation (not served by any registry here; its model cannot be
 * had either). The mask is computed from the picture itself: the background is taken to be the
 * colour of the picture's border, and a pixel is foreground the more its colour differs from it.
 */
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;

public class Segmenter {
    /** A colour this far from the background, in RGB distance, is surely foreground. */
    private static final float FOREGROUND_DISTANCE = 60f;

    public Task<SegmentationMask> process(InputImage image) {
        TaskCompletionSource<SegmentationMask> result = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            result.setException(new IllegalArgumentException("Only bitmap input is supported"));
            return result.getTask();
        }
        Executors.newSingleThreadExecutor().execute(() -> result.setResult(mask(bitmap)));
        return result.getTask();
    }

    static SegmentationMask mask(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int c = pixels[y * width + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x : new int[]{0, width - 1}) {
                int c = pixels[y * width + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        float br = (float) r / n, bg = (float) g / n, bb = (float) b / n;
        ByteBuffer mask = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int c : pixels) {
            float dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
            float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
            mask.putFloat(Math.min(1f, distance / FOREGROUND_DISTANCE));
        }
        mask.rewind();
        return new SegmentationMask(mask, width, height);
    }
}
