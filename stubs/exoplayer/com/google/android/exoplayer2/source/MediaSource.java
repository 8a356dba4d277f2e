package com.google.android.exoplayer2.source;

/** Media a player can be prepared with: one item, or a list of items played in order. */
public interface MediaSource {
}
