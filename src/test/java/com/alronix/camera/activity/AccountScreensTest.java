package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.server;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;



import com.alronix.camera.R;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static int accounts;

    @BeforeClass
    public static void startServer() {
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    private static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity open(Class<? extends Activity> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (type != null) {
            intent.putExtra(RegisterActivity.TYPE, type);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.path3)).setChecked(true);
        return activity;
    }

    /** Asks the screen for an e-mail code and returns the code the server issued. */
    private static String requestCode(Activity activity, int emailField, String email) throws Exception {
        type(activity, emailField, email);
        activity.findViewById(R.id.getcode).performClick();
        waitUntil(() -> string(R.string.send_success).equals(latestToast()));
        return server.codeFor(email);
    }

    /** Registers through RegisterActivity as a user would. */
    private static String register(String password) throws Exception {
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

    private static Activity logIn(String email, String password) throws Exception {
        Activity activity = open(LoginActivity.class, null);
        type(activity, R.id.username, email);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() throws Exception {
        String email = register("secret1");
        Activity login = logIn(email, "secret1");
        waitUntil(login::isFinishing);

        assertEquals(string(R.string.loging_success), latestToast());
        assertTrue(PreferencesUtil.getBoolean("login", false));
        assertNotNull(PreferencesUtil.getString("token", null));
        assertEquals(email, PreferencesUtil.getInfo().getEmail());
        assertEquals(String.valueOf(PreferencesUtil.getInfo().getUid()), PreferencesUtil.getString("uid", null));
    }

    @Test
    public void codeModeLogsInWithAFreshCode() throws Exception {
        String email = register("secret2");
        Activity login = open(LoginActivity.class, null);
        login.findViewById(R.id.verify_mode).performClick();
        String code = requestCode(login, R.id.username, email);
        type(login, R.id.password, code);
        login.findViewById(R.id.login).performClick();

        waitUntil(login::isFinishing);
        assertEquals(email, PreferencesUtil.getString("email", null));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        String email = register("old-password");
        Activity reset = open(RegisterActivity.class, RegisterActivity.FORGET);
        String code = requestCode(reset, R.id.input_email, email);
        type(reset, R.id.password, "new-password");
        type(reset, R.id.password1, "new-password");
        type(reset, R.id.mail_code, code);
        reset.findViewById(R.id.register).performClick();
        waitUntil(reset::isFinishing);
        assertEquals(string(R.string.password_reset_succeeded), latestToast());

        Activity oldLogin = logIn(email, "old-password");
        waitUntil(() -> string(R.string.password_error).equals(latestToast()));
        assertFalse(oldLogin.isFinishing());
        waitUntil(logIn(email, "new-password")::isFinishing);
    }

    @Test
    public void formChecksShowTheirMessageAndSendNothing() {
        Activity register = open(RegisterActivity.class, RegisterActivity.REGISTER);
        type(register, R.id.input_email, "someone@example.com");
        type(register, R.id.password, "a");
        type(register, R.id.mail_code, "123456");
        register.findViewById(R.id.register).performClick();
        assertEquals(string(R.string.check_input), latestToast());

        type(register, R.id.password1, "b");
        register.findViewById(R.id.register).performClick();
        assertEquals(string(R.string.the_entered_password_inconsistent), latestToast());

        type(register, R.id.password1, "a");
        type(register, R.id.input_email, "not-an-email");
        register.findViewById(R.id.register).performClick();
        assertEquals(string(R.string.the_mailbox_format_incorrect), latestToast());

        Activity login = open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.path3)).setChecked(false);
        type(login, R.id.username, "someone@example.com");
        login.findViewById(R.id.getcode).performClick();
        assertEquals(string(R.string.agree), latestToast());

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.codeFor("someone@example.com"));
    }

    @Test
    public void serverDownShowsTheFailureMessage() throws Exception {
        ServerTestSupport.stopServer();
        try {
            Activity login = logIn("someone@example.com", "secret");
            waitUntil(() -> string(R.string.sending_failed).equals(latestToast()));
            assertFalse(login.isFinishing());
        } finally {
            ServerTestSupport.startServer();
        }
    }
}
