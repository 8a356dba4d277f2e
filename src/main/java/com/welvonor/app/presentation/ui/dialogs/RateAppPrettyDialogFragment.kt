package com.welvonor.app.presentation.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvonor.app.R

/**
 * Asks the user to rate the app with five stars. Four or five stars lead to the store; fewer
 * switch the popup to a short review form that is sent as feedback. The listener does the store,
 * network and tracking work and closes the popup through the callback it is given.
 */
class RateAppPrettyDialogFragment : DialogFragment() {

    private var listener: RateAppPrettyDialogListener? = null
    private var isReview = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val padding = (24 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply {
            setText(R.string.rate_app_leave_review)
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            gravity = Gravity.CENTER
        }
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
        }
        val edit = EditText(context).apply {
            setHint(R.string.leave_a_comment)
            visibility = View.GONE
        }
        val send = Button(context).apply {
            setText(R.string.done)
            visibility = View.GONE
        }
        root.addView(title)
        root.addView(ratingBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = padding
        })
        root.addView(edit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (!fromUser || isReview) return@setOnRatingBarChangeListener
            listener?.trackRateClick(rating.toInt().toString())
            if (rating >= 4f) {
                listener?.openStorePretty { dismissAllowingStateLoss() }
            } else {
                isReview = true
                ratingBar.visibility = View.GONE
                edit.visibility = View.VISIBLE
                send.visibility = View.VISIBLE
                listener?.trackOnShow(true)
            }
        }
        edit.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.trackOnWriteClick() }
        send.setOnClickListener {
            val text = edit.text.toString().trim()
            if (text.isNotEmpty()) listener?.sendFeedback(text) { dismissAllowingStateLoss() }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.trackOnShow(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.trackOnDismiss(isReview)
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(listener: RateAppPrettyDialogListener) = RateAppPrettyDialogFragment().apply {
            this.listener = listener
        }
    }
}
