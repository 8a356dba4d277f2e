/*
 * Exists only to include AssistedInject_WorkerFactoryAssistedInjectModule in whichever component
 * installs this interface.
 */
package com.welvonor.app.presentation.di.worker

import dagger.Module

@Module(includes = [AssistedInject_WorkerFactoryAssistedInjectModule::class])
interface WorkerFactoryAssistedInjectModule
