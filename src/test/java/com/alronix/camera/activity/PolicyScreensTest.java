/*
 * Checks, under Robolectric, that the privacy and user-services screens each show a bundled HTML
 * asset chosen by locale and close from their back icon. Each locale test opens both screens
 * through loadedPage. That helper reads the URL the screen's WebView last loaded and requires it
 * to point into the app's assets. It also proves the asset exists and holds at least one byte.
 */
package com.alronix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alronix.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PolicyScreensTest {

    /** Opens the screen from an intent for its class and returns the page its WebView loaded. */
    private static String loadedPage(Class<? extends Activity> screen) throws Exception {
        // setup() takes the activity through create, start and resume, so a URL loaded while the
        // screen starts up has reached the WebView before its shadow is read below.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        WebView web = activity.findViewById(R.id.web_text);
        String url = shadowOf(web).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        String page = url.substring(prefix.length());
        try (InputStream in = activity.getAssets().open(page)) {
            // read() gives -1 only at end of stream, so a first byte of 0 or more proves the asset
            // is not empty; a missing asset makes open() throw instead.
            assertTrue(page + " is empty", in.read() >= 0);
        }
        return page;
    }

    /**
     * The zh qualifier sets the resource locale for this test only, and under it both screens must
     * pick the pages without the _en suffix.
     */
    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleLoadsTheChinesePages() throws Exception {
        assertEquals("privacy.html", loadedPage(PrivacyPolicyActivity.class));
        assertEquals("user.html", loadedPage(UserServicesActivity.class));
    }

    /**
     * French is used as a locale other than Chinese, and under it both screens must fall back to
     * the _en pages.
     */
    @Test
    @Config(qualifiers = "fr")
    public void otherLocalesLoadTheEnglishPages() throws Exception {
        assertEquals("privacy_en.html", loadedPage(PrivacyPolicyActivity.class));
        assertEquals("user_en.html", loadedPage(UserServicesActivity.class));
    }

    @Test
    public void backIconFinishesTheScreen() {
        // Both screens must have a view with the ic_left id, and a click on it must call finish(),
        // which makes isFinishing() true.
        for (Class<? extends Activity> screen : new Class[] {PrivacyPolicyActivity.class, UserServicesActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.ic_left).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
