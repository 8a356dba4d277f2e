/*
 * Base fragment for screens that share the hosting activity's KashaFlow. It ties a coroutine scope
 * to the view lifecycle and routes purchases through that flow.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

import android.os.Bundle
import android.view.View
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowPresenter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope

open class BaseKashaFlowFragment : BaseFragment() {

    /**
     * Tagged with the simple name of the base class, so every subclass uses the same name.
     */
    internal val scope = CancelableCoroutineScope(BaseKashaFlowFragment::class.java.simpleName)
    /**
     * Resolved on first access and then cached. It fails if the fragment is not attached to a
     * KashaFlowActivity at that moment.
     */
    internal val kashaFlow: KashaFlow<KashaFlowPresenter.Analytics> by lazy { (activity as KashaFlowActivity).kashaFlow }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only once the view exists, so work started here matches the view's lifetime.
        scope.attachCoroutineScope()
    }

    override fun onDestroyView() {
        // Detached before the superclass tears down the view.
        scope.detachCoroutineScope()
        super.onDestroyView()
    }

    /**
     * Delegates with no listener, using KashaFlow's two-argument default.
     */
    internal fun doPurchase(screen: Marker, bundle: KashaBundle) {
        kashaFlow.buySubscription(screen, bundle)
    }
}
