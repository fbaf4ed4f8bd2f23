/*
 * Binds the activity_camera2 layout, whose FrameLayout root holds a single required
 * CameraSurfaceView. inflate creates the layout detached, optionally adds it to a parent, and
 * passes it to bind.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;
import com.alronix.camera.camera.CameraSurfaceView;

public final class ActivityCamera2Binding implements ViewBinding {
    public final CameraSurfaceView cameraView;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityCamera2Binding(FrameLayout rootView, CameraSurfaceView cameraView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    public static ActivityCamera2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCamera2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_camera2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCamera2Binding bind(View rootView) {
        CameraSurfaceView cameraView = rootView.findViewById(R.id.camera_view);
        // With one required view there is no missingId chain; the check throws directly, naming
        // camera_view.
        if (cameraView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.camera_view)));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityCamera2Binding((FrameLayout) rootView, cameraView);
    }
}
