/*
 * Robolectric tests for the AI drawing screens against the test server. They cover text to image
 * on AiImageActivity and on SDAiActivity's text tab, the avatar tab's cartoon of a picked picture,
 * prompt and counter limits, and SegmentationActivity's cut-out and save. Native graphics mode is
 * on so that bitmaps hold real pixels for getPixel to compare. A new picture is detected when the
 * bitmap behind an ImageView's drawable changes, polled with waitUntil while the main looper runs.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.pick;
import static com.alronix.camera.ServerTestSupport.picture;
import static com.alronix.camera.ServerTestSupport.signedIn;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.activity.ui.AiImageActivity;
import com.alronix.camera.activity.ui.SDAiActivity;
import com.alronix.camera.activity.ui.SegmentationActivity;
import com.alronix.camera.utils.FileUtils;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiScreensTest {

    @BeforeClass
    public static void startServer() {
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns null for an empty view or for a drawable that is not a BitmapDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Draws the prompt on AiImageActivity and returns the picture it shows. */
    private static Bitmap drawOnAiImage(AiImageActivity screen, String prompt) throws Exception {
        ImageView image = screen.findViewById(R.id.ai_image);
        Bitmap before = shown(image);
        ((EditText) screen.findViewById(R.id.input_image_text)).setText(prompt);
        screen.findViewById(R.id.text).performClick();
        // The comparison is by reference, so the wait ends only when a different Bitmap object is
        // shown, not one that merely looks different.
        waitUntil(() -> shown(image) != null && shown(image) != before);
        return shown(image);
    }

    @Test
    public void aiImageDrawsADifferentPictureForEachPrompt() throws Exception {
        AiImageActivity screen = Robolectric.buildActivity(AiImageActivity.class).setup().get();
        Bitmap sea = drawOnAiImage(screen, "蓝色的大海");
        Bitmap forest = drawOnAiImage(screen, "绿色的森林");
        // The screen's default size gives 512x512, and the two prompts must give different pixels
        // at (10, 10).
        assertEquals(512, sea.getWidth());
        assertEquals(512, sea.getHeight());
        assertNotEquals(sea.getPixel(10, 10), forest.getPixel(10, 10));
    }

    private static SDAiActivity openTabs(int tab) {
        SDAiActivity screen = Robolectric.buildActivity(SDAiActivity.class).setup().get();
        ((SegmentTabLayout) screen.findViewById(R.id.tl_2)).setCurrentTab(tab);
        // Idling the main looper lets the tab switch take effect before the test looks up that
        // tab's views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void textTabDrawsEachPromptAtTheChosenSize() throws Exception {
        SDAiActivity screen = openTabs(0);
        RecyclerView sizes = screen.findViewById(R.id.size_recyclerview);
        // The third entry in the size list is the one expected to give 768x512, as checked below.
        sizes.getChildAt(2).performClick();
        Bitmap[] pictures = new Bitmap[2];
        String[] prompts = {"夕阳下的古老灯塔", "夕阳下的大海"};
        ImageView image = screen.findViewById(R.id.ai_image);
        for (int i = 0; i < 2; i++) {
            ((EditText) screen.findViewById(R.id.input_image_text)).setText(prompts[i]);
            screen.findViewById(R.id.to_prompt).performClick();
            // to_prompt shows a dialog. Once the latest dialog exists and is no longer showing,
            // the prompt is ready and drawing can start.
            waitUntil(() -> !screen.isFinishing()
                    && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            Bitmap before = shown(image);
            screen.findViewById(R.id.start_drawing).performClick();
            waitUntil(() -> shown(image) != null && shown(image) != before);
            pictures[i] = shown(image);
        }
        // After drawing, the result area is expected to be visible, and the chosen size must hold
        // for the drawn picture.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.show_ai_image).getVisibility());
        assertEquals(768, pictures[0].getWidth());
        assertEquals(512, pictures[0].getHeight());
        assertNotEquals(pictures[0].getPixel(5, 5), pictures[1].getPixel(5, 5));
    }

    @Test
    public void emptyAndUntranslatedPromptsAreRefused() {
        SDAiActivity screen = openTabs(0);
        screen.findViewById(R.id.start_drawing).performClick();
        // Each screen refuses an empty prompt with its own toast text, and AiImageActivity shows
        // no picture afterwards.
        assertEquals("请输入您要绘画的内容文字,或点击生成咒语", latestToast());

        AiImageActivity ai = Robolectric.buildActivity(AiImageActivity.class).setup().get();
        ai.findViewById(R.id.text).performClick();
        assertEquals("请输入您要绘画的内容文字.", latestToast());
        assertNull(shown(ai.findViewById(R.id.ai_image)));
    }

    @Test
    public void countersStopAtTheirBounds() throws Exception {
        AiImageActivity screen = Robolectric.buildActivity(AiImageActivity.class).setup().get();
        SuperTextView steps = screen.findViewById(R.id.steps);
        for (int i = 0; i < 20; i++) {
            // The test expects twenty taps to pass each bound. Further taps show the limit toast
            // and leave the value at 150 going up and 10 going down.
            steps.getRightIconIV().performClick();
        }
        assertEquals("已经是最大的啦", latestToast());
        assertEquals("150", findCenter(steps));
        for (int i = 0; i < 20; i++) {
            steps.getLeftIconIV().performClick();
        }
        assertEquals("已经是最小的啦", latestToast());
        assertEquals("10", findCenter(steps));
    }

    private static String findCenter(SuperTextView row) throws Exception {
        // The counter's value is read from SuperTextView's private center field, since the library
        // exposes no getter used here.
        java.lang.reflect.Field center = SuperTextView.class.getDeclaredField("center");
        center.setAccessible(true);
        return ((android.widget.TextView) center.get(row)).getText().toString();
    }

    @Test
    public void avatarTabShowsTheCartoonOfThePickedPicture() throws Exception {
        // The avatar tab needs a logged-in account, so one is registered and signed in first.
        signedIn();
        SDAiActivity screen = openTabs(1);
        screen.findViewById(R.id.add_image).performClick();
        pick(screen, picture("face.png", true));
        ImageView result = screen.findViewById(R.id.add_image1);
        // The picked picture is uniform grey 0x7f. The wait ends when the shown result's centre
        // pixel is the darker grey 0x40.
        waitUntil(() -> shown(result) != null && shown(result).getPixel(20, 20) == Color.rgb(0x40, 0x40, 0x40));
    }

    @Test
    public void cutOutClearsThePlainBackgroundAndSaves() throws Exception {
        // Android creates the manifest's ML Kit provider as the app starts; Robolectric does not.
        Robolectric.buildContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class)
                .create("com.alronix.camera.mlkitinitprovider");
        SegmentationActivity screen = Robolectric.buildActivity(SegmentationActivity.class).setup().get();
        // Saving before any picture is chosen only shows the select_photo toast.
        screen.findViewById(R.id.save).performClick();
        assertEquals(string(R.string.select_photo), latestToast());

        screen.findViewById(R.id.select_image).performClick();
        pick(screen, picture("person.png", false));
        screen.findViewById(R.id.loading_segment).performClick();
        // The cut-out is known to be ready when the private mBitmap field becomes non-null.
        java.lang.reflect.Field cut = SegmentationActivity.class.getDeclaredField("mBitmap");
        cut.setAccessible(true);
        waitUntil(() -> {
            try {
                return cut.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        screen.findViewById(R.id.save).performClick();
        assertEquals(string(R.string.save_album), latestToast());
        File[] saved = new File(FileUtils.photoFilePath).listFiles((dir, name) -> name.endsWith(".png"));
        // Reads whichever .png listFiles returns last from the photo folder.
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
        // The source is white with a red square covering 10 to 29 on both axes. So the corner
        // pixel must come out fully transparent, and the centre must stay red.
        assertEquals(0, Color.alpha(png.getPixel(2, 2)));
        assertEquals(Color.RED, png.getPixel(20, 20));
        assertTrue(saved.length > 0);
    }
}
