package com.masoudss.lib;

/** Told when the progress of a {@link WaveformSeekBar} changes, by the user's drag or by the app. */
public interface SeekBarOnProgressChanged {

    void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser);
}
