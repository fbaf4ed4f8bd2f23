/* Stand-in for the guideview library (not served by any registry here): one piece of a guide's overlay. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    /** Where the view sits against the target: 1 left, 2 top, 3 right, 4 bottom, 5 over it. */
    int getAnchor();

    /** How the view lines up along that side: 16 start, 32 centre, 48 end. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
