/*
 * Loads pages of expired matches for an ExpiredMatchesView and handles extending a single match.
 * attachView opens the coroutine scope, logs a page view and clears the paging cursor. fetch and
 * fetchMore both go through fetchInternal, which runs the call on IO, stores the next-page URL and
 * hands the items to the view on Main. extendExpiredMatch calls expireMatch and opens the thread
 * on success. On error code 1019 it shows a promo whose success callbacks resend the request; any
 * other error shows a toast. Analytics sends named tracking events through TrackService.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.mvp

import android.content.Context
import android.widget.Toast
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.matchexpire.ExpiredMatchesResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

class ExpiredMatchesPresenter @Inject constructor(
    var context: Context,
    var apiService: ApiService,
    private var trackService: TrackService,
    var promoFactory: PromoFactory
): BasePresenter<ExpiredMatchesView, Router>(), ExtendedCoroutineScope by CancelableCoroutineScope(ExpiredMatchesPresenter::class.java.simpleName){

    /**
     * Paging cursor copied from the latest response. While it is null, fetchMore does nothing.
     */
    internal var nextUrl: String? = null

    private val analytics: Analytics by lazy { Analytics(trackService) }

    companion object {
        private const val PAGEVIEW = "pageview_limitedMutualExpiredMatches"
        private const val CLICK_PROFILE  = "click_limitedMutualExpiredMatches_profile"
        private const val CLICK_BACK  = "click_limitedMutualExpiredMatches_back"
    }

    /**
     * super.attachView runs first so mvpView is set, and the scope is attached before any fetch
     * can launch into it.
     */
    override fun attachView(mvpView: ExpiredMatchesView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        analytics.trackPageView()
        // Clearing the cursor means a reattached view starts again from the first page through
        // fetch.
        nextUrl = null
    }

    /**
     * Pairs with attachCoroutineScope in attachView.
     */
    override fun detachView() {
        super.detachView()
        detachCoroutineScope()
    }

    fun clickBack() {
        analytics.trackClickBack()
        router?.clearStackFragment()
    }

    fun fetch() {
        apiService.getExpiredMatches(10).let {
            fetchInternal(it)
        }
    }

    fun fetchMore() {
        // Sends no request when no next URL is known, which covers both the state before the first
        // page and a response that carried no nextUrl.
        nextUrl?.let { url ->
            apiService.getExpireMatchesMore(url).let { fetchInternal(it) }
        }
    }

    /**
     * call.execute blocks, which is why it runs on Dispatchers.IO. nextUrl is overwritten even
     * when the body is null, which stops further paging. A response without a body or items sends
     * nothing to the view.
     */
    private fun fetchInternal(call: Call<ExpiredMatchesResponse>) {
        launch(Dispatchers.IO) {
            val response = call.execute()
            val body = response.body()
            val items = body?.items
            nextUrl = body?.nextUrl
            if (items != null) {
                withContext(Dispatchers.Main){
                    // Delivery is skipped when the view has been detached in the meantime.
                    mvpView?.onItemsLoaded(items)
                }
            }
        }
    }


    fun extendExpiredMatch(user: User) {
        analytics.trackClickProfile()
        // Opens the chat thread with this user and passes the page-view name along with it.
        val successExtendExpiredMatchBlock = {
            ThreadActivity.newInstance(context, user, analytics.pageView)
        }

        // Resends the request after a promo succeeds. Its failure handler is empty, so a second
        // failure shows neither a promo nor a toast.
        val retryExpireMatch = {
            apiService.expireMatch(user.id).enqueue(
                MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(response: String?) {
                        successExtendExpiredMatchBlock.invoke()
                    }

                    override fun onFailure(error: ErrorResponse?) {
                    }
                })
            )
        }

        apiService.expireMatch(user.id).enqueue(
            MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(response: String?) {
                    successExtendExpiredMatchBlock.invoke()

                }

                override fun onFailure(error: ErrorResponse?) {
                    // With no router attached, a failure shows nothing at all.
                    router?.also {  router ->
                        if (error != null && error.error?.code == 1019) {

                            // show promo, retry after it succeeds

                            promoFactory.showPromo(
                                router,
                                43,
                                analytics.pageView,
                                error.error?.promo,
                                null,
                                object : OnTrialListenerImpl() {
                                    override fun onSuccessVideo() {
                                        retryExpireMatch()
                                    }

                                    override fun onSuccessSubscribe() {
                                        retryExpireMatch()
                                    }

                                    override fun onSuccessPurchase() {
                                        retryExpireMatch()
                                    }
                                }
                            )
                            // Returns early so the general error toast is not shown as well when a
                            // promo is shown.
                            return
                        }

                        // common error
                        try {
                            // Any throwable raised while showing the toast is caught and dropped.
                            Toast.makeText(context, R.string.general_error, Toast.LENGTH_LONG).show()
                        }catch (ignored: Throwable){

                        }
                    }
                }
            })
        )
    }


    /**
     * Each public method sends one fixed event name. Calls are enqueued with Interactor's default
     * callback, and the result is not checked here.
     */
    class Analytics(private var trackService: TrackService) {

        /**
         * Exposed so that ThreadActivity and the promo receive the same page name that is logged.
         */
        val pageView = PAGEVIEW

        fun trackPageView(){
            trackEvent(pageView)
        }

        fun trackClickProfile(){
            trackEvent(CLICK_PROFILE)
        }

        fun trackClickBack(){
            trackEvent(CLICK_BACK)
        }

        private fun trackEvent(action: String){
            trackService.trackEvent(action).enqueue(Interactor.mDefaultCallback)
        }

    }
}
