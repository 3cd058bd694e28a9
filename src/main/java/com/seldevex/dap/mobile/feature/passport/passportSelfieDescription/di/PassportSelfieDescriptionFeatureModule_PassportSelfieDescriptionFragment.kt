/*
 * Connects FragmentPassportSelfieDescription to dagger-android. PassportScreensModule includes
 * this module, so the fragment's subcomponent is a child of that activity graph and sees its
 * bindings.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di

import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.ui.FragmentPassportSelfieDescription
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentPassportSelfieDescription injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentPassportSelfieDescription.
 */
@Module(subcomponents = [`PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment$FragmentPassportSelfieDescriptionSubcomponent`::class])
abstract class PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment private constructor() {

    /**
     * The private constructor means the class is never created; Dagger only reads this abstract
     * binding. The factory is found by the fragment's exact runtime class, so a subclass would get
     * no injector.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentPassportSelfieDescription::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PassportSelfieDescriptionFeatureModule_PassportSelfieDescriptionFragment$FragmentPassportSelfieDescriptionSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
