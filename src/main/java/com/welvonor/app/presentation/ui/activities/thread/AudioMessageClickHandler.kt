/*
 * Marks a voice message as read on click by sending the presenter's interactor request from a
 * coroutine on the IO dispatcher.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.viper.Interactor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AudioMessageClickHandler(
    private val presenter: ThreadPresenter,
    private val audioMessage: AudioMessage
) : (AudioMessage) -> Unit {
    override fun invoke(clickedMessage: AudioMessage) {
        presenter.launch(Dispatchers.IO) {
            // The request uses the id of the message given at construction and reports to the
            // shared default callback.
            presenter.mThreadInteractor.markVoiceMessageAsRead(audioMessage.id).enqueue(Interactor.mDefaultCallback)
        }
    }
}
