/*
 * Stores and reads the app's local state through DBFlow: auth credentials, user images, the owner
 * user and sticker packs. The owner user and its id are kept in memory and filled from
 * preferences, or else from the database row for the known id or the auth user id. Suspend methods
 * run their queries on an IO dispatcher. getOwnerUser, getOwnerId and getAuth query on the
 * caller's thread. The constructor initializes FlowManager before any query can run and hands this
 * instance to the preferences helper.
 */
package com.welvonor.app.data.local

import android.content.Context
import com.welvonor.app.data.model.orm.Auth
import com.welvonor.app.data.model.orm.Image
import com.welvonor.app.data.model.orm.Image_Table
import com.welvonor.app.data.model.orm.Sticker
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.data.model.orm.StickerPack_Table
import com.welvonor.app.data.model.orm.User_Table
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.stickers.StickersResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseHelperImpl @Inject constructor(context: Context, private val mPreferencesHelper: PreferencesHelper) : DatabaseHelper {

    /**
     * In-memory owner, null until resolved and reset to null by deleteOwnerUser and clearAllDB.
     */
    private var userOwner: User? = null
    /**
     * -1 means the owner id is unknown; getOwnerId also treats 0 as unknown.
     */
    private var idOwner: Long = -1
    /**
     * Every suspend method switches to this context, so database work leaves the caller's thread.
     */
    private val dbDispatcher = Dispatchers.IO + SupervisorJob()

    init {
        FlowManager.init(FlowConfig.builder(context)
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase::class.java)
                        .databaseName("HilyDB").build())
                .build())
        mPreferencesHelper.databaseHelper = this
    }

    override fun getAuth(): Auth? {
        // Returns the first Auth row, or null when nothing has been saved yet.
        return SQLite.select().from(Auth::class.java).querySingle()
    }

    override fun isVip(): Boolean {
        return getOwnerUser()?.isVip ?: false
    }

    override fun getOwnerUser(): User? {
        // Lookup order is memory, then preferences, then the database by idOwner, then the
        // database by the auth row's userId; a null result is not cached, so the next call repeats
        // the lookup.
        if (userOwner == null) {
            if (mPreferencesHelper.ownerUserResponse != null) {
                userOwner = mPreferencesHelper.ownerUserResponse?.user
                idOwner = userOwner?.id ?: -1
            }
            // Not cached in preferences: load from the database by the known id or the auth user id
            if (userOwner == null) {
                var userORM: com.welvonor.app.data.model.orm.User? = null
                val authORM = getAuth()
                if (idOwner != -1L)
                    // runBlocking holds the calling thread until getUser finishes on dbDispatcher.
                    userORM = runBlocking { getUser(idOwner) }
                else if (authORM != null)
                    userORM = runBlocking { getUser(authORM.userId) }

                userOwner = userORM?.toPOJO()
            }
        }

        return userOwner
    }

    override fun getOwnerId(): Long {
        // Example: idOwner is -1 and getOwnerUser finds user 42, so idOwner becomes 42; the second
        // getOwnerUser call returns the cached user.
        if (idOwner == 0L || idOwner == -1L) idOwner = if (getOwnerUser() == null) -1L else getOwnerUser()!!.id
        // Falls back to the auth row's userId; stays -1 when there is no auth either.
        if (idOwner == -1L) idOwner = if (getAuth() == null) -1L else getAuth()!!.userId

        return idOwner
    }

    suspend override fun isLogged(): Boolean {
        return withContext(dbDispatcher) {
            val auth = getAuth()
            return@withContext auth != null && auth.isLogged()
        }
    }

    suspend override fun saveAuth(authResponse: AuthResponse, loginType: String) {
        withContext(dbDispatcher) {
            // Reuses the stored Auth row if there is one, so a repeated login overwrites its
            // fields instead of building a new object.
            var auth = getAuth()
            if (auth == null) auth = Auth()
            auth.userId = authResponse.userId
            auth.accessToken = authResponse.accessToken
            auth.expires = authResponse.expires
            auth.refreshToken = authResponse.refreshToken
            auth.loginType = loginType
            auth.save()
        }
    }

    suspend override fun updateAuth(authResponse: AuthResponse) {
        withContext(dbDispatcher) {
            // Precondition: saveAuth must already have stored an Auth; otherwise this
            // RuntimeException reaches the caller.
            val auth = getAuth() ?: throw RuntimeException("Auth not found. Please create auth before update")
            val newAuth = Auth()
            newAuth.accessToken = authResponse.accessToken
            newAuth.expires = authResponse.expires
            newAuth.refreshToken = authResponse.refreshToken
            // Only the token fields come from the response; userId and loginType are copied from
            // the existing row.
            newAuth.userId = auth.getUserId()
            newAuth.loginType = auth.getLoginType()
            newAuth.save()
        }
    }

    suspend override fun clearAllDB() {
        withContext(dbDispatcher) {
            userOwner = null
            idOwner = -1
            // These async deletes are queued to DBFlow and may finish after this method returns,
            // unlike the synchronous deletes in clearStickers.
            SQLite.delete(Auth::class.java).async().execute()
            SQLite.delete(Image::class.java).async().execute()
            SQLite.delete(com.welvonor.app.data.model.orm.User::class.java).async().execute()
            clearStickers()
            // Also clears the owner user held in preferences.
            deleteOwnerUser()
        }
    }

    suspend override fun updateImage(image: com.welvonor.app.data.model.pojo.user.Image, userId: Long) {
        // toORM may yield null, in which case nothing is saved.
        withContext(dbDispatcher) { image.toORM(userId)?.save() }
    }

    suspend override fun removeImage(image: com.welvonor.app.data.model.pojo.user.Image?, userId: Long) {
        withContext(dbDispatcher) {
            // A null image does nothing.
            if (image == null) return@withContext
            // A row is removed only when both its image id and its owner userId match.
            SQLite.delete(Image::class.java).where(Image_Table.id.eq(image.id), Image_Table.userId.eq(userId)).execute()
        }
    }

    suspend override fun saveOwnerUser(userResponse: UserResponse?) {
        withContext(dbDispatcher) {
            // A null response or user leaves the cached owner and preferences unchanged.
            if (userResponse?.user == null) return@withContext
            // The owner goes to preferences and memory only, not to the User table, so
            // getOwnerUser later returns it without a query.
            mPreferencesHelper.ownerUserResponse = userResponse
            userOwner = userResponse.user
            idOwner = userOwner!!.id
        }
    }

    suspend override fun getUser(id: Long): com.welvonor.app.data.model.orm.User? {
        return withContext(dbDispatcher) { SQLite.select().from(com.welvonor.app.data.model.orm.User::class.java).where(User_Table.userId.eq(id)).querySingle() }
    }

    override fun deleteOwnerUser() {
        userOwner = null
        idOwner = -1
        mPreferencesHelper.clearOwnerUser()
    }

    suspend override fun saveStickers(response: StickersResponse?, listener: Transaction.Success?) {
        withContext(dbDispatcher) {
            if (response?.stickers == null)
                return@withContext

            // Old packs and stickers are removed before inserting, so the stored set matches the
            // response.
            clearStickers()
            SQLite.delete(Sticker::class.java).execute()
            // The transaction runs asynchronously: this method returns before the packs are saved,
            // and listener is told when it succeeds.
            FlowManager.getDatabase(AppDatabase::class.java)
                    .beginTransactionAsync(ProcessModelTransaction.Builder<StickersResponse.Sticker>(ProcessModelTransaction.ProcessModel<StickersResponse.Sticker> { model, wrapper ->
                        val stickerPack = StickerPack()
                        stickerPack.id = model.id
                        stickerPack.name = model.name
                        stickerPack.namePack = model.displayName
                        stickerPack.cost = model.cost
                        stickerPack.locked = model.isLocked
                        stickerPack.iconSmall = model.iconSmall
                        stickerPack.iconBig = model.iconBig
                        stickerPack.save()
                        // A pack whose items list is null throws here, inside the transaction.
                        for (item in model.items!!) {
                            val sticker = Sticker()
                            sticker.id = item.id
                            // Stickers are linked to their pack by the pack name, not the pack id.
                            sticker.namePack = model.name
                            sticker.url = item.url
                            sticker.save()
                        }
                    }).addAll(response.stickers).build()).success(listener).build().execute()
        }
    }

    suspend override fun stickerPacks(): List<StickerPack> {
        // Ascending order on locked puts unlocked packs (false) before locked ones.
        return withContext(dbDispatcher) { SQLite.select().from(StickerPack::class.java).where().orderBy(StickerPack_Table.locked, true).queryList() }
    }

    suspend override fun clearStickers() {
        withContext(dbDispatcher) {
            // These deletes finish before the method returns, so saveStickers can insert right
            // after.
            SQLite.delete(StickerPack::class.java).execute()
            SQLite.delete(Sticker::class.java).execute()
        }
    }
}
