/*
 * Hooks CompletedWorkCommentFragment into dagger-android. Because the subcomponent is listed in
 * the module, Dagger builds it as a child of whichever component installs this module. The single
 * binding then exposes that subcomponent's factory. The class is never instantiated, since it
 * holds only abstract bindings and its constructor is private.
 */
package com.seldevex.dap.mobile.feature.work.comment.di

import com.seldevex.dap.mobile.feature.work.comment.presentation.view.CompletedWorkCommentFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the CompletedWorkCommentFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under CompletedWorkCommentFragment.
 */
@Module(subcomponents = [`CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment$CompletedWorkCommentFragmentSubcomponent`::class])
abstract class CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment private constructor() {

    /**
     * Adds the subcomponent's Factory to the class-keyed map of injector factories, where the
     * dispatching injector finds it when CompletedWorkCommentFragment asks to be injected. A
     * second entry under the same key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CompletedWorkCommentFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `CompletedWorkCommentFeatureModule_CreateCompletedWorkCommentFragment$CompletedWorkCommentFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
