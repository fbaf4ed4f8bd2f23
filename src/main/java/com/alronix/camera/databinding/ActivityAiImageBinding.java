/*
 * Holds typed references to thirteen views of the activity_ai_image layout, including four
 * spinners, three SuperTextViews and three buttons, plus its RelativeLayout root. inflate builds
 * the layout detached, attaches it when asked, and passes it to bind. bind resolves every required
 * id in a fixed order and either constructs the binding or throws, naming the first id absent from
 * the layout.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityAiImageBinding implements ViewBinding {
    public final Button SelectIcon;
    public final ImageView aiImage;
    public final SuperTextView cfgScale;
    public final EditText inputImageText;
    public final SuperTextView samples;
    /**
     * Private; callers reach the root through getRoot, whose return type is narrowed to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final Button sendImage;
    public final Spinner spinner1;
    public final Spinner spinnerClipGuidancePreset;
    public final Spinner spinnerMode;
    public final Spinner spinnerSampler;
    public final SuperTextView steps;
    public final Button text;
    public final TextView textView1;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivityAiImageBinding(RelativeLayout rootView, Button SelectIcon, ImageView aiImage, SuperTextView cfgScale, EditText inputImageText, SuperTextView samples, Button sendImage, Spinner spinner1, Spinner spinnerClipGuidancePreset, Spinner spinnerMode, Spinner spinnerSampler, SuperTextView steps, Button text, TextView textView1) {
        this.rootView = rootView;
        this.SelectIcon = SelectIcon;
        this.aiImage = aiImage;
        this.cfgScale = cfgScale;
        this.inputImageText = inputImageText;
        this.samples = samples;
        this.sendImage = sendImage;
        this.spinner1 = spinner1;
        this.spinnerClipGuidancePreset = spinnerClipGuidancePreset;
        this.spinnerMode = spinnerMode;
        this.spinnerSampler = spinnerSampler;
        this.steps = steps;
        this.text = text;
        this.textView1 = textView1;
    }

    /**
     * Inflates with no parent, leaving the caller to attach the root returned by getRoot.
     */
    public static ActivityAiImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAiImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true the root is added here
        // instead, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested so each runs only after the one before it has been found; the first
     * failure records its id in missingId and skips all later checks.
     */
    public static ActivityAiImageBinding bind(View rootView) {
        int missingId;
        Button SelectIcon = rootView.findViewById(R.id.SelectIcon);
        // This first test is written as == null while the others test != null; both forms send a
        // missing view to the same throw below.
        if (SelectIcon == null) {
            missingId = R.id.SelectIcon;
        } else {
            ImageView aiImage = rootView.findViewById(R.id.ai_image);
            if (aiImage != null) {
                SuperTextView cfgScale = rootView.findViewById(R.id.cfg_scale);
                if (cfgScale != null) {
                    EditText inputImageText = rootView.findViewById(R.id.input_image_text);
                    if (inputImageText != null) {
                        SuperTextView samples = rootView.findViewById(R.id.samples);
                        if (samples != null) {
                            Button sendImage = rootView.findViewById(R.id.send_image);
                            if (sendImage != null) {
                                // The four spinners are checked in the order spinner1, clip
                                // guidance preset, mode, sampler, so a layout lacking both
                                // spinner_mode and spinner_sampler reports spinner_mode.
                                Spinner spinner1 = rootView.findViewById(R.id.spinner1);
                                if (spinner1 != null) {
                                    Spinner spinnerClipGuidancePreset = rootView.findViewById(R.id.spinner_clip_guidance_preset);
                                    if (spinnerClipGuidancePreset != null) {
                                        Spinner spinnerMode = rootView.findViewById(R.id.spinner_mode);
                                        if (spinnerMode != null) {
                                            Spinner spinnerSampler = rootView.findViewById(R.id.spinner_sampler);
                                            if (spinnerSampler != null) {
                                                SuperTextView steps = rootView.findViewById(R.id.steps);
                                                if (steps != null) {
                                                    // The field named text holds a Button, not a
                                                    // TextView. The cast comes from the declared type,
                                                    // so a view of another class under this id throws
                                                    // ClassCastException.
                                                    Button text = rootView.findViewById(R.id.text);
                                                    if (text != null) {
                                                        TextView textView1 = rootView.findViewById(R.id.textView1);
                                                        if (textView1 != null) {
                                                            // The root view must itself be a RelativeLayout, or
                                                            // this cast throws ClassCastException.
                                                            return new ActivityAiImageBinding((RelativeLayout) rootView, SelectIcon, aiImage, cfgScale, inputImageText, samples, sendImage, spinner1, spinnerClipGuidancePreset, spinnerMode, spinnerSampler, steps, text, textView1);
                                                        }
                                                        missingId = R.id.textView1;
                                                    } else {
                                                        missingId = R.id.text;
                                                    }
                                                } else {
                                                    missingId = R.id.steps;
                                                }
                                            } else {
                                                missingId = R.id.spinner_sampler;
                                            }
                                        } else {
                                            missingId = R.id.spinner_mode;
                                        }
                                    } else {
                                        missingId = R.id.spinner_clip_guidance_preset;
                                    }
                                } else {
                                    missingId = R.id.spinner1;
                                }
                            } else {
                                missingId = R.id.send_image;
                            }
                        } else {
                            missingId = R.id.samples;
                        }
                    } else {
                        missingId = R.id.input_image_text;
                    }
                } else {
                    missingId = R.id.cfg_scale;
                }
            } else {
                missingId = R.id.ai_image;
            }
        }
        // A failed lookup ends here with the resource name of missingId, for example 'Missing
        // required view with ID: com.alronix.camera:id/steps'. It is an unchecked
        // NullPointerException, so callers need not declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
