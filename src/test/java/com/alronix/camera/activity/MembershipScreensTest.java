/*
 * Robolectric tests for buying a membership in GoodsPayActivity and for the order list, order
 * details, feedback, account deletion and token rejection, all run against the shared local test
 * server. openGoods waits until the server's two goods rows are shown. payResult waits for the
 * payment result dialog and returns its text. The server's markPaid, latestOrder and feedback let
 * a test change or read server-side state between the clicks made on screen.
 */
package com.alronix.camera.activity;

import static com.alronix.camera.ServerTestSupport.latestToast;
import static com.alronix.camera.ServerTestSupport.server;
import static com.alronix.camera.ServerTestSupport.signedIn;
import static com.alronix.camera.ServerTestSupport.string;
import static com.alronix.camera.ServerTestSupport.texts;
import static com.alronix.camera.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alronix.camera.R;
import com.alronix.camera.ServerTestSupport;
import com.alronix.camera.dialog.YmqPayDialog;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MembershipScreensTest {

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class; orders and feedback made by one test stay on
        // it for later tests.
        ServerTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ServerTestSupport.stopServer();
    }

    /**
     * Returns the controller so a test can pause and resume the screen. It waits until the list
     * holds the two goods rows the server sends.
     */
    private static ActivityController<GoodsPayActivity> openGoods() throws Exception {
        ActivityController<GoodsPayActivity> controller = Robolectric.buildActivity(GoodsPayActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.RecyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        return controller;
    }

    private static String goodsName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.goods_name)).getText().toString();
    }

    private static int nameColor(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.goods_name)).getCurrentTextColor();
    }

    /** The text pay_result shows, once it is up. */
    private static String payResult() throws Exception {
        // The result dialog appears only after an asynchronous order query, so this polls until a
        // dialog containing play_msg is the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.play_msg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.play_msg)).getText().toString();
    }

    @Test
    public void goodsListShowsTheServersGoodsWithTheFirstSelected() throws Exception {
        signedIn();
        RecyclerView list = openGoods().get().findViewById(R.id.RecyclerView);
        assertEquals(string(R.string.seven_days_membership), goodsName(list, 0));
        assertEquals(string(R.string.month_membership), goodsName(list, 1));
        // The selected row's name is drawn in white: the first row starts selected, and a click on
        // row 1 moves the white there and away from row 0.
        int white = list.getResources().getColor(R.color.white);
        assertEquals(white, nameColor(list, 0));

        list.getChildAt(1).performClick();
        waitUntil(() -> nameColor(list, 1) == white);
        assertFalse(nameColor(list, 0) == white);
    }

    @Test
    public void everyWayToPayEndsUnpaidAndLeavesTheMembershipOff() throws Exception {
        signedIn();
        ActivityController<GoodsPayActivity> controller = openGoods();
        Activity goods = controller.get();
        String unpaid = string(R.string.trade_notpay);

        // Each poll pauses and resumes the screen, as returning from a payment app would, so that
        // the screen checks the order again. The order is unpaid, so the dialog shows
        // trade_notpay.
        goods.findViewById(R.id.wechat_pay).performClick();
        waitUntil(() -> {
            controller.pause().resume();
            return ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.play_msg) != null;
        });
        assertEquals(unpaid, payResult());
        // reset clears the latest dialog, so the next payResult waits for a new dialog instead of
        // reading the old one.
        ShadowDialog.reset();

        goods.findViewById(R.id.alipay_).performClick();
        assertEquals(unpaid, payResult());
        ShadowDialog.reset();

        // The paypal route opens an ACTION_VIEW intent whose URL contains the new order id; a
        // pause and resume then shows the unpaid result.
        goods.findViewById(R.id.paypal).performClick();
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, checkout.getAction());
        assertTrue(checkout.getDataString().contains(server.latestOrder()));
        controller.pause().resume();
        assertEquals(unpaid, payResult());

        // With no paid order, Utils.getDistance_Time stays at -1.
        assertEquals(-1, Utils.getDistance_Time());
    }

    @Test
    public void paidQrOrderShowsCompletionAndTheNewTrialTime() throws Exception {
        signedIn();
        Activity goods = openGoods().get();
        // The QR payment opens a YmqPayDialog. Once markPaid runs, polling goes on until
        // getDistance_Time reports 7, and the same dialog then shows payment_completion in its now
        // visible expired_order row.
        goods.findViewById(R.id.payment).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof YmqPayDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        server.markPaid(server.latestOrder());

        waitUntil(() -> Utils.getDistance_Time() == 7);
        assertTrue(texts(qr.findViewById(R.id.expired_order)).contains(string(R.string.payment_completion)));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.expired_order).getVisibility());
        qr.dismiss();
    }

    @Test
    public void orderListPagesAndOpensThePaidAndUnpaidDetails() throws Exception {
        signedIn();
        Activity goods = openGoods().get();
        // This makes two orders: the first is paid, and the second stays unpaid. The wait ends
        // when latestOrder changes, which shows the second order exists.
        goods.findViewById(R.id.alipay_).performClick();
        payResult();
        String paid = server.latestOrder();
        server.markPaid(paid);
        goods.findViewById(R.id.alipay_).performClick();
        waitUntil(() -> !paid.equals(server.latestOrder()));

        Activity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The list holds both orders. Loading more answers with no_more_data and adds no rows.
        waitUntil(() -> list.getChildCount() == 2);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> string(R.string.no_more_data).equals(latestToast()));
        assertEquals(2, list.getChildCount());

        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.order_supertextview).performClick();
            Intent details = shadowOf(orders).getNextStartedActivity();
            Activity info = Robolectric.buildActivity(OrderInfoActivity.class, details).setup().get();
            waitUntil(() -> info.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
            // The test expects the unpaid order in row 0 and the paid one in row 1. Only a paid
            // order shows expire_time and a time_ens value shaped like yyyy-MM-dd HH:mm:ss; an
            // unpaid order shows time_start instead.
            boolean isPaid = row == 1;
            assertTrue(texts(info.findViewById(R.id.trade_state))
                    .contains(string(isPaid ? R.string.trade_success : R.string.trade_notpay)));
            assertEquals(isPaid ? View.VISIBLE : View.GONE, info.findViewById(R.id.expire_time).getVisibility());
            assertEquals(isPaid ? View.GONE : View.VISIBLE, info.findViewById(R.id.time_start).getVisibility());
            assertEquals(isPaid, texts(info.findViewById(R.id.time_ens)).stream()
                    .anyMatch(text -> text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
        }
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        signedIn();
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submission is refused with check_input and nothing reaches the server. After
        // text is entered, the screen sends it and finishes, and the text is the newest feedback
        // on the server.
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals(string(R.string.check_input), latestToast());
        assertTrue(server.feedback().isEmpty());

        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("相机很好用");
        feedback.findViewById(R.id.feedback_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("相机很好用", server.feedback().get(server.feedback().size() - 1));
    }

    @Test
    public void deletingTheAccountSetsTheUnregisterFlag() throws Exception {
        signedIn();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Deleting the account needs a confirmation; after confirming, the screen finishes and
        // writes unregister as true.
        about.findViewById(R.id.unregister).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(about::isFinishing);
        assertTrue(PreferencesUtil.getBoolean("unregister", false));
    }

    @Test
    public void aRefusedTokenClearsTheLogin() throws Exception {
        signedIn();
        // With a token the server refuses, simply opening the order list triggers a refused
        // request, which removes the stored token and sets login back to false.
        PreferencesUtil.putString("token", "not-the-token");
        Robolectric.buildActivity(OrderActivity.class).setup();
        waitUntil(() -> PreferencesUtil.getString("token", null) == null);
        assertFalse(PreferencesUtil.getBoolean("login", false));
    }
}
