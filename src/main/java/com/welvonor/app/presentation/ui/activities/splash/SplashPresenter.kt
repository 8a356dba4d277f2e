package com.welvonor.app.presentation.ui.activities.splash

import android.os.Build

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.util.Utils
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.routing.SplashRouter
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashPresenter @Inject constructor() : BasePresenter<SplashView, SplashViewState, SplashRouter>() {

    fun openNeedScreenRouter(user: User, funnelResponse: FunnelResponse) {
        launch {
            withContext(Dispatchers.Main) {
                if (isViewAttached) {
                    mvpView?.trackPushToken()
                }
            }
            user.run {
                // A pending registration question takes priority over VIP status and any promo
                // screen.
                if (funnelResponse.regQuestion != null) {
                    if (prompt?.isLookingForGender == true) {
                        router.openLookingForGenderPrompt()
                    } else {
                        router.openFiltersActivity()
                    }
                } else if (isVip) {
                    withContext(Dispatchers.Main) {
                        router?.openMainActivity()
                    }
                } else {
                    // The preference is read before switching to the main thread.
                    val isViewTrialStep = preferencesHelper.isViewTrialStep
                    withContext(Dispatchers.Main) {
                        // A promo sale is checked before the kasha screen. The main screen opens
                        // only when neither applies.
                        if (KashaFactory.isPromoSalesInsteadKasha(incomeIntent, funnelResponse.promoSales, kasha, isViewTrialStep)) {
                            router?.openPromoSale()
                        } else if (kasha != null) {
                            router?.openPromoActivity(kasha)
                        } else {
                            router?.openMainActivity()
                        }
                    }
                }
            }
        }
    }

    suspend fun trackBranch(data: JSONObject) = withContext(Dispatchers.IO) {
        // enqueue returns at once, so this function finishes before the server answers. The result
        // is handled only in the callbacks.
        trackService.trackBranch(Utils.getAndroidId(context), data.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Launched in the presenter's scope, not in the finished withContext block
                this@SplashPresenter.launch {
                    trackInstall()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    suspend fun trackInstall() = withContext(Dispatchers.IO) {
        if (!preferencesHelper.isTrackInstall) {
            val advertisingId = AdsUtilsInitializerImpl.getAdvertisingIdClient(context)
            trackService.trackInstall(
                    androidId = Utils.getAndroidId(context),
                    revisionNumber = 188,
                    sdkVersion = Build.VERSION.SDK_INT,
                    brand = Build.BRAND,
                    model = Build.MODEL,
                    referrer = null,
                    installer = context.packageManager.getInstallerPackageName(context.packageName),
                    adid = advertisingId).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // The flag is set only on a successful HTTP response, so a failed or
                        // rejected request leaves it unset and the next trackInstall call sends
                        // the install again.
                        preferencesHelper.setTrackInstall()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
        }
    }
}
