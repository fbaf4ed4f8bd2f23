/*
 * Robolectric tests that drive the camera screen through its buttons, sliders and dialogs, then
 * check what reaches the GL view (CameraView2), the saved preferences and the latest toast. Each
 * test starts from cameraAndPermissions, which registers two fake 1280x720 cameras, grants every
 * permission the screen asks for and marks the guide tour as already seen. opened then builds the
 * activity and closes the first-open tip, so each test begins on a bare camera screen. Internal
 * state is read through reflection (field) or through fields the test package can see, such as
 * isRecordingPrepared and mMainHandler. Capture tests must call surfaceUp before pressing the
 * shutter, and recording tests must call addVideoEncoder before opening the screen.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.addCamera;
import static com.alronix.camera.ServerTestSupport.addVideoEncoder;
import static com.alronix.camera.ServerTestSupport.findText;
import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.surfaceUp;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static com.alronix.camera.ServerTestSupport.pick;
import static com.alronix.camera.ServerTestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.alronix.camera.camera.Camera2Proxy;
import com.alronix.camera.decode.VideoDecoder;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.opengl.CameraView2;
import com.alronix.camera.utils.FileUtils;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    /**
     * The Robolectric application; permissions are granted and denied through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void cameraAndPermissions() {
        // Camera "0" faces back and "1" faces front; switchCameraTurnsToTheOtherCamera expects the
        // screen to start on the back one.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, new Size(1280, 720));
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, new Size(1280, 720));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // true means the tour has already been seen, so it stays out of the way; only
        // theTourShowsOnTheFirstOpenOnly sets it back to false.
        PreferencesUtil.putBoolean("showGuide", true);
    }

    /** Opens the camera screen as MainActivity does, and closes the first-open tip. */
    private CameraActivity3 open() {
        return opened().get();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle later, as
     * leavingWhileRecordingEndsTheRecordingAndItsClock does. setup runs create, start and resume;
     * the latest dialog after that must be the first-open tip with a tv_confirm button, otherwise
     * findViewById is called on null and the test fails here.
     */
    private ActivityController<CameraActivity3> opened() {
        ActivityController<CameraActivity3> camera = Robolectric.buildActivity(CameraActivity3.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return camera;
    }

    private static CameraView2 view(CameraActivity3 camera) {
        return camera.findViewById(R.id.glsurfaceview);
    }

    /**
     * getDeclaredField looks only at the runtime class of owner, so a field declared in a
     * superclass throws NoSuchFieldException; setAccessible lets a private field be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void switchCameraTurnsToTheOtherCamera() throws Exception {
        CameraActivity3 camera = open();
        // The proxy is read once and asked again after the click, so the check holds only if
        // switching changes this same proxy instance.
        Camera2Proxy proxy = (Camera2Proxy) field(view(camera), "mCameraProxy");
        assertFalse(proxy.isFrontCamera());
        camera.findViewById(R.id.switch_camera).performClick();
        assertTrue(proxy.isFrontCamera());
    }

    @Test
    public void beautyLevelAndKeyingSlidersReachTheRenderers() {
        CameraActivity3 camera = open();
        // The beauty button opens a dialog whose slider feeds the renderer directly: progress 5
        // must read back as level 5, with no scaling.
        camera.findViewById(R.id.beauty).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.beauty_seekbar)).setProgress(5);
        assertEquals(5, view(camera).getBeauty_Level());

        camera.findViewById(R.id.effects).performClick();
        Dialog keying = ShadowDialog.getLatestDialog();
        // The order of these ids must match the order of the getters in values below, because both
        // arrays are compared index by index.
        int[] bars = {R.id.seek_bar, R.id.seek_bar1, R.id.seek_hmin, R.id.seek_hmax, R.id.seek_smin, R.id.seek_smax, R.id.seek_vmin, R.id.seek_vmax};
        // Each slider gets its own progress (11 to 18), so a slider that reached the wrong getter
        // would show up as a mismatch.
        for (int i = 0; i < bars.length; i++) {
            ((SeekBar) keying.findViewById(bars[i])).setProgress(11 + i);
        }
        CameraView2 view = view(camera);
        float[] values = {view.getSmooth(), view.getTransparency(), view.getHMin(), view.getHMax(),
                view.getSMin(), view.getSMax(), view.getVMin(), view.getVMax()};
        for (int i = 0; i < bars.length; i++) {
            // Progress is expected to arrive divided by 100: seek_hmax at index 3 gets 14, so
            // getHMax must return 0.14. The message is the slider id, so a failure names the
            // slider.
            assertEquals(bars[i] + "", (11 + i) / 100f, values[i], 0.0001f);
        }
    }

    /**
     * Each call clicks osd again and returns the switch from the newly shown dialog, so call it
     * again after the state changes.
     */
    private static SuperTextView watermarkSwitch(CameraActivity3 camera) {
        camera.findViewById(R.id.osd).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.watermark_switch);
    }

    @Test
    public void nonMembersKeepTheWatermark() {
        CameraActivity3 camera = open();
        assertTrue(view(camera).isShowWatermark());

        // Without login, unchecking only shows the please_login toast. getBoolean's default of
        // true means this check also passes if "watermark" was never written.
        watermarkSwitch(camera).getSwitch().setChecked(false);
        assertEquals(string(R.string.please_login), latestToast());
        assertTrue(PreferencesUtil.getBoolean("watermark", true));

        // Logged in but with no distancetime set, unchecking is reverted and a MsgDialog offers
        // membership. Its confirm button opens GoodsPayActivity, and the watermark stays on.
        PreferencesUtil.putBoolean("login", true);
        SuperTextView toggle = watermarkSwitch(camera);
        toggle.getSwitch().setChecked(false);
        assertTrue(toggle.getSwitch().isChecked());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof MsgDialog);
        offer.findViewById(R.id.tv_confirm).performClick();
        assertEquals(GoodsPayActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        assertTrue(view(camera).isShowWatermark());
    }

    @Test
    public void membersTurnTheWatermarkOffAndWriteTheirOwn() {
        // Login plus distancetime 7, the same value Utils.getDistance_Time reports after a paid QR
        // order in MembershipScreensTest, lets the switch turn the watermark off.
        PreferencesUtil.putBoolean("login", true);
        PreferencesUtil.putInt("distancetime", 7);
        CameraActivity3 camera = open();
        SuperTextView toggle = watermarkSwitch(camera);
        // Checking first guarantees that the next setChecked(false) is a real change, so the
        // change listener fires whatever state the switch started in.
        toggle.getSwitch().setChecked(true);
        toggle.getSwitch().setChecked(false);
        assertFalse(view(camera).isShowWatermark());
        assertFalse(PreferencesUtil.getBoolean("watermark", true));

        // The latest dialog is still the watermark dialog, because unchecking as a member opens no
        // new one; its editor saves the typed text under "watermark_name" on submit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.editor_watermark).performClick();
        ((EditText) dialog.findViewById(R.id.watermark_edittext)).setText("我的工作室");
        dialog.findViewById(R.id.watermark_submit).performClick();
        assertEquals("我的工作室", PreferencesUtil.getString("watermark_name", null));
    }

    /** The green-screen dialog's list, laid out so its items can be tapped. */
    private static RecyclerView media(CameraActivity3 camera) {
        // Robolectric gives a RecyclerView no layout pass by itself, so it has no child views
        // until it is measured and laid out; an exact 1080x300 size makes the first items exist
        // for getChildAt.
        camera.findViewById(R.id.lm_effects).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        return list;
    }

    @Test
    public void aBuiltInPictureBecomesTheBackground() {
        CameraActivity3 camera = open();
        List<String> heard = new ArrayList<>();
        // The decoder listener is static and is replaced here. DecoderBitmap records each decoded
        // size and still forwards the bitmap to the view, so the background really changes.
        VideoDecoder.setVideoPlayDecoderListener(new VideoDecoder.VideoPlayDecoderListener() {
            @Override
            public void DecoderByteBuffer(ByteBuffer buffer, int width, int height) {
            }

            @Override
            public void DecoderBitmap(Bitmap bitmap, int width, int height) {
                heard.add(width + "x" + height);
                view(camera).DecoderBitmap(bitmap, width, height);
            }

            @Override
            public void DecoderStop() {
            }
        });
        // Child 0 is the add entry that opens the picker, so child 1 is the first built-in
        // picture. The assertion follows the click directly, so the one 180x320 bitmap must be
        // decoded before performClick returns.
        media(camera).getChildAt(1).findViewById(R.id.imageview).performClick();
        assertEquals(List.of("180x320"), heard);
    }

    @Test
    public void ownPicturesAreAddedThroughThePickerAndDeleted() throws Exception {
        CameraActivity3 camera = open();
        // Tapping child 0 starts the picker, and pick feeds it the picture. The saved list then
        // holds 4 entries, with the copied file at position 1, and that file exists on disk.
        media(camera).getChildAt(0).findViewById(R.id.imageview).performClick();
        pick(camera, picture("own.png", true));
        assertEquals(4, PreferencesUtil.getMediaBean_Image().size());
        String added = PreferencesUtil.getMediaBean_Image().get(1).getPath();
        assertTrue(new File(added).exists());

        // Reopening the dialog rebuilds the list from the saved entries. Deleting row 1 brings the
        // count back to 3, and position 1 now holds a different path.
        RecyclerView list = media(camera);
        list.getChildAt(1).findViewById(R.id.delete_item).performClick();
        assertEquals(3, PreferencesUtil.getMediaBean_Image().size());
        assertFalse(added.equals(PreferencesUtil.getMediaBean_Image().get(1).getPath()));
    }

    @Test
    public void aPhotoLandsInTheAlbumAndBecomesTheThumbnail() throws Exception {
        CameraActivity3 camera = open();
        CameraView2 view = view(camera);
        // surfaceUp brings up the GL surface, which the shutter needs. In the default photo mode
        // the shutter arms a capture, and the listener call posted on the camera handler's thread
        // drives the save.
        surfaceUp(view);
        camera.findViewById(R.id.video_record).performClick();
        view.getCameraHandler().post(() -> view.mRecordListener.RecordData(null, 1, null));
        // The save finishes on another thread, so waitUntil polls for the success toast instead of
        // asserting once.
        waitUntil(() -> string(R.string.save_photo_success).equals(latestToast()));
        String thumb = PreferencesUtil.getString("Thumb", null);
        assertNotNull(thumb);
        // The thumbnail saved under "Thumb" must be a non-empty file directly inside
        // FileUtils.photoFilePath.
        assertEquals(new File(FileUtils.photoFilePath).getPath(), new File(thumb).getParent());
        assertTrue(new File(thumb).length() > 0);
    }

    @Test
    public void aTooShortRecordingIsRefused() throws Exception {
        // addVideoEncoder must run before the screen opens, so that recording can be prepared.
        addVideoEncoder();
        CameraActivity3 camera = open();
        surfaceUp(view(camera));
        // The record button switches to video mode. The first shutter press starts recording, and
        // the test waits for preparation to finish; pressing again at once yields the
        // save_video_too_short toast.
        camera.findViewById(R.id.record).performClick();
        camera.findViewById(R.id.video_record).performClick();
        waitUntil(() -> (boolean) camera.isRecordingPrepared);
        camera.findViewById(R.id.video_record).performClick();
        waitUntil(() -> string(R.string.save_video_too_short).equals(latestToast()));
    }

    @Test
    public void leavingWhileRecordingEndsTheRecordingAndItsClock() throws Exception {
        addVideoEncoder();
        ActivityController<CameraActivity3> controller = opened();
        CameraActivity3 camera = controller.get();
        surfaceUp(view(camera));
        camera.findViewById(R.id.record).performClick();
        camera.findViewById(R.id.video_record).performClick();
        waitUntil(() -> (boolean) camera.isRecordingPrepared);
        ((android.widget.RadioGroup) camera.findViewById(R.id.radiogroup)).check(R.id.photo);
        assertEquals(R.id.record, ((android.widget.RadioGroup) camera.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
        // Pausing, stopping and destroying the screen ends the recording, which gives the
        // too-short toast, and must also remove the clock runnable from the main handler.
        controller.pause().stop().destroy();
        waitUntil(() -> string(R.string.save_video_too_short).equals(latestToast()));
        assertFalse(camera.mMainHandler.hasCallbacks(camera.mTimeRunnable));
    }

    @Test
    public void theRecordingClockCarriesIntoHours() {
        // The argument is in seconds: 125 is 2 min 5 s, giving "02:05". From 3600 on an hours
        // field appears, so 3725 = 1 h 2 min 5 s gives "01:02:05".
        assertEquals("02:05", Utils.formatLongToTimeStr(125L));
        assertEquals("01:00:00", Utils.formatLongToTimeStr(3600L));
        assertEquals("01:02:05", Utils.formatLongToTimeStr(3725L));
    }

    @Test
    public void withoutStorageTheShutterAsksAndTakesNothing() throws Exception {
        // This revokes the media permissions that cameraAndPermissions granted. The shutter then
        // shows a dialog with the tip_Storage text in per_content, and no capture starts.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CameraActivity3 camera = open();
        camera.findViewById(R.id.video_record).performClick();
        assertEquals(string(R.string.tip_Storage),
                findText(ShadowDialog.getLatestDialog().findViewById(R.id.per_content)));
        assertFalse(camera.isPhotoCapture);
    }

    /**
     * The tour overlay is looked up from the window's decor view rather than the content view, so
     * it is found wherever the screen attaches it.
     */
    private static boolean tourShowing(CameraActivity3 camera) {
        return camera.getWindow().getDecorView().findViewById(R.id.show_msg) != null;
    }

    @Test
    public void theTourShowsOnTheFirstOpenOnly() {
        // false marks the tour as not yet seen, so the next open shows it.
        PreferencesUtil.putBoolean("showGuide", false);
        CameraActivity3 first = open();
        ViewGroup decor = (ViewGroup) first.getWindow().getDecorView();
        // The tour has four steps, and each one is passed by an ACTION_UP sent to the grandparent
        // of show_msg. After the fourth step got_it appears; clicking it removes the tour and
        // stores showGuide as true, so the second open shows no tour.
        for (int step = 0; step < 4; step++) {
            assertTrue(tourShowing(first));
            View overlay = (View) decor.findViewById(R.id.show_msg).getParent().getParent();
            // The arguments are down time 0, event time 0, ACTION_UP, x 1, y 1 and meta state 0. A
            // single up event is enough to advance a step.
            overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        }
        decor.findViewById(R.id.got_it).performClick();
        assertNull(decor.findViewById(R.id.got_it));
        assertTrue(PreferencesUtil.getBoolean("showGuide", false));

        assertFalse(tourShowing(open()));
    }
}
