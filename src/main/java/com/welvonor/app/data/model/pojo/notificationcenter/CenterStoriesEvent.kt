/*
 * Carries a stories reaction event with a title, text, reacting users and a count. The users
 * property reads _users and returns a new empty list whenever _users is null.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CenterStoriesEvent(
        var title: String? = null,
        var text: String? = null,
        @SerializedName("users")
        var _users: ArrayList<StoryResponse.LikedUsers>?,
        var count: Int
) : Parcelable {
    var users: ArrayList<StoryResponse.LikedUsers>
        get() = _users ?: arrayListOf()
        set(value) {
            _users = value
        }
}
