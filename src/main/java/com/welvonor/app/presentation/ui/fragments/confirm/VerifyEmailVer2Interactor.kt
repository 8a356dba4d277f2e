package com.welvonor.app.presentation.ui.fragments.confirm

import com.welvonor.app.data.model.pojo.user.EmailResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Loads the e-mail address the server has for the owner.
 */
class VerifyEmailVer2Interactor @Inject constructor(private val apiService: ApiService) : Interactor<EmailResponse>() {

    override fun getApiObservable(): Observable<EmailResponse> = apiService.userEmail
}
