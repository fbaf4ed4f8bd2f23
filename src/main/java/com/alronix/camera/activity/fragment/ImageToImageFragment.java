/*
 * Lets the user pick a picture and turns it into a cartoon-style image through a remote service. A
 * tap on the add-image view opens the picker, and the picked file is previewed in the second image
 * view. Temporary access keys are then fetched, and those keys plus the local file path go to the
 * cartoonize call. The JSON reply is parsed for a result URL, which is loaded into that same image
 * view, so the preview is replaced by the result.
 */
package com.alronix.camera.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alronix.camera.activity.ui.AiClientUtils;
import com.alronix.camera.bean.ImageCartoon;
import com.alronix.camera.bean.STSBean;
import com.alronix.camera.databinding.ImagetoimageBinding;
import com.alronix.camera.utils.GsonUtils;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class ImageToImageFragment extends Fragment {

    private ImagetoimageBinding mBinding;
    private String mTitle;

    public static ImageToImageFragment getInstance() {
        ImageToImageFragment listFragment = new ImageToImageFragment();
        return listFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and kept in a field because the asynchronous callbacks in
        // SelectIcon write into its views later.
        mBinding = ImagetoimageBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectIcon();
            }
        });


    }

    public void SelectIcon() {
        ImagePickerUtils.SelectImage(getActivity(), new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Only the first picked item is used; its local path serves both for the preview
                // and as the upload source.
                ImageItem mImageItem = items.get(0);
                Glide.with(getActivity()).load(mImageItem.path).into(mBinding.addImage1);
                Loggers.i("SelectIcon","items:"+ items.get(0).getCropUrl());
                // The cartoonize call needs the key id and secret from this credential reply, so
                // it runs only inside the success callback.
                AiClientUtils.getSTS(new AiClientUtils.STSListener(){

                    @Override
                    public void Success(STSBean stsBean) {
                        AiClientUtils.getCartoonizedImageAdvance(stsBean.getData().getAccessKeyId(),stsBean.getData().getAccessKeySecret(),mImageItem.path , new AiClientUtils.ImageListener() {
                            @Override
                            public void success(String jsonData) {
                                ImageCartoon mImageCartoonData = GsonUtils.fromJson(jsonData, ImageCartoon.class);
                                String resultUrl = mImageCartoonData.getResultUrl();
                                // drop the query string from the result URL
                                String[] split = resultUrl.split("\\?");
                                Loggers.i("SelectIcon","resultUrl:"+ split[0]);
                                // The view update is posted with runOnUiThread so Glide loads into
                                // the view on the main thread, whatever thread delivered the
                                // reply.
                                getActivity().runOnUiThread(() -> Glide.with(getActivity()).load(split[0]).into(mBinding.addImage1));
                            }

                            @Override
                            public void processing() {
                                Loggers.i("SelectIcon","processing:");
                            }
                        });

                    }

                    @Override
                    public void Fail() {

                    }
                });
            }
        });
    }

}
