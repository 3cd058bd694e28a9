/*
 * ExecutorFeaturesModule includes this module to reach DocumentPassPhotoActivity's injector; the
 * private constructor means Dagger only reads it as a declaration.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the DocumentPassPhotoActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under DocumentPassPhotoActivity.
 */
@Module(subcomponents = [`DocumentPassPhotoModule_DocumentPassPhotoActivity$DocumentPassPhotoActivitySubcomponent`::class])
abstract class DocumentPassPhotoModule_DocumentPassPhotoActivity private constructor() {

    @Binds
    @IntoMap
    @ClassKey(DocumentPassPhotoActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `DocumentPassPhotoModule_DocumentPassPhotoActivity$DocumentPassPhotoActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
