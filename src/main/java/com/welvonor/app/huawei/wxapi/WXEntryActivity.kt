/*
 * Activity that receives intents for WeChat callbacks and forwards each one to WechatAuthImpl
 * before closing itself with a custom transition.
 */
package com.welvonor.app.huawei.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvonor.app.huawei.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import timber.log.Timber

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        try {
            // Inside run, intent resolves to this activity's getIntent(), while handleIntent
            // resolves to WechatAuthImpl's method.
            WechatAuthImpl.run { handleIntent(intent) }
            // If handleIntent throws, the exception is only logged and this finish call is
            // skipped, so the activity stays open.
            finish()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent")
        try {
            // Uses the newly delivered intent parameter, not the one the activity was started
            // with.
            WechatAuthImpl.handleIntent(intent)
            finish()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun finish() {
        super.finish()
        // Overriding finish applies this transition on every close, including both calls above.
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_fake_animation)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {}
}
