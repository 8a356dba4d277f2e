/*
 * Abstract fragment whose root is a FrameLayout built in code, holding whatever the subclass's
 * createView adds. It implements Router with methods that do nothing.
 */
package com.welvonor.app.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.Router
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.support.v4.UI

abstract class BaseNavFragment : BaseFragment(), Router {

    companion object {
        /**
         * Generated once and shared by every instance, so each container gets the same id;
         * generateViewId avoids clashes with resource ids.
         */
        val CONTAINER_ID = ViewCompat.generateViewId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout {
                id = CONTAINER_ID
                // The delegate context attaches the views that the subclass creates to this frame
                // layout instead of to a new parent.
                createView(AnkoContext.createDelegate(this))
            }
        }.view
    }

    abstract fun createView(context: AnkoContext<FrameLayout>): View

    /**
     * Navigation and purchase calls made through this fragment as a Router are ignored, and the
     * listeners passed to the buy methods are never called.
     */
    override fun changeFragment(fragment: Fragment) {}

    override fun stackFragment(fragment: Fragment) {}
    override fun stackFragment(fragment: Fragment, animation: Boolean) {}
    override fun stackFragment(stackName: String, fragment: Fragment) {}
    override fun stackFragment(stackName: String, fragment: Fragment, animation: Boolean) {}

    override fun clearStackFragment() {}
    override fun clearStackByName(name: String) {}

    override fun buySubscribe(context: Int, price: Double, sku: String, listener: RequestListener) {}

    override fun buySubscribeUpgrade(context: Int, price: Double, sku: String, oldSkus: List<String>, listener: RequestListener) {}

    override fun buyPurchase(context: Int, price: Double, sku: String, listener: RequestListener) {}

    override fun showPopup(dialogFragment: DialogFragment) {}
}
