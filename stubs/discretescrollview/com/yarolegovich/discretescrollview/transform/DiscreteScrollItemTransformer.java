package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item's look by where it stands: 0 in the centre, -1 one item left of it, 1 one item right. */
public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
