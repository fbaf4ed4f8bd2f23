/*
 * Shows a three-column grid of prompt entries and opens the chat screen for the one tapped.
 * initView loads the list from a bundled JSON asset before creating the PromptAdapter with it, and
 * wires a back arrow that closes the screen. On item click it passes the chosen PromptBean as a
 * Parcelable under the key "promptBean" to ChatRobotActivity. getPrompts fetches the same kind of
 * list over HTTP and replaces the adapter's data when it arrives; failures are reported through
 * ErrorInfo.
 */
package com.alronix.camera.chat;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.allen.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.adapter.BaseRecyclerAdapter;
import com.alronix.camera.adapter.PromptAdapter;
import com.alronix.camera.bean.PromptBean;
import com.alronix.camera.databinding.ActivityPromptBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.utils.GsonUtils;
import com.rxjava.rxlife.RxLife;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PromptActivity extends BaseActivity  {
    private ActivityPromptBinding mPromptBinding;
    private PromptAdapter promptAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        // initView reads mPromptBinding, so it depends on this having run first.
        mPromptBinding = ActivityPromptBinding.inflate(getLayoutInflater());
        return mPromptBinding.getRoot();
    }

    ArrayList<PromptBean> promptBeans ;
    @Override
    public void initView() {
        super.initView();
        // Must run before the adapter is built, since the adapter takes promptBeans as loaded; if
        // reading the asset fails, promptBeans is still null when handed over.
        getLocalPrompts();
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mPromptBinding.promptRecyclerview.setLayoutManager(layoutManager);
        promptAdapter = new PromptAdapter(promptBeans,this);
        mPromptBinding.promptRecyclerview.setAdapter(promptAdapter);

        //返回
        mPromptBinding.gptTitleView.setCenterString("AI助手");
        mPromptBinding.gptTitleView.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                PromptActivity.this.finish();
            }
        });

        promptAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PromptBean>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<PromptBean> adapter, View view, int postion) {
                PromptBean item = adapter.getItem(postion);
                Log.d("onItemClick","promptBean:"+item);
                Bundle bundle = new Bundle();
                // The receiving screen has to read the bean back under this same key.
                bundle.putParcelable("promptBean",item);
                ChatRobotActivity.launchActivity(PromptActivity.this,ChatRobotActivity.class,bundle);
            }
        });
    }

    public void getLocalPrompts(){
        AssetManager manager = getAssets();
        try {
            InputStream inputStream = manager.open("prompts-zh.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            StringBuilder promptBuilder = new StringBuilder();
            // Lines are joined without separators; the JSON still parses because line breaks
            // between tokens are only whitespace.
            while ((line = reader.readLine()) != null){
                promptBuilder.append(line);
            }
            reader.close();
            // The TypeToken carries the generic List<PromptBean> type so the parse yields
            // PromptBean elements rather than generic maps.
            promptBeans = GsonUtils.fromJson(promptBuilder.toString(),new TypeToken<List<PromptBean>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getPrompts(){
        Log.d("getPrompts","pageList:");
        String url = HttpUtils.BASE_URL + "prompts/prompts-zh.json";
        // RxLife.toMain ties the request to this activity's lifecycle and delivers the result on
        // the main thread.
        RxHttp.get(url)
                .asClass(Object.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The body arrives as a generic object, so it is turned back into JSON
                            // and parsed again with the PromptBean list type, the same conversion
                            // the asset goes through.
                            promptBeans = GsonUtils.fromJson(GsonUtils.toJson(pageList),new TypeToken<List<PromptBean>>() {}.getType());
                            promptAdapter.setData(promptBeans);
                        }
                    });
                    Log.d("getPrompts","pageList:"+GsonUtils.toJson(pageList));
                }, PromptActivityGetPromptsError.INSTANCE);
    }

    static void onGetPromptsError(ErrorInfo info) {
        info.show(R.string.sending_failed);
    }


}
