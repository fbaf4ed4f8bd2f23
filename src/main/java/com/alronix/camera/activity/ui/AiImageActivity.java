/*
 * Drives an image-generation screen where the user tunes generation settings, types a prompt or
 * picks a picture, and sees the returned image in one ImageView. Counter widgets and spinners
 * write into the activity's setting fields. The text path runs text → translate → AI_TextToImage,
 * and the image paths run SelectIcon → AI_ImageToImage or AI_ImageToImage_upscale. Each request
 * shows a loading dialog that its success or error path closes. mCropUrl is shared state:
 * SelectIcon sets it, and both image paths read it to build their upload file.
 */
package com.alronix.camera.activity.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.bean.AIBean;
import com.alronix.camera.bean.AiImageBean;
import com.alronix.camera.bean.Prompts;
import com.alronix.camera.bean.StylePreset;
import com.alronix.camera.bean.TranslateBean;
import com.alronix.camera.databinding.ActivityAiImageBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.AiTextUtils;
import com.alronix.camera.utils.BitmapUtil;
import com.alronix.camera.utils.GsonUtils;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.SystemUtil;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * Holds the current generation settings in mutable fields so the text and image requests can read
 * them when they are built.
 */
public class AiImageActivity extends BaseActivity {
    /**
     * Assigned in getLayoutView. initData and every response handler dereference it, so it must be
     * set before those run.
     */
    ActivityAiImageBinding mImageBinding;
    String           TAG                         = "AiImageActivity";
    private final String ENGINE_ID                   = "";
    /**
     * Keys of the JSON body built in AI_TextToImage. AI_ImageToImage writes the same names as
     * literal form field names.
     */
    private final String CFG_SCALE                   = "cfg_scale";
    private final String CLIP_GUIDANCE_PRESET        = "clip_guidance_preset";
    private final String HEIGHT                      = "height";
    private final String WIDTH                       = "width";
    private final String SAMPLER                     = "sampler";
    private final String SAMPLES                     = "samples";
    private final String STEPS                       = "steps";
    private final String TEXT_PROMPTS                = "text_prompts";
    private final String STYLE_PRESET                = "style_preset";
    private final String AUTHORIZATION               = "Authorization";
    private final String AUTHORIZATION_KEY           = "Bearer ";
    /**
     * Kept within 1..35 by the cfgScale minus and plus handlers and sent unchanged as cfg_scale.
     */
    private       int    cfgScale_count              = 7;
    /**
     * Kept within 1..10 by the samples handlers and sent as samples. Only the first returned
     * artifact is displayed, whatever this count is.
     */
    private       int    samples_count               = 1;
    /**
     * Counts steps in tens: the value is kept within 1..15 and is multiplied by 10 for display and
     * for requests, so 3 means 30 steps.
     */
    private       int    steps_count               = 1;
    /**
     * Starting values that stay in effect until the matching spinner reports a selection through
     * AiTextUtils.
     */
    private       String spinnerMode               = "3d-model";
    private       String spinnerSampler            = "K_DPM_2_ANCESTRAL";
    private       String spinnerClipGuidancePreset = "FAST_BLUE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View getLayoutView() {
        // Inflates the view binding and hands its root to the base class as the content view.
        mImageBinding = ActivityAiImageBinding.inflate(getLayoutInflater());
        return mImageBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Starts the credits request as soon as the views exist. That request opens a loading
        // dialog, which its own callbacks close.
        getAICredits();
    }

    @Override
    public void initData() {
        super.initData();
        Loggers.i(TAG, "getDeviceBrand:" + SystemUtil.getSystemModel());

        // Each counter uses the same pattern: minus and plus icons, the value in the centre, and
        // click listeners that stop at a bound with a toast instead of changing the value.
        mImageBinding.cfgScale.getLeftIconIV().setImageResource(R.drawable.minus);
        mImageBinding.cfgScale.getRightIconIV().setImageResource(R.drawable.adds);
        mImageBinding.cfgScale.setCenterString(String.format("%s", cfgScale_count));
        mImageBinding.cfgScale.setCenterTextColor(getResources().getColor(R.color.redPrimary));
        mImageBinding.cfgScale.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Lower bound 1: at 1 the toast tells the user it is already the minimum, and the
                // value stays put.
                if (cfgScale_count <= 1) {
                    ToastHelper.showNormalToast("已经是最小的啦");
                    return;
                }
                cfgScale_count--;
                mImageBinding.cfgScale.setCenterString(String.format("%s", cfgScale_count));
            }
        });
        mImageBinding.cfgScale.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Upper bound 35, checked before the increment, so the value can reach 35 but
                // never 36.
                if (cfgScale_count >= 35) {
                    ToastHelper.showNormalToast("已经是最大的啦");
                    return;
                }
                cfgScale_count++;
                mImageBinding.cfgScale.setCenterString(String.format("%s", cfgScale_count));

            }
        });

        mImageBinding.samples.getLeftIconIV().setImageResource(R.drawable.minus);
        mImageBinding.samples.getRightIconIV().setImageResource(R.drawable.adds);
        mImageBinding.samples.setCenterString(String.format("%s", samples_count));
        mImageBinding.samples.setCenterTextColor(getResources().getColor(R.color.redPrimary));
        mImageBinding.samples.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Samples stop at 1 and 10 using the same minimum and maximum toasts.
                if (samples_count <= 1) {
                    ToastHelper.showNormalToast("已经是最小的啦");
                    return;
                }
                samples_count--;
                mImageBinding.samples.setCenterString(String.format("%s", samples_count));
            }
        });
        mImageBinding.samples.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                if (samples_count >= 10) {
                    ToastHelper.showNormalToast("已经是最大的啦");
                    return;
                }
                samples_count++;
                mImageBinding.samples.setCenterString(String.format("%s", samples_count));

            }
        });

        mImageBinding.steps.getLeftIconIV().setImageResource(R.drawable.minus);
        mImageBinding.steps.getRightIconIV().setImageResource(R.drawable.adds);
        // Shows the real step count: steps_count 1 appears as 10, and 15 appears as 150.
        mImageBinding.steps.setCenterString(String.format("%s", steps_count * 10));
        mImageBinding.steps.setCenterTextColor(getResources().getColor(R.color.redPrimary));
        mImageBinding.steps.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                if (steps_count <= 1) {
                    ToastHelper.showNormalToast("已经是最小的啦");
                    return;
                }
                steps_count--;
                mImageBinding.steps.setCenterString(String.format("%s", steps_count * 10));
            }
        });
        mImageBinding.steps.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // At steps_count 15 the displayed and sent step count is 150, the largest allowed.
                if (steps_count >= 15) {
                    ToastHelper.showNormalToast("已经是最大的啦");
                    return;
                }
                steps_count++;
                mImageBinding.steps.setCenterString(String.format("%s", steps_count * 10));

            }
        });

        mImageBinding.spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取选中的项目
                String selectedItem = (String) parent.getSelectedItem();
                // The spinner label is mapped by AiTextUtils to the value sent to the service. The
                // log line always appends the 3D model preset info, whatever was picked.
                spinnerMode = AiTextUtils.getMode(selectedItem);
                Loggers.i("spinner", "Mode.:" + selectedItem + StylePreset._3D_MODEL.getInfo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mImageBinding.spinnerSampler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取选中的项目
                String selectedItem = (String) parent.getSelectedItem();
                spinnerSampler = AiTextUtils.getSampler(selectedItem);
                Loggers.i("spinner", "Sampler.:" + selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mImageBinding.spinnerClipGuidancePreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取选中的项目
                String selectedItem = (String) parent.getSelectedItem();
                spinnerClipGuidancePreset = AiTextUtils.getClip_guidance_preset(selectedItem);
                Loggers.i("spinner", "ClipGuidancePreset.:" + selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    public void getAICredits() {
        Utils.Loading(this);
        // Sends the stored uid and token as query parameters. ResponseParser unwraps the response
        // envelope into its data object.
        RxHttp.get(HttpUtils.getAICredits)
                .add("uid", PreferencesUtil.getString("uid", null))
                .add("token", PreferencesUtil.getString("token", null))

                .asParser(new ResponseParser<AiImageBean.DataDTO>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Reads the credit count only for logging. The screen's UI is not updated from
                    // it.
                    AiImageBean.DataDTO data = response.getData();
                    Integer decimalCredits = data.getCredits();
                    Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(data) + "\ndecimalCredits:" + decimalCredits);
                    Utils.LoadingCancel();
                }, CreditsErrorHandler.INSTANCE);
    }

    /**
     * Error path for the credits request: closes the loading dialog, shows the generic
     * sending-failed message, and logs the error text.
     */
    static void _lambda$getAICredits$1(ErrorInfo info) {
        Utils.LoadingCancel();
        info.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }


    public void text(View view) {

        // Fetches a key with the stored uid and token. The result is only logged, and the prompt
        // check and translation below run right away without waiting for it.
        RxHttp.get(HttpUtils.getAIKey)
                .add("uid", PreferencesUtil.getString("uid", null))
                .add("token", PreferencesUtil.getString("token", null))
                .asParser(new ResponseParser<String>() {

                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    String data = response.getData();
                    Thread thread = new Thread(new Runnable() {
                        public void run() {

                        }
                    });
                    thread.start();
                    Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(data) + "\ngetAIKey:" + data);

                }, TextErrorHandler.INSTANCE);


        // An input that is blank after trimming stops here with a prompt toast, before any
        // translation or loading dialog starts.
        String s = mImageBinding.inputImageText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastHelper.showNormalToast("请输入您要绘画的内容文字.");
            return;
        }
        // Hands off to translate. From here the loading dialog opened there stays up until the
        // image request ends or a step fails.
        translate(s);


    }

    /**
     * Error path for the key request: shows the sending-failed message and logs. It does not touch
     * the loading dialog.
     */
    static void onTextError(ErrorInfo info) {
        info.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }

    public void translate(String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.Loading(AiImageActivity.this);
            }
        });
        Random random = new Random();
        // nextInt(8999) returns 0..8998, so the salt falls within 10000..18998 and always has five
        // digits.
        int randomNumber = random.nextInt(8999) + 10000;     //获取5位随机数

        // The signature input joins app id, query text, salt and translation key in that order.
        // With salt 12345 the salt's text is spliced between the query and the key.
        String testString = HttpUtils.baidu_appid + string + randomNumber + HttpUtils.baidu_Key_translation;

        // The sign is the lowercase hex MD5 of that string. The service checks it against the same
        // appid, q and salt sent below.
        String encrypt = encrypt(testString);

        // Asks to translate from Chinese to English. Each field added here must match what went
        // into the signature, or the signature check fails.
        RxHttp.postForm(HttpUtils.baidu_translate)
                .add("q", string)
                .add("from", "zh")
                .add("to", "en")
                .add("appid", HttpUtils.baidu_appid)
                .add("salt", randomNumber)
                .add("sign", encrypt)

                .asClass(TranslateBean.class)
                .to(RxLife.toMain(this))
                .subscribe(stringTranslateBean -> {
                    TranslateBean translateBean = stringTranslateBean;
                    Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(translateBean));

                    List<TranslateBean.TransResultDTO> trans_result = translateBean.getTrans_result();
                    // Only the first translation segment is used. An empty or missing result
                    // closes the loading dialog here because no image request follows.
                    if (trans_result != null && trans_result.size() > 0) {
                        TranslateBean.TransResultDTO dst = trans_result.get(0);
                        // Passes the English text on while the loading dialog is still showing.
                        // AI_TextToImage is responsible for closing it.
                        AI_TextToImage(null, dst.getDst());
                    } else {
                        Utils.LoadingCancel();
                    }


                }, TranslateErrorHandler.INSTANCE);
    }

    /**
     * Error path for translation: closes the dialog opened in translate, shows the sending-failed
     * message, and logs.
     */
    static void onTranslateError(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + error.getErrorMsg());
    }

    /**
     * Returns the MD5 digest of the input's platform-default-charset bytes as a 32-character
     * lowercase hex string, or null if MD5 is unavailable.
     */
    public static String encrypt(String input) {
        try {
            // 指定MD5算法
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 更新输入数据
            md.update(input.getBytes());
            // 计算MD5哈希值
            byte[] digest = md.digest();
            // 将字节数组转换为十六进制字符串
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // Masking widens each byte to 0..255, so %02x always writes two digits; a byte of
                // -1 becomes "ff".
                hexString.append(String.format("%02x", b & 0xff));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public OkHttpClient getOkHttpClient(String ContentType) {

        // Builds a client with 10-minute connect, read and write timeouts and a network
        // interceptor that forces every request's Content-Type to the given value.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)

                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // Drops any existing Content-Type and sets the caller's value, keeping the
                        // original method and body, so the header on the wire is the one passed
                        // in.
                        Request requestWithUserAgent = originalRequest.newBuilder()
                                .removeHeader("Content-Type")//移除旧的
                                .header("Content-Type", ContentType)//添加真正的头
                                .method(originalRequest.method(), originalRequest.body())
                                .build();
                        return chain.proceed(requestWithUserAgent);
                    }
                })
                .build();
        return okHttpClient;
    }
    /**
     * Sends one text-to-image request with the current settings and shows the first returned
     * image. The ClassFieId argument is not read.
     */
    public void AI_TextToImage(String ClassFieId, String string){

        // Also guards direct callers. An empty translation ends here and closes the loading dialog
        // opened by translate.
        if (TextUtils.isEmpty(string)) {
            ToastHelper.showNormalToast("请输入您要绘画的内容文字.");
            Utils.LoadingCancel();
            return;
        }
        // Builds a single prompt with weight 1, which becomes text_prompts: [{text, weight}] in
        // the JSON.
        List<Prompts> data = new ArrayList<>();
        Prompts prompts = new Prompts();
        prompts.setText(string);
        prompts.setWeight(1);
        data.add(prompts);

        Map<String, Object> map = new HashMap<>();
        map.put(CFG_SCALE, cfgScale_count);
        map.put(CLIP_GUIDANCE_PRESET, spinnerClipGuidancePreset);        //[FAST_BLUE, FAST_GREEN, NONE, SIMPLE, SLOW, SLOWER, SLOWEST]
        // The output size is fixed at 512 by 512 here; the counters cannot change it.
        map.put(WIDTH, 512);
        map.put(HEIGHT, 512);
        map.put(SAMPLER, spinnerSampler); //采样方法
        map.put(SAMPLES, samples_count);
        // Converts the tens counter to a real step count, for example 4 → 40.
        map.put(STEPS, steps_count * 10);
        map.put(TEXT_PROMPTS, data);
        map.put(STYLE_PRESET, spinnerMode);
        String json = GsonUtils.toJson(map);

        // Sends the Gson-serialised map as an application/json body through AiTextUtils.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Loggers.i("RxHttp", "toJson:" + json);

        AiTextUtils.text_to_image(this, requestBody, new AiTextUtils.HttpListener<AIBean>() {
            @Override
            public void success(AIBean aiBean) {
                Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(aiBean) + "\nAI_TextToImage:" + aiBean);
                List<AIBean.ArtifactsDTO> artifacts = aiBean.getArtifacts();
                if (artifacts != null) {
                    String finishReason = artifacts.get(0).getFinishReason();
                    // Decoding and setting the bitmap go through runOnUiThread because the view
                    // must only be touched on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String textToImage = artifacts.get(0).getBase64();
                            mImageBinding.aiImage.setImageBitmap(Base64toBitmap(textToImage));
                        }
                    });
                }
                // Closes the loading dialog on every success, including when no artifacts came
                // back.
                Utils.LoadingCancel();
            }

            @Override
            public void OnError(ErrorInfo throwable) {
                Utils.LoadingCancel();
                throwable.show(GLApplication.getContext().getString(R.string.sending_failed));
                Loggers.i("RxHttp", "error:" + throwable.getErrorMsg());
            }
        });
    }

    //    将String转换成Bitmap类型
    public Bitmap Base64toBitmap(String string) {
        // Decodes Base64 into image bytes and then into a Bitmap. Any exception is caught and null
        // is returned; undecodable bytes also give null from BitmapFactory.
        byte[] decode = null;
        Bitmap bitmap = null;
        try {
            decode = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //    将Bitmap转换成String类型
    public String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT wraps lines, so the result contains newline characters.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    public void SelectIcon() {
        ImagePickerUtils.SelectIcon(this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Only the first picked item is used. Its crop path is stored for the
                // image-to-image and upscale uploads.
                mCropUrl = items.get(0).getCropUrl();
                // Loads the cropped file with 512 passed as the size argument; the same bitmap is
                // then encoded twice and shown.
                Bitmap bitmap = BitmapUtil.loadBitmaps(mCropUrl, 512);
                mToBase64 = bitmapToBase64(bitmap);
                mBitmapToBinary = bitmapToBinary(bitmap);
                Loggers.i("onPickComplete", "encodeToString: " + mToBase64 + "---" + TextUtils.isEmpty(mToBase64));
                mImageBinding.aiImage.setImageBitmap(bitmap);
                // An empty Base64 result, as when the bitmap could not be loaded, shows an
                // upload-failed toast; the fields still keep the empty values.
                if (TextUtils.isEmpty(mToBase64)) {
                    ToastHelper.showNormalToast(R.string.Upload_failed);
                }

            }
        });
    }

    /**
     * Set only by SelectIcon. AI_ImageToImage and the upscale method pass it to new File, which
     * throws on null, so an image must be picked first.
     */
    private String mCropUrl;
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {

                baos = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 100; a null bitmap skips encoding and returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // bytes afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static byte[] bitmapToBinary(Bitmap bitmap) {

        byte[] result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {

                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Same JPEG encoding as bitmapToBase64, but returns the raw bytes rather than
                // Base64 text.
                result = baos.toByteArray();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Filled by SelectIcon alongside mCropUrl; the upload methods read the file path instead of
     * these.
     */
    private String mToBase64;
    private byte[] mBitmapToBinary;

    public void send_image(View view) {
        // Opens SDAiActivity through the base class helper.
        launchActivity(this, SDAiActivity.class);
    }
    /**
     * View-taking overload so the picker can be bound as a click handler.
     */
    public void SelectIcon(View view) {
        SelectIcon();
    }


    public void AI_ImageToImage(String ClassFieId) {
        // Opens the loading dialog that the success callback or onAIImageToImageError closes.
        Utils.Loading(this);

        List<Prompts> data = new ArrayList<>();
        Prompts prompts = new Prompts();
        prompts.setText(ClassFieId);
        prompts.setWeight(1);
        data.add(prompts);

        Map<String, Object> map = new HashMap<>();
        map.put("image_strength", 0.35f);        //图像转换的权重，大于0小于1
        map.put("init_image_mode", "IMAGE_STRENGTH");        //用于定义图像转换模式
        map.put(CFG_SCALE, cfgScale_count);
        map.put(CLIP_GUIDANCE_PRESET, spinnerClipGuidancePreset);        //[FAST_BLUE, FAST_GREEN, NONE, SIMPLE, SLOW, SLOWER, SLOWEST]
        map.put("sampler", spinnerSampler); //采样方法
        map.put("samples", samples_count);
        map.put("steps", steps_count * 10);
        map.put("text_prompts", data);
        map.put("style_preset", spinnerMode);


        MediaType contentType = MediaType.parse("multipart/form-data");

        // Wraps the picked crop path; the file is streamed as the init_image part when the body is
        // written.
        File file = new File(mCropUrl);
        // Multipart form with the picked file plus settings as strings. The prompt uses the
        // indexed name text_prompts[0][text], and the seed is fixed at 50 on every call. The
        // request below strips any Content-Type header and turns off assembly so the multipart
        // body goes out as built.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("init_image", file.getName(),
                        RequestBody
                                .create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("image_strength", "0.40")        //图像转换的权重，大于0小于1
                .addFormDataPart("init_image_mode", "IMAGE_STRENGTH")
                .addFormDataPart("text_prompts[0][text]", ClassFieId)
                .addFormDataPart("cfg_scale", String.valueOf(cfgScale_count))
                .addFormDataPart("clip_guidance_preset", spinnerClipGuidancePreset)
                .addFormDataPart("sampler", spinnerSampler)
                .addFormDataPart("samples", String.valueOf(samples_count))
                .addFormDataPart("steps", String.valueOf(steps_count * 10))
                .addFormDataPart("seed", "50")
                .addFormDataPart("style_preset", spinnerMode)
                .build();

        //注意，提交非json字符串时，setAssemblyEnabled 必须为false
        RxHttp.postBody(HttpUtils.AI_image_to_image)
                .removeAllHeader("Content-Type")
                .setHeader(AUTHORIZATION, AUTHORIZATION_KEY + "YOUR_API_KEY")
                .setHeader("Accept", "application/json")
                .setBody(body)
                .setAssemblyEnabled(false)
                .asClass(AIBean.class)
                .to(RxLife.toMain(this))
                .subscribe(aiBean -> {
                    // Handles the result the same way as the text path: only the first artifact's
                    // Base64 image is shown, on the main thread.
                    Loggers.i("AI_ImageToImage", "subscribe:" + GsonUtils.toJson(aiBean) + "\nAI_TextToImage:" + aiBean);
                    List<AIBean.ArtifactsDTO> artifacts = aiBean.getArtifacts();
                    if (artifacts != null) {
                        String finishReason = artifacts.get(0).getFinishReason();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String textToImage = artifacts.get(0).getBase64();
                                mImageBinding.aiImage.setImageBitmap(Base64toBitmap(textToImage));
                            }
                        });
                    }
                    Utils.LoadingCancel();
                }, ImageToImageErrorHandler.INSTANCE);

    }

    /**
     * Error path for image-to-image: closes the loading dialog, shows the sending-failed message,
     * and logs.
     */
    static void onAIImageToImageError(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("AI_ImageToImage", "error:" + error.getErrorMsg());
    }

    /**
     * Uploads the picked image with a width of 512 and shows the first returned artifact. The
     * prompt list built from ClassFieId is not put into the request body.
     */
    public void AI_ImageToImage_upscale(String ClassFieId) {
        Utils.Loading(this);

        List<Prompts> data = new ArrayList<>();
        Prompts prompts = new Prompts();
        prompts.setText(ClassFieId);
        prompts.setWeight(1);
        data.add(prompts);

        Map<String, Object> map = new HashMap<>();
        map.put("width", 512);
        map.put("height", 512);
        map.put("image", mCropUrl);
        String json = GsonUtils.toJson(map);
        MediaType contentType = MediaType.parse("multipart/form-data");
        File file = new File(mCropUrl);

        // The form carries only the image file part and width=512.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(),
                        RequestBody
                                .create(MediaType.parse("application/octet-stream"), file))
                .addFormDataPart("width", String.valueOf(512))
                .build();


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);


        // Unlike AI_ImageToImage, this request sets its Content-Type header explicitly to
        // multipart/form-data and leaves assembly at its default.
        RxHttp.postBody(HttpUtils.AI_image_image_to_image_upscale)
                .setHeader(AUTHORIZATION, AUTHORIZATION_KEY + "YOUR_API_KEY")
                .setHeader("Content-Type", "multipart/form-data")
                .setHeader("Accept", "application/json")

                .setBody(body)
                .asClass(AIBean.class)
                .to(RxLife.toMain(this))
                .subscribe(aiBean -> {
                    Loggers.i("image_upscale", "subscribe:" + GsonUtils.toJson(aiBean) + "\nimage_upscale:" + aiBean);
                    List<AIBean.ArtifactsDTO> artifacts = aiBean.getArtifacts();
                    if (artifacts != null) {
                        String finishReason = artifacts.get(0).getFinishReason();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String textToImage = artifacts.get(0).getBase64();
                                mImageBinding.aiImage.setImageBitmap(Base64toBitmap(textToImage));
                            }
                        });
                    }
                    Utils.LoadingCancel();
                }, UpscaleErrorHandler.INSTANCE);

    }

    /**
     * Error path for upscale: closes the loading dialog, logs the message, code and throwable
     * separately, then shows the sending-failed message.
     */
    static void onAIImageToImageUpscaleError(ErrorInfo error) {
        Utils.LoadingCancel();
        Loggers.i("image_upscale1", "error:" + error.getErrorMsg());
        Loggers.i("image_upscale2", "error:" + error.getErrorCode());
        Loggers.i("image_upscale3", "error:" + error.getThrowable());
        error.show(GLApplication.getContext().getString(R.string.sending_failed));
    }

    /**
     * Reads the whole stream into memory and closes it in every case. It returns null if reading
     * fails.
     */
    public byte[] getBytesFromInputStream(InputStream is) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. Only
            // the count actually read is written, so a final partial chunk is handled.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This null return happens before the stream is closed, but the finally block still
            // closes the input.
            return null;
        } finally {
            try {
                is.close();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after a full read, so it returns every byte read; an empty stream gives an
        // empty array.
        return bos.toByteArray();
    }

}
