/*
 * Registers dagger.android injectors for the story fragments: recording, the board, reaction
 * picking, the details dialog and its tabs, viewing and hot stories. Each method becomes a
 * @FragmentScope subcomponent of the including component. The details dialog and the details tab
 * injectors are siblings, so scoped bindings made for the dialog are not visible to the tab.
 */
package com.welvonor.app.presentation.di.main.module.fragment.stories

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoriesModule {
    /**
     * RecordStoriesModule is installed only here and declares no bindings, so the recording
     * fragment sees only the bindings of its parent component.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RecordStoriesModule::class])
    abstract fun bindRecordStoriesFragment(): RecordStoryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStoriesBoardFragment(): StoryBoardFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStorySelectReactionsFragment(): StorySelectReactionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStoryDetailsTabFragment(): StoryDetailsTabFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStoryDetailsDialogFragment(): StoryDetailsDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStoryViewFragment(): StoryViewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindHotStoriesFragment(): HotStoriesFragment
}
