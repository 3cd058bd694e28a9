package com.seldevex.dap.mobile.di

import android.app.Application
import android.content.Context

import com.seldevex.dap.mobile.DapApplication
import com.seldevex.dap.mobile.analytics.di.AdjustModule
import com.seldevex.dap.mobile.analytics.di.AnalyticsModule
import com.seldevex.dap.mobile.analytics.di.AppMetricaModule
import com.seldevex.dap.mobile.analytics.di.MyTrackerModule
import com.seldevex.dap.mobile.config.manager.di.FeatureRemoteConfigModule
import com.seldevex.dap.mobile.core.di.ImagesModule
import com.seldevex.dap.mobile.core.di.LocationModule
import com.seldevex.dap.mobile.core.di.MultipartModule
import com.seldevex.dap.mobile.di.rating.AppRatingModule
import com.seldevex.dap.mobile.featureToggle.di.FeatureToggleConfigurationModule
import com.seldevex.dap.mobile.geocoding.geocoding.di.GeocodingPlacesModule
import com.seldevex.dap.mobile.imageloader.di.ImageLoaderModule
import com.seldevex.dap.mobile.shared.di.SharedFactoryModule
import com.seldevex.dap.mobile.shared.di.SharedModule
import com.seldevex.dap.mobile.storage.di.StorageManagerModule
import com.seldevex.dap.mobile.storage.di.StorageModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ViewModelFactoryModule::class,
        CoroutineDispatchers::class,
        EnvironmentSettingModule::class,
        EltebexConfigurationModule::class,
        RoomModule::class,
        OkHttpClientModule::class,
        MLModule::class,
        ContextModule::class,
        ServiceModule::class,
        AppRatingModule::class,
        StorageModule::class,
        StorageManagerModule::class,
        LocationModule::class,
        ImagesModule::class,
        MultipartModule::class,
        AnalyticsModule::class,
        AdjustModule::class,
        AppMetricaModule::class,
        MyTrackerModule::class,
        ImageLoaderModule::class,
        GeocodingPlacesModule::class,
        FeatureRemoteConfigModule::class,
        FeatureToggleConfigurationModule::class,
        SharedModule::class,
        SharedFactoryModule::class,
    ]
)
interface AppComponent: AndroidInjector<DapApplication> {

    @Component.Factory
    interface Factory {
        /**
         * Both are bound as instances, so modules can inject Context or Application without
         * providing them.
         */
        fun create(@BindsInstance applicationContext: Context,
                   @BindsInstance application: Application): AppComponent
    }
}
