package com.alronix.camera.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the watermark text into a bitmap for upload as a texture.
 */
public class WatermarkUtils {

    /**
     * An ARGB_8888 bitmap of the text, colours given as #RRGGBB or #AARRGGBB, with the padding in
     * pixels on every side.
     */
    public static Bitmap createTextImage(String text, int textSizePx, String textColor, String bgColor, int padding) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSizePx);
        paint.setColor(Color.parseColor(textColor));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 2 * padding);
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor(bgColor));
        canvas.drawText(text, padding, padding - metrics.ascent, paint);
        return bitmap;
    }
}
