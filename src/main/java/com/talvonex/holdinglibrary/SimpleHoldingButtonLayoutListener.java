package com.talvonex.holdinglibrary;

/**
 * A HoldingButtonLayoutListener whose callbacks do nothing, so a subclass overrides only the ones
 * it needs.
 */
public class SimpleHoldingButtonLayoutListener implements HoldingButtonLayoutListener {

    @Override
    public void onBeforeExpand() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onBeforeCollapse() {
    }

    @Override
    public void onCollapse(boolean isCancel) {
    }

    @Override
    public void onOffsetChanged(float offset, boolean isCancel) {
    }
}
