package com.google.android.exoplayer2.upstream.cache;

/** A store of media data already loaded. */
public interface Cache {
}
