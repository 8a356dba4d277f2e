/*
 * Starts Baidu push through PushManager, stopping any running work first so that each startService
 * call restarts it.
 */
package com.welvonor.app.data.fcm

import android.content.Context
import com.baidu.android.pushservice.PushManager

class PushNotificationHelperRegisterImpl(
    private val context: Context? = null
) :
    PushNotificationHelperRegister {

    override fun startService() {
        context?.let {
            PushManager.stopWork(context)
            PushManager.startWork(context, 0, BAIDU_PUSH_API_KEY)
        }
    }

    companion object {

        const val BAIDU_PUSH_API_KEY = "YOUR_BAIDU_PUSH_API_KEY"

        fun getInstance(context: Context): PushNotificationHelperRegisterImpl {
            return PushNotificationHelperRegisterImpl(context)
        }

        /**
         * Builds an instance without a Context, whose startService does nothing.
         */
        fun getInstance(): PushNotificationHelperRegisterImpl {
            return PushNotificationHelperRegisterImpl()
        }

    }
}
