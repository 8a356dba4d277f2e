/*
 * Loads the cancellation survey questions through CancellationSurveyInteractor and hands them to
 * the attached reason fragment view. The router comes in through the constructor and is set in
 * init, while the interactor is field-injected. For that reason, loadData must only run after
 * injection. Results arrive back through the InteractorCallback methods. A failure closes the
 * current survey step through the router.
 */
package com.welvonor.app.presentation.ui.activities.feedback

import android.util.Log
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.domain.CancellationSurveyInteractor
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragmentView
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

class CancelltionSurveyPresenter @Inject constructor(router: CancellationSurveyRouter) :
        BasePresenter<CancellationReasonFragmentView, CancellationSurveyRouter>(), InteractorCallback<CancellationSurveyQuestionResponse> {

    @Inject
    lateinit var interactor: CancellationSurveyInteractor

    init {
        setRouter(router)
    }

    override fun attachView(mvpView: CancellationReasonFragmentView?) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    fun loadData() {
        // The callback is registered before fetch so that the result reaches onSuccess or
        // onFailure on this presenter.
        interactor.setCallback(this)
        interactor.fetch()
    }

    override fun onSuccess(model: CancellationSurveyQuestionResponse?, onMore: Boolean) {
        // A result that arrives after the view detaches is dropped.
        if (isViewAttached()) mvpView.onDataLoaded(model!!)
    }

    override fun onFailure(throwable: Throwable?) {
        Log.v(this::class.java.simpleName, throwable.toString())
        // Both must be attached; with no view there is no step to close. From the first step the
        // activity's clearStackFragment sees one entry and finishes the activity.
        if (isViewAttached() && isRouterAttached()) {
            router.clearStackFragment()
        }
    }
}
