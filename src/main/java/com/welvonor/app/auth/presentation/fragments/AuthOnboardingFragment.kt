/*
 * Adds Wechat and Huawei ID sign-in to the base onboarding screen. onAttach connects both helpers
 * to the presenter, and activity results are passed on to the Huawei helper. loginSocial tries the
 * base class first and only then falls back to these two providers.
 */
package com.welvonor.app.auth.presentation.fragments

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.auth.helper.AuthEventListener
import com.welvonor.app.auth.helper.HuaweiIDAuthHelper
import com.welvonor.app.huawei.wxapi.WechatAuth
import com.welvonor.app.huawei.wxapi.WechatAuthImpl

class AuthOnboardingFragment : BaseAuthOnboardingFragment() {

    private val huaweiIdApi = HuaweiIDAuthHelper()
    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wechatApi: WechatAuth

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        huaweiIdApi.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wechatApi = WechatAuthImpl
        // Both helpers report back through the presenter, so the presenter must implement
        // AuthEventListener or this cast throws ClassCastException.
        wechatApi.init(context, presenter as AuthEventListener)

        huaweiIdApi.init(this, presenter as AuthEventListener)

        // Registering the Wechat helper as an observer lets it follow this fragment's lifecycle.
        lifecycle.addObserver(wechatApi as LifecycleObserver)
    }

    override fun loginSocial(form: AuthForm): Boolean {
        // A true result means the base class already handled the form, and the provider checks
        // below are skipped.
        var isLoging = super.loginSocial(form)
        if (!isLoging) {
            if (form is AuthForm.Wechat) {
                wechatApi.createOAuthRequest()
                isLoging = true
            } else if (form is AuthForm.HuaweiID) {
                huaweiIdApi.login()
                isLoging = true
            } else isLoging = false
        }
        return isLoging
    }

}
