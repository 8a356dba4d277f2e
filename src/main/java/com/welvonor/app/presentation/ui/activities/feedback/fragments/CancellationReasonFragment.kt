/*
 * Shows one step of a cancellation survey as a list of options. The options come from the
 * "additional" argument passed by the previous step, or from the presenter when there are no
 * arguments. Both paths fill the items field and build the list through initRecycler, which also
 * hides the spinner. A tapped option is tracked and then routed by its act to a discount, input or
 * select step, carrying the fragment's additional object. Any other act closes the activity.
 */
package com.welvonor.app.presentation.ui.activities.feedback.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyRouter
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter
import com.welvonor.app.presentation.ui.adapters.recycle.CancellationSurveyRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class CancellationReasonFragment : BaseFragment(),
        CancellationReasonFragmentView,
        CancellationSurveyRecyclerAdapter.OnCancellationSurveyAdapterEventListener {

    @Inject lateinit var mCancelletionSurveyPresenter: CancelltionSurveyPresenter
    @Inject lateinit var trackService: TrackService
    @Inject lateinit var router: CancellationSurveyRouter

    private var items = arrayListOf<CancellationSurveyQuestionResponse.QuestionOptions>()

    private var additional: CancellationSurveyQuestionResponse.Additional? = null

    private lateinit var recycler: RecyclerView
    private lateinit var header: TextView
    private lateinit var subheader: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var rootCancellationReason: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before onViewCreated calls loadData, so its results have
        // a view to reach.
        mCancelletionSurveyPresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cancellation_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.recycler)
        header = view.findViewById(R.id.header)
        subheader = view.findViewById(R.id.subheader)
        rootCancellationReason = view.findViewById(R.id.root_cancellation_reason)
        progressBar = view.findViewById(R.id.progressBar)
        val mBtnSkip: View = view.findViewById(R.id.btnSkip)
        val mBtnBack: View = view.findViewById(R.id.btnBack)
        // Skip closes the whole activity, which ends the survey rather than going back one step.
        mBtnSkip.setOnClickListener { activity?.finish() }
        val icMenu = view.findViewById<View>(R.id.ic_menu)
        // The menu icon and Back share one listener that clears the router's fragment stack. The
        // icon is wired with a safe call, so a layout without that id leaves it unwired.
        val backClickListener = View.OnClickListener { router.clearStackFragment() }
        icMenu?.setOnClickListener(backClickListener)
        mBtnBack.setOnClickListener(backClickListener)

        // Only initRecycler hides the spinner, so an empty option list on the argument path leaves
        // it showing.
        showLoading()
        // A nested step shows the options passed from the previous step; the first step loads them
        when {
            arguments != null -> {
                additional = arguments?.getSerializable("additional") as CancellationSurveyQuestionResponse.Additional
                additional?.run {
                    this@CancellationReasonFragment.header.text = this.header
                    this@CancellationReasonFragment.subheader.text = this.subheader
                    // A step whose options are null throws here instead of finishing.
                    items.addAll(options!!)
                    trackService.trackEvent(trackOnShow?.key).enqueue(Interactor.mDefaultCallback)
                    if (items.isNotEmpty()) {
                        initRecycler(items)
                        // Nested steps swap Skip for Back, but only when there are options to
                        // show.
                        mBtnSkip.gone()
                        mBtnBack.visible()
                    }
                } ?: activity?.finish()
            }
            else -> {
                mCancelletionSurveyPresenter.loadData()
            }
        }
    }

    override fun onDataLoaded(model: CancellationSurveyQuestionResponse) {
        header.text = model.questionData.header
        subheader.text = model.questionData.subheader
        // The field is replaced so that positions from the adapter index the same list in
        // onItemClick.
        items = model.questionData.options
        initRecycler(model.questionData.options)
        trackService.trackEvent(model.questionData.trackOnShow?.key).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * The parameter shadows the field, and callers pass that same list, so the adapter and the
     * click handler stay in step.
     */
    private fun initRecycler(items: ArrayList<CancellationSurveyQuestionResponse.QuestionOptions>) {
        val adapter = CancellationSurveyRecyclerAdapter(items, this)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        hideLoading()
    }

    override fun onItemClick(position: Int) {
        val item = items[position]
        val act = items[position].act
        with(item) {
            with(additional) {
                // When additional is null, for example on a first step loaded through the
                // presenter, the click is neither tracked nor routed.
                if (this == null) return
                // Click tracking sends the key with data when data exists, and otherwise the key
                // alone, which is null when trackOnClick is null.
                with(item.trackOnClick) {
                    if (this?.data != null) {
                        trackService.trackEvent(key, this.data).enqueue(Interactor.mDefaultCallback)
                    } else {
                        trackService.trackEvent(this?.key).enqueue(Interactor.mDefaultCallback)
                    }
                }
                // For example, act "input" opens the input step with this step's additional
                // object. An unknown or null act finishes the activity.
                when (act) {
                    "discount" -> {
                        router.openDiscountStep(this)
                    }
                    "input" -> {
                        router.openInputStep(this)
                    }
                    "select" -> {
                        router.openSelectStep(this)
                    }
                    else -> {
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * The content and the spinner are toggled together, so only one of them is visible at a time.
     */
    override fun showLoading() {
        rootCancellationReason.gone()
        progressBar.visible()
    }

    override fun hideLoading() {
        progressBar.gone()
        rootCancellationReason.visible()
    }

    companion object {
        /**
         * A null additional gives a fragment with no arguments, which becomes a first step that
         * loads its options from the presenter.
         */
        fun newInstance(additional: CancellationSurveyQuestionResponse.Additional?): CancellationReasonFragment {
            val previousStepFragment = CancellationReasonFragment()
            if (additional != null) {
                val args = Bundle()
                args.putSerializable("additional", additional)
                previousStepFragment.arguments = args
            }
            return previousStepFragment
        }
    }
}
