/*
 * Drives the app's menu and demo screens under Robolectric. It covers the markdown story on the
 * test menu, the screen each menu button opens, and the QR scanner handing its trimmed text to the
 * camera screen. It also checks the camera preview's measured size and the older camera screens
 * switching to video, recording and changing lens. Tests that need cameras, an encoder, toasts or
 * a live surface get them from ServerTestSupport helpers before the screen is built. The recording
 * test polls with waitUntil rather than asserting at once.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.addCamera;
import static com.alronix.camera.ServerTestSupport.addVideoEncoder;
import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static com.alronix.camera.ServerTestSupport.surfaceUp;
import static com.alronix.camera.ServerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alronix.camera.R;
import com.alronix.camera.camera.CameraSurfaceView;
import com.alronix.camera.httpserver.QRCodeActivity;
import com.alronix.camera.test.CameraActivity;
import com.alronix.camera.test.CameraActivity2;
import com.alronix.camera.test.CameraActivity4;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    @Test
    public void testScreenRendersItsMarkdownAndEachButtonOpensItsScreen() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView story = screen.findViewById(R.id.recyclerview);
        // A RecyclerView binds only the rows that fit its height, so an exact 20000-pixel height
        // lets the whole story be bound before texts() gathers it.
        story.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        story.layout(0, 0, 1080, 20000);
        String shown = String.join("\n", texts(story));
        // The joined text goes in as the failure message, so a miss shows everything that was
        // rendered.
        assertTrue(shown, shown.contains("星辰之城"));

        int[] buttons = {R.id.camera, R.id.camera2, R.id.camera3, R.id.camera4, R.id.qr_code};
        Class<?>[] targets = {MainActivity.class, CameraActivity2.class, CameraActivity3.class,
                CameraActivity4.class, QRCodeActivity.class};
        // Button i must start targets[i]; getNextStartedActivity takes intents off the queue in
        // order, so each click's intent is checked before the next click adds one.
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void scannedTextGoesOnToTheCamera() {
        // Camera permission is granted before the scanner screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The scanned text carries leading spaces and a trailing newline; the extra must hold it
        // trimmed, so "  hello camera \n" becomes "hello camera".
        scanner.onScanResultCallback(new Result("  hello camera \n", null, null, BarcodeFormat.QR_CODE));
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CameraActivity3.class.getName(), camera.getComponent().getClassName());
        assertEquals("hello camera", camera.getStringExtra(CameraScan.SCAN_RESULT));
    }

    @Test
    public void cameraTestScreensOpen() {
        // One back camera offering only 640x480 is set up before the screen opens, so the preview
        // has a single 4:3 size to use.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, new Size(640, 480));
        CameraSurfaceView preview = Robolectric.buildActivity(CameraActivity2.class).setup().get().findViewById(R.id.camera_view);
        surfaceUp(preview);
        // Given an exact 1080x1920 space, the view keeps the 480:640 portrait shape at full
        // height: 1920 × 480 / 640 = 1440 wide. That is wider than the 1080 offered, which the
        // assertions accept.
        preview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals(1440, preview.getMeasuredWidth());
        assertEquals(1920, preview.getMeasuredHeight());
        CameraActivity4 screen = Robolectric.buildActivity(CameraActivity4.class).setup().get();
        // The back button on CameraActivity4 must finish that screen.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void olderCameraScreenTurnsToVideo() {
        // Plain CameraActivity here means the imported com.alronix.camera.test class, because a
        // single-type import shadows the same-package class, so the screen in this package needs
        // its full name.
        com.alronix.camera.activity.CameraActivity screen =
                Robolectric.buildActivity(com.alronix.camera.activity.CameraActivity.class, new Intent()).setup().get();
        RadioButton record = screen.findViewById(R.id.record);
        // A click on the record option must switch the screen into video mode and colour that
        // option's text red.
        record.performClick();
        assertTrue(screen.isVideo);
        assertEquals(Color.RED, record.getCurrentTextColor());
    }

    @Test
    public void olderCameraScreenRecordsAVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // An encoder is set up for the recorder to use, on top of the audio and media permissions
        // granted above.
        addVideoEncoder();
        com.alronix.camera.activity.CameraActivity screen =
                Robolectric.buildActivity(com.alronix.camera.activity.CameraActivity.class, new Intent()).setup().get();
        surfaceUp(screen.findViewById(R.id.glsurfaceview));
        // The first click switches to video mode, as the previous test shows. The video_record
        // click then starts a recording, and the test waits until the screen marks it prepared.
        screen.findViewById(R.id.record).performClick();
        screen.findViewById(R.id.video_record).performClick();
        waitUntil(() -> (boolean) screen.isRecordingPrepared);
        // Stopping right after preparation leaves a clip too short to keep, so the test waits for
        // the save_video_too_short toast instead of a saved file.
        screen.findViewById(R.id.video_record).performClick();
        waitUntil(() -> string(R.string.save_video_too_short).equals(latestToast()));
    }

    @Test
    public void olderTestCameraScreenTurnsToTheFrontCamera() {
        // Each camera is registered under an id equal to its facing constant, back as 0 and front
        // as 1. A last opened id of CAMERA_FACING_FRONT therefore means the front lens was opened.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, new Intent()).setup().get();
        // This CameraActivity is the imported test screen, not the one built in the tests above.
        screen.findViewById(R.id.switch_camera).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
    }
}
