package com.google.android.exoplayer2.upstream;

/** The bandwidth meter the app shares between track selection and its data sources. */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    public DefaultBandwidthMeter() {
    }
}
