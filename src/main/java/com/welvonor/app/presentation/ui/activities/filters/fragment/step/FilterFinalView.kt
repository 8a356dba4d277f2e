/*
 * Builds the last step of the filters funnel. It creates a frame layout that holds one loader
 * animation, picked by the final screen's loader style. It then has the controller record a page
 * view and passes the controller the computed animation time. The nested Builder collects the
 * gender and the final screen and creates a new controller through the provider. The view forwards
 * its BaseFilterView behaviour to a BaseFilterViewImpl that wraps that same controller.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step

import android.view.View
import android.view.ViewGroup

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.filters.FilterController
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterView
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterViewImpl
import com.welvonor.app.presentation.ui.views.widgets.loader.BaseLoaderViewAnkoComponent
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderLottieView
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderPulsarFacesView
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderThrowingHeartsView
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderUsersGridView

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout

class FilterFinalView(
    filterController: FilterController,
    private val gender: Gender,
    private val finalScreen: FunnelResponse.RegQuestions.FinalScreen
) : AnkoComponent<ViewGroup>, BaseFilterView by BaseFilterViewImpl(filterController) {

    /**
     * The final screen's delay multiplied by 1000, so a delay of 3 gives 3000. It is computed
     * once, on first read, which happens when createView hands it to proceedFinalStepData.
     */
    private val animTime: Long by lazy {
        finalScreen.delay * 1000
    }

    /**
     * Assigned only inside createView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animateComponent: BaseLoaderViewAnkoComponent
    private var root: View? = null

    override fun createView(ui: AnkoContext<ViewGroup>): View =
        with(ui) {
            // async runs in runBlocking's event loop on the calling thread, and await blocks until
            // the frame layout is fully built, so the View returned is complete.
            runBlocking {
                async {
                    frameLayout {
                        // Lets code that holds only the layout get back to this component
                        // instance.
                        tag = this@FilterFinalView

                        // Unknown loader styles fall back to the robot animation
                        animateComponent = when (finalScreen.loaderStyle) {
                            // Styles 1, 2, 4 and 5 map to specific loaders. Style 3, or any other
                            // value, takes the else branch.
                            1 -> LoaderLottieView(LoaderLottieView.Style.GOLDBERG, finalScreen.title)
                            2 -> LoaderUsersGridView(LoaderUsersGridView.Style.FILTERS, gender)
                            4 -> LoaderThrowingHeartsView(LoaderThrowingHeartsView.Style.LIGHT_WITH_ANIM_TITLE)
                            5 -> LoaderPulsarFacesView(gender)
                            else -> LoaderLottieView(LoaderLottieView.Style.ROBOT, finalScreen.title)
                        }
                        // Inflates the chosen loader as a child of this frame layout.
                        animateComponent.createView(AnkoContext.createDelegate(this@frameLayout))

                        filterController.trackPageViewFinalScreen()
                        // Runs after the loader is attached and the page view is tracked, and
                        // receives the delay already converted, such as 3000.
                        filterController.proceedFinalStepData(animTime)
                    }
                }.await()
            }
        }

    /**
     * Collects the constructor arguments step by step. It calls provide() once on every build, so
     * each FilterFinalView gets whatever controller the provider returns at that moment.
     */
    class Builder(
        val container: AnkoContext<ViewGroup>,
        val controllerProvider: FilterControllerProvider
    ) {
        private var gender: Gender? = null
        private var finalScreen: FunnelResponse.RegQuestions.FinalScreen? = null

        fun withFinalScreen(inFinalScreen: FunnelResponse.RegQuestions.FinalScreen?): Builder {
            finalScreen = inFinalScreen
            return this
        }

        fun withGender(inGender: Gender?): Builder {
            gender = inGender
            return this
        }

        /**
         * Builds the component and inflates it straight into the Builder's container.
         */
        fun buildInflatedView(): View =
            build().createView(container)

        fun build(): FilterFinalView {

            // A FilterFinalView is created only when both withGender and withFinalScreen were
            // given non-null values. Otherwise this throws NullPointerException.
            if (!(gender == null || finalScreen == null))
                return FilterFinalView(
                    controllerProvider.provide(),
                    gender!!,
                    finalScreen!!
                )
            else throw NullPointerException("Some parameters are null")
        }
    }
}
