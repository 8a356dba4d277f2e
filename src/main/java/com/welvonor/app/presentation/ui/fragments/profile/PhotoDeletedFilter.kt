/*
 * Filter predicate that keeps images whose id differs from the event's imageId; each match is
 * dropped and removed from the database in the presenter's scope.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import kotlinx.coroutines.launch

class PhotoDeletedFilter(private val presenter: ProfilePresenter, private val event: ProfileEvents.RemoveImage, private val user: User?) : (Image) -> Boolean {
    override fun invoke(image: Image): Boolean {
        return if (image.id == event.imageId) {
            presenter.scope.launch { presenter.databaseHelper.removeImage(image, user!!.id) }
            false
        } else
            true
    }
}
