/*
 * Handles a permission outcome for MainPresenter in the same way whether it is allowed, refused or
 * fails with an error. In each case it clears the router's fragment stack and asks the owner
 * refresher to update the user with the presenter's callback, on the main dispatcher.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionCallback
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionException
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionKey
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MainPresenterPermissionCallback(private val presenter: MainPresenter) : PermissionCallback<Any>() {

    /**
     * Every proceed() call launches into this one scope on Dispatchers.Main.
     */
    private val cScope = oneTimeCoroutineScope(Dispatchers.Main)

    override fun onAllow(permissionKey: PermissionKey, data: Any?) {
        proceed()
    }

    override fun onNotAllow(permissionKey: PermissionKey, data: Any?) {
        proceed()
    }

    override fun onError(permissionException: PermissionException) {
        proceed()
    }

    private fun proceed() {
        cScope.launch {
            presenter.router?.clearStackFragment()
            presenter.ownerRefresher.updateUser(MainPresenter.TAG, presenter.updateUserCallback)
        }
    }

}
