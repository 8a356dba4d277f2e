package com.yuyakaido.android.cardstackview;

/** Where the cards behind the top card show. None: they lie right under it. */
public enum StackFrom {
    None
}
