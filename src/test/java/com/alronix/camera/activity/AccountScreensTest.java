/*
 * Robolectric tests that drive the login and register screens against the test server. They cover
 * registration, login by password and by e-mail code, password reset, client-side form checks and
 * an unreachable server. The server starts once for the class and is shared, and each test gets
 * its own account because register numbers its e-mail addresses. Requests run in the background,
 * so results are awaited with waitUntil, which also runs the main looper.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.logIn;
import static com.alronix.camera.ServerTestSupport.open;
import static com.alronix.camera.ServerTestSupport.register;
import static com.alronix.camera.ServerTestSupport.requestCode;
import static com.alronix.camera.ServerTestSupport.server;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.type;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.alronix.camera.R;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.utils.PreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @BeforeClass
    public static void startServer() {
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() throws Exception {
        String email = register("secret1");
        Activity login = logIn(email, "secret1");
        waitUntil(login::isFinishing);

        // A successful login stores the login flag, a token and the user info. It also stores the
        // uid as a string that matches the info's uid.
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
        // verify_mode switches login to code mode. There the e-mail goes in the username field and
        // the e-mailed code is typed into the password field.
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

        // The replaced password is refused with password_error and the screen stays open, while
        // the new password finishes the screen.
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
        // password1 is still empty, so the missing-input check fires first. The next two taps meet
        // the mismatch rule and then the e-mail format rule, in that order.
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
        // With the agreement unticked, asking for a code is refused with the agree toast.
        login.findViewById(R.id.getcode).performClick();
        assertEquals(string(R.string.agree), latestToast());

        // No dialog was shown and the server issued no code, so every check stopped its action
        // before any request went out.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.codeFor("someone@example.com"));
    }

    @Test
    public void serverDownShowsTheFailureMessage() throws Exception {
        // Stopping the server makes the login request fail with sending_failed. finally restarts
        // it so later tests, and the class's AfterClass stop, still find it running.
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
