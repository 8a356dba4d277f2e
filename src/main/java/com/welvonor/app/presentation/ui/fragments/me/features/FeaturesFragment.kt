/*
 * Shows a feature list with a spinner and an activation button whose action depends on
 * subscription state. When the view is created, it binds its views, shows the spinner, attaches to
 * the presenter and hands it the "ctx" argument. The presenter then calls back setupAdapter or
 * showError, and showButtonState. updateUi clears the list and asks the presenter to load again,
 * and onDestroyView detaches the presenter.
 */
package com.welvonor.app.presentation.ui.fragments.me.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import javax.inject.Inject

class FeaturesFragment : BaseFragment(), FeaturesView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var activateBtn: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_fetures, container, false)

    /**
     * Read once from the arguments; null when the argument is absent or was passed as null.
     */
    private val ctx: String? by lazy {
        arguments?.getString("ctx", null)
    }

    /**
     * Must be injected before onViewCreated runs, since it is used there.
     */
    @Inject
    lateinit var featuresPresenter: FeaturesPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)
        activateBtn = view.findViewById(R.id.button)
        view.findViewById<View>(R.id.toolbarBtn).setOnClickListener { activity?.onBackPressed() }

        // Shown before attaching so the spinner stays up until setupAdapter or showError hides it.
        progressBar.show()
        featuresPresenter.attachView(this)
        featuresPresenter.setCtx(ctx)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        featuresPresenter.detachView()
    }

    /**
     * Only "none" and "trial" set a label; any other state keeps the current text but still shows
     * the button, and clicking it then does nothing.
     */
    override fun showButtonState(state: String) {
        when (state) {
            "none" -> activateBtn.text = getString(R.string.try_for_free)
            "trial" -> activateBtn.text = getString(R.string.upgrade_elixir)
        }

        // Adds 64 dp of bottom padding, or 0 when no context is attached; turning clipToPadding
        // off lets rows draw inside that padding while scrolling.
        recyclerView.setPadding(0, 0, 0, context?.let { it.dpToPx(64f) } ?: 0)
        recyclerView.setClipToPadding(false)

        activateBtn.alphaShowAnim()
        activateBtn.visible()

        // Captures the state from this call, and a later call replaces the listener.
        activateBtn.setOnClickListener {
            when (state) {
                "none" -> featuresPresenter.buySubs()
                "trial" -> featuresPresenter.upgradeSubs()
            }
        }
    }

    override fun setupAdapter(recAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        progressBar.hide()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recAdapter
    }

    override fun showError() {
        progressBar.hide()
        Toast.makeText(context, R.string.general_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Dropping the adapter clears the old rows until the presenter calls setupAdapter again.
     */
    override fun updateUi() {
        recyclerView.adapter = null
        progressBar.show()
        featuresPresenter.api()
    }

    companion object {
        const val PAGE_VIEW = "pageview_myFeatures"
        /**
         * Stored in the arguments so the lazy ctx reads the value back, even after the fragment is
         * recreated.
         */
        fun newInstance(ctx: String? = null): FeaturesFragment = FeaturesFragment().also {
            it.arguments = Bundle().apply {
                putString("ctx", ctx)
            }
        }
    }
}
