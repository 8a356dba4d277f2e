/*
 * Shows the final step of the filters flow. Builder stores a gender and a final-screen object in
 * the fragment arguments, onCreate reads them back, and onCreateView passes them, with the
 * controller provider, to FilterFinalView.Builder to make the view.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.support.v4.withArguments

class FiltersFinalFragment : BaseFragment() {

	// The parent fragment is preferred as provider; otherwise the host activity is used
	private val filterControllerProvider: FilterControllerProvider by lazy {
		// If neither the parent fragment nor the activity implements the interface, this cast
		// throws on first access, which here is onCreateView.
		if (parentFragment is FilterControllerProvider) parentFragment as FilterControllerProvider else (activity as FilterControllerProvider)
	}

	private var gender: Gender? = null
	private var finalScreen: FunnelResponse.RegQuestions.FinalScreen? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.apply {
			// These keys must match the ones written in Builder.build; a missing argument leaves
			// the field null.
			gender = get(EXTR_GENDER) as Gender?
			finalScreen = get(EXTR_FINAL_DATA) as FunnelResponse.RegQuestions.FinalScreen?
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The container is asserted non-null, so this fragment must be added into a parent view
		// group.
		return FilterFinalView.Builder(AnkoContext.create(container!!.context, container, false) , filterControllerProvider)
				.withFinalScreen(finalScreen)
				.withGender(gender)
				.buildInflatedView()
	}

	class Builder {

		private var gender: Gender? = null
		private var finalScreen: FunnelResponse.RegQuestions.FinalScreen? = null

		fun withFinalScreen(inFinalScreen: FunnelResponse.RegQuestions.FinalScreen?): Builder {
			this@Builder.finalScreen = inFinalScreen
			return this
		}

		fun withGender(inGender: Gender): Builder {
			this@Builder.gender = inGender
			return this
		}

		fun build(): FiltersFinalFragment {
			// Build rejects any unset value, so fragments created this way always carry both
			// arguments.
			if (gender == null || finalScreen == null) {
				throw NullPointerException("Some parameters are null")
			}
			return FiltersFinalFragment().withArguments(
					EXTR_GENDER to gender,
					EXTR_FINAL_DATA to finalScreen)
		}
	}

	companion object {
		/**
		 * These keys are shared by Builder.build, which writes them, and onCreate, which reads
		 * them.
		 */
		const val EXTR_GENDER = "gndr"
		const val EXTR_FINAL_DATA = "fnl_dt"
	}

}
