// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton), which no registry here serves:
// only what this app uses (ControlDeviceFragment, IncludeBreezerModeWorkBinding), written from its
// callers. One segment of a SegmentedButtonGroup: a clickable, centred text view whose selected
// state follows the group's position (so state_selected drawables and colours apply).
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A segment of a {@link SegmentedButtonGroup}.
 */
public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context) {
        super(context);
        init();
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER);
        }
    }
}
