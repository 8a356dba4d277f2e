package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for an Answers purchase event.
 */
public class PurchaseEvent {

    /**
     * Answers records each value, but this stub drops them.
     */
    public PurchaseEvent putCurrency(Currency currency) {
        return this;
    }

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        return this;
    }
}
