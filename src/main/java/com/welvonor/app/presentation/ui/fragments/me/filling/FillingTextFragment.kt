/*
 * Shows one profile field as a tappable card with an emoji, a label and the current value, and
 * hands editing to a router. The item comes from the argument bundle under "item", while the
 * router is set directly on the instance by newInstance. A tap sends a "snapchat" item to a
 * dedicated picker and any other item to a generic editor. Either callback shows the returned
 * value, disables the field and re-enables it only if saving fails.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfile
import com.welvonor.app.data.util.isInitialized
import com.welvonor.app.presentation.ui.routing.FillingRouter
import com.mad.emojikeyboard.keyboard.EmojiTextView

class FillingTextFragment : BaseFragment() {

    private lateinit var mEmojiText: EmojiTextView
    private lateinit var mTextName: TextView
    internal lateinit var mEmojiEdit: EmojiTextView
    internal lateinit var mRouter: FillingRouter

    /**
     * Falls back to an empty FillingProfile when there is no "item" argument, so reading mItem
     * itself does not throw.
     */
    private val mItem: FillingProfile by lazy {
        arguments?.getParcelable("item") ?: FillingProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filling_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEmojiText = view.findViewById(R.id.txtEmoji)
        mTextName = view.findViewById(R.id.txtName)
        mEmojiEdit = view.findViewById(R.id.editText)

        view.findViewById<View>(R.id.card).setOnClickListener {
            onTextClick()
        }

        // arguments!! throws if no bundle was set. The views are filled only when "item" is
        // present, and the value field shows the stored value or, if that is null, the
        // placeholder.
        arguments!!.let {
            if (it.containsKey("item")) {
                mEmojiText.setText(mItem.emoji)
                mTextName.setText(mItem.text)
                mEmojiEdit.setText(mItem.stringValue ?: mItem.placeholder)
            }
        }
    }

    private fun onTextClick() {
        mItem.let { item ->
            // The router is only set when created through newInstance
            if (::mRouter.isInitialized) {
                // The comparison ignores case, so "Snapchat" also takes this branch.
                if (item.name.equals("snapchat", true)) {
                    mRouter.openFillingSnap { value ->
                        mEmojiEdit.setTextColor(Color.parseColor("#212121"))
                        mEmojiEdit.setText(value)
                        // Disabling the field blocks further edits while saveData runs. A true
                        // result leaves it disabled.
                        mEmojiEdit.isEnabled = false
                        mRouter.saveData(mItem.key, value) { result ->
                            if (!result)
                                mEmojiEdit.isEnabled = true
                        }
                    }
                } else {
                    // If the field still shows the placeholder, the editor gets null instead, so
                    // "Your city" left unchanged gives obj = null.
                    val obj = if (mItem.placeholder == mEmojiEdit.text.toString()) {
                        null
                    } else {
                        mEmojiEdit.text.toString()
                    }
                    mRouter.openEditFragment(obj, mItem.placeholder, mItem.text, mItem.length) { value ->
                        mEmojiEdit.setTextColor(Color.parseColor("#212121"))
                        mEmojiEdit.setText(value)
                        mEmojiEdit.isEnabled = false
                        mRouter.saveData(mItem.key, value) { result ->
                            if (!result)
                                mEmojiEdit.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(fillingProfile: FillingProfile, fillingRouter: FillingRouter, ctx: String) = FillingTextFragment().apply {
            arguments = Bundle().apply {
                putParcelable("item", fillingProfile)
                putString("ctx", ctx)
            }
            // The router is held only in this field, not in the bundle.
            mRouter = fillingRouter
        }
    }
}
