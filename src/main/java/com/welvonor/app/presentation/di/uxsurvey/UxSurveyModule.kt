/*
 * Registers FragmentScope injector subcomponents for the UX survey container fragment and for its
 * welcome, text and list screen fragments. Each fragment gets its own sibling subcomponent under
 * the component that installs this module. A screen therefore receives nothing from the
 * container's scope through these bindings, and anything the screens share must come from the
 * enclosing component.
 */
package com.welvonor.app.presentation.di.uxsurvey

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UxSurveyModule {

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindUxSurveyWelcomeScreenFragment(): UxSurveysWelcomeScreenFragment

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindUxSurveyTextScreenFragment(): UxSurveyTextScreenFragment

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindUxSurveyContainerFragment(): UxSurveyContainerFragment

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindUxSurveyListScreenFragment(): UxSurveyListScreenFragment

}
