/*
 * Robolectric tests for the album list, its preview, multiple selection and deletion, the message
 * dialog and the video tutorial. files resets the album folder and writes small files whose
 * modification times set the list order. openAlbum waits until the list has loaded and laid out
 * one row per item. Several checks reach private fields of the screens or library views by
 * reflection, such as the preview's player and SuperTextView's right text.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alronix.camera.R;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.activity.ui.AlbumActivity;
import com.alronix.camera.activity.ui.ShowActivity;
import com.alronix.camera.adapter.AlbumMediaAdapter;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {

    /** Puts files into the album folder, the first the oldest. */
    private static List<File> files(String... names) throws Exception {
        List<File> files = new ArrayList<>();
        File folder = new File(FileUtils.videoFilePath);
        folder.mkdirs();
        // mkdirs runs first so listFiles has a folder to list. Clearing old files then keeps each
        // test's list down to the files it names.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        for (int i = 0; i < names.length; i++) {
            File file = new File(FileUtils.videoFilePath, names[i]);
            Files.write(file.toPath(), new byte[64]);
            // Each file is one minute newer than the one before, counting from a fixed base of
            // 10^12 ms, so later names come first in the album.
            file.setLastModified(1_000_000_000_000L + i * 60_000L);
            files.add(file);
        }
        return files;
    }

    private static AlbumActivity openAlbum() throws Exception {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.album_recyclerView);
        // Waits until every item has a child view, so tests can tap rows by position.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        return album;
    }

    private static List<String> names(AlbumActivity album) {
        List<String> names = new ArrayList<>();
        RecyclerView list = album.findViewById(R.id.album_recyclerView);
        for (MediaBean bean : ((AlbumMediaAdapter) list.getAdapter()).getData()) {
            names.add(new File(bean.getPath()).getName());
        }
        return names;
    }

    @Test
    public void albumListsNewestFirstAndPreviewsTheTappedItem() throws Exception {
        // notes.txt is expected to be left out, and the three media files are expected newest
        // first.
        files("a.jpg", "b.mp4", "c.png", "notes.txt");
        AlbumActivity album = openAlbum();
        assertEquals(List.of("c.png", "b.mp4", "a.jpg"), names(album));

        RecyclerView list = album.findViewById(R.id.album_recyclerView);
        // Row 1 is b.mp4. The preview opens at page 1 and labels it 2/3, counting from one.
        list.getChildAt(1).performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), preview.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<ShowActivity> shown =
                Robolectric.buildActivity(ShowActivity.class, preview).setup();
        ShowActivity show = shown.get();
        assertEquals(1, ((ViewPager2) show.findViewById(R.id.viewpager_tab)).getCurrentItem());
        assertEquals("2/3", ((TextView) show.findViewById(R.id.text_size)).getText().toString());

        // Leaving the preview lets its video player go.
        Field player = com.alronix.camera.adapter.PagerAdapter.class.getDeclaredField("mGsyvideoplayer");
        player.setAccessible(true);
        // The adapter keeps the player in a static field. It must be set while the preview is open
        // and cleared once the preview is destroyed.
        assertNotNull(player.get(null));
        shown.pause().stop().destroy();
        assertNull(player.get(null));
    }

    @Test
    public void selectedFilesAreDeletedAfterConfirmationAndAnEleventhIsRefused() throws Exception {
        List<File> files = files("1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg", "10.jpg", "11.jpg");
        AlbumActivity album = openAlbum();
        RecyclerView list = album.findViewById(R.id.album_recyclerView);
        clickRight(album);
        // Turning on multiple choice makes the list lay out again. Waiting for that to finish
        // means all eleven rows exist before the taps.
        waitUntil(() -> !list.isLayoutRequested());
        // Rows run newest first, from 11.jpg down to 1.jpg. The eleventh tap, on 1.jpg, is
        // expected to be refused because at most ten can be selected.
        for (int i = 0; i < 11; i++) {
            list.getChildAt(i).performClick();
        }
        assertEquals(string(R.string.select_items), latestToast());
        assertEquals(10, ((AlbumMediaAdapter) list.getAdapter()).getSelectedItem().size());

        ((com.allen.library.SuperTextView) album.findViewById(R.id.title_view)).getLeftTextView().performClick();
        // Confirming deletes the ten selected files. That leaves only 1.jpg, the oldest, which was
        // never selected.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of("1.jpg"), names(album));
        assertTrue(files.get(0).exists());
        assertFalse(files.get(10).exists());
    }

    @Test
    public void eachMessageDialogKeepsItsOwnTexts() throws Exception {
        files("a.jpg");
        AlbumActivity album = openAlbum();
        // A second dialog built afterwards must not change the texts of the first.
        MsgDialog first = new MsgDialog(album, "first title", "first content");
        new MsgDialog(album, "second title", "second content");
        first.show();
        assertEquals("first title", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Taps the title bar's right text, which turns multiple choice on and off. */
    private static void clickRight(AlbumActivity album) throws Exception {
        Field right = com.allen.library.SuperTextView.class.getDeclaredField("right");
        right.setAccessible(true);
        ((TextView) right.get(album.findViewById(R.id.title_view))).performClick();
    }

    @Test
    public void tutorialCopiesTheSampleAndHandsItToThePlayer() throws Exception {
        // The media permission is granted before the screen is created, so the screen starts with
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        VideoCourseActivity course = Robolectric.buildActivity(VideoCourseActivity.class).setup().get();
        File sample = new File(FileUtils.getExternalFileDir(course), "demo.mp4");
        // The tutorial is expected to copy demo.mp4 into the app's external files folder and hand
        // that path to the player, read here from its private mUrl.
        assertTrue(sample.length() > 0);
        Object player = course.findViewById(R.id.gsyvideoplayer);
        Field url = player.getClass().getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(sample.getPath(), url.get(player));
    }
}
