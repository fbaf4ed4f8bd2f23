package com.ct.nettylibrary.mediacodec;

import android.graphics.Bitmap;

/**
 * Hears each frame CodecDecoder decodes: its NV21 bytes and the picture.
 */
public interface CodecListener {
    void DeCodec(byte[] data, Bitmap bitmap);
}
