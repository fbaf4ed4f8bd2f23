/*
 * Runs a chat screen that sends user text to a server and streams the reply into the last bubble
 * of a RecyclerView. When the intent carries a PromptBean, initData opens a WebSocket, shows the
 * prompt as an example bubble and sends it one second after the socket opens, then keeps a
 * 20-second heartbeat running. Each send appends a user bubble, and andGptMsg adds an empty reply
 * bubble with a fresh buffer. WriteGptMsg then appends each incoming chunk to that buffer and
 * refreshes the bubble, so andGptMsg must have run before chunks arrive. Two SSE paths also exist:
 * one built on OkHttp's RealEventSource and one on the tylerjroach EventSource. Each posts the
 * pending input through SseSendGptMsg once connected and feeds events to WriteGptMsg. onDestroy
 * stops the heartbeat and closes or cancels the socket.
 */
package com.alronix.camera.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.activity.LoginActivity;
import com.alronix.camera.bean.PromptBean;
import com.alronix.camera.bean.Trial_TimeBean;
import com.alronix.camera.databinding.ActivityChatRobotBinding;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.OnError;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;
import com.tylerjroach.eventsource.EventSourceHandler;
import com.tylerjroach.eventsource.MessageEvent;

import io.noties.markwon.Markwon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import rxhttp.wrapper.param.RxHttp;

/**
 * Registers itself in initView as the click listener for the send button, so onClick sees every
 * tap on it.
 */
public class ChatRobotActivity extends BaseActivity implements View.OnClickListener{

    String TAG = "ChatGptActivity";
    String ss = "'\t\t故事标题：《星辰之城》\n" +
            "                                                                                                    \n" +
            "                                                                                                    故事概述：\n" +
            "                                                                                                    在遥远的未来，人类已经成功地征服了宇宙，建立了一个庞大而繁荣的星际帝国这个帝国由一系列星球组成，每个星球都有其独特的特点和文化主人公是一位年轻的科学家，名叫艾丽娜，她在一个名为“星辰之城”的科技先进的城市中生活。\n" +
            "                                                                                                    \n" +
            "                                                                                                    故事情节：\n" +
            "                                                                                                    艾丽娜是一位天才的科学家，她在星辰之城的科技研究中心工作她的研究方向是探索宇宙中的未知领域，特别是关于星际旅行和外星生命的研究她的目标是找到一种能够实现超光速旅行的方法，以便人类可以更深入地探索宇宙。\n" +
            "                                                                                                    \n" +
            "                                                                                                    在她的研究过程中，艾丽娜偶然发现了一种神秘的能量源，这种能量源可以为飞船提供无限的能量，使其能够穿越宇宙然而，这个能量源的来源却是一个谜艾丽娜决定亲自进行调查，她带着她的助手，一位机器人AI伙伴，踏上了一段充满未知的旅程。\n" +
            "                                                                                                    \n" +
            "                                                                                                    他们的旅程带领他们穿越星际帝国的各个星球，他们遇到了各种各样的人类和外星生物他们发现了一个古老的文明，这个文明曾经统治着整个星际帝国，但现在已经消失了艾丽娜逐渐揭开了这个文明的秘密，发现了一个令人震惊的事实：这个文明的灭亡与邪恶的外星种族有关，这个种族一直在暗中操纵星际帝国的命运。\n" +
            "                                                                                                    \n" +
            "                                                                                                    艾丽娜决定与其他星球的抵抗组织合作，他们共同制定了一个计划，试图击败这个邪恶的外星种族在一场激烈的战斗中，艾丽娜和她的盟友们成功地摧毁了邪恶种族的基地，拯救了整个星际帝国。\n" +
            "                                                                                                    \n" +
            "                                                                                                    最终，艾丽娜回到了星辰之城，她成为了一个英雄，人们对她的成就赞叹不已她的研究也取得了突破性的进展，人类终于实现了超光速旅行，开启了一个新的时代。\n" +
            "                                                                                                    \n" +
            "                                                                                                    这个故事充满了科幻的想象力和冒险的精神，读者将被带入一个充满未知和刺激的世界艾丽娜的勇气和智慧将激励读者，让他们相信无论面对多大的困难，只要坚持不懈，就能够创造奇迹'";
    private LinearLayoutManager linearLayoutManager;
    private GPTAdapter gptAdapter;
    /**
     * Backs the chat bubbles; the adapter is given this same list, so items added here show once
     * setData or a notify call runs.
     */
    private ArrayList<GPTBean> stringList;
    private ActivityChatRobotBinding mChatRobotBinding;
    private String inputMsg;
    /**
     * Holds the text of the reply currently streaming in; andGptMsg replaces it on each send and
     * WriteGptMsg appends to it.
     */
    private StringBuffer stringBuffer;
    /**
     * The reply bubble currently being filled, the last item andGptMsg added; WriteGptMsg copies
     * the buffer into it after each chunk.
     */
    private GPTBean gptBean;
    private int size;
    /**
     * Set on each send click; SSEHandler.onConnect logs the milliseconds elapsed since it.
     */
    private long createSsetimeMillis;
    private String url_ai;
    /**
     * Read from the intent extras; its prompt becomes the first message and its act becomes the
     * title and the prefix of every socket message.
     */
    private PromptBean promptBean;
    /**
     * Filled from the trial-time response and shown, formatted by Utils.getTimes, in the expiry
     * dialog.
     */
    private long dis_end_time;
    private Integer vip;
    /**
     * The expiry dialog; ShowTips dismisses a previous one before building a new one, so only one
     * is open at a time.
     */
    private MsgDialog msgDialog;
    private Markwon markwon;
    private String mAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View getLayoutView() {
        // Every view access in the class goes through this binding, so it has to be inflated
        // before initData or initView touch any view.
        mChatRobotBinding = ActivityChatRobotBinding.inflate(getLayoutInflater());
        return mChatRobotBinding.getRoot();
    }

    @Override
    public void initData() {
        // Created before bindListener hands it to the adapter, so the adapter and this field share
        // one list.
        stringList = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        Random random = new Random();
        // This fixed number becomes the last path segment of the WebSocket URL built in
        // InitWebSocket.
        mRandomnum = 2001;

        // With extras the prompt drives a WebSocket session; without them only the default title
        // is set and no socket is opened.
        if (extras != null) {
            promptBean =  extras.getParcelable("promptBean");
            // The connection opens asynchronously and onOpen waits a further second before sending
            // inputMsg, so the prompt assigned just below is what gets sent.
            InitWebSocket();
            inputMsg = promptBean.getPrompt();
            mAct = promptBean.getAct();
            GPTBean bean = new GPTBean();
            // msg_type 0 marks a user-side bubble; andGptMsg uses 1 for reply bubbles.
            bean.setMsg_type(0);
            bean.setMsg("例如:\t\t" + inputMsg);
            stringList.add(bean);
            mChatRobotBinding.gptTitleView.setCenterString(mAct);
        } else {
            mChatRobotBinding.gptTitleView.setCenterString("AI助手");
        }

        // The back arrow only finishes the activity; socket and handler teardown happen in
        // onDestroy.
        mChatRobotBinding.gptTitleView.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });

        // Runs after the example bubble is added, so the adapter starts with it already in the
        // list.
        bindListener();
    }

    @Override
    public void initView() {
        mChatRobotBinding.gptSendMsg.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every message ends the self-rescheduling heartbeat. Nulling the field lets a
        // late onOpen see that the screen is gone and skip its delayed send.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mWebSocket != null) {
            // An open socket gets a normal closure with code 1000; close returns false if a close
            // was already started, which the log records.
            if (WebSocketConnect) {
                boolean close = mWebSocket.close(1000, "manual close");
                Loggers.d(TAG, "onDestroy:" + WebSocketConnect + "-close-:" + close);
            } else {
                // Still connecting: the attempt is called off.
                mWebSocket.cancel();
            }
            // Drops the reference so nothing later in this instance sends on a torn-down socket.
            mWebSocket = null;
        }
    }

    /**
     * Builds the adapter and layout manager over stringList and wires the copy callback; it needs
     * stringList to exist first.
     */
    public void bindListener() {
        Loggers.d("bindViewHolder", "stringList.size():" + stringList.size());
        // The Markwon instance is handed to the adapter so bubble text can be rendered as
        // markdown.
        markwon = MdUtils.Companion.getMarkwon();
        gptAdapter = new GPTAdapter(stringList, this, markwon);
        linearLayoutManager = new LinearLayoutManager(this);
//       Layout从尾部最下方插入显示
        linearLayoutManager.setStackFromEnd(true);

        mChatRobotBinding.recyclerviewGpt.setAdapter(gptAdapter);
        mChatRobotBinding.recyclerviewGpt.setLayoutManager(linearLayoutManager);
        // The loader stays hidden until a send or a stream start shows it.
        mChatRobotBinding.gptLoad.setVisibility(View.GONE);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mChatRobotBinding.recyclerviewGpt.getItemAnimator();
        // Without this, each notifyItemChanged from a streamed chunk would cross-fade the reply
        // bubble and flicker. The cast relies on the RecyclerView's default animator, which is a
        // SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);

        url_ai = HttpUtils.AI_chat_sse;

        // Long replies can be copied: the adapter reports the bubble text, which is put on the
        // clipboard and confirmed with a toast.
        gptAdapter.setCopyListener(new GPTAdapter.CopyListener() {
            @Override
            public void CopyText(String msg) {
                Loggers.d(TAG, "copy:" + msg);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(msg);
                Toast.makeText(ChatRobotActivity.this, "复制成功 !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Flips the loader each call: if it is visible it is stopped and hidden, otherwise it is
     * started and shown.
     */
    public void setLoad() {
        if (mChatRobotBinding.gptLoad.getVisibility() == View.VISIBLE) {
            mChatRobotBinding.gptLoad.stopAnimator();
            mChatRobotBinding.gptLoad.setVisibility(View.GONE);
        } else {
            mChatRobotBinding.gptLoad.startAnimator();
            mChatRobotBinding.gptLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gpt_send_msg) {
            // When the user is not logged in, a dialog offers the login screen and nothing is
            // added or sent.
            if (!Utils.isLogin()) {
                MsgDialog msgDialog = new MsgDialog(this, "提示", "您还没有登录,请登录.");
                msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        launchActivity(ChatRobotActivity.this, LoginActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show();
                return;
            }
            createSsetimeMillis = System.currentTimeMillis();
            // The input is trimmed before it becomes the user bubble and the socket payload.
            inputMsg = mChatRobotBinding.inputGptMsg.getText().toString().trim();
            GPTBean bean = new GPTBean();
            bean.setMsg_type(0);
            bean.setMsg(inputMsg);
            // The bubble is only added to the list here; webSocketSend refreshes the adapter
            // through andGptMsg on success or setData on failure.
            stringList.add(bean);
            webSocketSend(inputMsg);
        }
    }

    /**
     * Posts the message to the chat endpoint with a fixed uid header; the reply text itself
     * arrives over the SSE stream, not in this response. Failures go to the shared error handler
     * object.
     */
    public void SseSendGptMsg(String gptMsg) {

        RxHttp.postJson(HttpUtils.AI_chat_sse + "chat")
                .addHeader("uid", "002")
                .add("msg", gptMsg)
                .asClass(AiChatBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.d("SSEHandler RealEventSource", "pageList:" + GsonUtils.toJson(bean));

                    // Code 1002 ends the flow with the expiry dialog and no reply bubble is added.
                    if (bean.getCode() == 1002) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.LoadingCancel();
                                ShowTips();
                            }
                        });
                        return;
                    }

                    // Adds the empty reply bubble and fresh buffer that the streamed events then
                    // fill.
                    andGptMsg(gptMsg);
                    Utils.LoadingCancel();
                }, ChatRobotActivitySseSendError.INSTANCE);
    }

    /**
     * Logs the error, hides the loading indicator and shows the generic sending-failed message.
     */
    static void onSseSendGptMsgError(ErrorInfo error) {
        Loggers.d("SSEHandler RealEventSource", "error:" + error.getErrorMsg());
        Utils.LoadingCancel();
        error.show(R.string.sending_failed);
    }

    /**
     * Asks the server to end the SSE session using the stored uid and token; the token defaults to
     * "0" when none is stored.
     */
    public void closeSse() {
        RxHttp.postJson(HttpUtils.AI_chat_sse + "closeSse")
                .addHeader("uid", PreferencesUtil.getString("uid", ""))
                .addHeader("token", PreferencesUtil.getString("token", "0"))
                .asClass(Object.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.d("closeSse", "pageList:" + bean);
                    Utils.LoadingCancel();
                }, ChatRobotActivityCloseSseError.INSTANCE);
    }

    static void onCloseSseError(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(R.string.sending_failed);
    }

    /**
     * Opens a new reply: shows the loader, adds an empty msg_type 1 bubble with a new buffer,
     * pushes the list to the adapter and hides the keyboard. From then on WriteGptMsg writes into
     * this bubble.
     */
    public void andGptMsg(String inputMsg) {
        //发送
        mChatRobotBinding.gptLoad.setVisibility(View.VISIBLE);
        // Replacing the bubble and buffer rather than clearing them leaves earlier replies intact,
        // because each earlier bubble keeps the string copied into it by setMsg.
        gptBean = null;
        gptBean = new GPTBean();
        gptBean.setMsg_type(1);
        stringBuffer = null;
        stringBuffer = new StringBuffer();
        gptBean.setMsg(stringBuffer.toString());
        stringList.add(gptBean);
        // Counts the list including the new bubble: after the example, one user message and its
        // reply, this is 3.
        size = stringList.size();
        gptAdapter.setData(stringList);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mChatRobotBinding.inputGptMsg.getWindowToken(), 0);

    }
    /**
     * Created during field setup on the main thread, so its messages run on the main looper.
     * Message 10010 is the heartbeat: it sends "pong", clears any queued copy and re-queues itself
     * 20 seconds later, keeping a single pending heartbeat.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10010){
                 // send returns false once the socket is closed or failing; the heartbeat only
                 // logs the result and keeps rescheduling.
                 Loggers.d("WebSocket", "心跳检测:"+mWebSocket.send("pong"));
                 mHandler.removeMessages(10010);
                 mHandler.sendEmptyMessageDelayed(10010,20000);
            }
            return false;
        }
    });
    /**
     * Prefixes the input with the act and a line break plus tab: act "Poet" and input "rain" give
     * "Poet:\n\train".
     */
    public void webSocketSend(String inputMsg) {
        String s = mAct+":"+"\n"+"\t" + inputMsg;

        // OkHttp's send queues the text and returns true, or returns false when the socket is
        // closing, closed or failed.
        boolean send = mWebSocket.send(s);
        Loggers.d("WebSocket", "发送:" + send);
        if (send) {
            // On success the reply bubble is opened so incoming messages have somewhere to go.
            andGptMsg(s);
        } else {
            // The socket has failed or closed: the message stays in the list and the failure shows.
            gptAdapter.setData(stringList);
            ToastHelper.showNormalToast(R.string.sending_failed);
        }
    }

    /**
     * Listener for the OkHttp SSE path started by SSe: on open it posts the current input through
     * SseSendGptMsg, and each event's data goes to WriteGptMsg. Its callbacks run on OkHttp
     * threads.
     */
    EventSourceListener eventSourceListener = new EventSourceListener() {
        private long callStartNanos;

        // Prints the seconds since the stored start mark to three decimals; 1,500,000,000 ns
        // prints as 1.500.
        private void printEvent(String msg) {
            long nowNanos = System.nanoTime();
            if (msg.equals("callStart")) {
                callStartNanos = nowNanos;
            }
            long elapsedNanos = nowNanos - callStartNanos;
            System.out.printf("=====> %.3f %s%n", elapsedNanos / 1000000000d, msg);
        }

        public void onOpen(EventSource eventSource, Response response) {
            printEvent("onOpen");
            SseSendGptMsg(inputMsg);
            Loggers.d("RealEventSource", "onOpen:");
        }

        public void onEvent(EventSource eventSource, String id, String type, String data) {
            printEvent("onEvent");
            Loggers.d("RealEventSource", "onEvent:" + data);
            WriteGptMsg(data);
            System.out.println(data + "");
        }

        public void onClosed(EventSource eventSource) {
            printEvent("onClosed");
            Loggers.d("RealEventSource", "onClosed:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @Override
        public void onFailure(EventSource eventSource, Throwable t, Response response) {
            printEvent("onFailure");
            Loggers.d("RealEventSource", "onFailure:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    };


    /**
     * Builds a client for the SSE stream whose timeouts are one day each, so the long-lived
     * connection is not cut by OkHttp's default ten-second timeouts.
     */
    public OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS)
                .writeTimeout(1, TimeUnit.DAYS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // header() replaces any earlier value of the same name, so Content-Type
                        // ends up as application/json and the text/event-stream value set two
                        // lines earlier does not survive.
                        Request.Builder builder = originalRequest.newBuilder()
                                .removeHeader("Content-Type")
                                .header("Content-Type", "text/event-stream")
                                .header("cache-control", "no-cache")
                                .header("Accept", "*/*")
                                .header("Content-Type", "application/json")
                                .header("accept-encoding", "gzip")
                                .header("connection", "keep-alive");

                        // method() overrides the preceding get(), so the request keeps its
                        // original method and body and only the headers change.
                        Request newRequest = builder
                                .get()
                                .method(originalRequest.method(), originalRequest.body())

                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
    }

    /**
     * Opens the OkHttp SSE connection on a new thread against the createSse endpoint, using a
     * random two-digit uid header and the interceptor client from getOkHttpClient.
     */
    public void SSe() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.DAYS)
                        .writeTimeout(1, TimeUnit.DAYS)
                        .readTimeout(1, TimeUnit.DAYS);

                OkHttpClient client_sse = builder.build();
                Random random = new Random();
                // nextInt(99) yields 0 to 98; modulo 90 maps that to 0 to 89, and adding 10 gives
                // 10 to 99. For example 95 becomes 5, then 15.
                int i = random.nextInt(99) % 90 + 10;
                OkHttpClient client = new OkHttpClient();
                String urlSting = HttpUtils.AI_chat_sse + "createSse";//sse连接url
                Request request = new Request.Builder()
                        .url(urlSting)
                        .get()
                        .addHeader("cache-control", "no-cache")
                        .addHeader("Content-Type", "application/json")
                        .addHeader("uid", String.valueOf(i))
                        .build();

                RealEventSource realEventSource = new RealEventSource(request, eventSourceListener);

                // connect starts the call on the given client; events then arrive at
                // eventSourceListener.
                realEventSource.connect(getOkHttpClient());

                realEventSource.request();
            }
        }).start();
    }

    private int mRandomnum;
    private WebSocket mWebSocket;

    public void InitWebSocket() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.DAYS)
                .writeTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS);
        builder.build();
        // A base URL starting with "https" becomes "wss" and one starting with "http" becomes
        // "ws"; then "wss/" and mRandomnum are appended, e.g. ending in "wss/2001".
        String wsUrl = HttpUtils.BASE_URL.replaceFirst("^http", "ws") + "wss/" + mRandomnum;
        Request requestWs = new Request.Builder()
                .url(wsUrl)
                .build();
        // The socket uses a default client, and newWebSocket starts connecting at once; its
        // callbacks run on OkHttp threads, not the main thread.
        WebSocket webSocket = new OkHttpClient().newWebSocket(requestWs, webSocketListener);
        mWebSocket = webSocket;
        Loggers.i(TAG, "mRandomnum : " + mRandomnum);

    }

    /**
     * Set true in onOpen and false on close or failure; onDestroy uses it to choose between a
     * graceful close and cancel.
     */
    private boolean WebSocketConnect = false;

    WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Loggers.d("WebSocket", "连接成功:" + inputMsg);
            WebSocketConnect = true;
            // onDestroy clears the handler when the screen has gone meanwhile.
            Handler handler = mHandler;
            if (handler == null) {
                return;
            }
            // Posting through the main-thread handler moves the send off the OkHttp callback
            // thread, and the one-second delay runs before the prompt goes out.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    webSocketSend(inputMsg);
                }
            }, 1000);
            // Starts the heartbeat loop, clearing any pending one first so two loops cannot run.
            handler.removeMessages(10010);
            handler.sendEmptyMessageDelayed(10010,20000);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Loggers.d("WebSocket", "接收到消息:" + text);
            // On the main thread, where a new message swaps the reply buffer and bubble.
            runOnUiThread(() -> WriteGptMsg(text));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Loggers.d("WebSocket", "连接关闭:");
            // Lets onDestroy cancel rather than close a socket that is no longer open.
            WebSocketConnect = false;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Loggers.d("WebSocket", "连接失败:");
            WebSocketConnect = false;
        }
    };

    /**
     * Folds one streamed chunk into the current reply. It needs andGptMsg to have set stringBuffer
     * and gptBean first, and it copies the whole buffer into the bubble and refreshes the last
     * list item after each chunk.
     */
    public void WriteGptMsg(String text) {
        text.contains("{}");
        // The end marker is tested on the raw text, so a chunk that also holds content still goes
        // through the branches below.
        if (text.contains("[DONE]")) {
            Loggers.d("WebSocket", "接收到消息结束:" + stringBuffer.toString());
            mChatRobotBinding.inputGptMsg.setFocusable(true);
        }

        // This is a substring test, not a JSON key check: any chunk whose text contains "content"
        // is parsed as a GPTMsgBean.
        if (text.contains("content")) {
            GPTMsgBean msgBean = GsonUtils.fromJson(text, GPTMsgBean.class);
            String content = msgBean.getContent();
            // Only a chunk that is exactly one full-width "？", "。" or "！" is dropped; "好。" is
            // appended as is.
            if (!content.equals("？")) {
                if (!content.equals("。")) {

                    if (!content.equals("！")) {
                        stringBuffer.append(content);
                    }
                }
            }

        }
        // A chunk mentioning "role" hides the loader, because the reply has started, and indents
        // the text with two tabs.
        if (text.contains("role")) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mChatRobotBinding.gptLoad.setVisibility(View.GONE);
                }
            });
            stringBuffer.append("\t\t");
        }

        // The bubble receives a string snapshot, so later appends take effect only through the
        // next setMsg.
        gptBean.setMsg(stringBuffer.toString());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This assumes the reply bubble is the last item, which holds while andGptMsg's
                // bubble is the newest in the list.
                gptAdapter.notifyItemChanged(gptAdapter.getItemCount() - 1);
//                完全滚动到底部
                linearLayoutManager.scrollToPositionWithOffset(gptAdapter.getItemCount(), Integer.MIN_VALUE);
                // A second scroll to the last index follows the offset scroll so the list ends on
                // the reply bubble.
                mChatRobotBinding.recyclerviewGpt.scrollToPosition(gptAdapter.getItemCount() - 1);
            }
        });

    }

    /**
     * Fetches the trial status. Code 200 stores the response and reads vip and the end time, and
     * vip 2 shows the expiry dialog. Code 201 clears the stored trial and, when no phone is saved,
     * offers phone binding.
     */
    private void getTrial_time() {
        RxHttp.get(HttpUtils.getTrial_time)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asClass(Trial_TimeBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.d(TAG, "getTrial_time:" + GsonUtils.toJson(bean));

                    if (bean.getCode() == 200) {
                        Utils.setTrial_time(GsonUtils.toJson(bean));
                        vip = bean.getVip();
                        dis_end_time = bean.getDis_end_time();
                        if (vip == 2) {
                            //试用时间到期提示;
                            ShowTips();
                        }
                    }

                    if (bean.getCode() == 201) {
                        PreferencesUtil.remove("Trial_time");
                        String phone = PreferencesUtil.getString("phone", null);
                        Loggers.d(TAG, "getTrial_time-2:" + phone);
                        // A missing phone and an empty one are treated the same.
                        if (phone == null || phone.equals("")) {
                            MsgDialog dialog = new MsgDialog(this, getString(R.string.not_binding_phone), getString(R.string.not_binding_phone_msg));
                            dialog.setOnClickListener(new MsgDialog.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("bind_phone", true);
                                    // The extra tells LoginActivity to open in phone-binding mode.
                                    launchActivity(ChatRobotActivity.this, LoginActivity.class, bundle);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                            // The button labels are set after show, replacing whatever labels the
                            // dialog started with.
                            dialog.setTvConfirm(getString(R.string.to_bind));
                            dialog.setTvCancel(getString(R.string.cancel));
                            dialog.setContentGravity(4);

                        }
                    }
                }, ChatRobotActivityTrialTimeError.INSTANCE);
    }

    /**
     * Shows the generic sending-failed message for a failed trial-time request.
     */
    static void _lambda$getTrial_time$6(ErrorInfo onError) {
        onError.show(R.string.sending_failed);
    }

    /**
     * Stops the loader, replaces any open dialog and shows the expiry notice with renewal and
     * cancel buttons.
     */
    public void ShowTips() {
        mChatRobotBinding.gptLoad.stopAnimator();
        mChatRobotBinding.gptLoad.setVisibility(View.GONE);
        if (msgDialog != null) {
            msgDialog.dismiss();
            msgDialog = null;
        }
        // dis_end_time is 0 unless getTrial_time has stored a value, and it is formatted by
        // Utils.getTimes.
        msgDialog = new MsgDialog(this, getString(R.string.tips), getString(R.string.time_end) + Utils.getTimes(dis_end_time));
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        msgDialog.show();
        msgDialog.setContentGravity(4);
        msgDialog.setTvConfirm(getString(R.string.renewal));
        msgDialog.setTvCancel(getString(R.string.cancel));

    }




    /**
     * Client for the second SSE path; created in startEventSource and closed in stopEventSource or
     * SSEHandler.onClosed.
     */
    com.tylerjroach.eventsource.EventSource eventSource;

    private SSEHandler sseHandler = new SSEHandler();

    /**
     * Shows the loader and connects to createSse with event-stream headers and a fixed uid;
     * SSEHandler then posts the input once connected.
     */
    private void startEventSource() {
        Loggers.v("SSEHandler Connected", "startEventSource");
        mChatRobotBinding.gptLoad.setVisibility(View.VISIBLE);
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", "124155");
        headers.put("Content-Type", "text/event-stream");
        headers.put("Accept", "text/event-stream");
        eventSource = new com.tylerjroach.eventsource.EventSource.Builder(HttpUtils.AI_chat_sse + "createSse")
                .eventHandler(sseHandler)
                .headers(headers)
                .build();
        eventSource.connect();
    }

    /**
     * Closes the source if one was created and drops the handler instance.
     */
    private void stopEventSource() {
        if (eventSource != null) {
            eventSource.close();
        }
        sseHandler = null;
    }

    /**
     * Connects the tylerjroach callbacks to the same flow as the OkHttp path: on connect it posts
     * the input, and each message's data goes to WriteGptMsg.
     */
    private class SSEHandler implements EventSourceHandler {

        @Override
        public void onConnect() {
            // Logs how many milliseconds passed between the send click and the connection.
            Loggers.v("SSEHandler Connected", "True--- onConnect:" + (System.currentTimeMillis() - createSsetimeMillis));
            SseSendGptMsg(inputMsg);
        }

        @Override
        public void onMessage(String event, MessageEvent message) throws Exception {
            Loggers.v("SSEHandler Message", event);
            Loggers.v("SSEHandler Message: ", message.lastEventId);
            Loggers.v("SSEHandler Message: ", message.data);
            WriteGptMsg(message.data);
        }

        @Override
        public void onComment(String comment) {
            Loggers.v("SSEHandler Comment", comment);
        }

        @Override
        public void onError(Throwable t) {
            Loggers.v("SSEHandler Comment", t.getMessage());
        }

        @Override
        public void onClosed(boolean willReconnect) {
            // The source is closed on every close event, whatever willReconnect reports.
            eventSource.close();
            Loggers.v("SSEHandler Closed", "reconnect? " + willReconnect);
        }
    }

}
