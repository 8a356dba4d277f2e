/*
 * Wraps an optional list of StoryResponse.Story objects, read from the JSON key "list", so that it
 * can pass through an Android Parcel. HotStoryResponse writes a presence flag of 1 or 0 and then
 * hands off to HotStoriesList, which writes its own flag, the list size and each story in turn.
 * The Parcel constructors read that same sequence back, so the write order and the read order must
 * stay matched. HotStorySeeMoreView carries no data and writes only one marker int.
 */
package com.welvonor.app.data.model.pojo.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class HotStoryResponse(
    var hotStories: HotStoriesList? = null
) : BaseModel(), Parcelable {
    /**
     * Always reports valid, because no field is checked.
     */
    override fun validate() = true

    /**
     * Reads the flag from writeToParcel: 0 means no list, and any other value lets the nested
     * constructor consume the rest of the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HotStoriesList(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hotStories != null) {
            parcel.writeInt(1)
            hotStories!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class HotStoriesList(
        @Expose @SerializedName("list") var _stories: ArrayList<StoryResponse.Story>? = null
    ) : Parcelable {

        /**
         * Never returns null: with no list it returns a new empty ArrayList, so changes to that
         * result are lost unless it is assigned back.
         */
        var stories: ArrayList<StoryResponse.Story>
            get() = _stories ?: ArrayList()
            set(value) { _stories = value }

        /**
         * Expects a flag, then a count, then that many stories read through
         * StoryResponse.Story.CREATOR; for example, two stories read as 1, 2 and then the two
         * stories, while a null list reads only 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<StoryResponse.Story>(count).apply {
                    repeat(count) {
                        add(StoryResponse.Story.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes only 0, but an empty list writes 1 and then 0, so null and empty
            // stay distinct after a round trip.
            _stories?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { story ->
                    story.writeToParcel(parcel, 0)
                }
            } ?: run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HotStoriesList> {

            override fun createFromParcel(parcel: Parcel): HotStoriesList {
                return HotStoriesList(parcel)
            }

            override fun newArray(size: Int): Array<HotStoriesList?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotStoryResponse> {

        override fun createFromParcel(parcel: Parcel): HotStoryResponse {
            return HotStoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<HotStoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    class HotStorySeeMoreView() : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HotStorySeeMoreView> {
            /**
             * Returns null only when the marker is 0; writeToParcel always writes 1, so parcels
             * written by this class yield a new instance.
             */
            override fun createFromParcel(parcel: Parcel): HotStorySeeMoreView? {
                return with(parcel) {
                    if (readInt() == 0) null else HotStorySeeMoreView()
                }
            }

            override fun newArray(size: Int): Array<HotStorySeeMoreView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
