/*
 * Shows a non-cancelable promo dialog that offers heart bundles for a puzzle, and reports the
 * purchase result through a callback. newInstance puts the page-view context, quiz and optional
 * shop response into the arguments and sets the callback. onCreateView builds the Anko UI, and
 * onStart stretches the window to full width. onViewCreated fills the UI from the passed shop
 * response, or loads one through the interactor if none was passed. Tapping a bundle starts a
 * purchase through the hosting activity, and success or failure closes the dialog.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse
import com.welvonor.app.data.model.pojo.user.Bundle as UserBundle
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelInteractor
import com.welvonor.app.presentation.ui.fragments.puzzle.ui.PuzzleFunnelPromoUI
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class PuzzleFunnelPromoFragment : BaseDialogFragment() {

    /**
     * Falls back to "pageview_photoPuzzles" when the arguments or the key are missing. The value
     * is only read when the shop data must be loaded.
     */
    private val pageViewContext: String by lazy {
        arguments?.getString("ARG_TAG_PAGE_VIEW_CONTEXT")
            ?: "pageview_photoPuzzles"
    }

    private val puzzleQuiz: DialogResponse.PuzzleQuiz? by lazy {
        arguments?.getParcelable<DialogResponse.PuzzleQuiz>("ARG_TAG_PUZZLE_QUIZ")
    }

    private val shopResponse: ShopHeartsResponse? by lazy {
        arguments?.getParcelable<ShopHeartsResponse>("ARG_TAG_SHOP_RESPONSE")
    }

    private val puzzleFunnelAnswersPromoUI = PuzzleFunnelPromoUI()

    @Inject
    lateinit var interactor: PuzzleFunnelInteractor

    /**
     * Called with true and null after a successful purchase, or with false and the error after a
     * failed one. It is not called on cancel or on a plain close.
     */
    var dialogListener: ((Boolean, onPurchaseError: ErrorResponse?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system back press and outside taps no longer close the dialog, so every close goes
        // through the UI's own handlers or onCloseClick.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)).let {
        context?.let {
            puzzleFunnelAnswersPromoUI.createView(
                AnkoContext.create(
                    it, this, false
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window fills the width and wraps its content in height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        interactor.analitics.trackPageViewPromo()

        val onBundleClick: (mBundle: UserBundle) -> Unit = { bundle ->
            interactor.analitics.trackPromoContinue()
            val purchaseListener = object : RequestListener() {
                override fun onSuccess(response: String?) {
                    // When bundle.key is null, an empty key is tracked here and passed to the
                    // purchase call below.
                    interactor.analitics.trackBoughtSuccess(bundle.key ?: "")
                    dialogListener?.invoke(true, null)
                    dismiss()
                }

                override fun onFailure(error: ErrorResponse?) {
                    interactor.analitics.trackBoughtFailed(bundle.key ?: "")
                    dialogListener?.invoke(false, error)
                    dismiss()
                }

                override fun onCancelled() {
                    interactor.analitics.trackBoughtCanceled(bundle.key ?: "")
                    // A cancel only tracks the event and runs the base handling. The dialog stays
                    // open, so the user can pick another bundle or close it.
                    super.onCancelled()
                }
            }
            (activity as? Router)?.buyPurchase(36, bundle.price, bundle.key ?: "", purchaseListener)
        }

        val onNotInterestingClick: () -> Unit = {
            interactor.analitics.trackPromoClose()
            dismiss()
        }

        val onLoadListener = object : RequestModelListener<ShopHeartsResponse> {
            override fun onSuccess(response: ShopHeartsResponse?) {
                // A null response closes the dialog, because there is nothing to show.
                response?.let { shopResponse ->
                    puzzleFunnelAnswersPromoUI.setData(
                            puzzleQuiz, shopResponse, mDatabaseHelper.isVip(),
                            onBundleClick, onNotInterestingClick
                    )
                } ?: run {
                    dismiss()
                }
            }

            override fun onFailure(error: ErrorResponse?) {
                // The load can finish after the fragment is detached. The isAdded check then skips
                // the toast and the dismiss.
                if (isAdded) {
                    context?.let { context ->
                        error?.let { UiUtils.showErrorToast(context, it) }
                    }
                    dismiss()
                }
            }
        }

        // Use the passed shop response if present, otherwise load it
        shopResponse?.let {
            puzzleFunnelAnswersPromoUI.setData(
                    puzzleQuiz, it, mDatabaseHelper.isVip(), onBundleClick, onNotInterestingClick
            )
        } ?: run {
            // The load only starts when no shop response was passed in, and it fills the UI
            // through onLoadListener.
            interactor.getPuzzleBottle(pageViewContext, onLoadListener)
        }
    }

    override fun onCloseClick(): Boolean {
        // The back event is tracked before the dialog closes.
        interactor.analitics.trackPromoBack()
        dismiss()
        return false
    }

    companion object {
        fun newInstance(
                pageViewContext: String,
                puzzleQuiz: DialogResponse.PuzzleQuiz?,
                shopResponse: ShopHeartsResponse?,
                callback: (isPurchased: Boolean, error: ErrorResponse?) -> Unit
        ): PuzzleFunnelPromoFragment {
            return PuzzleFunnelPromoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_TAG_PUZZLE_QUIZ", puzzleQuiz)
                    putString("ARG_TAG_PAGE_VIEW_CONTEXT", pageViewContext)
                    putParcelable("ARG_TAG_SHOP_RESPONSE", shopResponse)
                }
                // The callback is kept in an instance field, not in the arguments bundle.
                dialogListener = callback
            }
        }
    }
}
