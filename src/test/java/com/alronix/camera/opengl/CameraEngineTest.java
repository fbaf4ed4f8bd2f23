/*
 * Tests the camera and video plumbing under Robolectric. It covers how VideoDecoder routes a file
 * by its kind, FileUtils copying an asset and placing a recorded video in the album, and
 * Camera2Proxy choosing preview sizes across a camera switch. It also checks that a
 * WatermarkRender sets up its shader and that VideoRecordHelper calls its listener in order over
 * one recording. The camera and encoder tests set these up through ServerTestSupport before
 * building anything. The recorder test posts one frame to the view's camera handler and waits on
 * latches for the callbacks that come later.
 */
package com.alronix.camera.opengl;

import static com.alronix.camera.ServerTestSupport.addCamera;
import static com.alronix.camera.ServerTestSupport.addVideoEncoder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import com.alronix.camera.camera.Camera2Proxy;
import com.alronix.camera.decode.VideoDecoder;
import com.alronix.camera.utils.FileUtils;
import com.alronix.camera.videohelper.OnVideoRecordingListener;
import com.alronix.camera.videohelper.VideoRecordHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraEngineTest {

    @Test
    public void decoderSendsPicturesToTheBitmapPathAndVideosToTheFramePath() throws Exception {
        List<String> calls = new ArrayList<>();
        // The listener only records which callback ran, with the bitmap size, so the assertion can
        // check both the routing and the size passed along.
        VideoDecoder.setVideoPlayDecoderListener(new VideoDecoder.VideoPlayDecoderListener() {
            @Override
            public void DecoderByteBuffer(ByteBuffer buffer, int width, int height) {
                calls.add("frame");
            }

            @Override
            public void DecoderBitmap(Bitmap bitmap, int width, int height) {
                calls.add("bitmap " + width + "x" + height);
            }

            @Override
            public void DecoderStop() {
            }
        });
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x20 PNG is written so that the picture path has a decodable file.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Only the PNG may reach DecoderBitmap, with its own size of 40x20. The .mp4 path names a
        // file that was never written and the .txt file is neither picture nor video, so neither
        // may make any call, and the list must hold exactly one entry.
        VideoDecoder.DecodePaly(picture.getPath(), 40, VideoDecoder.DecoderType.GlPlayHelper);
        VideoDecoder.DecodePaly(new File(picture.getParent(), "background.mp4").getPath(), 40, VideoDecoder.DecoderType.GlPlayHelper);
        VideoDecoder.DecodePaly(new File(picture.getParent(), "notes.txt").getPath(), 40, VideoDecoder.DecoderType.GlPlayHelper);

        assertEquals(List.of("bitmap 40x20"), calls);
    }

    @Test
    public void assetIsCopiedOnceAndAFinishedVideoJoinsTheAlbum() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String copy = FileUtils.copyAssetsToExternalFilesDir(context, "privacy.html", "privacy.html");
        // The copy is overwritten with one byte; a second copy to the same name must return the
        // same path and leave that byte alone, so an existing copy is kept.
        Files.write(new File(copy).toPath(), new byte[]{1});
        assertEquals(copy, FileUtils.copyAssetsToExternalFilesDir(context, "privacy.html", "privacy.html"));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(copy).toPath()));

        File video = new File(context.getCacheDir(), "VID_1.mp4");
        Files.write(video.toPath(), new byte[]{7, 8, 9});
        // The album copy must sit under FileUtils.videoFilePath with the same name and bytes. It
        // must also become the last path, and a media-scanner broadcast must be the first
        // broadcast sent.
        String inAlbum = FileUtils.addVideoToAlbum(context, video);
        assertEquals(new File(FileUtils.videoFilePath, "VID_1.mp4").getPath(), inAlbum);
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(inAlbum).toPath()));
        assertEquals(inAlbum, FileUtils.getLastPath());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void proxyPicksAPreviewSizeOfTheViewsShapeAndSwitchesCameras() {
        // The back camera offers two 16:9 sizes, 1920x1080 and 1280x720; the front camera offers
        // only 4:3 sizes.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, new Size(640, 480), new Size(1920, 1080), new Size(1280, 720), new Size(1440, 1080));
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, new Size(1280, 960), new Size(640, 480));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Camera2Proxy proxy = new Camera2Proxy(activity);

        // A 1080x1920 portrait view matches a 16:9 landscape sensor size, and of the two the back
        // camera offers, 1920x1080 is chosen. Each switchCamera2 is followed by openCamera,
        // because the assertions read the camera opened after the switch.
        proxy.setCameraSize(1080, 1920);
        proxy.openCamera();
        assertFalse(proxy.isFrontCamera());
        assertEquals(new Size(1920, 1080), proxy.getPreviewSize());

        proxy.switchCamera2();
        proxy.openCamera();
        assertTrue(proxy.isFrontCamera());
        // The front camera has no 16:9 size, so of its two 4:3 sizes the larger, 1280x960, is
        // chosen.
        assertEquals(2, proxy.getSize().length);
        assertEquals(new Size(1280, 960), proxy.getPreviewSize());

        proxy.switchCamera2();
        proxy.openCamera();
        // Switching back must give the back camera's 1920x1080 again.
        assertEquals(new Size(1920, 1080), proxy.getPreviewSize());
        proxy.releaseCamera();
    }

    @Test
    public void aWatermarkBuiltWithItsTextSetsUp() {
        // Building the render with its text and calling initShader must not throw; the test has no
        // assertion.
        new com.alronix.camera.opengls.WatermarkRender(RuntimeEnvironment.getApplication(), "水印").initShader();
    }

    @Test
    public void recorderReportsPreparedProgressAndTheFinishedFile() throws Exception {
        addVideoEncoder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraView2 view = new CameraView2(activity);
        List<String> heard = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        // A one-element array lets the anonymous listener store the file, since captured locals
        // must be effectively final.
        File[] written = new File[1];
        VideoRecordHelper recorder = new VideoRecordHelper(activity, new OnVideoRecordingListener() {
            @Override
            public void onPrepared() {
                heard.add("prepared");
            }

            @Override
            public void onProcess(Long time) {
                // Consecutive progress calls collapse into one "process" entry, so the order check
                // does not depend on how many progress ticks arrive.
                if (!heard.get(heard.size() - 1).equals("process")) {
                    heard.add("process");
                }
            }

            @Override
            public void onFinish(File videoFile) {
                heard.add("finish");
                written[0] = videoFile;
                finished.countDown();
            }
        });

        recorder.startRecording(view, 721, 1280);
        CountDownLatch frame = new CountDownLatch(1);
        // frameAvailableSoon runs on the view's camera handler, and the latch keeps stopRecording
        // from running until that call is done.
        view.getCameraHandler().post(() -> {
            recorder.frameAvailableSoon(1, null, GlUtil.IDENTITY_MATRIX);
            frame.countDown();
        });
        assertTrue(frame.await(5, TimeUnit.SECONDS));
        recorder.stopRecording();

        // onFinish arrives later; the test allows it up to 10 seconds before checking the callback
        // order and that the file exists.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("prepared", "process", "finish"), heard);
        assertNotNull(written[0]);
        assertTrue(written[0].exists());
        // The view is torn down once the recorder has finished with it.
        view.onDestroy();
    }
}
