/*
 * Exercises the role catalogue and the chat screen under Robolectric, against a ServerTestSupport
 * server shared by every test in the class. firstRole opens the catalogue and taps its first role
 * to get the intent that starts the chat, so each chat test runs with the same role. The other
 * helpers read the chat through its GPTAdapter, send a message and wait for the answer that quotes
 * it, and collect every TextView text from a laid-out list. The tests cover streamed markdown
 * answers, a closed socket, a signed-out send and copying to the clipboard.
 */
package com.alronix.camera.chat;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.signedIn;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.views;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alronix.camera.R;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.bean.PromptBean;
import com.alronix.camera.dialog.MsgDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.noties.markwon.core.spans.HeadingSpan;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * One server is started before the first test and stopped after the last, so all tests in the
     * class talk to the same instance.
     */
    @BeforeClass
    public static void startServer() {
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    /** Opens the catalogue and taps its first role, as the user does. */
    private static Intent firstRole() {
        PromptActivity catalogue = Robolectric.buildActivity(PromptActivity.class).setup().get();
        RecyclerView roles = catalogue.findViewById(R.id.prompt_recyclerview);
        // The catalogue must list exactly six roles, and child 0 of the list is the row the tap
        // opens.
        assertEquals(6, roles.getAdapter().getItemCount());
        roles.getChildAt(0).performClick();
        // The intent is returned without being started; callers hand it to buildActivity or read
        // its extras.
        return shadowOf(catalogue).getNextStartedActivity();
    }

    private static GPTAdapter chat(ChatRobotActivity screen) {
        return (GPTAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerview_gpt)).getAdapter();
    }

    private static String lastAnswer(ChatRobotActivity screen) {
        GPTAdapter adapter = chat(screen);
        GPTBean last = adapter.getItem(adapter.getItemCount() - 1);
        // Only an item of msg_type 1 counts as an answer; any other last item gives an empty
        // string, so a wait on the answer keeps polling until an answer comes last.
        return last.getMsg_type() == 1 ? last.getMsg() : "";
    }

    private static void send(ChatRobotActivity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.input_gpt_msg)).setText(text);
        screen.findViewById(R.id.gpt_send_msg).performClick();
        // The reply counts as this message's once it holds the text on its own line followed by a
        // closing fence. Sending "hi", for example, waits for "\nhi\n```", so an older answer
        // quoting other text never ends the wait.
        waitUntil(() -> lastAnswer(screen).contains("\n" + text + "\n```"));
    }

    /** Every TextView text, with its spans, in the laid-out tree. */
    private static List<CharSequence> shown(View root) {
        List<CharSequence> shown = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                shown.add(((TextView) view).getText());
            }
        }
        return shown;
    }

    @Test
    public void catalogueOpensTheChatWithTheRolesTitle() {
        Intent chat = firstRole();
        assertEquals(ChatRobotActivity.class.getName(), chat.getComponent().getClassName());
        PromptBean role = chat.getParcelableExtra("promptBean");
        assertEquals("翻译助手", role.getAct());
    }

    @Test
    public void eachMessageGetsItsOwnStreamedMarkdownAnswer() throws Exception {
        // The user is signed in before the screen is built; the logged-out test below shows a send
        // without this is refused.
        signedIn();
        ChatRobotActivity screen = Robolectric.buildActivity(ChatRobotActivity.class, firstRole()).setup().get();
        // An answer with a code fence must arrive before anything is sent, so the first send's
        // wait cannot be met by an item that was already there.
        waitUntil(() -> lastAnswer(screen).contains("```"));
        send(screen, "今天天气怎么样");
        String first = lastAnswer(screen);
        send(screen, "帮我写一首诗");
        // The first answer must quote only the first message, so a later reply never gets appended
        // to an earlier answer.
        assertTrue(first.contains("今天天气怎么样") && !first.contains("帮我写一首诗"));

        RecyclerView list = screen.findViewById(R.id.recyclerview_gpt);
        // The list is given an exact 20000-pixel height so that every row gets bound and its
        // TextViews can be collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<CharSequence> shown = shown(list);
        boolean heading = false;
        boolean code = false;
        for (CharSequence text : shown) {
            // heading turns true if any text carries a Markwon HeadingSpan.
            if (text instanceof android.text.Spanned
                    && ((android.text.Spanned) text).getSpans(0, text.length(), HeadingSpan.class).length > 0) {
                heading = true;
            }
            // code turns true if some TextView shows just the second message, as a fenced block
            // shown on its own would.
            code |= text.toString().trim().equals("帮我写一首诗");
        }
        assertTrue("heading", heading);
        assertTrue("code block", code);
    }

    @Test
    public void aMessageOnAClosedSocketIsReportedNotSent() throws Exception {
        signedIn();
        ChatRobotActivity screen = Robolectric.buildActivity(ChatRobotActivity.class, firstRole()).setup().get();
        waitUntil(() -> lastAnswer(screen).contains("```"));
        // mWebSocket is private, so reflection reaches it. Closing it with 1000, the WebSocket
        // normal-closure code, leaves the screen holding a closed socket.
        java.lang.reflect.Field socket = ChatRobotActivity.class.getDeclaredField("mWebSocket");
        socket.setAccessible(true);
        ((okhttp3.WebSocket) socket.get(screen)).close(1000, "gone");
        ((EditText) screen.findViewById(R.id.input_gpt_msg)).setText("还在吗");
        screen.findViewById(R.id.gpt_send_msg).performClick();
        // The send must be reported with the sending_failed toast.
        assertEquals(string(R.string.sending_failed), latestToast());
    }

    @Test
    public void loggedOutSendingAsksToLogInAndSendsNothing() {
        // With no signedIn() call, the send must open a MsgDialog with the log-in text and leave
        // the adapter's item count as it was, so nothing joins the chat.
        ChatRobotActivity screen = Robolectric.buildActivity(ChatRobotActivity.class, firstRole()).setup().get();
        int before = chat(screen).getItemCount();
        ((EditText) screen.findViewById(R.id.input_gpt_msg)).setText("你好");
        screen.findViewById(R.id.gpt_send_msg).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MsgDialog);
        assertEquals("您还没有登录,请登录.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(before, chat(screen).getItemCount());
    }

    @Test
    public void copyPutsTheAnswerOnTheClipboard() throws Exception {
        signedIn();
        ChatRobotActivity screen = Robolectric.buildActivity(ChatRobotActivity.class, firstRole()).setup().get();
        waitUntil(() -> lastAnswer(screen).contains("```"));
        RecyclerView list = screen.findViewById(R.id.recyclerview_gpt);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The last child is the newest answer's row, and its getcopy button must put the whole
        // answer on the clipboard and show the copy toast.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.getcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lastAnswer(screen), clipboard.getText().toString());
        assertEquals("复制成功 !", latestToast());

        // Tapping a code block copies that block alone (inside Markwon's blank padding lines): the
        // role's prompt the answer quotes.
        List<CharSequence> shown = shown(list);
        for (CharSequence text : shown) {
            if (text instanceof android.text.Spanned) {
                // Each CopyContentsSpan is clicked with a fresh TextView holding the same text,
                // since a span's onClick receives a view. If several spans are found, the
                // assertion sees what the last click left on the clipboard.
                for (MarkwonUtils.CopyContentsSpan span : ((android.text.Spanned) text)
                        .getSpans(0, text.length(), MarkwonUtils.CopyContentsSpan.class)) {
                    TextView view = new TextView(screen);
                    view.setText(text);
                    span.onClick(view);
                }
            }
        }
        // firstRole() opens a second catalogue just to read the first role's prompt to compare
        // against.
        String prompt = firstRole().<PromptBean>getParcelableExtra("promptBean").getPrompt();
        // Non-breaking spaces (U+00A0) in the copied block become plain spaces, and both sides are
        // trimmed before the comparison.
        assertEquals(prompt.trim(), clipboard.getText().toString().replace('\u00a0', ' ').trim());
    }
}
