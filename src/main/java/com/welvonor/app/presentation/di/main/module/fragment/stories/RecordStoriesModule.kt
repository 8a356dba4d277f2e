/*
 * Empty module that StoriesModule installs only into the RecordStoryFragment injector.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories

import dagger.Module

@Module
class RecordStoriesModule
