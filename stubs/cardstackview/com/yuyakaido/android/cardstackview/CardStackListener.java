package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Told what happens to the cards of a {@link CardStackView}. */
public interface CardStackListener {

    /** The top card is being dragged towards direction; ratio is how far, from 0 to 1 of the view's size. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card left the stack; the top position has moved on by one. */
    void onCardSwiped(Direction direction);

    /** The last card swiped is back on top. */
    void onCardRewound();

    /** A drag ended short of a swipe and the card went back. */
    void onCardCanceled();

    /** A card became the top card. */
    void onCardAppeared(View view, int position);

    /** The top card is leaving the stack. */
    void onCardDisappeared(View view, int position);
}
