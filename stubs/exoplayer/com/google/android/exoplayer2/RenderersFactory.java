package com.google.android.exoplayer2;

/** Decides which renderers a player uses. */
public interface RenderersFactory {
}
