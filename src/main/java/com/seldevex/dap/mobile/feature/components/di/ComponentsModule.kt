/*
 * Tells Dagger which implementation answers each interface that feature code injects, and adds six
 * ViewModels to the map keyed by ViewModelKey. Every method is an abstract @Binds alias, so Dagger
 * never instantiates the module: it builds each implementation through that class's own injection
 * and applies whatever scope the class declares, because the alias adds none. Nothing here
 * provides a value, so the dependencies of each implementation must be satisfied by the graph that
 * installs this module. The module includes no other module, so ILinkInteractor comes from
 * LinkActivityModule, which the screen modules include. Method order is irrelevant, but each
 * interface may be bound once per graph and each ViewModel key may appear once.
 */
package com.seldevex.dap.mobile.feature.components.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRepository
import com.seldevex.dap.mobile.directorOnboarding.directorCode.data.DirectorCodeRepository
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.DirectorCodeInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRepository
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.data.DirectorRegisterRepository
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.DirectorRegisterInteractor
import com.seldevex.dap.mobile.feature.address.IAddressRepository
import com.seldevex.dap.mobile.feature.address.data.AddressRepository
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestCacheInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRepository
import com.seldevex.dap.mobile.feature.components.addressSuggest.data.AddressSuggestRepository
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.AddressSuggestCacheInteractor
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor
import com.seldevex.dap.mobile.feature.components.banners.domain.BannersInteractor
import com.seldevex.dap.mobile.feature.components.base.IBaseSheetInteractor
import com.seldevex.dap.mobile.feature.components.base.domain.BaseSheetInteractor
import com.seldevex.dap.mobile.feature.components.base.viewModel.BaseSheetViewModel
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeInteractor
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeRepository
import com.seldevex.dap.mobile.feature.components.cardChange.data.CardChangeRepository
import com.seldevex.dap.mobile.feature.components.cardChange.domain.CardChangeInteractor
import com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel.CardChangeViewModel
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.categories.domain.CategoriesInteractor
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.config.IConfigurationRepository
import com.seldevex.dap.mobile.feature.components.config.data.ConfigurationRepository
import com.seldevex.dap.mobile.feature.components.config.domain.ConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRepository
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.data.LinkRepository
import com.seldevex.dap.mobile.feature.components.deeplink.domain.LinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.IPassPhotoInteractor
import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.PassPhotoInteractor
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.filters.IFiltersRepository
import com.seldevex.dap.mobile.feature.components.filters.data.FiltersRepository
import com.seldevex.dap.mobile.feature.components.filters.domain.FiltersInteractor
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository
import com.seldevex.dap.mobile.feature.components.fns.data.FNSRepository
import com.seldevex.dap.mobile.feature.components.fns.domain.FNSInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesRepository
import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesRepository
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.InfoMessagesInteractor
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetInteractor
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetRepository
import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetRepository
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.InfoSheetInteractor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorInteractor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorRepository
import com.seldevex.dap.mobile.feature.components.inviteExecutor.data.InviteExecutorRepository
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.InviteExecutorInteractor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModel
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor
import com.seldevex.dap.mobile.feature.components.mainSettings.domain.MainSettingsInteractor
import com.seldevex.dap.mobile.feature.components.news.INewsInteractor
import com.seldevex.dap.mobile.feature.components.news.INewsRepository
import com.seldevex.dap.mobile.feature.components.news.data.NewsRepository
import com.seldevex.dap.mobile.feature.components.news.domain.NewsInteractor
import com.seldevex.dap.mobile.feature.components.news.viewModel.NewsViewModel
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRepository
import com.seldevex.dap.mobile.feature.components.outletSuggest.data.OutletSuggestRepository
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersInteractor
import com.seldevex.dap.mobile.feature.components.quickFilters.domain.QuickFiltersInteractor
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationInteractor
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationRepository
import com.seldevex.dap.mobile.feature.components.registration.data.RegistrationRepository
import com.seldevex.dap.mobile.feature.components.registration.domain.RegistrationInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionRepository
import com.seldevex.dap.mobile.feature.components.session.data.UserSessionRepository
import com.seldevex.dap.mobile.feature.components.session.domain.UserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.StoriesInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.ITaskInfoRepository
import com.seldevex.dap.mobile.feature.components.taskInfo.data.TaskInfoRepository
import com.seldevex.dap.mobile.feature.components.taskInfo.domain.TaskInfoInteractor
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoCommentViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoViewModel
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetInteractor
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetRepository
import com.seldevex.dap.mobile.feature.components.widget.data.UserWidgetRepository
import com.seldevex.dap.mobile.feature.components.widget.domain.UserWidgetInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain.DeeplinkOnboardingInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain.IDeeplinkOnboardingInteractor
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.feature.emailPushes.domain.EmailPushesInteractor
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRepository
import com.seldevex.dap.mobile.feature.forceUpdate.data.ForceUpdateRepository
import com.seldevex.dap.mobile.feature.launch.ILaunchRepository
import com.seldevex.dap.mobile.feature.launch.data.LaunchRepository
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRepository
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.data.AddressConfirmRepository
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRepository
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.data.RegistrationCategorySelectRepository
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRepository
import com.seldevex.dap.mobile.feature.onboarding.location.data.OnboardingLocationRepository
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRepository
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.data.OnboardingLocationSelectorRepository
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRepository
import com.seldevex.dap.mobile.feature.onboarding.offerta.data.OffertaRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.data.LoginPhoneInputRepository
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRepository
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.data.LoginSmsCodeInputRepository
import com.seldevex.dap.mobile.feature.support.chat.IDownloadFilesRepository
import com.seldevex.dap.mobile.feature.support.chat.data.DownloadFilesRepository
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.data.TimeSyncRepository
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoRepository
import com.seldevex.dap.mobile.feature.updateGeo.data.UpdateGeoRepository
import com.seldevex.dap.mobile.feature.updateGeo.domain.UpdateGeoInteractor
import com.seldevex.dap.mobile.feature.components.banners.data.BannersConfiguration
import com.seldevex.dap.mobile.feature.components.banners.IBannersConfiguration
import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesConfiguration
import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesConfiguration
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesConfiguration
import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetConfiguration
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetConfiguration
import com.seldevex.dap.mobile.feature.components.mainSettings.data.MainSettingsConfiguration
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsConfiguration
import com.seldevex.dap.mobile.feature.components.quickFilters.data.QuickFiltersConfiguration
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration
import com.seldevex.dap.mobile.feature.components.story.data.StoriesConfiguration
import com.seldevex.dap.mobile.feature.components.story.IStoriesConfiguration
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.data.VacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.FeatureToggleInteractor
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.config.analytics.domain.AnalyticsTracker
import com.seldevex.dap.mobile.config.manager.IRemoteConfigManagerInteractor
import com.seldevex.dap.mobile.config.manager.RemoteConfigManager
import com.seldevex.dap.mobile.config.manager.IRemoteConfigInteractor
import com.seldevex.dap.mobile.config.manager.domain.RemoteConfigInteractor
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.DeeplinkInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.GeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingRepository
import com.seldevex.dap.mobile.geocoding.geocoding.data.GeocodingRepository
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.help.domain.HelpInteractor
import com.seldevex.dap.mobile.push.IPushInteractor
import com.seldevex.dap.mobile.push.domain.PushInteractor
import com.seldevex.dap.mobile.push.IPushRepository
import com.seldevex.dap.mobile.push.data.PushRepository
import com.seldevex.dap.mobile.push.IPushRouter
import com.seldevex.dap.mobile.push.router.PushRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.data.WalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.data.MarketplaceAllFiltersRepository
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interface bindings and ViewModels of the shared components, onboarding, launch, support and geo packages that need no screen.
 */
@Module
internal abstract class ComponentsModule {

    /**
     * Configuration aliases come first; Dagger reads only the interface-to-class pairs, not their
     * order.
     */
    @Binds
    abstract fun bindBannersConfiguration(impl: BannersConfiguration): IBannersConfiguration

    @Binds
    abstract fun bindCategoriesConfiguration(impl: CategoriesConfiguration): ICategoriesConfiguration

    /**
     * IInfoMessagesConfiguration and IInfoSheetConfiguration are distinct types, so their
     * implementations never stand in for each other.
     */
    @Binds
    abstract fun bindInfoMessagesConfiguration(impl: InfoMessagesConfiguration): IInfoMessagesConfiguration

    @Binds
    abstract fun bindInfoSheetConfiguration(impl: InfoSheetConfiguration): IInfoSheetConfiguration

    /**
     * MainSettingsConfiguration serves IMainSettingsConfiguration, and the matching interactor
     * alias appears further down.
     */
    @Binds
    abstract fun bindMainSettingsConfiguration(impl: MainSettingsConfiguration): IMainSettingsConfiguration

    @Binds
    abstract fun bindQuickFiltersConfiguration(impl: QuickFiltersConfiguration): IQuickFiltersConfiguration

    /**
     * If StoriesConfiguration has neither an injectable constructor nor another binding, the build
     * fails at this alias.
     */
    @Binds
    abstract fun bindStoriesConfiguration(impl: StoriesConfiguration): IStoriesConfiguration

    /**
     * A second binding for IVacancyExecutorsConfiguration anywhere in the same graph would be a
     * duplicate-binding error at build time.
     */
    @Binds
    abstract fun bindVacancyExecutorsConfiguration(impl: VacancyExecutorsConfiguration): IVacancyExecutorsConfiguration

    /**
     * IAddressConfirmRepository belongs to the onboarding package but is bound here, so it
     * resolves wherever this module is installed, not only on onboarding screens.
     */
    @Binds
    abstract fun bindAddressConfirmRepository(impl: AddressConfirmRepository): IAddressConfirmRepository

    /**
     * Callers that depend on IAddressRepository let the implementation be replaced by changing
     * this one alias.
     */
    @Binds
    abstract fun bindAddressRepository(impl: AddressRepository): IAddressRepository

    /**
     * Of the addressSuggest interactors, only the cache one is bound here;
     * IAddressSuggestInteractor is bound in AddressSuggestScreenModule and resolves where that
     * module is installed.
     */
    @Binds
    abstract fun bindAddressSuggestCacheInteractor(impl: AddressSuggestCacheInteractor): IAddressSuggestCacheInteractor

    /**
     * Whether the cache interactor and this repository share state across screens depends on the
     * scopes of their own classes, since these aliases add none.
     */
    @Binds
    abstract fun bindAddressSuggestRepository(impl: AddressSuggestRepository): IAddressSuggestRepository

    /**
     * IBannersInteractor and IBannersConfiguration are bound separately, so each can be injected
     * on its own.
     */
    @Binds
    abstract fun bindBannersInteractor(impl: BannersInteractor): IBannersInteractor

    /**
     * IBaseSheetInteractor is bound in the same module as BaseSheetViewModel's map entry below, so
     * both are available from the same graph.
     */
    @Binds
    abstract fun bindBaseSheetInteractor(impl: BaseSheetInteractor): IBaseSheetInteractor

    /**
     * Both CardChange interfaces are bound here, while CardFragment's injector is declared in
     * CardChangeModule_BindFragment; that subcomponent sees these aliases only if this module sits
     * in an ancestor graph.
     */
    @Binds
    abstract fun bindCardChangeInteractor(impl: CardChangeInteractor): ICardChangeInteractor

    @Binds
    abstract fun bindCardChangeRepository(impl: CardChangeRepository): ICardChangeRepository

    /**
     * ICategoriesInteractor resolves to CategoriesInteractor for every requester in the graph,
     * because no qualifier is used to tell bindings apart.
     */
    @Binds
    abstract fun bindCategoriesInteractor(impl: CategoriesInteractor): ICategoriesInteractor

    /**
     * No qualifier is used, so a second IConfigurationInteractor implementation would need one to
     * coexist with this binding in the graph.
     */
    @Binds
    abstract fun bindConfigurationInteractor(impl: ConfigurationInteractor): IConfigurationInteractor

    @Binds
    abstract fun bindConfigurationRepository(impl: ConfigurationRepository): IConfigurationRepository

    /**
     * The implementation lives in the same deeplinkOnboarding.launch.domain package as its
     * interface, but the binding still goes through the interface so callers need not name the
     * class.
     */
    @Binds
    abstract fun bindDeeplinkOnboardingInteractor(impl: DeeplinkOnboardingInteractor): IDeeplinkOnboardingInteractor

    /**
     * Director code and director register each bind an interactor and a repository from the
     * directorOnboarding package, which sits outside feature.
     */
    @Binds
    abstract fun bindDirectorCodeInteractor(impl: DirectorCodeInteractor): IDirectorCodeInteractor

    @Binds
    abstract fun bindDirectorCodeRepository(impl: DirectorCodeRepository): IDirectorCodeRepository

    @Binds
    abstract fun bindDirectorRegisterInteractor(impl: DirectorRegisterInteractor): IDirectorRegisterInteractor

    /**
     * The register repository mirrors the code repository above: one interface, one implementation
     * and no qualifier.
     */
    @Binds
    abstract fun bindDirectorRegisterRepository(impl: DirectorRegisterRepository): IDirectorRegisterRepository

    /**
     * IDownloadFilesRepository belongs to the support chat package but is bound in this shared
     * module rather than in a screen module.
     */
    @Binds
    abstract fun bindDownloadFilesRepository(impl: DownloadFilesRepository): IDownloadFilesRepository

    /**
     * Only the interactor of emailPushes is bound here; no repository interface for it appears in
     * this module.
     */
    @Binds
    abstract fun bindEmailPushesInteractor(impl: EmailPushesInteractor): IEmailPushesInteractor

    @Binds
    abstract fun bindFNSInteractor(impl: FNSInteractor): IFNSInteractor

    @Binds
    abstract fun bindFNSRepository(impl: FNSRepository): IFNSRepository

    /**
     * IFiltersRepository is distinct from IMarketplaceAllFiltersRepository, which is bound at the
     * end of the module with its own implementation.
     */
    @Binds
    abstract fun bindFiltersInteractor(impl: FiltersInteractor): IFiltersInteractor

    @Binds
    abstract fun bindFiltersRepository(impl: FiltersRepository): IFiltersRepository

    /**
     * IForceUpdateRepository is bound without an interactor in this module.
     */
    @Binds
    abstract fun bindForceUpdateRepository(impl: ForceUpdateRepository): IForceUpdateRepository

    /**
     * InfoMessages binds an interactor and a repository here, and its configuration above, so all
     * three resolve from one graph.
     */
    @Binds
    abstract fun bindInfoMessagesInteractor(impl: InfoMessagesInteractor): IInfoMessagesInteractor

    @Binds
    abstract fun bindInfoMessagesRepository(impl: InfoMessagesRepository): IInfoMessagesRepository

    /**
     * InfoSheet's interactor and repository follow those of InfoMessages, and the two features
     * share no interface.
     */
    @Binds
    abstract fun bindInfoSheetInteractor(impl: InfoSheetInteractor): IInfoSheetInteractor

    @Binds
    abstract fun bindInfoSheetRepository(impl: InfoSheetRepository): IInfoSheetRepository

    /**
     * InviteExecutor binds its interactor and repository here and its ViewModel below;
     * InviteExecutorFragment's injector declares no modules, so whatever it needs must come from
     * an ancestor graph.
     */
    @Binds
    abstract fun bindInviteExecutorInteractor(impl: InviteExecutorInteractor): IInviteExecutorInteractor

    @Binds
    abstract fun bindInviteExecutorRepository(impl: InviteExecutorRepository): IInviteExecutorRepository

    /**
     * ILaunchRepository maps to LaunchRepository, and the launch package binds no interactor in
     * this module.
     */
    @Binds
    abstract fun bindLaunchRepository(impl: LaunchRepository): ILaunchRepository

    /**
     * LinkRepository and LinkUnauthInteractor are bound here, while ILinkInteractor comes from
     * LinkActivityModule, which the screen modules include.
     */
    @Binds
    abstract fun bindLinkRepository(impl: LinkRepository): ILinkRepository

    @Binds
    abstract fun bindLinkUnauthInteractor(impl: LinkUnauthInteractor): ILinkUnauthInteractor

    /**
     * The phone input and SMS code input repositories of onboarding are bound here with no
     * interactors in this module.
     */
    @Binds
    abstract fun bindLoginPhoneInputRepository(impl: LoginPhoneInputRepository): ILoginPhoneInputRepository

    @Binds
    abstract fun bindLoginSmsCodeInputRepository(impl: LoginSmsCodeInputRepository): ILoginSmsCodeInputRepository

    /**
     * Dagger builds MainSettingsInteractor from its own injectable constructor; this alias only
     * names it as the IMainSettingsInteractor implementation.
     */
    @Binds
    abstract fun bindMainSettingsInteractor(impl: MainSettingsInteractor): IMainSettingsInteractor

    /**
     * News contributes its interactor, its repository and NewsViewModel, all from this one module.
     */
    @Binds
    abstract fun bindNewsInteractor(impl: NewsInteractor): INewsInteractor

    @Binds
    abstract fun bindNewsRepository(impl: NewsRepository): INewsRepository

    /**
     * The onboarding repositories for offerta, location and location selector are bound here,
     * outside any screen module.
     */
    @Binds
    abstract fun bindOffertaRepository(impl: OffertaRepository): IOffertaRepository

    @Binds
    abstract fun bindOnboardingLocationRepository(impl: OnboardingLocationRepository): IOnboardingLocationRepository

    @Binds
    abstract fun bindOnboardingLocationSelectorRepository(impl: OnboardingLocationSelectorRepository): IOnboardingLocationSelectorRepository

    /**
     * IOutletSuggestRepository is bound without an interactor in this module.
     */
    @Binds
    abstract fun bindOutletSuggestRepository(impl: OutletSuggestRepository): IOutletSuggestRepository

    /**
     * IPassPhotoInteractor is bound without a repository in this module.
     */
    @Binds
    abstract fun bindPassPhotoInteractor(impl: PassPhotoInteractor): IPassPhotoInteractor

    /**
     * IQuickFiltersInteractor pairs with the quick filters configuration bound at the top of the
     * module.
     */
    @Binds
    abstract fun bindQuickFiltersInteractor(impl: QuickFiltersInteractor): IQuickFiltersInteractor

    /**
     * Category selection in onboarding binds only its repository; ICategoriesInteractor above is a
     * separate binding.
     */
    @Binds
    abstract fun bindRegistrationCategorySelectRepository(impl: RegistrationCategorySelectRepository): IRegistrationCategorySelectRepository

    /**
     * IRegistrationInteractor and IRegistrationRepository are bound one after the other, and each
     * resolves on its own.
     */
    @Binds
    abstract fun bindRegistrationInteractor(impl: RegistrationInteractor): IRegistrationInteractor

    @Binds
    abstract fun bindRegistrationRepository(impl: RegistrationRepository): IRegistrationRepository

    /**
     * IStoriesInteractor pairs with IStoriesConfiguration, bound earlier.
     */
    @Binds
    abstract fun bindStoriesInteractor(impl: StoriesInteractor): IStoriesInteractor

    /**
     * TaskInfo's interactor and repository are bound in the same module as the two TaskInfo
     * ViewModels below.
     */
    @Binds
    abstract fun bindTaskInfoInteractor(impl: TaskInfoInteractor): ITaskInfoInteractor

    @Binds
    abstract fun bindTaskInfoRepository(impl: TaskInfoRepository): ITaskInfoRepository

    /**
     * ITimeSyncRepository is bound alone, with no interactor in this module.
     */
    @Binds
    abstract fun bindTimeSyncRepository(impl: TimeSyncRepository): ITimeSyncRepository

    /**
     * UpdateGeo binds an interactor and a repository, and geocoding has its own pair near the end.
     */
    @Binds
    abstract fun bindUpdateGeoInteractor(impl: UpdateGeoInteractor): IUpdateGeoInteractor

    @Binds
    abstract fun bindUpdateGeoRepository(impl: UpdateGeoRepository): IUpdateGeoRepository

    /**
     * If the user session implementation holds state meant for the whole app, its class needs a
     * scope, because this alias adds none.
     */
    @Binds
    abstract fun bindUserSessionInteractor(impl: UserSessionInteractor): IUserSessionInteractor

    /**
     * IUserSessionRepository is bound next to its interactor, and the same scope rule applies to
     * any state it keeps.
     */
    @Binds
    abstract fun bindUserSessionRepository(impl: UserSessionRepository): IUserSessionRepository

    /**
     * From bindAddressConfirmRepository to here the methods run in name order, but Dagger ignores
     * that order.
     */
    @Binds
    abstract fun bindUserWidgetInteractor(impl: UserWidgetInteractor): IUserWidgetInteractor

    @Binds
    abstract fun bindUserWidgetRepository(impl: UserWidgetRepository): IUserWidgetRepository

    @Binds
    @IntoMap
    @ViewModelKey(CardChangeViewModel::class)
    abstract fun bindCardChangeViewModel(viewModel: CardChangeViewModel): ViewModel

    /**
     * TaskInfoViewModel and TaskInfoCommentViewModel get separate keys, so a lookup by either
     * class finds its own entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaskInfoViewModel::class)
    abstract fun bindTaskInfoViewModel(viewModel: TaskInfoViewModel): ViewModel

    /**
     * A subcomponent's map also contains its ancestors' entries, so a screen module installed
     * below must not add this key again.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaskInfoCommentViewModel::class)
    abstract fun bindTaskInfoCommentViewModel(viewModel: TaskInfoCommentViewModel): ViewModel

    /**
     * InviteExecutorViewModel is keyed by its class; a lookup by a class with no entry in the
     * merged map finds nothing.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InviteExecutorViewModel::class)
    abstract fun bindInviteExecutorViewModel(viewModel: InviteExecutorViewModel): ViewModel

    /**
     * NewsViewModel's entry sits beside the news interactor and repository bound above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    abstract fun bindNewsViewModel(viewModel: NewsViewModel): ViewModel

    /**
     * BaseSheetViewModel is the last map entry in this module, and the methods after it are plain
     * interface aliases again.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseSheetViewModel::class)
    abstract fun bindBaseSheetViewModel(viewModel: BaseSheetViewModel): ViewModel

    /**
     * The aliases from here on are not in name order and mix packages such as featureToggle,
     * config, deeplink, geocoding, push and mainBottomNav.
     */
    @Binds
    abstract fun bindFeatureToggleInteractor(impl: FeatureToggleInteractor): IFeatureToggleInteractor

    /**
     * AnalyticsTracker is served for IAnalyticsTrackerInteractor; the names differ, so search by
     * the interface when tracing injections.
     */
    @Binds
    abstract fun bindAnalyticsTracker(impl: AnalyticsTracker): IAnalyticsTrackerInteractor

    /**
     * RemoteConfigManager and RemoteConfigInteractor back two distinct interfaces, so both can be
     * injected side by side.
     */
    @Binds
    abstract fun bindRemoteConfigManager(impl: RemoteConfigManager): IRemoteConfigManagerInteractor

    @Binds
    abstract fun bindRemoteConfigInteractor(impl: RemoteConfigInteractor): IRemoteConfigInteractor

    /**
     * IDeeplinkInteractor, from the deeplink.domain package, is a binding separate from
     * ILinkInteractor and IDeeplinkOnboardingInteractor.
     */
    @Binds
    abstract fun bindDeeplinkInteractor(impl: DeeplinkInteractor): IDeeplinkInteractor

    /**
     * Geocoding binds an interactor and a repository as a pair from the geocoding.geocoding
     * package, apart from UpdateGeo's pair above.
     */
    @Binds
    abstract fun bindGeocodingInteractor(impl: GeocodingInteractor): IGeocodingInteractor

    @Binds
    abstract fun bindGeocodingRepository(impl: GeocodingRepository): IGeocodingRepository

    /**
     * IHelpInteractor is bound with no repository in this module.
     */
    @Binds
    abstract fun bindHelpInteractor(impl: HelpInteractor): IHelpInteractor

    /**
     * Push binds an interactor, a repository and a router, and IPushRouter is the only router
     * interface aliased in this module.
     */
    @Binds
    abstract fun bindPushInteractor(impl: PushInteractor): IPushInteractor

    @Binds
    abstract fun bindPushRepository(impl: PushRepository): IPushRepository

    @Binds
    abstract fun bindPushRouter(impl: PushRouter): IPushRouter

    /**
     * IWalletRepository, from mainBottomNav.wallet, is bound without an interactor here.
     */
    @Binds
    abstract fun bindWalletRepository(impl: WalletRepository): IWalletRepository

    /**
     * IMarketplaceAllFiltersRepository is an interface separate from IFiltersRepository, so each
     * resolves to its own implementation.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersRepository(impl: MarketplaceAllFiltersRepository): IMarketplaceAllFiltersRepository
}
