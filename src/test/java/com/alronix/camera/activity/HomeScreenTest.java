/*
 * Robolectric tests for the launcher, the home screen (MainActivity) and the screens it opens, run
 * against the local test server from ServerTestSupport. The server starts once per class. signedIn
 * creates a session and returns its email, and the server object sets or reads server-side state:
 * release publishes a version, latestOrder and markPaid handle orders. Network results arrive on
 * other threads, so most checks poll with waitUntil instead of asserting once. opens and started
 * turn the next started intent into a Class, so screen navigation can be compared with
 * assertEquals.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.pick;
import static com.alronix.camera.ServerTestSupport.picture;
import static com.alronix.camera.ServerTestSupport.server;
import static com.alronix.camera.ServerTestSupport.signedIn;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.texts;
import static com.alronix.camera.ServerTestSupport.views;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alronix.camera.R;
import com.allen.library.SuperTextView;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.activity.ui.AiImageActivity;
import com.alronix.camera.activity.ui.SegmentationActivity;
import com.alronix.camera.chat.PromptActivity;
import com.alronix.camera.dialog.PrivacyDialog;
import com.alronix.camera.dialog.ReNameDialog;
import com.alronix.camera.dialog.UpdateDialog;
import com.alronix.camera.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void startServer() {
        // The server is shared by every test in the class, so state a test changes there (a
        // release, a paid order) carries over to later tests unless that test restores it.
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    @Before
    public void grantPermissions() {
        // Granted before each test; BODY_SENSORS is included along with the camera and media
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.BODY_SENSORS);
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the view with the given id and reports which screen that click started.
     * getNextStartedActivity removes the intent it returns, so each call sees only the start
     * caused by its own click; if nothing was started it returns null, and the chained call fails.
     */
    private static Class<?> opens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return started(screen);
    }

    private static Class<?> started(Activity screen) {
        try {
            // Class.forName turns the component's class name into a Class so tests can compare it
            // with a screen class; ClassNotFoundException becomes an AssertionError, which fails
            // the test.
            return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String name(Activity screen) {
        return ((TextView) screen.findViewById(R.id.username)).getText().toString();
    }

    /** The launcher, as a device starts it: the splash screen goes on to the home screen, saved as a picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherGoesOnToTheHomeScreen() throws Exception {
        // The launch intent is resolved from the manifest and must target SplashActivity. Idling
        // the main looper for 300 ms runs the splash screen's delayed step, after which it is
        // finishing and its started intent builds the home screen.
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.content.Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        // NATIVE graphics mode makes draw render real pixels into the ARGB_8888 bitmap. The PNG
        // goes to target/home-screen.png, relative to the working directory, and the only check is
        // that the file is not empty.
        View root = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }

    @Test
    @Config(qualifiers = "zh")
    public void consentIsAskedOnFirstStartOnlyAndStored() {
        // Under the zh qualifier the first start shows the PrivacyDialog. Confirming while path3
        // is unchecked keeps the dialog open and shows the agree toast; once it is checked,
        // confirming closes the dialog and writes first_start as false.
        home();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog);
        consent.findViewById(R.id.pr_confirm).performClick();
        assertTrue(consent.isShowing());
        assertEquals(string(R.string.agree), latestToast());
        ((CheckBox) consent.findViewById(R.id.path3)).setChecked(true);
        consent.findViewById(R.id.pr_confirm).performClick();
        assertFalse(consent.isShowing());
        assertFalse(PreferencesUtil.getBoolean("first_start", true));

        // reset clears the latest-dialog record, so the null below proves the second start showed
        // no dialog at all.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void renameReachesTheServerAndTheHeader() throws Exception {
        // The header shows the signed-in email once the profile has loaded.
        String email = signedIn();
        MainActivity screen = home();
        waitUntil(() -> name(screen).equals(email));

        screen.findViewById(R.id.username).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename instanceof ReNameDialog);
        // An empty name is refused with the check_input toast and is not sent.
        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals(string(R.string.check_input), latestToast());
        ((EditText) rename.findViewById(R.id.et_rename)).setText("小明");
        rename.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> name(screen).equals("小明"));
        assertFalse(rename.isShowing());

        // A fresh home screen loads the name from the server, which proves the rename was stored
        // there and not only in the header.
        MainActivity again = home();
        waitUntil(() -> name(again).equals("小明"));

        // With a token the server does not accept, the rename is refused: the test waits for the
        // Upload_failed toast and for the loading dialog to close, and the header keeps the old
        // name.
        PreferencesUtil.putString("token", "stale");
        again.findViewById(R.id.username).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        ((EditText) refused.findViewById(R.id.et_rename)).setText("小红");
        refused.findViewById(R.id.tv_confirm).performClick();
        // Captured right after the click, while the loading dialog is the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> string(R.string.Upload_failed).equals(latestToast()));
        waitUntil(() -> !loading.isShowing());
        assertEquals("小明", name(again));
    }

    @Test
    public void paidMembershipShowsItsEndInTheDrawer() throws Exception {
        signedIn();
        // The goods list fills with two rows from the server. An alipay click creates an order and
        // shows the result dialog (play_msg), and markPaid then marks that order paid on the
        // server.
        GoodsPayActivity goods = Robolectric.buildActivity(GoodsPayActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.RecyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        goods.findViewById(R.id.alipay_).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.play_msg) != null);
        server.markPaid(server.latestOrder());

        MainActivity screen = home();
        // The expected end is 7 days after now, formatted yyyy-MM-dd. startsWith allows the row to
        // show more text after the date.
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                new java.util.Date(System.currentTimeMillis() + java.util.concurrent.TimeUnit.DAYS.toMillis(7)));
        View row = screen.findViewById(R.id.expiration_time);
        waitUntil(() -> texts(row).stream().anyMatch(text -> text.startsWith(end)));
    }

    @Test
    public void avatarChangeUploadsThePickedPicture() throws Exception {
        signedIn();
        MainActivity screen = home();
        // The avatar dialog's select button starts the picker, and pick answers it with a picture;
        // the upload closes the dialog and shows Upload_success.
        screen.findViewById(R.id.user_icon).performClick();
        Dialog avatar = ShadowDialog.getLatestDialog();
        avatar.findViewById(R.id.reicon_select).performClick();
        pick(screen, picture("avatar.png", true));
        waitUntil(() -> !avatar.isShowing());
        assertEquals(string(R.string.Upload_success), latestToast());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        home();
        // The version check answers from another thread: idling, sleeping 200 ms of real time,
        // then idling again lets its answer be posted and handled. With server version "1", no
        // UpdateDialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // With release 1.1 published, a new home screen shows the UpdateDialog, whose
        // expired_order row carries the release notes. The finally block restores release "1" so
        // later tests in the class see no update.
        server.release("1.1", "修复了已知问题");
        try {
            home();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            SuperTextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.expired_order);
            assertEquals("修复了已知问题", notes.getCenterTextView().getText().toString());
        } finally {
            server.release("1", "");
        }
    }

    @Test
    public void drawerAndTilesOpenTheirScreensAndLoginWhenLoggedOut() throws Exception {
        MainActivity screen = home();
        // While logged out, each of these five views leads to LoginActivity. The views checked
        // after the loop open their screens whether or not anyone is signed in.
        for (int id : new int[]{R.id.item_vip, R.id.orders, R.id.expiration_time, R.id.user_icon, R.id.username}) {
            assertEquals(LoginActivity.class, opens(screen, id));
        }
        assertEquals(PrivacyPolicyActivity.class, opens(screen, R.id.privacy_polic));
        assertEquals(UserServicesActivity.class, opens(screen, R.id.user_privacy));
        assertEquals(AboutActivity.class, opens(screen, R.id.about));
        assertEquals(FeedbackActivity.class, opens(screen, R.id.problem_feedback));
        assertEquals(SegmentationActivity.class, opens(screen, R.id.segment));
        assertEquals(PromptActivity.class, opens(screen, R.id.ai_image));
        assertEquals(CameraActivity3.class, opens(screen, R.id.gr_camera));

        RecyclerView tiles = screen.findViewById(R.id.recyclerview);
        // Measuring and laying out the tile list at an exact 1080x2000 creates its item views;
        // children 0 to 2 must open the screens in the order given in targets.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 2000);
        Class<?>[] targets = {VideoCourseActivity.class, RobotActivity.class, AiImageActivity.class};
        for (int i = 0; i < targets.length; i++) {
            tiles.getChildAt(i).performClick();
            assertEquals(targets[i], started(screen));
        }

        // After signedIn, a new home screen sends item_vip and orders to their own screens instead
        // of to login.
        signedIn();
        MainActivity member = home();
        assertEquals(GoodsPayActivity.class, opens(member, R.id.item_vip));
        assertEquals(OrderActivity.class, opens(member, R.id.orders));
    }

    @Test
    public void demoVideoPlaysTheCopiedSample() {
        MainActivity screen = home();
        // Pressing play must set a non-empty sample file as the VideoView path, start playback and
        // hide the thumbnail.
        screen.findViewById(R.id.video_state).performClick();
        VideoView video = screen.findViewById(R.id.videoview);
        assertTrue(new File(shadowOf(video).getVideoPath()).length() > 0);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, screen.findViewById(R.id.thumbnail).getVisibility());
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        signedIn();
        MainActivity screen = home();
        // Logout writes login as false, resets the header to Login_register and sends orders back
        // to login.
        screen.findViewById(R.id.login_out).performClick();
        assertFalse(PreferencesUtil.getBoolean("login", false));
        assertEquals(string(R.string.Login_register), name(screen));
        assertEquals(LoginActivity.class, opens(screen, R.id.orders));
    }

    @Test
    public void robotTileShowsTheAssistantPage() {
        RobotActivity screen = Robolectric.buildActivity(RobotActivity.class).setup().get();
        // views lists the views under forum_context, and the first WebView found there must have
        // loaded server_url followed by "robot".
        android.webkit.WebView page = (android.webkit.WebView) views(screen.findViewById(R.id.forum_context)).stream()
                .filter(view -> view instanceof android.webkit.WebView).findFirst().get();
        assertEquals(string(R.string.server_url) + "robot", shadowOf(page).getLastLoadedUrl());
    }
}
