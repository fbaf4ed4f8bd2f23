/*
 * Builds a guide-overlay layer that shows a caller-supplied message, with a fixed anchor, fit
 * position and offsets (0 on X, 10 on Y) for the guide library to place it.
 */
package com.alronix.camera.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.alronix.camera.R;

public class SimpleComponent implements Component {
    private String mMsg = "";

    public SimpleComponent(String str) {
        // The text is kept and set again on each getView call, so every inflated layer shows the
        // same message.
        this.mMsg = str;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflating with a null root drops the layout params declared on the layout's root
        // element.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.layer_frends, null);
        ((TextView) linearLayout.findViewById(R.id.show_msg)).setText(this.mMsg);
        // Consumes clicks so they don't reach the views underneath
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return linearLayout;
    }
}
