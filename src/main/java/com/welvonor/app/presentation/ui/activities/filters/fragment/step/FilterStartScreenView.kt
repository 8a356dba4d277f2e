/*
 * Builds the white full-screen start page of the filter funnel with Anko. An image sits at the
 * top, and a bottom-aligned column holds the title, the subtitle and a button. The Builder takes
 * the StartScreen data, gets a controller from the provider, and creates the view;
 * buildInflatedView then inflates that view into the builder's container. The image comes from the
 * fetcher's cached bitmap when one exists, otherwise Glide loads it. The button reports the
 * continue action and asks the controller to open the question the start screen points to.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.presentation.ui.activities.filters.FilterController
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterView
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterViewImpl
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope

import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FilterStartScreenView(
    filterController: FilterController,
    val startScreen: FunnelResponse.RegQuestions.StartScreen,
    val filtersFetcher: FiltersFetcher
) : AnkoComponent<ViewGroup>,
    BaseFilterView by BaseFilterViewImpl(filterController) {

    /**
     * Set only at the end of createView, so reading it before the view is inflated throws.
     */
    private lateinit var rootView: View

    class Builder(
        container: AnkoContext<out ViewGroup>,
        private val controllerProvider: FilterControllerProvider,
        private val filtersFetcher: FiltersFetcher
    ) {
        /**
         * Stored as AnkoContext<ViewGroup> because createView takes that type; this assignment
         * compiles because Anko declares AnkoContext covariant.
         */
        private val container: AnkoContext<ViewGroup> = container
        private var startScreen: FunnelResponse.RegQuestions.StartScreen? = null

        /**
         * Returns the same builder for chaining; passing null leaves no start screen, and build
         * then throws.
         */
        fun withStartScreen(startScreen: FunnelResponse.RegQuestions.StartScreen?): Builder = this.also { this.startScreen = startScreen }

        /**
         * Each call builds a new component, with a fresh controller from the provider, and
         * inflates it into the stored container.
         */
        fun buildInflatedView(): View = build().createView(container)

        fun build(): FilterStartScreenView {
            if (startScreen == null) {
                // The message interpolates the null value and a reference to withStartScreen,
                // pointing the caller at the setter it skipped.
                throw NullPointerException("$startScreen can't be null. Make sure you were used ${Builder::withStartScreen} method")
            }
            // The controller is requested at build time, so every built view gets whatever the
            // provider returns at that moment.
            val controller = controllerProvider.provide()
            return FilterStartScreenView(
                filterController = controller,
                startScreen = startScreen!!,
                filtersFetcher = filtersFetcher
            )
        }
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            // Storing the component as the root view's tag lets code that holds only the View
            // reach this FilterStartScreenView.
            tag = this@FilterStartScreenView
            backgroundColor = Color.parseColor("#ffffff")

            imageView {
                adjustViewBounds = true

                // Reserves 256dp for the image so the layout keeps its shape while loading, or
                // when no image is set.
                minimumHeight = context.dip(256)

                startScreen.image?.also { image ->
                    oneTimeCoroutineScope {
                        launch {
                            // Prefer the fetcher's cached bitmap, otherwise load the image with Glide
                            val bitmap = filtersFetcher.get(image)?.imageBitmap
                            if (bitmap == null) {
                                // Glide is bound to the image view. The ObjectKey signature keys
                                // the cache on the image value, and DiskCacheStrategy.ALL keeps
                                // both the source and the transformed result on disk.
                                Glide.with(this@imageView)
                                    .load(image)
                                    .apply(
                                        RequestOptions()
                                            .signature(ObjectKey(image))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .centerCrop()
                                    )
                                    .into(this@imageView)
                            } else {
                                // A cached bitmap is shown directly, bypassing Glide and its
                                // centerCrop.
                                imageBitmap = bitmap
                            }
                        }
                    }
                }
            }.lparams(matchParent, wrapContent) {
                // The image is pinned to the top while the text column is pinned to the bottom of
                // the same FrameLayout; on short screens the later-added column is drawn over the
                // image.
                gravity = gravityTop
            }

            verticalLayout {
                textView {
                    text = startScreen.title
                    textAppearance = R.style.TextBody4
                    textColor = colorRes(R.color.colorAccent)
                    textSize = 17f
                }.lparams(matchParent, wrapContent) {
                    weight = 0f
                }

                textView {
                    text = startScreen.subTitle
                    textAppearance = R.style.TextDisplay1
                }.lparams(matchParent, wrapContent) {
                    bottomMargin = context.dip(72)
                    weight = 0f
                }

                // The Button is built with a themed context and defStyleAttr 0, so the
                // ButtonPrimaryRounded style provides its defaults; theme = 0 keeps ankoView from
                // wrapping the context again.
                ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonPrimaryRounded), null, 0) }, theme = 0) {
                    // Set after construction, this background replaces the one from the style.
                    backgroundResource = R.drawable.selector_btn_violet_solid
                    typeface = font(R.font.roboto_bold)
                    textSize = 17f
                    text = startScreen.buttonText
                    onClick {
                        filterController.trackContinueStartScreen()
                        val nextQuestionId = startScreen.nextQuestionId
                        // The start screen itself names the next question, so this page needs no
                        // knowledge of the funnel order.
                        filterController.startNextQuestion(nextQuestionId)
                    }
                }.lparams(matchParent, wrapContent) {
                    weight = 0f
                }
            }.lparams(matchParent, wrapContent) {
                // The 24dp side and bottom margins keep the column off the screen edges.
                leftMargin = context.dip(24)
                rightMargin = context.dip(24)
                bottomMargin = context.dip(24)
                gravity = gravityBottom
            }
        }.also { rootView = it }
    }
}
