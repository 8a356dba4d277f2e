/*
 * Builds the screen for editing compatibility quiz answers in code with the Anko DSL: a toolbar
 * with a back button and a title above a vertical list. At creation the list shows skeleton
 * placeholder rows. Once the view exists, control passes to an injected presenter. The presenter
 * later either supplies a ready adapter through showQuestions, which replaces the skeleton, or
 * reports a failure through showError. Taps on the back button and calls to onCloseClick both go
 * to the presenter's onBackClick.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp.CompatQuizEditPresenter
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp.CompatQuizEditView
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter.CompatQuizAnswersEditAdapter
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter.CompatQuizAnswersEditSkeletoAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.getGravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import javax.inject.Inject
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class CompatQuizEditFragment : BaseFragment(), CompatQuizEditView {

  companion object {
    /**
     * Stores the callback in a field; onViewCreated hands it to the presenter.
     */
    fun newInstance(listener: () -> Unit) = CompatQuizEditFragment().apply {
      completeEditQuizListener = listener
    }
  }

  @Inject
  lateinit var presenter: CompatQuizEditPresenter

  private lateinit var rvAnswers: RecyclerView
  private lateinit var ivBack: ImageButton
  /**
   * Defaults to a no-op, so the presenter receives a callable even when newInstance was not used.
   */
  private var completeEditQuizListener: () -> Unit = {}

  private lateinit var skeleton: RecyclerSkeleton

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = UI {
    verticalLayout {
          backgroundColor = colorRes(R.color.grey_5)
          // A clickable root consumes touches, so they do not fall through to views beneath this
          // fragment.
          isFocusable = true
          isClickable = true

          horizontalLayout {
            tag = "vgToolbar"
            backgroundColor = colorRes(R.color.white)
            elevation = dip(4).toFloat()

            imageButton {
              tag = "ivBack"
              backgroundResource = getSelectableItemBackgroundBorderlessResource()
              imageResource = R.drawable.ic_arrow_back_black_24dp
              onSingleClick {
                presenter.onBackClick()
              }
            }.lparams(wrapContent, wrapContent) {
              gravity = getGravityCenterVertical()
              horizontalMargin = dip(16)
            }.run {
              ivBack = this
            }

            textView {
              tag = "tvTitle"
              text = string(R.string.compat_quiz_answers_edit_screen_title)
              textSize = 20f
              textColor = colorRes(R.color.black)
              typeface = font(R.font.roboto_medium)
            }.lparams(wrapContent, wrapContent) {
              verticalMargin = dip(16)
              horizontalMargin = dip(8)
              gravity = getGravityCenterVertical()
            }
          }.lparams(matchParent, wrapContent)

          recyclerView {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
            setPadding(dip(16), dip(16), dip(16), dip(16))
            clipToPadding = false

            // The skeleton is shown at once, so the list shows placeholder rows until
            // showQuestions swaps in the real adapter.
            skeleton = this.getSkeleton(LinearLayoutManager(ctx), 0).apply {
              anotherSkeletonAdapter = CompatQuizAnswersEditSkeletoAdapter()
            }
            skeleton.show()
          }.lparams(matchParent, matchParent).run { rvAnswers = this }
        }.lparams(matchParent, matchParent)
  }.view

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listener and router are set before attachView, so they are in place when the presenter
    // starts working with the view. The safe cast passes null when the host activity is not a
    // Router.
    presenter.completeEditQuizListener = completeEditQuizListener
    presenter.setRouter(activity as? Router)
    presenter.attachView(this)
  }

  override fun onDestroyView() {
    // Detaching before super stops the presenter from calling view methods while the views are
    // being torn down.
    presenter.detachView()
    super.onDestroyView()
  }

  /**
   * Returning true reports the close as handled, so leaving the screen is left to the presenter.
   */
  override fun onCloseClick(): Boolean {
    presenter.onBackClick()
    return true
  }

  override fun showQuestions(adapter: CompatQuizAnswersEditAdapter) {
    // hide installs the given adapter in place of the skeleton, and the notify call then redraws
    // the list from that adapter's current data.
    skeleton.hide(adapter)
    adapter.notifyDataSetChanged()
  }

  override fun showError(throwable: Throwable?) {
    // A throwable that is null or has no message falls back to the general error text. When the
    // fragment has no context, no toast is shown.
    if (throwable?.message != null) {
      context?.let { Toast.makeText(it, throwable.message, Toast.LENGTH_LONG).show() }
    } else {
      context?.let { Toast.makeText(it, R.string.general_error, Toast.LENGTH_LONG).show() }
    }
  }
}
