package com.seldevex.dap.mobile.feature.questions.di

import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the QuestionsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under QuestionsActivity.
 */
@Module(subcomponents = [`QuestionsModule_QuestionsProfile$QuestionsActivitySubcomponent`::class])
abstract class QuestionsModule_QuestionsProfile private constructor() {

    @Binds
    @IntoMap
    @ClassKey(QuestionsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `QuestionsModule_QuestionsProfile$QuestionsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
