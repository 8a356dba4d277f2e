package com.google.android.exoplayer2.upstream;

/** Watches the transfers of data sources. */
public interface TransferListener {
}
