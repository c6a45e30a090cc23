// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton), which no registry here serves:
// only what this app uses (ControlDeviceFragment, IncludeBreezerModeWorkBinding), written from its
// callers. A LinearLayout of SegmentedButton children, exactly one of them selected; position =
// index among the SegmentedButton children.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of {@link SegmentedButton}s with one selected position. Clicking a button selects it;
 * every change of position is reported to the {@link OnPositionChangedListener}.
 */
public class SegmentedButtonGroup extends LinearLayout {

    /** Told the new position each time the selected position changes. */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnPositionChangedListener onPositionChangedListener;

    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isEnabled()) {
                return;
            }
            int index = getButtons().indexOf(v);
            if (index >= 0) {
                setPosition(index, true);
            }
        }
    };

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(buttonClickListener);
            updateSelection(null);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(null);
            child.setSelected(false);
            // The child may still be in the child list while this runs.
            updateSelection(child);
        }
    }

    /** The selected position (0 when nothing has been chosen yet). */
    public int getPosition() {
        return position;
    }

    /**
     * Selects the button at the position and, if the position changed, tells the listener. This
     * stand-in switches at once; {@code animate} has no further effect.
     */
    public void setPosition(int position, boolean animate) {
        int count = getButtons().size();
        if (position < 0 || (count > 0 && position >= count)) {
            return;
        }
        boolean changed = position != this.position;
        this.position = position;
        updateSelection(null);
        if (changed && onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    /** Sets (or with null removes) the listener told about position changes. */
    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    private void updateSelection(View leaving) {
        List<SegmentedButton> buttons = getButtons();
        buttons.remove(leaving);
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
    }

    private List<SegmentedButton> getButtons() {
        List<SegmentedButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SegmentedButton) {
                buttons.add((SegmentedButton) child);
            }
        }
        return buttons;
    }
}
