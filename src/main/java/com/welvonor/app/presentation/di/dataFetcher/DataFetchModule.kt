/*
 * Supplies one FiltersFetcher, built from whatever Context is bound in the component graph.
 */
package com.welvonor.app.presentation.di.dataFetcher

import android.content.Context

import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataFetchModule {

    /**
     * Singleton keeps a single instance per Singleton-scoped component, so the including component
     * must carry that scope.
     */
    @Provides
    @Singleton
    fun provideFiltersFetcher(context: Context) = FiltersFetcher(context)

}
