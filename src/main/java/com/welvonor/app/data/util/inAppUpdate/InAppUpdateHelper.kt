/*
 * In-app update hooks with empty default bodies, so implementers override only the ones they need.
 */
package com.welvonor.app.data.util.inAppUpdate

import android.content.Intent

interface InAppUpdateHelper {

    fun checkForUpdates() {}

    fun onResume() {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
