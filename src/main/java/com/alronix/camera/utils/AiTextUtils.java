package com.alronix.camera.utils;

import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import com.alronix.camera.bean.AIBean;
import com.alronix.camera.bean.StylePreset;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;
import rxhttp.wrapper.param.RxHttp;

/**
 * The AI painting requests and the choices they offer: styles, samplers, CLIP guidance and sizes.
 */
public class AiTextUtils {

    public interface HttpListener<T> {
        void success(T t);

        void OnError(ErrorInfo e);
    }

    /** The style labels, in the order of StylePreset and of the spinner_mode entries. */
    private static final List<String> MODES = Arrays.asList("3D模型", "模拟胶片", "动漫", "电影", "漫画书",
            "数字艺术", "增强", "奇幻艺术", "等距", "线条艺术", "低多边形", "造型粘土", "霓虹朋克", "折纸", "摄影",
            "像素艺术", "瓷砖纹理");
    private static final List<String> SAMPLERS = Arrays.asList("DDIM", "DDPM", "K_DPMPP_2M", "K_DPMPP_2S_ANCESTRAL",
            "K_DPM_2", "K_DPM_2_ANCESTRAL", "K_EULER", "K_EULER_ANCESTRAL", "K_HEUN", "K_LMS");
    private static final List<String> CLIP_GUIDANCE_PRESETS = Arrays.asList("FAST_BLUE", "FAST_GREEN", "NONE",
            "SIMPLE", "SLOW", "SLOWER", "SLOWEST");

    /** Draws the pictures the JSON body describes; the listener hears on the main thread. */
    public static void text_to_image(FragmentActivity activity, RequestBody body, HttpListener<AIBean> listener) {
        RxHttp.postBody(HttpUtils.AI_text_to_image)
                .setBody(body)
                .asClass(AIBean.class)
                .to(RxLife.toMain(activity))
                .subscribe(listener::success, new AiTextUtilsTextToImageError(listener));
    }

    static void onTextToImageError(HttpListener listener, ErrorInfo errorInfo) {
        listener.OnError(errorInfo);
    }

    /** Draws pictures from the picture and prompts of the multipart body. */
    public static void image_to_image(FragmentActivity activity, RequestBody body, HttpListener<AIBean> listener) {
        RxHttp.postBody(HttpUtils.AI_image_to_image)
                .setBody(body)
                .asClass(AIBean.class)
                .to(RxLife.toMain(activity))
                .subscribe(listener::success, new AiTextUtilsImageToImageError(listener));
    }

    static void onImageToImageError(HttpListener listener, ErrorInfo errorInfo) {
        listener.OnError(errorInfo);
    }

    public static List<String> getModeList() {
        return MODES;
    }

    /** The style_preset value of a style label; 3d-model for one it does not know. */
    public static String getMode(String label) {
        int index = MODES.indexOf(label);
        return StylePreset.values()[Math.max(index, 0)].getInfo();
    }

    /** The sampler of the label, K_DPM_2_ANCESTRAL for one it does not know. */
    public static String getSampler(String label) {
        return SAMPLERS.contains(label) ? label : "K_DPM_2_ANCESTRAL";
    }

    /** The CLIP guidance preset of the label, FAST_BLUE for one it does not know. */
    public static String getClip_guidance_preset(String label) {
        return CLIP_GUIDANCE_PRESETS.contains(label) ? label : "FAST_BLUE";
    }

    /** The picture sizes to choose from. */
    public static List<Size> PixeList() {
        return Arrays.asList(new Size(512, 512), new Size(512, 768), new Size(768, 512), new Size(768, 768));
    }
}
