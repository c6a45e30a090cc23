// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry here
// serves: a material BottomNavigationView with only the switches this app calls (MainActivity),
// written from its callers and doing their plain effect through BottomNavigationView's public API.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * BottomNavigationView with chainable switches for labels, shifting and the label animation.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean textVisible;
    private boolean shiftingMode;
    private boolean animationEnabled = true;
    private int savedActiveTextAppearance;

    public BottomNavigationViewEx(Context context) {
        super(context);
        readLabelState();
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        readLabelState();
    }

    private void readLabelState() {
        int mode = getLabelVisibilityMode();
        textVisible = mode != LABEL_VISIBILITY_UNLABELED;
        shiftingMode = mode == LABEL_VISIBILITY_SELECTED
                || mode == LABEL_VISIBILITY_AUTO && getMenu().size() > 3;
    }

    /**
     * Turns the growth of the selected item's label on or off: when off, the selected label uses
     * the unselected label's text appearance (if one is set), so selecting an item does not
     * change its label size.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (enable == animationEnabled) {
            return this;
        }
        if (!enable) {
            int inactive = getItemTextAppearanceInactive();
            savedActiveTextAppearance = getItemTextAppearanceActive();
            if (inactive != 0) {
                setItemTextAppearanceActive(inactive);
            }
        } else if (savedActiveTextAppearance != 0) {
            setItemTextAppearanceActive(savedActiveTextAppearance);
        }
        animationEnabled = enable;
        return this;
    }

    /**
     * Shifting mode on: only the selected item shows its label. Off: every item shows its label.
     * Hidden labels (setTextVisibility(false)) stay hidden either way.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        shiftingMode = enable;
        applyLabelMode();
        return this;
    }

    /** Turns the sideways movement of items when the selection changes on or off. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Shows or hides the item labels. */
    public BottomNavigationViewEx setTextVisibility(boolean visibility) {
        textVisible = visibility;
        applyLabelMode();
        return this;
    }

    private void applyLabelMode() {
        int mode;
        if (!textVisible) {
            mode = LABEL_VISIBILITY_UNLABELED;
        } else if (shiftingMode) {
            mode = LABEL_VISIBILITY_SELECTED;
        } else {
            mode = LABEL_VISIBILITY_LABELED;
        }
        if (getLabelVisibilityMode() != mode) {
            setLabelVisibilityMode(mode);
        }
    }
}
