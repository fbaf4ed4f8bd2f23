/*
 * Holds typed references to the views of the activity_about layout. inflate creates the layout
 * without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up each
 * required id in a fixed order and either builds the binding or throws for the first id it cannot
 * find. The root view is kept privately and returned by getRoot.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityAboutBinding implements ViewBinding {
    public final ImageView imageView3;
    public final SuperTextView privacy;
    public final SuperTextView privacyAgreement;
    private final ConstraintLayout rootView;
    public final TextView textView2;
    public final SuperTextView titleView;
    public final SuperTextView unregister;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAboutBinding(ConstraintLayout rootView, ImageView imageView3, SuperTextView privacy, SuperTextView privacyAgreement, TextView textView2, SuperTextView titleView, SuperTextView unregister) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.privacy = privacy;
        this.privacyAgreement = privacyAgreement;
        this.textView2 = textView2;
        this.titleView = titleView;
        this.unregister = unregister;
    }

    /**
     * Inflates with no parent, so the caller must attach the root itself, for example through
     * setContentView(getRoot()).
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand below, and a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        int missingId;
        // Each lookup runs only if the previous one succeeded, so a layout missing both privacy
        // and unregister reports privacy.
        ImageView imageView3 = rootView.findViewById(R.id.imageView3);
        if (imageView3 != null) {
            SuperTextView privacy = rootView.findViewById(R.id.privacy);
            if (privacy != null) {
                SuperTextView privacyAgreement = rootView.findViewById(R.id.privacy_agreement);
                if (privacyAgreement != null) {
                    TextView textView2 = rootView.findViewById(R.id.textView2);
                    if (textView2 != null) {
                        SuperTextView titleView = rootView.findViewById(R.id.title_view);
                        if (titleView != null) {
                            SuperTextView unregister = rootView.findViewById(R.id.unregister);
                            if (unregister != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityAboutBinding((ConstraintLayout) rootView, imageView3, privacy, privacyAgreement, textView2, titleView, unregister);
                            }
                            missingId = R.id.unregister;
                        } else {
                            missingId = R.id.title_view;
                        }
                    } else {
                        missingId = R.id.textView2;
                    }
                } else {
                    missingId = R.id.privacy_agreement;
                }
            } else {
                missingId = R.id.privacy;
            }
        } else {
            missingId = R.id.imageView3;
        }
        // getResourceName yields package:type/name, giving a message such as 'Missing required
        // view with ID: com.alronix.camera:id/unregister'.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
