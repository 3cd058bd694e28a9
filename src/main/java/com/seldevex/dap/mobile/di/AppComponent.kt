/*
 * Declares the application-wide Dagger graph. The @Singleton component assembles bindings from the
 * listed modules, including the dispatcher, environment, detector and OkHttp modules in this
 * package, plus any @Inject constructors such as DeveloperViewViewModel's. A caller builds it with
 * Factory.create, passing a Context and an Application that become injectable instances. The
 * inject method inherited from AndroidInjector then fills DapApplication's @Inject members. Dagger
 * resolves every request at compile time, so a binding that no listed module or @Inject
 * constructor supplies fails the build rather than failing at runtime.
 */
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
import com.seldevex.dap.mobile.feature.address.di.AddressModule_ActivityAddress
import com.seldevex.dap.mobile.feature.browser.di.BrowserModule
import com.seldevex.dap.mobile.feature.components.addressSuggest.di.AddressSuggestModule_MainActivity
import com.seldevex.dap.mobile.feature.components.banners.di.BannersConfigurationModule
import com.seldevex.dap.mobile.feature.components.cardChange.di.CardChangeModule_BindFragment
import com.seldevex.dap.mobile.feature.components.categories.di.CategoriesConfigurationModule
import com.seldevex.dap.mobile.feature.components.di.ComponentsModule
import com.seldevex.dap.mobile.feature.components.di.ComponentsSheetsModule
import com.seldevex.dap.mobile.feature.components.infoMessages.di.InfoMessagesConfigurationModule
import com.seldevex.dap.mobile.feature.components.infoSheets.di.InfoSheetsConfigurationModule
import com.seldevex.dap.mobile.feature.components.inviteExecutor.di.InviteExecutorsConfigurationModule
import com.seldevex.dap.mobile.feature.components.mainSettings.di.MainSettingsConfigurationModule
import com.seldevex.dap.mobile.feature.components.outletSuggest.di.OutletSuggestModule_MainActivity
import com.seldevex.dap.mobile.feature.components.qrCodeScan.di.QRCodeScanModule
import com.seldevex.dap.mobile.feature.components.quickFilters.di.QuickFiltersConfigurationModule
import com.seldevex.dap.mobile.feature.components.session.di.UserSessionConfigurationModule
import com.seldevex.dap.mobile.feature.components.story.di.StoriesConfigurationModule
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.di.DeeplinkOnboardingModule
import com.seldevex.dap.mobile.feature.launch.di.LaunchModule
import com.seldevex.dap.mobile.feature.main.di.ClientFeaturesModule
import com.seldevex.dap.mobile.feature.mainBottomNav.main.di.MainBottomModule_MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di.OffersCommonModule_OffersCommonActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.di.OffersFiltersModule
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.di.MarketplaceListFilteredModule
import com.seldevex.dap.mobile.feature.marketplace.offerCard.di.OfferCardModule_OfferCardActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.di.TaskReviewModule_TaskReviewActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.di.OnboardingModule_OnboardingActivity
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesModule
import com.seldevex.dap.mobile.feature.requests.position.positionsList.di.PositionsModule_PositionsActivity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di.TaskHoursAcceptModule_ActivityTaskHoursAccept
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di.VacancyExecutorsModule_VacancyExecutorsActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.di.RequestsVacancyModule_RequestsItemActivity
import com.seldevex.dap.mobile.feature.requests.workActivity.di.RequestWorkerModule_ActivityRequestWorker
import com.seldevex.dap.mobile.feature.support.chat.di.SupportModule_SupportActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.di.CreateVacancyConfirmModule
import com.seldevex.dap.mobile.feature.vacancy.contacts.di.VacancyContactsModule
import com.seldevex.dap.mobile.feature.vacancyItem.di.VacancyItemModule_ActivityVacancyItem
import com.seldevex.dap.mobile.featureToggle.di.FeatureToggleConfigurationModule
import com.seldevex.dap.mobile.geocoding.geocoding.di.GeocodingPlacesModule
import com.seldevex.dap.mobile.imageloader.di.ImageLoaderModule
import com.seldevex.dap.mobile.network.controller.di.ControllersModule
import com.seldevex.dap.mobile.network.di.NetworkFeatureApiModule
import com.seldevex.dap.mobile.network.di.NetworkModule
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
        LaunchModule::class,
        OnboardingModule_OnboardingActivity::class,
        DeeplinkOnboardingModule::class,
        SupportModule_SupportActivity::class,
        MainBottomModule_MainActivity::class,
        OffersCommonModule_OffersCommonActivity::class,
        ClientFeaturesModule::class,
        ExecutorFeaturesModule::class,
        BrowserModule::class,
        AddressModule_ActivityAddress::class,
        AddressSuggestModule_MainActivity::class,
        OutletSuggestModule_MainActivity::class,
        CardChangeModule_BindFragment::class,
        QRCodeScanModule::class,
        ComponentsModule::class,
        ComponentsSheetsModule::class,
        BannersConfigurationModule::class,
        CategoriesConfigurationModule::class,
        InfoMessagesConfigurationModule::class,
        InfoSheetsConfigurationModule::class,
        InviteExecutorsConfigurationModule::class,
        MainSettingsConfigurationModule::class,
        QuickFiltersConfigurationModule::class,
        UserSessionConfigurationModule::class,
        StoriesConfigurationModule::class,
        OfferCardModule_OfferCardActivity::class,
        TaskReviewModule_TaskReviewActivity::class,
        MarketplaceListFilteredModule::class,
        OffersFiltersModule::class,
        VacancyItemModule_ActivityVacancyItem::class,
        CreateVacancyConfirmModule::class,
        VacancyContactsModule::class,
        RequestsVacancyModule_RequestsItemActivity::class,
        TaskHoursAcceptModule_ActivityTaskHoursAccept::class,
        PositionsModule_PositionsActivity::class,
        RequestWorkerModule_ActivityRequestWorker::class,
        VacancyExecutorsModule_VacancyExecutorsActivity::class,
        NetworkModule::class,
        NetworkFeatureApiModule::class,
        ControllersModule::class,
    ]
)
interface AppComponent: AndroidInjector<DapApplication> {

    // Dagger generates this factory's implementation. It is the component's only construction
    // path, and it takes no module instances because none need arguments.
    @Component.Factory
    interface Factory {
        /**
         * Both arguments become graph instances: unqualified Context requests receive
         * applicationContext, and Application requests receive application. They stay separate
         * bindings even when the same object is passed for both. Each call returns a new
         * component, so two calls give two independent sets of singleton objects.
         */
        fun create(@BindsInstance applicationContext: Context,
                   @BindsInstance application: Application): AppComponent
    }
}
