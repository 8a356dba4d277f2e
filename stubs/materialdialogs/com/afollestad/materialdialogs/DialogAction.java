package com.afollestad.materialdialogs;

/** The dialog button a {@link MaterialDialog.SingleButtonCallback} was fired for. */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
