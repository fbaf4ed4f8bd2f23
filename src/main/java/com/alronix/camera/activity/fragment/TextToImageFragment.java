/*
 * Builds a text-to-image request from a prompt, an art style, an output size and an image count,
 * and shows the first generated picture. The typed text first goes through translate, which signs
 * a form request with an MD5 of the app id, text, salt and key. It stores the English result in
 * mTranslate_text and also writes it back into the input box. The drawing button reads only that
 * stored translation, not the input box, and checks that it holds no CJK ideographs. It then posts
 * the translation as JSON together with the style, size and count chosen through the pickers and
 * the size list, decodes the reply's first artifact from Base64 and shows it in an overlay that
 * the close button hides.
 */
package com.alronix.camera.activity.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ct.nettylibrary.Loggers;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.adapter.BaseRecyclerAdapter;
import com.alronix.camera.adapter.SizeRecyclerAdapter;
import com.alronix.camera.bean.AIBean;
import com.alronix.camera.bean.Prompts;
import com.alronix.camera.bean.TranslateBean;
import com.alronix.camera.databinding.TexttoimageBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.OnError;
import com.alronix.camera.utils.AiTextUtils;
import com.alronix.camera.utils.GsonUtils;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

public class TextToImageFragment extends Fragment {
    private TexttoimageBinding mBinding;

    private int modeStyleIndex = 0;
    /**
     * modeStyleIndex and modeStyle start from the first entry of the mode list, so a request sent
     * before any pick uses that style.
     */
    private String modeStyle = AiTextUtils.getMode(AiTextUtils.getModeList().get(modeStyleIndex));

    /**
     * Default output size, also pre-selected in the size list; a tap on a list item replaces it,
     * and AI_TextToImage reads it for width and height.
     */
    private Size mSize = new Size(512, 512);
    /**
     * Number of images requested, 1 to 4, set by showImageCount.
     */
    private int drawingConut = 1;

    /**
     * Holds the last successful translation; it stays null until translate succeeds, so drawing is
     * refused before that.
     */
    private String mTranslate_text;

    public static TextToImageFragment getInstance() {
        TextToImageFragment listFragment = new TextToImageFragment();
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TexttoimageBinding.inflate(inflater, container, false);
        initview();
        return mBinding.getRoot();
    }

    private void initview() {
        mBinding.modeStyle.setOnClickListener(v -> {
            showModeList();
        });
        mBinding.modeStyle.setText(AiTextUtils.getModeList().get(modeStyleIndex));

        mBinding.imageCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageCount();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.sizeRecyclerview.setLayoutManager(manager);
        SizeRecyclerAdapter Adapter = new SizeRecyclerAdapter(AiTextUtils.PixeList(), getActivity());
        mBinding.sizeRecyclerview.setAdapter(Adapter);
        Adapter.setItemSelected(mSize);
        Adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Size>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<Size> adapter, View view, int position) {
                mSize = adapter.getItem(position);
                Loggers.i("onItemClick", "onItemClick" + mSize + "");
            }
        });

        mBinding.toPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed input is checked and sent; blank or whitespace-only input shows
                // a toast and makes no request.
                String trim = mBinding.inputImageText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastHelper.showNormalToast("请输入您要绘画的内容文字.");
                    return;
                } else {
                    translate(trim);
                }
            }
        });

        mBinding.startDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored translation rather than the current input text, so edits typed
                // into the box after translating are not drawn until they are translated again.
                AI_TextToImage(mTranslate_text);
            }
        });


        // The result overlay starts hidden; it is shown only when a generated image arrives.
        mBinding.showAiImage.setVisibility(View.GONE);
        mBinding.aiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.showAiImage.setVisibility(View.GONE);
            }
        });

    }

    public void showModeList() {

        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(AiTextUtils.getModeList());
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                mBinding.modeStyle.setText((String) item);
                // Index and style key are updated together so the displayed name, the saved index
                // and the value sent as style_preset match.
                modeStyleIndex = position;
                modeStyle = AiTextUtils.getMode((String) item);
                Loggers.i("showModeList", "position:" + position + ":---item:" + item+ "--Mode->:"+AiTextUtils.getMode((String) item)+"---modeStyle:"+modeStyle);
            }
        });
        picker.show();
        picker.setBackgroundResource(R.drawable.dialog_bg);
        picker.getWheelView().setIndicatorColor(getActivity().getResources().getColor(R.color.green_aa));
        picker.getWheelView().setSelectedTextColor(getActivity().getResources().getColor(R.color.green_aa));
    }

    public void showImageCount() {
        OptionPicker picker = new OptionPicker(getActivity());
        List<String> imageCount = new ArrayList<>();
        // Builds the options "1" to "4"; the picked position maps to a count by adding one, so
        // position 0 gives 1 and position 3 gives 4.
        for (int i = 1; i < 5; i++) {
            imageCount.add(String.valueOf(i));
        }

        picker.setData(imageCount);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                mBinding.imageCount.setText((String) item);
                drawingConut = position + 1;
                Loggers.i("showModeList", "position:" + position + ":---item:" + item);
            }
        });
        picker.show();
        picker.setBackgroundResource(R.drawable.dialog_bg);
        picker.getWheelView().setIndicatorColor(getActivity().getResources().getColor(R.color.green_aa));
        picker.getWheelView().setSelectedTextColor(getActivity().getResources().getColor(R.color.green_aa));
    }

    /**
     * Returns true as soon as one char falls in U+4E00 to U+9FFF, the CJK Unified Ideographs
     * block; plain ASCII text and an empty string both give false.
     */
    public boolean isChineseText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fff') {
                return true;
            }
        }
        return false;
    }

    public void translate(String text) {
        // The loading dialog is shown through runOnUiThread so it is created on the main thread;
        // every result branch below closes it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Utils.Loading(getActivity());
            }
        });
        // nextInt(8999) yields 0 to 8998, so the salt lies between 10000 and 18998 inclusive.
        int salt = new Random().nextInt(8999) + 10000;
        // The sign is the MD5 hex of app id, query text, salt and key joined in that order; for
        // text "hello" and salt 10000 the hashed input is the app id, then "hello10000", then the
        // key.
        String sign = encrypt(HttpUtils.baidu_appid + text + salt + HttpUtils.baidu_Key_translation);
        RxHttp.postForm(HttpUtils.baidu_translate).
                add("q", text).
                add("from", "zh").
                add("to", "en").
                add("appid", HttpUtils.baidu_appid).
                add("salt", salt).
                add("sign", sign).
                asClass(TranslateBean.class)
                .to(RxLife.toMain(getActivity()))
                .subscribe(s -> {
                    com.ct.nettylibrary.Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(s));
                    List<TranslateBean.TransResultDTO> transResult = s.getTrans_result();
                    // Only the first translation entry is used; a missing or empty list leaves
                    // mTranslate_text and the input unchanged and just closes the dialog.
                    if (transResult != null && transResult.size() > 0) {
                        mTranslate_text = transResult.get(0).getDst();
                        mBinding.inputImageText.setText(mTranslate_text);
                        Utils.LoadingCancel();
                    }else{
                        Utils.LoadingCancel();
                    }
                }, (OnError) error -> {
                    Utils.LoadingCancel();
                    error.show(GLApplication.getContext().getString(R.string.sending_failed));
                    com.ct.nettylibrary.Loggers.i("RxHttp", "error:" + error.getErrorMsg());
                });
    }

    /**
     * Hashes the string's bytes with MD5 and returns 32 lower-case hex chars; it returns null only
     * if MD5 is unavailable.
     */
    public static String encrypt(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting, so byte
                // -1 becomes "ff"; %02x pads small values, so 5 becomes "05".
                stringBuilder.append(String.format("%02x", b & 0xff));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void AI_TextToImage(String text) {
        try {
            // The two checks run in order: missing or empty text is refused first, then text that
            // still contains a CJK ideograph.
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showNormalToast("请输入您要绘画的内容文字,或点击生成咒语");
                return;
            } else if (isChineseText(text)) {
                ToastHelper.showNormalToast("请先点击生成咒语");
                return;
            }

            Utils.LoadingText(getActivity(), "正在生成中...");

            List<Prompts> prompts = new ArrayList<>();
            Prompts mPrompts = new Prompts();
            mPrompts.setText(text);
            mPrompts.setWeight(1);
            prompts.add(mPrompts);

            // The request body is a flat JSON map; width, height, samples and style_preset come
            // from the fragment state, the other settings are fixed, and text_prompts carries a
            // single prompt with weight 1.
            Map<String, Object> rootMap = new HashMap<>();
            rootMap.put("cfg_scale", 15);
            rootMap.put("clip_guidance_preset", "NONE");
            rootMap.put("width", mSize.getWidth());
            rootMap.put("height", mSize.getHeight());
            rootMap.put("sampler", "K_DPM_2");
            rootMap.put("samples", drawingConut);
            rootMap.put("steps", 30);
            rootMap.put("text_prompts", prompts);
            rootMap.put("style_preset", modeStyle);
            String toJson = GsonUtils.toJson(rootMap);

            // The JSON string is wrapped as an application/json body and handed to
            // AiTextUtils.text_to_image together with a typed callback.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), toJson);
            com.ct.nettylibrary.Loggers.i("RxHttp", "toJson:" + toJson);
            AiTextUtils.text_to_image(getActivity(), body, new AiTextUtils.HttpListener<AIBean>() {
                @Override
                public void success(AIBean mAIBean) {

                    com.ct.nettylibrary.Loggers.i("RxHttp", "subscribe:" + GsonUtils.toJson(mAIBean) + "\nAI_TextToImage:" + mAIBean);
                    // Only the first artifact is displayed even when samples asks for several; the
                    // overlay is made visible and given the decoded bitmap on the main thread.
                    List<AIBean.ArtifactsDTO> artifacts = mAIBean.getArtifacts();
                    if (artifacts != null) {
                        artifacts.get(0).getFinishReason();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String base64 = artifacts.get(0).getBase64();
                                mBinding.showAiImage.setVisibility(View.VISIBLE);
                                mBinding.aiImage.setImageBitmap(Base64toBitmap(base64));
                            }
                        });
                    }
                    // The dialog closes whether or not artifacts were returned.
                    Utils.LoadingCancel();
                }

                @Override
                public void OnError(ErrorInfo error) {
                    Utils.LoadingCancel();
                    error.show(GLApplication.getContext().getString(R.string.sending_failed));
                    com.ct.nettylibrary.Loggers.i("RxHttp", "error:" + error.getErrorMsg()); // 拿到错误信息并打印
                }
            });
        } finally {

        }
    }

    /**
     * Decodes the Base64 text with DEFAULT flags and then the bytes as an image; returns null when
     * the text is not valid Base64 or the bytes are not an image format BitmapFactory can read.
     */
    public Bitmap Base64toBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] decode = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
