/*
 * Success screen shown after a verification step, whose finder button returns the user to the
 * finder tab. The caller's simple name, passed to newInstance as the ctx argument, decides how far
 * back to go. From MainActivity it takes one back step, from anywhere else it pops the whole back
 * stack, and in both cases the finder tab is then selected.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.routing.MainRouter

class VerificationSuccessFragment : BaseFragment() {
    private val ctx: String? by lazy { arguments?.getString("ctx") }
    /**
     * Lazy cast on first use: null when no activity is attached, but a non-null activity that
     * isn't a MainRouter throws.
     */
    private val router: MainRouter? by lazy { activity as MainRouter? }

    companion object {
        fun newInstance(ctx: String): VerificationSuccessFragment {
            val fragment = VerificationSuccessFragment()
            val b = Bundle()
            b.putString("ctx", ctx)
            fragment.arguments = b
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_success_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.go_finder).setOnClickListener {
            goFinder()
        }

        view.findViewById<View>(R.id.ic_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun goFinder() {
        if (ctx == MainActivity::class.java.simpleName) {
            activity?.onBackPressed()
        } else {
            val fragmentManager = activity?.supportFragmentManager

            fragmentManager?.run {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; a ctx of
                // ChangePasswordFragment, for example, lands here.
                popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        router?.selectTab(TabControl.FINDER, "")
    }
}
