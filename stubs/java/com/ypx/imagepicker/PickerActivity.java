/*
 * Stand-in for the ypx image picker (not served by any registry here): opens the platform's
 * document picker and copies what is picked into the app's cache, so that it has a path.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] types = getIntent().getStringArrayExtra(Intent.EXTRA_MIME_TYPES);
            // ACTION_OPEN_DOCUMENT without EXTRA_ALLOW_MULTIPLE gives one item per pick, whereas
            // the ypx picker can return several selected items at once.
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ImageItem item = copy(data.getData());
            if (item != null && getIntent().getBooleanExtra(ImagePicker.CROP, false)) {
                item.cropUrl = crop(item.path);
            }
            if (item != null) {
                items.add(item);
            }
        }
        if (ImagePicker.sListener != null && !items.isEmpty()) {
            ImagePicker.sListener.onImagePickComplete(items);
        }
        finish();
    }

    private ImageItem copy(Uri uri) {
        String name = uri.getLastPathSegment();
        String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1)
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(getExternalFilesDir("picked"), System.currentTimeMillis() + "." + (extension == null ? "bin" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PickerActivity", "Cannot read " + uri, e);
            return null;
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }

    /** The middle square of the picture, written beside it; null when it is no picture. */
    private String crop(String path) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            return null;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        // Cuts the centred square with no crop screen, whereas ypx lets the user frame the crop.
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        File file = new File(path + ".crop.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (IOException e) {
            Log.e("PickerActivity", "Cannot crop " + path, e);
            return null;
        }
    }
}
