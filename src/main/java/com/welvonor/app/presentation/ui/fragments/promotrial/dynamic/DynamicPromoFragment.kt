/*
 * Hosts the dynamic promo screen and hands its inputs to the injected presenter. newInstance packs
 * the purchase context, page view text, offer and user into the arguments Bundle, and onCreate
 * unpacks them into fields. onViewCreated then gives the presenter the hosting activity as router,
 * attaches the Anko-built UI as its view and starts the promo with those fields. The view is
 * detached only in onDestroy.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.Router

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class DynamicPromoFragment : BaseFragment() {

    @Inject
    lateinit var presenter: DynamicPromoPresenter

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    private val promoV2FragmentUI = DynamicPromoFragmentUI()

    /**
     * Keeps 12 only when the fragment has no arguments Bundle at all.
     */
    private var purchaseContext: Int = 12
    private var pageViewContext = PAGE_VIEW
    private var promoOffer: PromoOffer? = null
    private var user: User? = null

    private var onTrialListener: OnTrialListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is missing, so a Bundle without it replaces the default
        // with 0.
        arguments?.let { arguments ->
            purchaseContext = arguments.getInt(ARG_TAG_PURCHASE_CONTEXT)
        }
        // The getString default means an absent key keeps PAGE_VIEW.
        arguments?.let { arguments ->
            arguments.getString(ARG_TAG_PAGE_VIEW_CONTEXT, PAGE_VIEW)?.let {
                pageViewContext = it
            }
        }

        arguments?.let { arguments ->
            arguments.getParcelable<PromoOffer>(ARG_TAG_PROMO_OBJECT)?.let {
                promoOffer = it
            }
        }
        // newInstance stores the user only when it is non-null, so a missing key leaves user null
        // here.
        arguments?.let { arguments ->
            arguments.getParcelable<User>(ARG_TAG_USER)?.let {
                user = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the fragment is not attached to a context.
        return context?.let { context -> promoV2FragmentUI.createView(AnkoContext.create(context, this, false)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The router is null when the activity does not implement Router, and every presenter call
        // through it then does nothing.
        presenter.router = activity as? Router
        presenter.attachView(promoV2FragmentUI)
        // Runs after the router is set and the view is attached, so initPromo can already reach
        // both.
        presenter.initPromo(context, purchaseContext, pageViewContext, user, onTrialListener, promoOffer)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Returning true tells the caller the close was handled; the presenter decides what back does.
     */
    override fun onCloseClick(): Boolean {
        presenter.onClickBackButton()
        return true
    }

    companion object {
        const val PAGE_VIEW = "pageview_promo_mixLimitsV2"

        val TAG = DynamicPromoFragment::class.java.simpleName

        private const val ARG_TAG_PURCHASE_CONTEXT = "ARG_TAG_PURCHASE_CONTEXT"
        private const val ARG_TAG_PAGE_VIEW_CONTEXT = "ARG_TAG_PAGE_VIEW_CONTEXT"
        private const val ARG_TAG_PROMO_OBJECT = "ARG_TAG_PROMO_OBJECT"
        private const val ARG_TAG_USER = "ARG_TAG_USER"

        fun newInstance(purchaseContext: Int,
                        pageViewContext: String,
                        promoOffer: PromoOffer? = null, user: User? = null,
                        onTrialListener: OnTrialListener? = null) =
                DynamicPromoFragment().apply {

                    arguments = Bundle().apply {
                        putInt(ARG_TAG_PURCHASE_CONTEXT, purchaseContext)
                        putString(ARG_TAG_PAGE_VIEW_CONTEXT, pageViewContext)
                        putParcelable(ARG_TAG_PROMO_OBJECT, promoOffer)
                        user?.let {
                            putParcelable(ARG_TAG_USER, user)
                        }
                    }

                    // The listener is kept only in this field and not in the Bundle, so a fragment
                    // that the system rebuilds from its arguments has a null listener.
                    this.onTrialListener = onTrialListener
                }
    }
}
