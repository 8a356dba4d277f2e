package com.talvonex.holdinglibrary;

/**
 * Hears a HoldingButtonLayout being held, dragged towards cancel and let go.
 */
public interface HoldingButtonLayoutListener {

    void onBeforeExpand();

    void onExpand();

    void onBeforeCollapse();

    /**
     * @param isCancel whether the button was let go dragged far enough to cancel.
     */
    void onCollapse(boolean isCancel);

    /**
     * @param offset how far towards cancel the button is dragged, 0 to 1.
     */
    void onOffsetChanged(float offset, boolean isCancel);
}
