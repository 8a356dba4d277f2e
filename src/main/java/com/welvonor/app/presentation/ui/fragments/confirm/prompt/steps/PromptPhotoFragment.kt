/*
 * Drives a photo upload step of a confirm prompt. The work is done by the host through Listener,
 * and progress is shown back through ProgressUpdater. Each OK click passes this fragment's
 * SystemConfirm and one updater built in onViewCreated. The host then calls onUpdateProgress with
 * a SystemConfirm whose state and progress set the button and the bar.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment

class PromptPhotoFragment : BasePromptFragment() {
    /**
     * Fixed to the photo type. This same object is handed to the listener on every click.
     */
    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_PHOTO)
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_page_sys_confirm_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnOk = view.findViewById<View>(R.id.btnOk)
        val bar = view.findViewById<ProgressBar>(R.id.progressBar)
        val textView = view.findViewById<TextView>(R.id.textViewLink)

        // State 0 re-enables OK and shows the bar. State 1 hides and disables OK while the bar
        // stays shown. Any other state leaves visibility as it is. The progress value is applied
        // for every state, e.g. state 1 with progress 40 gives a hidden button and the bar at 40.
        val progressUpdater = object : ProgressUpdater {
            override fun onUpdateProgress(systemConfirm: SystemConfirm) {
                when (systemConfirm.state ) {
                    0 -> {
                        btnOk.isEnabled = true
                        bar.visibility = View.VISIBLE
                    }
                    1 -> {
                        btnOk.visibility = View.INVISIBLE
                        btnOk.isEnabled = false
                        bar.visibility = View.VISIBLE
                    }
                }
                bar.progress = systemConfirm.progress
            }
        }

        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Nothing happens while listener is null. The button is not disabled here, only by
                // a later state 1 update.
                listener?.onUploadPhoto(systemConfirm, progressUpdater)
            }
        })
        // An IndexOutOfBoundsException while setting the movement method is swallowed, so the rest
        // of setup still runs.
        try {
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (ignored: IndexOutOfBoundsException) {
        }

        // The bar starts empty until the first update arrives.
        bar.progress = 0
    }

    interface Listener {
        fun onUploadPhoto(systemConfirm: SystemConfirm, progressUpdater: ProgressUpdater)
    }

    interface ProgressUpdater {
        fun onUpdateProgress(systemConfirm: SystemConfirm)
    }

    companion object {
        val TAG: String = PromptPhotoFragment::class.java.simpleName

        fun newInstance(listener: Listener? = null): PromptPhotoFragment {
            val fragment = PromptPhotoFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
