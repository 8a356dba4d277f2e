/*
 * Shows the closing screen of the profile-filling flow and hands the user on through its button.
 * The layout is inflated in onViewCreated's predecessor, then the views are bound and given a
 * default emoji and subtitle. Callers later switch between the good and bad versions with
 * changeContent and can relabel the button with changeBtnText. Both must run only after
 * onViewCreated, since the lateinit views throw until they are bound.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.FillingRouter
import com.mad.emojikeyboard.keyboard.EmojiTextView

class FillingResultFragment : BaseFragment() {

    private lateinit var mTxtTitle: TextView
    private lateinit var mTxtSubtitle: EmojiTextView
    private lateinit var mEmoJiTxt: EmojiTextView
    /**
     * Set only by newInstance and not through the arguments Bundle, so it is null when the
     * fragment is built any other way.
     */
    private var mRouter: FillingRouter? = null
    private lateinit var btnContinue: Button
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filling_complete, container, false)
    }

    companion object {
        /**
         * The router goes straight into the field, while type and ctx are kept in the arguments
         * under the keys "type" and "ctx".
         */
        fun newInstance(type: Int, fillingRouter: FillingRouter?, ctx: String): FillingResultFragment {
            val args = Bundle()
            val fillingResultFragment = FillingResultFragment()
            fillingResultFragment.mRouter = fillingRouter
            args.putInt("type", type)
            args.putString("ctx", ctx)
            fillingResultFragment.arguments = args
            return fillingResultFragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTxtTitle = view.findViewById(R.id.txtTitle)
        mTxtSubtitle = view.findViewById(R.id.txtSubtitle)
        mEmoJiTxt = view.findViewById(R.id.emojiView)
        btnContinue = view.findViewById(R.id.btnMeet)
        btnContinue.setOnClickListener {
            // A page the system restored has no router from newInstance; the host activity is it.
            (mRouter ?: activity as? FillingRouter)?.onMeetPeople()
        }
        // Starts with the bad version's emoji and subtitle, and the title keeps the layout's text
        // until changeContent runs.
        mEmoJiTxt.text = "✍️"
        mTxtSubtitle.text = getString(R.string.filling_bad_subtitle_text) + " 😜"
    }

    /**
     * Only a type of exactly 1 picks the good texts; 0, negatives and any other value all fall to
     * the bad branch.
     */
    fun changeContent(type: Int) {
        if (type == 1) { //good
            mEmoJiTxt.text = "\uD83D\uDE0E"
            mTxtTitle.text = getString(R.string.filling_good_title)
            mTxtSubtitle.text = getString(R.string.filling_good_subtitle)
        } else { //bad
            mEmoJiTxt.text = "✍️"
            mTxtTitle.text = getString(R.string.filling_bad_title)
            mTxtSubtitle.text = getString(R.string.filling_bad_subtitle_text) + "  😜"
        }
    }

    /**
     * Replaces the label the layout gave the continue button.
     */
    fun changeBtnText() {
        btnContinue.text = getString(R.string.continue_)
    }

}
