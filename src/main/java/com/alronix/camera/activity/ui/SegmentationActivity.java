/*
 * Cuts the person out of a chosen photo. The user picks an image, which is shown in normalImage,
 * and the segment button decodes it and runs an ML Kit selfie segmenter on it. On success, process
 * copies the photo's pixels into mArgbPixels, and maskColorsFromByteBuffer2 keeps only the pixels
 * the mask rates as clearly foreground; the result is a transparent-background mBitmap that
 * replaces the preview. The save button writes mBitmap to a photo file and asks the media scanner
 * to index it. Segmenting needs mImageItem and saving needs mBitmap, so each button shows a toast
 * and returns if its step has not happened yet.
 */
package com.alronix.camera.activity.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ct.nettylibrary.ImageUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.databinding.ActivitySegmentationBinding;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.ToastHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 人体抠图
 */
public class SegmentationActivity extends BaseActivity {

    private ActivitySegmentationBinding mSegmentationBinding;
    private ImageItem mImageItem;
    /**
     * Row-major ARGB copy of mRotateBitmap, refilled on every successful segmentation and indexed
     * in step with the mask.
     */
    private int[] mArgbPixels;
    /**
     * Bitmap decoded from the picked file on each segment click; process reads its size and pixels
     * when the mask arrives.
     */
    private Bitmap mRotateBitmap;
    private int mMaskHeight;
    private int mMaskWidth;
    /**
     * Mask from the latest result: one float foreground confidence per pixel, stored row by row.
     */
    private ByteBuffer mMaskBuffer;
    /**
     * Cut-out result; it stays null until a segmentation succeeds, and the save button checks for
     * that.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtils.fullScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        mSegmentationBinding = ActivitySegmentationBinding.inflate(getLayoutInflater());
        return mSegmentationBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();

        mSegmentationBinding.titleView.setOnClickListener(v -> finish());
        mSegmentationBinding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerUtils.SelectImage(SegmentationActivity.this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Only the first picked item is used; the preview shows the original photo
                        // until a segmentation replaces it.
                        mImageItem = items.get(0);
                        Glide.with(SegmentationActivity.this)
                                .load(mImageItem.path)
                                .into(mSegmentationBinding.normalImage);
                    }
                });
            }
        });
        mSegmentationBinding.loadingSegment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfieSegmenterOptions options =
                        new SelfieSegmenterOptions.Builder()
                                .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                                .build();
                Segmenter segmenter = Segmentation.getClient(options);

                // Decoding happens on each click, so the latest pick is used; a missing pick and a
                // file that fails to decode both give null and end at the toast.
                mRotateBitmap = mImageItem == null ? null : BitmapFactory.decodeFile(mImageItem.path);

                if (mRotateBitmap == null){
                    ToastHelper.showNormalToast("请先选择图片");
                    return;
                }
                // Rotation 0: the bitmap is segmented exactly as decoded.
                InputImage image = InputImage.fromBitmap(mRotateBitmap, 0);
                process(segmenter, image);
            }
        });
        mSegmentationBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBitmap == null){
                    ToastHelper.showNormalToast(R.string.select_photo);
                    return;
                }
                // A null returned path is treated as failure and selects the save_fail toast
                // below.
                String savePath = ImageUtils.SaveBitmapToPath(mBitmap, new File(ImageUtils.getPhotoFilePath()));
                if (savePath != null) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(savePath));
                    mediaScanIntent.setData(contentUri);
                    //发送广播-》到广播接收器--》监听到--》有图片或视频
                    sendBroadcast(mediaScanIntent);
                    ToastHelper.showNormalToast(R.string.save_album);
                }else {
                    ToastHelper.showNormalToast(R.string.save_fail);
                }
            }
        });
    }

    private static Bitmap rotateBitmap(Bitmap input, int rotation, boolean horizontalFlip, boolean verticalFlip) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(horizontalFlip ? -1 : 1, verticalFlip ? -1 : 1);
        // 将该bitmap重绘制一次并返回
        Bitmap rotatedBitmap = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
        if (rotatedBitmap != input) {
            input.recycle();
        }
        return rotatedBitmap;
    }

    public void process(Segmenter segmenter, InputImage image){
        segmenter.process(image).addOnSuccessListener(new OnSuccessListener<SegmentationMask>() {
            @Override
            public void onSuccess(SegmentationMask mask) {
                Loggers.i("onPreviewFrame","onSuccess:"+mask);
                    // Runs after the asynchronous task finishes; mRotateBitmap is read here, so it
                    // must still hold the image that was segmented.
                    int width =  mRotateBitmap.getWidth();
                    int height =  mRotateBitmap.getHeight();
                    mArgbPixels = new int[width * height];
                    mRotateBitmap.getPixels(mArgbPixels, 0, mRotateBitmap.getWidth(), 0, 0, mRotateBitmap.getWidth(), mRotateBitmap.getHeight());//bitmap转int[]
                    // The mask dimensions are stored before conversion because
                    // maskColorsFromByteBuffer2 sizes its output and its loop from mMaskWidth and
                    // mMaskHeight.
                    mMaskBuffer = mask.getBuffer();
                    mMaskWidth = mask.getWidth();
                    mMaskHeight = mask.getHeight();
                    int[] colors = maskColorsFromByteBuffer2(mMaskBuffer);
                    // The output takes the mask's size; cut-out pixels have alpha 255 and all
                    // others stay 0, which is transparent.
                    mBitmap  = Bitmap.createBitmap(colors, mMaskWidth, mMaskHeight, Bitmap.Config.ARGB_8888);
                    Glide.with(SegmentationActivity.this)
                            .load(mBitmap)
                            .into(mSegmentationBinding.normalImage);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                ToastHelper.showNormalToast(R.string.tailor_fail);
                Loggers.i("onPreviewFrame","onFailure:"+e.getMessage());
            }
        });
    }

    /**
     * Turns the mask into ARGB colors. Each relative getFloat consumes four bytes from the
     * buffer's current position, so the loop reads the mask once and pairs mask pixel i with pixel
     * i of mArgbPixels. Example: a float of 0.95 gives background confidence 0.05, not above 0.2,
     * so that photo pixel is copied. A float of 0.5 gives 0.5, the edge band, and 0.05 gives 0.95,
     * background; both leave the array's default 0, fully transparent.
     */
    private int[] maskColorsFromByteBuffer2(ByteBuffer byteBuffer) {
        int[] colors = new int[mMaskWidth * mMaskHeight];
        //byteBuffer遍历的次数的次数是mask数组的长度，
        for (int i = 0; i < mMaskWidth * mMaskHeight; i++) {
            double backgroundConfidence = 1.0f - byteBuffer.getFloat();
            if (backgroundConfidence > 0.9) {
                // 背景，保持透明
            } else if (backgroundConfidence > 0.2) {
                // 边缘，保持透明
            } else {
                //i表示遍历mask数组的下标值
                int argb=mArgbPixels[i];
                int blue = Color.blue(argb);
                int green = Color.green(argb);
                int red = Color.red(argb);
                // Alpha is forced to 255 so kept pixels are opaque whatever alpha the photo had.
                colors[i] = Color.argb(255,red, green, blue);
            }
        }
        return colors;
    }
}
