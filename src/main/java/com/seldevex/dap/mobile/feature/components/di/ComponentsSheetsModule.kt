package com.seldevex.dap.mobile.feature.components.di

import com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view.InfoMessageFragment
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.InviteExecutorFragment
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.TaskInfoCommentFragment
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.TaskInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the shared bottom sheets that any screen may open; they take only the view model
 * factory and the injector, so they need no screen module.
 */
@Module
abstract class ComponentsSheetsModule {

    @ContributesAndroidInjector
    abstract fun taskInfoFragment(): TaskInfoFragment

    @ContributesAndroidInjector
    abstract fun taskInfoCommentFragment(): TaskInfoCommentFragment

    @ContributesAndroidInjector
    abstract fun infoMessageFragment(): InfoMessageFragment

    @ContributesAndroidInjector
    abstract fun inviteExecutorFragment(): InviteExecutorFragment
}
