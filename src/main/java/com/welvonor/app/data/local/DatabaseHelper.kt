/*
 * Contract for local storage of the signed-in account: auth data, the owner user and their images,
 * cached users and sticker packs. Most writes and lookups are suspend functions meant for
 * coroutines. getAuth, isVip, getOwnerId, getOwnerUser and deleteOwnerUser are plain calls, usable
 * from non-coroutine code such as the reply services.
 */
package com.welvonor.app.data.local

import com.welvonor.app.data.model.orm.Auth
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.stickers.StickersResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction

interface DatabaseHelper {
    suspend fun clearAllDB()
    fun getAuth(): Auth?
    suspend fun saveAuth(authResponse: AuthResponse, loginType: String)
    suspend fun updateAuth(authResponse: AuthResponse)
    fun isVip(): Boolean
    fun getOwnerId(): Long
    fun getOwnerUser(): User?
    fun deleteOwnerUser()
    suspend fun saveOwnerUser(userResponse: UserResponse?)
    suspend fun updateImage(image: Image, userId: Long)
    suspend fun removeImage(image: Image?, userId: Long)
    /**
     * Returns the ORM User type, unlike getOwnerUser, which returns the response-model User
     * imported above.
     */
    suspend fun getUser(id: Long): com.welvonor.app.data.model.orm.User?
    suspend fun saveStickers(response: StickersResponse?, listener: Transaction.Success? = null)
    suspend fun stickerPacks(): List<StickerPack>
    suspend fun clearStickers()
    suspend fun isLogged(): Boolean
}
