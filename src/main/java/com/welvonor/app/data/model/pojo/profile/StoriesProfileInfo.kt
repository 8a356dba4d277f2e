/*
 * Profile entry holding a user name, a blur flag and an untyped list of stories, reported as
 * TYPE_STORIES.
 */
package com.welvonor.app.data.model.pojo.profile

data class StoriesProfileInfo(
        val userName: String,
        val shouldBlur: Boolean,
        val stories: List<Any>
) : BaseProfileInfo() {
    override val type: Int
        get() = ProfileType.TYPE_STORIES
}
