/*
 * Holds one voice message parsed by Gson, plus transient playback state that calls a single
 * callback when isPlaying is set or progress changes.
 */
package com.welvonor.app.data.model.pojo.thread

import com.google.gson.annotations.SerializedName

data class AudioMessage(@SerializedName("id") val id: Long, @SerializedName("url") val url: String,
                        @SerializedName("duration") val totalDuration: Int,
                        @SerializedName("l") var listened: Boolean,
                        @SerializedName("waveForm") val waveForm: List<Double>?): Attach() {

    @Transient
    var changeObservable: (() -> Unit)? = null

    @Transient
    var isLoading = false

    @Transient
    var isPlaying = false
        set(value) {
            field = value
            changeObservable?.invoke()
        }


    /**
     * Progress calls the callback only on a real change; while the stored value is zero, it reads
     * as 0 if listened and otherwise 110.
     */
    @Transient
    var progress = 0
        set(value) {
            if (field != value) {
                field = value
                changeObservable?.invoke()
            }
        }
        get() = if(field != 0) field else (if(listened) 0 else 110)

    /**
     * A zero value falls back to totalDuration times 1000, so 5 gives 5000.
     */
    @Transient
    var durationMilisec = totalDuration * 1000L
        get() = if(field == 0L) totalDuration * 1000L else field

}
