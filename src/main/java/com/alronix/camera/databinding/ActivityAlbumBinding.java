/*
 * Holds typed references to the activity_album layout's recycler view, refresh layout and title
 * view, with a LinearLayout root. inflate creates the layout detached and optionally adds it to a
 * parent. bind then looks up the three ids in order, building the binding or throwing for the
 * first one missing.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAlbumBinding implements ViewBinding {
    public final RecyclerView albumRecyclerView;
    public final SmartRefreshLayout albumRefreshLayout;
    private final LinearLayout rootView;
    public final SuperTextView titleView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityAlbumBinding(LinearLayout rootView, RecyclerView albumRecyclerView, SmartRefreshLayout albumRefreshLayout, SuperTextView titleView) {
        this.rootView = rootView;
        this.albumRecyclerView = albumRecyclerView;
        this.albumRefreshLayout = albumRefreshLayout;
        this.titleView = titleView;
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent only controls the manual addView below; the inflater itself gets false,
        // so a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlbumBinding bind(View rootView) {
        int missingId;
        // Checked first, so if the recycler view and the title are both absent the error names
        // album_recyclerView.
        RecyclerView albumRecyclerView = rootView.findViewById(R.id.album_recyclerView);
        if (albumRecyclerView != null) {
            SmartRefreshLayout albumRefreshLayout = rootView.findViewById(R.id.album_refreshLayout);
            if (albumRefreshLayout != null) {
                SuperTextView titleView = rootView.findViewById(R.id.title_view);
                if (titleView != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ActivityAlbumBinding((LinearLayout) rootView, albumRecyclerView, albumRefreshLayout, titleView);
                }
                missingId = R.id.title_view;
            } else {
                missingId = R.id.album_refreshLayout;
            }
        } else {
            missingId = R.id.album_recyclerView;
        }
        // Example message: 'Missing required view with ID: com.alronix.camera:id/title_view'.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
