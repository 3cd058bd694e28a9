package com.seldevex.dap.mobile.feature.marketplace.taskReview.di

import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the TaskReviewActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under TaskReviewActivity.
 */
@Module(subcomponents = [`TaskReviewModule_TaskReviewActivity$TaskReviewActivitySubcomponent`::class])
abstract class TaskReviewModule_TaskReviewActivity private constructor() {

    @Binds
    @IntoMap
    @ClassKey(TaskReviewActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `TaskReviewModule_TaskReviewActivity$TaskReviewActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
