/*
 * Naming the subcomponent here makes it a child of the installing component, so
 * ProfileDocumentListActivity injection can draw on every parent binding. The class itself is
 * never instantiated, only read by Dagger.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di

import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ProfileDocumentListActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under ProfileDocumentListActivity.
 */
@Module(subcomponents = [`ProfileDocumentListModule_ActivityProfileDocumentList$ProfileDocumentListActivitySubcomponent`::class])
abstract class ProfileDocumentListModule_ActivityProfileDocumentList private constructor() {

    /**
     * Entry under the ProfileDocumentListActivity class key, which dagger-android uses to find
     * this factory. A duplicate key in the same map fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileDocumentListActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProfileDocumentListModule_ActivityProfileDocumentList$ProfileDocumentListActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
