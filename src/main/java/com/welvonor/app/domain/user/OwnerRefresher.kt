package com.welvonor.app.domain.user

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.UserResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Three forms of one owner refresh. Callbacks get the scope the request runs in. The user is saved
 * to local storage only when a non-null body arrives.
 */
interface OwnerRefresher {

    /**
     * Perform a call to remote owner repository and log errors. Saves user to local storage
     */
    suspend fun updateUser(pageView: String)


    /**
     * Perform a call to remote owner repository, provide response on [block] and log errors.
     * Saves user to local storage
     */
    suspend fun updateUser(pageView: String, block: (CoroutineScope, UserResponse) -> Unit)

    /**
     * Perform a call to remote owner repository, provide errors to [failed]
     * Saves user to local storage in case of [success]
     */
    suspend fun updateUser(
        pageView: String,
        success: (CoroutineScope, UserResponse) -> Unit,
        failed: (CoroutineScope, ErrorResponse) -> Unit
    )
}
