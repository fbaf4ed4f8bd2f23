/*
 * Wraps one RxHttp request for temporary credentials and several image calls made through two SDK
 * clients: one for cartoonizing and job polling, one for face and style calls. Each image call
 * opens a local file as a stream, attaches it to an "Advance" request and sends it with a client
 * whose endpoint and protocol come from the app's base URL. Cartoonizing runs on a TaskExecutor
 * task and then polls the job status once a second, reporting progress and the result through
 * ImageListener. The sketch and anime calls run on the caller's thread and only log their
 * responses.
 */
package com.alronix.camera.activity.ui;

import android.net.Uri;
import android.util.Log;

import com.aliyun.facebody20191230.models.EnhanceFaceAdvanceRequest;
import com.aliyun.facebody20191230.models.EnhanceFaceResponse;
import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleAdvanceRequest;
import com.aliyun.facebody20191230.models.GenerateHumanSketchStyleAdvanceRequest;
import com.aliyun.facebody20191230.models.GenerateHumanSketchStyleResponse;
import com.aliyun.imageenhan20190930.Client;
import com.aliyun.imageenhan20190930.models.GenerateCartoonizedImageAdvanceRequest;
import com.aliyun.imageenhan20190930.models.GenerateCartoonizedImageResponse;
import com.aliyun.imageenhan20190930.models.GetAsyncJobResultRequest;
import com.aliyun.imageenhan20190930.models.GetAsyncJobResultResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.tea.TeaModel;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import com.alronix.camera.bean.STSBean;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.OnError;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.TaskExecutor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import rxhttp.wrapper.param.RxHttp;

public class AiClientUtils {
    private static String TAG = AiClientUtils.class.getSimpleName();
    private String AccessKey = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * Callback for the cartoonize flow. processing() fires once for each poll that finds the job
     * still queued or running, and success() receives the result string once the job reports
     * PROCESS_SUCCESS. Both run on whatever thread runs getStatus, which for
     * getCartoonizedImageAdvance is the TaskExecutor task.
     */
    public interface ImageListener {
        public void success(String url);

        public void processing();
    }

    public interface STSListener {
        public void Success(STSBean stsBean);

        public void Fail();
    }


    /**
     * Sends a GET with the stored uid and token, using empty strings if none are saved, and parses
     * the body into STSBean. Success is called only when the bean's code is 200; a bean with any
     * other code is only logged. Request errors go to StsErrorHandler with the same listener.
     */
    public static void getSTS(STSListener stsListener) {
        RxHttp.get(HttpUtils.GETIMAGESTS)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asClass(STSBean.class)
                .subscribe(o -> {
                    Loggers.i("RxHttp", "subscribe:" + o);
                    if (o.getCode() == 200)
                        stsListener.Success(o);

                }, new StsErrorHandler(stsListener));
    }

    /**
     * Reports a failed credentials request: it calls Fail first, then logs the message from
     * ErrorInfo.
     */
    static void onGetSTSError(STSListener stsListener, ErrorInfo info) {
        stsListener.Fail();
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }

    /**
     * The services are reached through the app's server setting; the hosts the SDK itself names
     * (for the file upload) are reached through it as a proxy.
     */
    private static final Uri SERVER = Uri.parse(HttpUtils.BASE_URL);

    /**
     * Builds per-call options that send the SDK's HTTP traffic through the base URL as a proxy.
     * Only getCartoonizedImageAdvance passes these; the other calls pass a default RuntimeOptions.
     */
    private static RuntimeOptions runtime() {
        RuntimeOptions runtime = new RuntimeOptions();
        runtime.httpProxy = HttpUtils.BASE_URL;
        return runtime;
    }

    /**
     * 使用AK&SK初始化图像生成账号Client
     *
     * @return Client
     * @throws Exception
     */
    private static com.aliyun.imageenhan20190930.Client createClientImageenhan(String accessKeyId, String accessKeySecret) throws Exception {
        // Both client builders point at the app's server setting. The imageenhan
        // client is used for cartoonizing and job polling, the facebody client for the face and
        // style calls.
        Config config = new Config()
                // 您的AccessKey ID
                .setAccessKeyId(accessKeyId)
                // 您的AccessKey Secret
                .setAccessKeySecret(accessKeySecret);
        // 访问的域名
        config.endpoint = SERVER.getAuthority();
        config.protocol = SERVER.getScheme();
        return new Client(config);
    }

    /**
     * Same configuration as createClientImageenhan, but it builds the facebody client used by the
     * enhance, sketch and anime calls.
     */
    private static com.aliyun.facebody20191230.Client createClientFacebody(String accessKeyId, String accessKeySecret) throws Exception {
        Config config = new Config()
                // 您的AccessKey ID
                .setAccessKeyId(accessKeyId)
                // 您的AccessKey Secret
                .setAccessKeySecret(accessKeySecret);
        // 访问的域名
        config.endpoint = SERVER.getAuthority();
        config.protocol = SERVER.getScheme();
        return new com.aliyun.facebody20191230.Client(config);
    }

    //异步
    public static void getCartoonizedImageAdvance(String accessKeyId, String accessKeySecret, String filePath, ImageListener imageListener) {
        // The upload and the whole polling loop run on a TaskExecutor task, so the caller returns
        // at once. Exceptions are only printed, and the listener gets no callback for them.
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    com.aliyun.imageenhan20190930.Client client = createClientImageenhan(accessKeyId, accessKeySecret);
                    Loggers.d(TAG, String.format("begin callApi: %s %s", "RecognizeBankCard", filePath));
// 构造request对象，填充请求参数。
                    GenerateCartoonizedImageAdvanceRequest request = null;
                    InputStream stream = null;
                    stream = new FileInputStream(filePath);
                    // Fixed request parameters: image type "girl" and style index "0". The opened
                    // file stream is the image the SDK sends.
                    request = new GenerateCartoonizedImageAdvanceRequest()
                            .setImageType("girl")
                            .setIndex("0")
                            .setImageUrlObject(stream);

                    GenerateCartoonizedImageResponse response = null;
                    response = client.generateCartoonizedImageAdvance(request, runtime());
                    // Closed only after the call returns, because the SDK reads the file during
                    // generateCartoonizedImageAdvance.
                    stream.close();
                    System.out.println("获取整体结果:" + Common.toJSONString(TeaModel.buildMap(response)));
                    System.out.println("获取单个字段:" + response.getBody());
                    // The request id from this response is used as the job id for polling.
                    // getStatus blocks this task until the job leaves the queued and running
                    // states.
                    getStatus(response.getBody().getRequestId(), client, imageListener);
                } catch (TeaException e) {
                    // 如有需要，请打印 error
                    System.out.println("获取整体报错信息:" + Common.toJSONString(e));
                    System.out.println(e.getCode());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取任务状态
    public static String getStatus(String requestId, com.aliyun.imageenhan20190930.Client client, ImageListener imageListener) {
        // Polls the job once per call. PROCESSING or QUEUING waits 1000 ms, calls processing() and
        // recurses with the same id; PROCESS_SUCCESS passes the result to success(); any other
        // status ends with no callback. The return value is the status this call read, so the
        // outer call returns the first status seen. For example, the sequence QUEUING, PROCESSING,
        // PROCESS_SUCCESS gives two processing() calls and one success(), and returns QUEUING.
        GetAsyncJobResultRequest getAsyncJobResultRequest = new GetAsyncJobResultRequest();
        getAsyncJobResultRequest.setJobId(requestId);
        GetAsyncJobResultResponse getAsyncJobResultResponse = null;
        try {
            // This query is sent with the client's default runtime options, not with runtime().
            getAsyncJobResultResponse = client.getAsyncJobResult(getAsyncJobResultRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("查询任务执行状态和结果:" + Common.toJSONString(TeaModel.buildMap(getAsyncJobResultResponse)));
        System.out.println("查询任务执行状态和结果:" + getAsyncJobResultResponse.getBody().getData().getStatus());
        String status = getAsyncJobResultResponse.getBody().getData().getStatus();
        if (status.equals("PROCESSING") || status.equals("QUEUING")) {
            try {
                // The one-second sleep sets the polling interval. An interrupt is printed, and
                // polling goes on at once.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            imageListener.processing();
            getStatus(requestId, client, imageListener);
        } else if (status.equals("PROCESS_SUCCESS")) {
            imageListener.success(getAsyncJobResultResponse.getBody().getData().getResult());
        }
        return status;
    }

    /**
     * An instance method, unlike the others. It sends the file to the face-enhance call on a
     * TaskExecutor task and prints the response; nothing is returned or passed to a listener.
     */
    public void getEnhanceFaceAdvance(String accessKeyId, String accessKeySecret, String filePath) {
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    com.aliyun.facebody20191230.Client client = createClientFacebody(accessKeyId, accessKeySecret);
                    String localFilePath = filePath;
                    Log.d(TAG, String.format("begin callApi: %s %s", "RecognizeBankCard", localFilePath));
// 构造request对象，填充请求参数。
                    EnhanceFaceAdvanceRequest request = null;
                    InputStream stream = null;
                    stream = new FileInputStream(localFilePath);
                    request = new EnhanceFaceAdvanceRequest()
                            .setImageURLObject(stream);

                    EnhanceFaceResponse response = null;
                    response = client.enhanceFaceAdvance(request, new RuntimeOptions());
                    stream.close();
                    System.out.println("获取整体结果:" + Common.toJSONString(TeaModel.buildMap(response)));
                    System.out.println("获取单个字段:" + response.getBody());

                    String requestId = response.getBody().getRequestId();

                } catch (TeaException e) {
                    // 如有需要，请打印 error
                    System.out.println(e.getMessage());
                    System.out.println(e.getData().get("Recommend"));
                    Common.assertAsString(e.message);
                } catch (Exception e) {
                    // Any other exception is wrapped in a TeaException so that it is printed
                    // through the same message and data fields as an SDK error.
                    TeaException error = new TeaException(e.getMessage(), e);
                    // 如有需要，请打印 error
                    System.out.println(error.getMessage());
                    System.out.println(error.getData().get("Recommend"));
                    Common.assertAsString(error.message);
                }
            }
        });
    }

    //输入图片，同步
    public static void getGenerateHumanSketchStyleAdvance(String accessKeyId, String accessKeySecret, String filePath) {
        // Synchronous: opening the file, sending it to the sketch-style call and printing the body
        // as JSON all happen on the caller's thread. Callers must run it off the main thread,
        // because Android forbids network I/O there.
        try {
            com.aliyun.facebody20191230.Client client = createClientFacebody(accessKeyId, accessKeySecret);
            Log.d(TAG, String.format("begin callApi: %s %s", "RecognizeBankCard", filePath));
// 构造request对象，填充请求参数。
            GenerateHumanSketchStyleAdvanceRequest request = null;
            InputStream stream = null;
            stream = new FileInputStream(filePath);

            request = new GenerateHumanSketchStyleAdvanceRequest()
                    .setImageURLObject(stream);

            GenerateHumanSketchStyleResponse response = null;
            response = client.generateHumanSketchStyleAdvance(request, new RuntimeOptions());
            stream.close();
            String requestId = response.getBody().getRequestId();
            System.out.println(GsonUtils.toJson(response.getBody()));
        } catch (TeaException e) {
            // 如有需要，请打印 error
            System.out.println(e.getMessage());
            System.out.println(e.getData().get("Recommend"));
            Common.assertAsString(e.message);
        } catch (Exception e) {
            TeaException error = new TeaException(e.getMessage(), e);
            // 如有需要，请打印 error
            System.out.println(error.getMessage());
            System.out.println(error.getData().get("Recommend"));
            Common.assertAsString(error.message);
        }
    }

    /**
     * Same synchronous pattern as the sketch call, with algo type "anime". The response is
     * serialized with Gson into an info log, not returned.
     */
    public static void getHumanAnimeStyleAdvance(String accessKeyId, String accessKeySecret, String SecurityToke, String filePath) {
        try {
            com.aliyun.facebody20191230.Client client = createClientFacebody(accessKeyId, accessKeySecret);
            Log.d(TAG, String.format("begin callApi: %s %s", "RecognizeBankCard", filePath));

            GenerateHumanAnimeStyleAdvanceRequest request = null;
            FileInputStream stream = new FileInputStream(filePath);
            request = new GenerateHumanAnimeStyleAdvanceRequest()
                    .setImageURLObject(stream)
                    .setAlgoType("anime");

            // The SDK call runs inside the log statement, so the stream is closed only after the
            // response arrives.
            Loggers.i("GenerateHumanAnimeStyle", GsonUtils.toJson(client.generateHumanAnimeStyleAdvance(request, new RuntimeOptions())));
            stream.close();
        } catch (TeaException e) {
            // 如有需要，请打印 error
            System.out.println(e.getMessage());
            System.out.println(e.getData().get("Recommend"));
            Common.assertAsString(e.message);
        } catch (Exception e) {
            TeaException error = new TeaException(e.getMessage(), e);
            // 如有需要，请打印 error
            System.out.println(error.getMessage());
            System.out.println(error.getData().get("Recommend"));
            Common.assertAsString(error.message);
        }
    }
}
