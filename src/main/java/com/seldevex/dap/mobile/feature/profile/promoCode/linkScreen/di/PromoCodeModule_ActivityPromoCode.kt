package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PromoCodeActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PromoCodeActivity.
 */
@Module(subcomponents = [`PromoCodeModule_ActivityPromoCode$PromoCodeActivitySubcomponent`::class])
abstract class PromoCodeModule_ActivityPromoCode private constructor() {

    @Binds
    @IntoMap
    @ClassKey(PromoCodeActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PromoCodeModule_ActivityPromoCode$PromoCodeActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
