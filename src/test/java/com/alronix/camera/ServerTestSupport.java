package com.alronix.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alronix.camera.activity.LoginActivity;
import com.alronix.camera.activity.RegisterActivity;
import com.alronix.camera.server.StandInServer;
import com.ypx.imagepicker.PickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The server stand-in on the port of R.string.server_url, and the steps a user takes against it. */
public final class ServerTestSupport {
    public static StandInServer server;
    private static int accounts;

    public static void startServer() {
        server = new StandInServer().start(StandInServer.DEFAULT_PORT);
    }

    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper on until the condition holds, while requests run in the background. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast, whether a plain one or one with its own view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    /** Every view in the tree, the root first, depth first. */
    public static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** The texts of every TextView in the tree, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The first text in the view's tree. */
    public static String findText(View view) {
        List<String> texts = texts(view);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** A 40x40 picture: grey all over, or white with a red square in the middle. */
    public static File picture(String name, boolean plain) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(plain ? Color.rgb(0x7f, 0x7f, 0x7f) : Color.WHITE);
        if (!plain) {
            for (int y = 10; y < 30; y++) {
                for (int x = 10; x < 30; x++) {
                    bitmap.setPixel(x, y, Color.RED);
                }
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picker the screen opened with the file. */
    public static void pick(Activity screen, File file) {
        Intent picker = shadowOf(screen).getNextStartedActivity();
        PickerActivity pick = Robolectric.buildActivity(PickerActivity.class, picker).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    public static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens an account screen with the agreement ticked. */
    public static Activity open(Class<? extends Activity> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (type != null) {
            intent.putExtra(RegisterActivity.TYPE, type);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.path3)).setChecked(true);
        return activity;
    }

    /** Asks the screen for an e-mail code and returns the code the server issued. */
    public static String requestCode(Activity activity, int emailField, String email) throws Exception {
        type(activity, emailField, email);
        activity.findViewById(R.id.getcode).performClick();
        waitUntil(() -> string(R.string.send_success).equals(latestToast()));
        return server.codeFor(email);
    }

    /** Registers a new account through RegisterActivity and returns its e-mail address. */
    public static String register(String password) throws Exception {
        String email = "user" + (++accounts) + "@example.com";
        Activity activity = open(RegisterActivity.class, RegisterActivity.REGISTER);
        String code = requestCode(activity, R.id.input_email, email);
        type(activity, R.id.password, password);
        type(activity, R.id.password1, password);
        type(activity, R.id.mail_code, code);
        activity.findViewById(R.id.register).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(string(R.string.registered_success), latestToast());
        return email;
    }

    /** Fills in LoginActivity and taps login. */
    public static Activity logIn(String email, String password) {
        Activity activity = open(LoginActivity.class, null);
        type(activity, R.id.username, email);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** A new account, logged in through the screens. */
    public static String signedIn() throws Exception {
        String email = register("secret");
        waitUntil(logIn(email, "secret")::isFinishing);
        return email;
    }

    /** A camera facing the given way that previews at the given sizes. */
    public static void addCamera(String id, int facing, Size... sizes) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : sizes) {
            map.addOutputSize(size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(id, characteristics);
    }

    /** An H.264 encoder that passes its input through, for the recorder. */
    public static void addVideoEncoder() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
    }

    /** The view's surface comes up at 720x1280, as on a phone. */
    public static void surfaceUp(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
    }
}
