/*
 * Holds story-feed data that Gson decodes from JSON and that Android passes between components as
 * Parcelables. StoryResponse carries either a flat list of Story items or a feed of Stories
 * groups, plus an optional top list and a RewardedStory. Each Story nests a User, an optional
 * payload, Reactions and lists of LikedUsers. Most JSON values sit in nullable private backing
 * properties behind public getters that fall back to the DEFAULT_* constants in the outer
 * companion, so callers always get a non-null value. Nullable numbers, booleans, lists and nested
 * objects are parceled as an int flag (1 present, 0 absent) followed by the value, and each Parcel
 * constructor must read in exactly the order its writeToParcel writes.
 */
package com.welvonor.app.data.model.pojo.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.thread.Attach
import com.welvonor.app.data.model.pojo.user.Image
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Top-level response. Because it is a data class, equals, hashCode and copy cover all four
 * constructor values, including the private backing lists. The Parcel format is four sections in a
 * fixed order: stories, top, feed, rewardedStory.
 */
data class StoryResponse(
    @SerializedName("stories")
    @Expose
    private var _stories: ArrayList<Story>? = null,
    val top: ArrayList<Story>? = null,
    @SerializedName("feed")
    @Expose
    private var _feed: ArrayList<Stories>? = null,
    var rewardedStory: RewardedStory? = null
) : BaseModel(), Parcelable {

    /**
     * When the backing field is null, each read returns a new empty list. Items added to that list
     * are not kept, so assign a list through the setter to store one.
     */
    var stories: ArrayList<Story>
        get() = _stories ?: arrayListOf()
        set(value) {
            _stories = value
        }

    /**
     * Same null rule as stories: a missing feed reads as a new empty list on every access, and
     * only the setter changes _feed.
     */
    var feed: ArrayList<Stories>
        get() = _feed ?: arrayListOf()
        set(value) {
            _feed = value
        }

    /**
     * Reads the four sections in the order writeToParcel writes them. A list section is a flag
     * and, if the flag is 1, a count followed by that many element records. rewardedStory is a
     * flag followed by its own fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 restores null. A present but empty list was written as flag 1 with count
            // 0 and comes back as an empty list, so null and empty stay distinct after a round
            // trip.
            if (it != 0) {
                ArrayList<Story>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Story.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                ArrayList<Story>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Story.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                ArrayList<Stories>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Stories.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        },

        parcel.readInt().let {
            if (it != 0) {
                RewardedStory.createFromParcel(parcel)
            } else {
                null
            }
        }
    )

    /**
     * Accepts every instance, so the parcel and JSON paths apply no content check here.
     */
    override fun validate(): Boolean = true

    /**
     * Writes the sections in the same order the Parcel constructor reads them. Example: two
     * stories, top null, feed null and no rewardedStory produce the ints 1 and 2, two Story
     * records, then 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reads the backing field rather than the getter, so a null list is written as flag 0
        // instead of an empty list.
        _stories.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // List elements are non-null, so each Story writes its fields inline with no
                // per-element flag, and the reader relies on the count alone.
                it.forEach { story -> story.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }
        top.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { story -> story.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }
        _feed.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { stories -> stories.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
        }
        rewardedStory.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * Returns 0 because no member writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One story item, filled from JSON and parceled field by field. Counts and user lists use
     * nullable backing fields with defaulting getters. isWatched, isSetForFinder and
     * isLastHotStory are mutable, and their current values are written to the parcel.
     */
    data class Story(
        val storyId: Long,
        val url: String,
        val previewUrl: String,
        val thumbUrl: String,
        @SerializedName("likeCount")
        @Expose
        private var _likeCount: Int? = null,
        val isLiked: Boolean,
        @SerializedName("viewCount")
        @Expose
        private var _viewCount: Int? = null,
        var isWatched: Boolean,
        val ts: Long,
        @SerializedName("moderated")
        @Expose
        private var _moderated: Int? = null,
        val canDelete: Boolean,
        val isPromotion: Boolean,
        var isSetForFinder: Boolean,
        val payload: StoryPayload?,
        @SerializedName("likedusers")
        @Expose
        private var _likedusers: ArrayList<LikedUsers>?,
        @SerializedName("viewedusers")
        @Expose
        private var _viewedusers: ArrayList<LikedUsers>?,
        val user: User,
        @SerializedName("canComment")
        @Expose
        val canComment: Boolean = false,
        val aspect: Float = 0f,
        val duration: Long? = null,
        val inputPlaceholder: String? = null,
        var isLastHotStory: Boolean = false,
        val reactions: Reactions? = null,
        val textForSharing: String? = null,
        val isMy: Boolean = false
    ) : Attach(), Parcelable {
        /**
         * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel.
         * It comes back false after unparceling.
         */
        var isBlur: Boolean = false
        /**
         * The setter stores into _likeCount, so a later writeToParcel writes flag 1 with that
         * value. An absent count reads as DEFAULT_LIKE_COUNT but is parceled as absent.
         */
        var likeCount: Int
            get() = _likeCount ?: DEFAULT_LIKE_COUNT
            set(value) {
                _likeCount = value
            }
        var viewCount: Int
            get() = _viewCount ?: DEFAULT_VIEW_COUNT
            set(value) {
                _viewCount = value
            }
        var moderated: Int
            get() = _moderated ?: DEFAULT_MODERATED
            set(value) {
                _moderated = value
            }
        var likedusers: ArrayList<LikedUsers>
            get() = _likedusers ?: arrayListOf()
            set(value) {
                _likedusers = value
            }
        var viewedusers: ArrayList<LikedUsers>
            get() = _viewedusers ?: arrayListOf()
            set(value) {
                _viewedusers = value
            }

        /**
         * ts multiplied by 1000, for example ts 5 gives 5000. It uses plain Long arithmetic, so a
         * very large ts would wrap silently.
         */
        val tsMillis: Long
            get() {
                return ts.times(1000)
            }
        /**
         * Null when duration is null. Otherwise duration is split into parts and formatted with
         * the device's default locale, in one of two layouts chosen by whether it has a whole
         * hour.
         */
        val durationFormattedString: String?
            get() {
                return duration?.let {
                    // Whole hours decide the layout: 3725 gives 1, which takes the three-part
                    // branch, while 125 gives 0, which takes the two-part branch.
                    val hours = TimeUnit.SECONDS.toHours(it)
                    if (hours > 0) {
                        // Minutes are total minutes minus the hours already shown, and seconds are
                        // total seconds minus whole minutes. For 3725: 62 − 60 = 2 and 3725 − 3720
                        // = 5, giving "01:02:05".
                        String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d", hours,
                            TimeUnit.SECONDS.toMinutes(it) - TimeUnit.HOURS.toMinutes(hours),
                            TimeUnit.SECONDS.toSeconds(it) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.SECONDS.toMinutes(
                                    it
                                )
                            )
                        )
                    } else {
                        // Under an hour, minutes are not reduced. For 125: 2 minutes and 125 − 120
                        // = 5 seconds, giving "02:05". 3599 gives "59:59".
                        String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            TimeUnit.SECONDS.toMinutes(it),
                            TimeUnit.SECONDS.toSeconds(it) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.SECONDS.toMinutes(
                                    it
                                )
                            )
                        )
                    }
                }
            }

        /**
         * Reads in the exact order writeToParcel writes: storyId, url, previewUrl, thumbUrl,
         * flagged likeCount, isLiked, flagged viewCount, isWatched, ts, flagged moderated,
         * canDelete, isPromotion, isSetForFinder, flagged payload, flagged likedusers and
         * viewedusers, the User record with no flag, canComment, aspect, flagged duration,
         * inputPlaceholder, isLastHotStory, flagged reactions, textForSharing, isMy. Changing the
         * order on only one side shifts every later read onto the wrong value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let {
                // A flag of 0 restores a null _likeCount, so the getter keeps returning the
                // default after the round trip.
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt() != 0,
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let {
                // payload is present only after flag 1. With flag 0, the caption of a payload-less
                // story stays null.
                if (it != 0) {
                    StoryPayload.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                // likedusers and viewedusers use the list layout: a flag, then a count and that
                // many LikedUsers records.
                if (it != 0) {
                    ArrayList<LikedUsers>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(LikedUsers.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    ArrayList<LikedUsers>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(LikedUsers.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            },
            User.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readInt().let {
                // duration is a flagged Long. Null restores a null durationFormattedString.
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let {
                if (it != 0) {
                    Reactions.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt() != 0
        ) {
        }

        /**
         * Booleans are written as int 1 or 0 and read back as nonzero means true. Strings go
         * through writeString, which carries null itself, so inputPlaceholder and textForSharing
         * need no flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(storyId)
            parcel.writeString(url)
            parcel.writeString(previewUrl)
            parcel.writeString(thumbUrl)
            // Writes the backing value so the difference between a missing count and an explicit
            // count survives the round trip.
            _likeCount.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeInt(if (isLiked) 1 else 0)
            _viewCount.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeInt(if (isWatched) 1 else 0)
            parcel.writeLong(ts)
            _moderated.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeInt(if (canDelete) 1 else 0)
            parcel.writeInt(if (isPromotion) 1 else 0)
            // Writes the current value of this mutable flag, so a change made before parceling
            // carries over to the copy built from the parcel.
            parcel.writeInt(if (isSetForFinder) 1 else 0)
            payload.let {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            _likedusers.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { users -> users.writeToParcel(parcel, 0) }
                } else {
                    parcel.writeInt(0)
                }
            }
            _viewedusers.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { users -> users.writeToParcel(parcel, 0) }
                } else {
                    parcel.writeInt(0)
                }
            }
            // user is non-null, so it is written without a presence flag and the reader calls
            // User.createFromParcel directly.
            user.writeToParcel(parcel, 0)
            parcel.writeInt(if (canComment) 1 else 0)
            parcel.writeFloat(aspect)
            duration.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            // inputPlaceholder and the remaining fields must stay in step with the final arguments
            // of the Parcel constructor.
            parcel.writeString(inputPlaceholder)
            parcel.writeInt(if (isLastHotStory) 1 else 0)
            reactions.let {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(textForSharing)
            parcel.writeInt(if (isMy) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR is exposed as the static CREATOR field that Android
         * looks up to rebuild a Story from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Story> {

            override fun createFromParcel(parcel: Parcel): Story {
                return Story(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A stateless singleton, so every reference is the same instance.
     * generateGroupResponseFromStories drops it because it is not a Story.
     */
    object StoryPlaceHolder

    /**
     * A user entry from a liked or viewed list. Every value is nullable in JSON, each getter
     * supplies a default, and the Parcel format keeps absent values absent.
     */
    data class LikedUsers(
        @SerializedName("id")
        @Expose
        private var _id: Long? = null,
        @SerializedName("name")
        @Expose
        private var _name: String? = null,
        @SerializedName("avatar")
        @Expose
        private var _avatar: Avatar? = null,
        @SerializedName("isOnline")
        @Expose
        private var _isOnline: Boolean? = null,
        @SerializedName("age")
        @Expose
        private var _age: Int? = null,
        @SerializedName("pagId")
        @Expose
        private var _pagId: Long? = null,
        @SerializedName("actionType")
        @Expose
        private var _actionType: Int? = null,
        @SerializedName("ts")
        @Expose
        private var _ts: Long? = null,
        @SerializedName("isNew")
        @Expose
        private var _isNew: Boolean? = null
    ) : Parcelable {
        /**
         * Absent ids read as DEFAULT_ID, so code comparing ids cannot tell a missing id from that
         * constant.
         */
        var id: Long
            get() = _id ?: DEFAULT_ID
            set(value) {
                _id = value
            }
        var name: String
            get() = _name ?: DEFAULT_NAME
            set(value) {
                _name = value
            }
        /**
         * A missing avatar reads as a new LikedUsers.Avatar each time, with all of its getters at
         * their defaults. Changes made to that instance are not stored.
         */
        var avatar: Avatar
            get() = _avatar ?: Avatar()
            set(value) {
                _avatar = value
            }
        var isOnline: Boolean
            get() = _isOnline ?: DEFAULT_IS_ONLINE
            set(value) {
                _isOnline = value
            }
        var age: Int
            get() = _age ?: DEFAULT_AGE
            set(value) {
                _age = value
            }
        var pagId: Long
            get() = _pagId ?: DEFAULT_PAGE_ID
            set(value) {
                _pagId = value
            }
        var actionType: Int
            get() = _actionType ?: 0
            set(value) {
                _actionType = value
            }
        var ts: Long
            get() = _ts ?: 0L
            set(value) {
                _ts = value
            }
        var isNew: Boolean
            get() = _isNew ?: false
            set(value) {
                _isNew = value
            }

        /**
         * Reads id, name, avatar, isOnline, age, pagId, actionType, ts and isNew in that order.
         * Every value except name has a presence flag. name comes straight from readString and may
         * be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) {
                    Avatar.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                // A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
                if (it != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            }
        )

        /**
         * Must mirror the Parcel constructor's order exactly. The backing fields are written, so
         * defaults shown by getters are never persisted.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _id.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            // writeString accepts null, so the name needs no separate flag.
            parcel.writeString(_name)
            _avatar.let {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            // Example encodings: true becomes 1, 1; false becomes 1, 0; null becomes a single 0.
            _isOnline.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            _age.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _pagId.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _actionType.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _ts.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _isNew.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LikedUsers> {

            override fun createFromParcel(parcel: Parcel): LikedUsers {
                return LikedUsers(parcel)
            }

            override fun newArray(size: Int): Array<LikedUsers?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The avatar shape used inside LikedUsers, with a urlT key. It is a distinct class from
         * User.Avatar, and inside LikedUsers the name Avatar resolves to this one.
         */
        data class Avatar(
            @SerializedName("id")
            @Expose
            private var _id: Long? = null,
            @SerializedName("aspect")
            @Expose
            private var _aspect: Float? = null,
            @SerializedName("type")
            @Expose
            private var _type: Int? = null,
            @SerializedName("urlT")
            @Expose
            private var _urlT: String? = null
        ) : Parcelable {

            var id: Long
                get() = _id ?: DEFAULT_ID
                set(value) {
                    _id = value
                }
            /**
             * A missing aspect reads as DEFAULT_AVATAR_ASPECT (0f), so any code dividing by it
             * must handle zero.
             */
            var aspect: Float
                get() = _aspect ?: DEFAULT_AVATAR_ASPECT
                set(value) {
                    _aspect = value
                }
            var type: Int
                get() = _type ?: DEFAULT_AVATAR_TYPE
                set(value) {
                    _type = value
                }
            var urlT: String
                get() = _urlT ?: DEFAULT_AVATAR_URL
                set(value) {
                    _urlT = value
                }

            /**
             * Reads id, aspect and type, each as a presence flag plus value, then urlT as a
             * nullable string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readLong()
                    } else {
                        null
                    }
                },
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readFloat()
                    } else {
                        null
                    }
                },
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readInt()
                    } else {
                        null
                    }
                },
                parcel.readString()
            )

            /**
             * The write order must match the Parcel constructor: three flagged values, then _urlT.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                _id.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeLong(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                _aspect.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeFloat(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                _type.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                // Written last with no flag because writeString carries null.
                parcel.writeString(_urlT)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Avatar> {

                override fun createFromParcel(parcel: Parcel): Avatar {
                    return Avatar(parcel)
                }

                override fun newArray(size: Int): Array<Avatar?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The author of a Story. It is always parceled without a presence flag, while its own nullable
     * values use flags as elsewhere.
     */
    data class User(
        @SerializedName("id")
        @Expose
        private var _id: Long? = null,
        @SerializedName("name")
        @Expose
        private var _name: String? = null,
        @SerializedName("age")
        @Expose
        private var _age: Int? = null,
        @SerializedName("shortName")
        @Expose
        private var _shortName: String? = null,
        @SerializedName("avatar")
        @Expose
        private var _avatar: Avatar? = null,
        @SerializedName("isOnline")
        @Expose
        private var _isOnline: Boolean? = null
    ) : Parcelable {
        var id: Long
            get() = _id ?: DEFAULT_ID
            set(value) {
                _id = value
            }
        var name: String
            get() = _name ?: DEFAULT_NAME
            set(value) {
                _name = value
            }
        var age: Int
            get() = _age ?: DEFAULT_AGE
            set(value) {
                _age = value
            }
        var shortName: String
            get() = _shortName ?: DEFAULT_SHORT_NAME
            set(value) {
                _shortName = value
            }
        /**
         * A missing avatar yields a new User.Avatar on each read, so it must be assigned through
         * the setter to persist.
         */
        var avatar: Avatar
            get() = _avatar ?: Avatar()
            set(value) {
                _avatar = value
            }
        var isOnline: Boolean
            get() = _isOnline ?: DEFAULT_IS_ONLINE
            set(value) {
                _isOnline = value
            }

        /**
         * Reads in order: flagged id, name string, flagged age, shortName string, flagged avatar,
         * flagged isOnline.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) {
                    Avatar.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            }
        )

        /**
         * Mirrors the Parcel constructor. name and shortName use writeString, which stores null
         * directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _id.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(_name)
            _age.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(_shortName)
            _avatar.let {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            _isOnline.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<User> {

            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The avatar shape nested in User, keyed urlS instead of urlT. Its Parcel layout is
         * otherwise the same as LikedUsers.Avatar.
         */
        data class Avatar(
            @SerializedName("id")
            private var _id: Long? = null,
            @SerializedName("aspect")
            @Expose
            private var _aspect: Float? = null,
            @SerializedName("type")
            @Expose
            private var _type: Int? = null,
            @SerializedName("urlS")
            @Expose
            private var _urlS: String? = null
        ) : Parcelable {
            var id: Long
                get() = _id ?: DEFAULT_ID
                set(value) {
                    _id = value
                }
            var aspect: Float
                get() = _aspect ?: DEFAULT_AVATAR_ASPECT
                set(value) {
                    _aspect = value
                }
            var type: Int
                get() = _type ?: DEFAULT_AVATAR_TYPE
                set(value) {
                    _type = value
                }
            var urlS: String
                get() = _urlS ?: DEFAULT_AVATAR_URL
                set(value) {
                    _urlS = value
                }

            /**
             * Reads id, aspect and type as flag-plus-value, then urlS as a nullable string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readLong()
                    } else {
                        null
                    }
                },
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readFloat()
                    } else {
                        null
                    }
                },
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readInt()
                    } else {
                        null
                    }
                },
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                _id.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeLong(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                _aspect.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeFloat(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                _type.let {
                    if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    } else {
                        parcel.writeInt(0)
                    }
                }
                // Written last, matching the final readString in the Parcel constructor.
                parcel.writeString(_urlS)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Avatar> {

                override fun createFromParcel(parcel: Parcel): Avatar {
                    return Avatar(parcel)
                }

                override fun newArray(size: Int): Array<Avatar?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds a mixed list typed Any. It is not Parcelable and has no Gson annotations, so it exists
     * only in memory.
     */
    data class HorizontalStoriesList(
        var stories: ArrayList<Any> = arrayListOf()
    )

    /**
     * A wrapper around a single Int named title. Like the other small holders below, it is not
     * Parcelable.
     */
    data class HorizontalHotStoriesTitle(
        var title: Int
    )

    data class NativeStoryAd(
        var slotId: String
    )

    /**
     * geoFilter is optional and defaults to null, while filter must always be supplied.
     */
    data class StoryFilters(
        var filter: ArrayList<Filter>,
        var geoFilter: ArrayList<Filter>? = null
    )

    /**
     * One filter option. selected is mutable, so it can be toggled in place.
     */
    data class Filter(
        var id: Int,
        var name: String,
        var selected: Boolean
    )

    /**
     * One group in the feed: its Story list plus lastStoryTs and feedId. Missing values read as an
     * empty list or 0L.
     */
    data class Stories(
        @SerializedName("stories")
        @Expose
        private var _stories: ArrayList<Story>?,
        @SerializedName("lastStoryTs")
        @Expose
        private var _lastStoryTs: Long? = null,
        @SerializedName("feedId")
        @Expose
        private var _feedId: Long? = null
    ) : Parcelable {
        /**
         * When the backing field is null, each read returns a new empty list, so additions must go
         * through the setter to be kept.
         */
        var stories: ArrayList<Story>
            get() = _stories ?: arrayListOf()
            set(value) {
                _stories = value
            }
        /**
         * A missing lastStoryTs reads as 0L. It is still parceled as absent, so the round trip
         * keeps it null.
         */
        var lastStoryTs: Long
            get() = _lastStoryTs ?: 0L
            set(value) {
                _lastStoryTs = value
            }
        var feedId: Long
            get() = _feedId ?: 0L
            set(value) {
                _feedId = value
            }
        /**
         * Declared in the body, so it is excluded from equals, hashCode, copy and the parcel. It
         * resets to false after unparceling.
         */
        var isWatched: Boolean = false

        /**
         * Reads the flagged Story list, then flagged lastStoryTs and feedId, matching
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    ArrayList<Story>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(Story.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            }
        )

        /**
         * Writes the stories list as flag, count and records, then the two Longs, each as flag
         * plus value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _stories.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { story -> story.writeToParcel(parcel, 0) }
                } else {
                    parcel.writeInt(0)
                }
            }
            _lastStoryTs.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _feedId.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Stories> {

            override fun createFromParcel(parcel: Parcel): Stories {
                return Stories(parcel)
            }

            override fun newArray(size: Int): Array<Stories?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps an Image for display. Parceling is delegated to Image's own Parcelable support.
     */
    data class AddStory(
        val avatar: Image
    ) : Parcelable {

        /**
         * readParcelable reads the class name that writeParcelable stored and locates its creator.
         * A null result makes the !! throw, so avatar must be non-null when written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(AddStory::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Passes the caller's flags through to Image, unlike the nested writes elsewhere,
            // which pass 0.
            parcel.writeParcelable(avatar, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AddStory> {

            override fun createFromParcel(parcel: Parcel): AddStory {
                return AddStory(parcel)
            }

            override fun newArray(size: Int): Array<AddStory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A response carrying one Story. Its parcel is just that Story's record with no wrapper data.
     */
    data class SingleStory(
        val story: Story
    ) : BaseModel(), Parcelable {

        /**
         * Reads a Story record directly with no presence flag, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            Story.createFromParcel(parcel)
        )

        override fun validate(): Boolean {
            return true
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // story is non-null, so no flag is written and the reader calls Story.createFromParcel
            // unconditionally.
            story.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SingleStory> {

            override fun createFromParcel(parcel: Parcel): SingleStory {
                return SingleStory(parcel)
            }

            override fun newArray(size: Int): Array<SingleStory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A response holding a users list of LikedUsers. A missing list reads as empty, and it is
     * parceled with the same flag-count-records layout as other lists.
     */
    data class LikedAndViewdResponse(
        @SerializedName("users")
        @Expose
        private var _users: ArrayList<LikedUsers>? = null
    ) : BaseModel(), Parcelable {
        var users: ArrayList<LikedUsers>
            get() = _users ?: arrayListOf()
            set(value) {
                _users = value
            }

        /**
         * Flag 0 restores null. Flag 1 is followed by a count and that many LikedUsers records.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    ArrayList<LikedUsers>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(LikedUsers.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            }
        )

        override fun validate(): Boolean {
            return true
        }

        /**
         * Writes _users rather than users, so null stays null instead of becoming an empty list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _users.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(parcel, 0) }
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LikedAndViewdResponse> {

            override fun createFromParcel(parcel: Parcel): LikedAndViewdResponse {
                return LikedAndViewdResponse(parcel)
            }

            override fun newArray(size: Int): Array<LikedAndViewdResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reaction totals for a story, plus an optional per-type breakdown. reactionsByType is a
     * public nullable property with no getter default, so callers must null-check it.
     */
    data class Reactions(
        @SerializedName("chosenReaction")
        @Expose
        private var _chosenReaction: Int? = null,
        @SerializedName("reactionsCount")
        @Expose
        private var _reactionsCount: Int? = null,
        @SerializedName("viewsCount")
        @Expose
        private var _viewsCount: Int? = null,
        var reactionsByType: ReactionsByType? = null,
        @SerializedName("newReactionsCount")
        @Expose
        private var _newReactionsCount: Int? = 0
    ) : Parcelable {
        /**
         * Each count reads 0 when absent. The parcel still records whether it was absent.
         */
        var chosenReaction: Int
            get() = _chosenReaction ?: 0
            set(value) {
                _chosenReaction = value
            }
        var reactionsCount: Int
            get() = _reactionsCount ?: 0
            set(value) {
                _reactionsCount = value
            }
        var viewsCount: Int
            get() = _viewsCount ?: 0
            set(value) {
                _viewsCount = value
            }
        var newReactionsCount: Int
            get() = _newReactionsCount ?: 0
            set(value) {
                _newReactionsCount = value
            }

        /**
         * Reads, in order: chosenReaction, reactionsCount, viewsCount, reactionsByType,
         * newReactionsCount. Each is a presence flag followed by its value or record.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                // Flag 1 is followed by a ReactionsByType record: five flag-plus-Int pairs.
                if (it != 0) {
                    ReactionsByType.createFromParcel(parcel)
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            }
        )

        /**
         * Mirrors the Parcel constructor's five sections. Keep both in step when adding a field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _chosenReaction.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _reactionsCount.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _viewsCount.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            reactionsByType.let {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            _newReactionsCount.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Reactions> {

            override fun createFromParcel(parcel: Parcel): Reactions {
                return Reactions(parcel)
            }

            override fun newArray(size: Int): Array<Reactions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Maps a JSON object whose keys are numeric strings onto five Int properties. Keys not listed
     * here are ignored during decoding.
     */
    data class ReactionsByType(
        @SerializedName("1")
        @Expose
        private var _likes: Int? = null,
        @SerializedName("2")
        @Expose
        private var _views: Int? = null,
        @SerializedName("4")
        @Expose
        private var _wow: Int? = null,
        @SerializedName("5")
        @Expose
        private var _love: Int? = null,
        @SerializedName("6")
        @Expose
        private var _haha: Int? = null
    ) : Parcelable {
        /**
         * Every getter returns 0 when its key is absent, through the DEFAULT_LIKE_COUNT or
         * DEFAULT_VIEW_COUNT constant.
         */
        var likes: Int
            get() = _likes ?: DEFAULT_LIKE_COUNT
            set(value) {
                _likes = value
            }
        var views: Int
            get() = _views ?: DEFAULT_VIEW_COUNT
            set(value) {
                _views = value
            }
        var wow: Int
            get() = _wow ?: DEFAULT_LIKE_COUNT
            set(value) {
                _wow = value
            }
        var love: Int
            get() = _love ?: DEFAULT_LIKE_COUNT
            set(value) {
                _love = value
            }
        var haha: Int
            get() = _haha ?: DEFAULT_LIKE_COUNT
            set(value) {
                _haha = value
            }

        /**
         * Reads five flag-plus-Int pairs in declaration order: likes, views, wow, love, haha.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            }
        )

        /**
         * Writes the same five pairs in the same order. A null count becomes a single 0 int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            _likes.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _views.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _wow.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _love.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            _haha.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReactionsByType> {

            override fun createFromParcel(parcel: Parcel): ReactionsByType {
                return ReactionsByType(parcel)
            }

            override fun newArray(size: Int): Array<ReactionsByType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An optional caption. The nullable string is parceled with writeString alone.
     */
    data class StoryPayload(
        val caption: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        /**
         * Null captions round-trip as null because writeString and readString both carry null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StoryPayload> {

            override fun createFromParcel(parcel: Parcel): StoryPayload {
                return StoryPayload(parcel)
            }

            override fun newArray(size: Int): Array<StoryPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A title string. The Parcel constructor's !! means the parceled title must not be null.
     */
    data class StoryReactionsTitle(
        val title: String
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StoryReactionsTitle> {

            override fun createFromParcel(parcel: Parcel): StoryReactionsTitle {
                return StoryReactionsTitle(parcel)
            }

            override fun newArray(size: Int): Array<StoryReactionsTitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Settings for a rewarded story slot. isShow and position are nullable with defaults false and
     * 0, and slotId is required.
     */
    data class RewardedStory(
        @SerializedName("show")
        @Expose
        var isShow: Boolean? = false,
        var position: Int? = 0,
        var slotId: String
    ) : Parcelable {

        /**
         * Reads flagged isShow as two ints, flagged position, then slotId. A null slotId in the
         * parcel makes the !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            },
            parcel.readInt().let {
                if (it != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            },
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null isShow writes 0. A set value writes 1 followed by 1 or 0.
            isShow.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            position.let {
                if (it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
            }
            parcel.writeString(slotId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RewardedStory> {

            override fun createFromParcel(parcel: Parcel): RewardedStory {
                return RewardedStory(parcel)
            }

            override fun newArray(size: Int): Array<RewardedStory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two Ints, iconId and title, parceled as two plain ints with no flags because neither can be
     * null.
     */
    data class MyStoriesOptions(
        val iconId: Int,
        val title: Int
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(iconId)
            parcel.writeInt(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MyStoriesOptions> {

            override fun createFromParcel(parcel: Parcel): MyStoriesOptions {
                return MyStoriesOptions(parcel)
            }

            override fun newArray(size: Int): Array<MyStoriesOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds StoryResponse's CREATOR, the factory helpers and the default constants that the nested
     * classes use unqualified.
     */
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoryResponse> = object : Parcelable.Creator<StoryResponse> {

            override fun createFromParcel(parcel: Parcel): StoryResponse {
                return StoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<StoryResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a feed-style response: _feed is set, _stories stays null (so stories reads
         * empty), and rewardedStory is null.
         */
        fun generateGroupsResponse(groups: ArrayList<Stories>, topStories: ArrayList<Story>? = null) =
            StoryResponse(_feed = groups, top = topStories)

        /**
         * Builds a flat-list response: _stories is set, _feed stays null (so feed reads empty),
         * and top is set only when provided.
         */
        fun generateStoriesResponse(stories: ArrayList<Story>, topStories: ArrayList<Story>? = null) =
            StoryResponse(_stories = stories, top = topStories)

        /**
         * Wraps each Story in its own single-story group, keeping input order, and drops any other
         * item. Example: [story A, a NativeStoryAd, story B] gives a feed of two groups, [A] and
         * [B], each with lastStoryTs and feedId reading 0.
         */
        fun generateGroupResponseFromStories(stories: List<Any>) = generateGroupsResponse(
            arrayListOf<Stories>().apply {
                stories.forEach {
                    // The type check also smart-casts the item to Story, so add receives a typed
                    // Story.
                    if (it is Story) add(
                        Stories(arrayListOf<Story>().apply { add(it) })
                    )
                }
            }, null
        )

        /**
         * Fallback values the getters return when a backing field is null. They are not written to
         * parcels, so changing one affects reads but not stored data.
         */
        const val DEFAULT_ID: Long = 0
        const val DEFAULT_LIKE_COUNT: Int = 0
        const val DEFAULT_VIEW_COUNT: Int = 0
        const val DEFAULT_MODERATED: Int = 0
        const val DEFAULT_PAGE_ID: Long = 0
        const val DEFAULT_AVATAR_TYPE: Int = 0
        const val DEFAULT_AGE: Int = 0
        const val DEFAULT_IS_ONLINE: Boolean = false
        const val DEFAULT_NAME: String = ""
        const val DEFAULT_SHORT_NAME: String = ""
        const val DEFAULT_AVATAR_URL: String = ""
        const val DEFAULT_AVATAR_ASPECT: Float = 0f
    }
}
