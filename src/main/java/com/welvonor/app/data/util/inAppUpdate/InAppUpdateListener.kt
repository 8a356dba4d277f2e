/*
 * Callbacks for in-app update progress and outcomes; several report the store's available version
 * as an integer, and failures arrive as InAppUpdateException.
 */
package com.welvonor.app.data.util.inAppUpdate

import com.welvonor.app.data.util.inAppUpdate.exception.InAppUpdateException

interface InAppUpdateListener {

    fun onUpdateFailed(exception: InAppUpdateException)

    fun onUpdateUnavailable(availableStoreVersion: Int)

    fun onUpdateStart(availableStoreVersion: Int)

    fun onUpdateCanceled()

    fun onUpdateSuccess()

    fun onResumeUpdate(availableStoreVersion: Int)

    fun onUpdateClickImmediately()

    fun onUpdateTrack(track: String)
}
