package com.welvonor.app.data.model.pojo.complaints

import java.io.Serializable

class Complaint : Serializable {

    /**
     * если тип жалобы помеченный как "другое"
     */

    var isOther: Boolean = false

    /**
     * описание причины выбранного типа
     */
    var typeHint: String? = null

    /**
     * заголовок выбранного типа
     */
    var complaintTitle: String? = null

    /**
     * изображение для типа из ресурсов
     */
    var complaintDrawableIcon: Int? = null

    /**
     * идентификатор фотографии
     */
    var photoId: Long? = null

    /**
     * идентификатор пользователя
     */
    var userId: Long = 0

    /**
     * дополнительный комментарий
     */
    var comment: String? = null

    /**
     * идентификатор типа
     */
    var typeId: Int = 0

    /**
     * флаг, заблокировать ли пользователя
     * не используется в модели
     */
    @Transient
    var isBlock: Boolean = false

    /**
     * место, где были запущены жалобы
     */
    var placeId: ComplaintPlace = ComplaintPlace.PLACE_PROFILE

    /**
     * Codes do not follow declaration order (PLACE_PROFILE is 2, PLACE_PHOTO is 3), so persist or
     * send code, never ordinal.
     */
    enum class ComplaintPlace(val code: Int) {
        PLACE_THREAD(1),
        PLACE_PHOTO(3),
        PLACE_PROFILE(2)
    }

    /**
     * Leaves out isBlock and complaintDrawableIcon.
     */
    override fun toString(): String {
        return ("Complaint{" +
                "placeId=" + placeId + "(" + placeId.code + ")" +
                ", typeId=" + typeId +
                ", userId=" + userId +
                ", photoId=" + photoId +
                ", comment='" + comment + '\''.toString() +
                ", isOther=" + isOther +
                ", typeHint='" + typeHint + '\''.toString() +
                ", complaintTitle='" + complaintTitle + '\''.toString() +
                '}'.toString())
    }
}
