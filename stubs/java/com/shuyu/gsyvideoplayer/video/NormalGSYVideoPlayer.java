/*
 * Stand-in for GSYVideoPlayer (not served by any registry here): a player view with a cover, a
 * start button and a back button; a tap on start plays the video set up in it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class NormalGSYVideoPlayer extends FrameLayout {
    private final TextureView mTexture;
    private final FrameLayout mThumb;
    private final TextView mStart;
    private final TextView mBack;
    private String mUrl;

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTexture = new TextureView(context);
        addView(mTexture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a start button and a back button are built. The library's standard player also
        // shows a progress bar and full-screen controls.
        mStart = button(context, "▶", Gravity.CENTER);
        mBack = button(context, "←", Gravity.TOP | Gravity.START);
        mStart.setOnClickListener(v -> startPlayLogic());
    }

    private TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setThumbImageView(View view) {
        mThumb.removeAllViews();
        mThumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBackButton() {
        return mBack;
    }

    /** The video to play; the cache flag and the title are not used here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mThumb.setVisibility(VISIBLE);
        mStart.setVisibility(VISIBLE);
        return true;
    }

    public void startPlayLogic() {
        SurfaceTexture texture = mTexture.getSurfaceTexture();
        // Nothing plays until the TextureView has its surface. The library's player attaches the
        // surface once it becomes available.
        if (mUrl == null || texture == null) {
            return;
        }
        mThumb.setVisibility(GONE);
        mStart.setVisibility(GONE);
        getGSYVideoManager().play(mUrl, new Surface(texture), player -> {
            mThumb.setVisibility(VISIBLE);
            mStart.setVisibility(VISIBLE);
        });
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }
}
