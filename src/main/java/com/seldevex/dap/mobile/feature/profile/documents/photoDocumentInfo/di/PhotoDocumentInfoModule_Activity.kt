/*
 * A subcomponent listed here becomes a child of the component that installs this module, so the
 * activity's injector sees every parent binding. The private constructor leaves only the abstract
 * binding for Dagger to use.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PhotoDocumentInfoActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PhotoDocumentInfoActivity.
 */
@Module(subcomponents = [`PhotoDocumentInfoModule_Activity$PhotoDocumentInfoActivitySubcomponent`::class])
abstract class PhotoDocumentInfoModule_Activity private constructor() {

    /**
     * The entry is keyed by class, so a second binding for PhotoDocumentInfoActivity in the same
     * map would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoDocumentInfoActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PhotoDocumentInfoModule_Activity$PhotoDocumentInfoActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
