/*
 * Shows one Feature's large icon, title, description and up to three benefit rows. newInstance
 * stores the Feature in the fragment's arguments, and onCreate reads it back into the feature
 * property and takes the host activity as ActionListener when it implements that interface.
 * onViewCreated then fills the inflated layout from that property. All three benefit containers
 * start hidden and are revealed only for benefits the feature actually has.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

class FeatureDetailsFragment: Fragment() {

    companion object {
        val TAG: String = FeatureDetailsFragment::class.java.simpleName
        private const val ARG_TAG = "featureItem"

        /**
         * Putting the Feature in the arguments bundle rather than a field lets Android restore it
         * when it recreates the fragment, which is why Feature must be Serializable.
         */
        fun newInstance(feature: Feature): FeatureDetailsFragment {
            val args = Bundle()
            args.putSerializable(ARG_TAG, feature)
            val fragment = FeatureDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var actionListener: ActionListener? = null
    var feature: Feature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves actionListener null instead of throwing when the host activity does
        // not implement ActionListener.
        actionListener = activity as? ActionListener
        // A missing bundle or a value that is not a Feature leaves feature null, so the view keeps
        // its layout defaults with every benefit row hidden.
        arguments?.getSerializable(ARG_TAG)?.let {
            (it as? Feature)?.let { argFeature -> feature = argFeature }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feature_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val containerBenefit1 = view.findViewById<View>(R.id.containerBenefit1)
        val containerBenefit2 = view.findViewById<View>(R.id.containerBenefit2)
        val containerBenefit3 = view.findViewById<View>(R.id.containerBenefit3)
        val ivFeatureLogo = view.findViewById<ImageView>(R.id.ivFeatureLogo)
        val tvFeatureName = view.findViewById<TextView>(R.id.tvFeatureName)
        val tvBenefit1 = view.findViewById<TextView>(R.id.tvBenefit1)
        val tvBenefit2 = view.findViewById<TextView>(R.id.tvBenefit2)
        val tvBenefit3 = view.findViewById<TextView>(R.id.tvBenefit3)
        val tvFeatureDescription = view.findViewById<TextView>(R.id.tvFeatureDescription)
        // Hiding all rows first means a feature with two benefits shows rows one and two while row
        // three stays gone.
        containerBenefit1.gone()
        containerBenefit2.gone()
        containerBenefit3.gone()

        feature?.let {
            ivFeatureLogo.setImageResource(it.resIconLarge)
            tvFeatureName.text = it.title
            tvFeatureDescription.text = it.text

            // Only the first three benefits have a slot in the layout
            for ((i, benefit) in it.benefits.withIndex()) {
                // The when has no else branch, so with five benefits the loop still runs five
                // times, but indexes three and four change nothing.
                when (i) {
                    0 -> {
                        containerBenefit1.visible()
                        tvBenefit1.text = benefit
                    }
                    1 -> {
                        containerBenefit2.visible()
                        tvBenefit2.text = benefit
                    }
                    2 -> {
                        containerBenefit3.visible()
                        tvBenefit3.text = benefit
                    }
                }
            }
        }
    }

}
