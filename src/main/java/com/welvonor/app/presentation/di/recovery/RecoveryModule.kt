/*
 * Registers Dagger Android injector subcomponents for four password-recovery and
 * email-confirmation fragments, so each can be injected when it attaches. Each one carries
 * FragmentScope, so its scoped objects live as long as that fragment's injector.
 */
package com.welvonor.app.presentation.di.recovery

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RecoveryModule {

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindRecoveryPasswordFragment(): FragmentRecoveryPassword

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindConfirmEmailVer2Fragment(): ConfirmEmailVer2Fragment

	/**
	 * Binds ForgotPasswordFragment; the method name's spelling has no effect, because Dagger keys
	 * the injector by the return type.
	 */
	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindForogtPasswordFragment(): ForgotPasswordFragment

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindVerifyEmailVer2Fragment(): VerifyEmailVer2Fragment
}
