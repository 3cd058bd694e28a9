/*
 * The subcomponent named here is a child of the component installing this module, so activity
 * injection sees the parent's bindings. The private constructor leaves the abstract binding as the
 * module's only use.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PhotoDocumentUploadActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PhotoDocumentUploadActivity.
 */
@Module(subcomponents = [`PhotoDocumentUploadModule_Activity$PhotoDocumentUploadActivitySubcomponent`::class])
abstract class PhotoDocumentUploadModule_Activity private constructor() {

    /**
     * Map key is the activity class. Only one factory per key is allowed in the graph, and
     * dagger-android picks this one when PhotoDocumentUploadActivity is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoDocumentUploadActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PhotoDocumentUploadModule_Activity$PhotoDocumentUploadActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
