/*
 * Shows a swipeable pager of feature detail pages, with a circle indicator and a toolbar whose
 * back arrow asks the host to clear this fragment. The host activity, or else the parent fragment,
 * acts as ActionListener: it supplies the feature list and handles the back action. The Feature
 * passed to newInstance travels through the arguments bundle and is read back in onCreate.
 * onViewCreated then uses it to choose the starting page.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.activities.congratulation.adapter.pager.FeaturesPageAdapter

class SwipeFeaturesDetailFragment : Fragment() {

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate, so both must use this same constant.
         */
        private const val ARG_TAG = "selectFirst"
        val TAG: String = SwipeFeaturesDetailFragment::class.java.simpleName

        fun newInstance(selectFirst: Feature): SwipeFeaturesDetailFragment =
                SwipeFeaturesDetailFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(ARG_TAG, selectFirst)
                    arguments = bundle
                }
    }

    private var actionListener: ActionListener? = null
    private var feature: Feature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is checked first; otherwise the parent fragment is cast without a check, so
        // one of the two must implement ActionListener.
        actionListener = if (activity is ActionListener) activity as ActionListener else parentFragment as ActionListener
        // The safe cast leaves feature null when the argument is missing, and the pager then stays
        // on its first page.
        feature = arguments?.getSerializable(ARG_TAG) as? Feature
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_features_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager: ViewPager = view.findViewById(R.id.viewPager)
        val indicator: RepeatCircleIndicator = view.findViewById(R.id.indicator)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                actionListener?.clearFragment()
            }
        })

        val adapter = FeaturesPageAdapter(childFragmentManager)
        pager.adapter = adapter

        // The pages are filled after the adapter is attached, and setFeatures notifies the pager
        // of the new count.
        actionListener?.also {
            adapter.setFeatures(it.features)
        }

        // The limit equals the page count, so every page stays built; with four features the limit
        // is four.
        pager.adapter?.also { pager.offscreenPageLimit = it.count }
        // The indicator is bound only after the adapter has its pages, so it reads the final page
        // count.
        indicator.setViewPager(pager)

        // Open the pager on the page of the preselected feature, if present
        feature?.also { singleFeature ->
            val position = adapter.fragments.distinct().indexOfFirst {
                it.feature?.featureName === singleFeature.featureName
            }
            // indexOfFirst returns -1 when no page matches, and then the current page is left
            // unchanged.
            if (position >= 0) {
                pager.currentItem = position
            }
        }
    }
}
