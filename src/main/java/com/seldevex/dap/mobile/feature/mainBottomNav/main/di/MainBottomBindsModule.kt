/*
 * Maps the interfaces used by the bottom-navigation screens and several neighbouring features
 * (favourites, filters, offers, profile, tasks, wallet, chats, bonuses and others) to their
 * implementations, for interactors and repositories alike. Every method is a @Binds alias: the
 * object served for an interface is whatever Dagger builds for the implementation, with that
 * class's own scope or none. Both layers are bound in one module, so wherever it is installed, an
 * implementation that asks for one of these repository interfaces finds it in the same graph.
 * Including LinkActivityModule brings its bindings along wherever this module goes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di

import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.data.FavoriteRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.domain.FavoriteInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.domain.FavoriteNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.domain.CategoriesFilterInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.domain.CategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.data.MarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.MarketplaceAllFiltersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.domain.MarketplaceAllFiltersBrandInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.domain.MarketplaceAllFiltersCategoryInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.data.MarketplaceAllFiltersMallRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.MarketplaceAllFiltersMallInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.data.MarketplaceAllFiltersRegionRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.domain.MarketplaceAllFiltersRegionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.main.data.MainRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.MainInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.data.MainCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.MainCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.data.OfferRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.domain.OfferInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.data.OffersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.OffersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.data.OffersCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.OffersCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.data.ProfileRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.ProfileInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.ProfileNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.data.ProfileEditRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.ProfileEditInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.ProfileEditNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.data.TasksRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.TasksInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.TasksNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.domain.TutorialNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.data.VacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.data.WalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.WalletInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.WalletNavigationInteractor
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.domain.TasksCardInteractor
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor
import com.seldevex.dap.mobile.feature.questions.domain.QuestionsInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.domain.AboutVentraInteractor
import com.seldevex.dap.mobile.feature.actions.IActionsInteractor
import com.seldevex.dap.mobile.feature.actions.domain.ActionsInteractor
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailInteractor
import com.seldevex.dap.mobile.feature.actionDetail.domain.ActionDetailInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.domain.BonusesNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain.BonusDetailNavigationInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.OfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewInteractor
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.TaskReviewInteractor
import com.seldevex.dap.mobile.feature.browser.IBrowserInteractor
import com.seldevex.dap.mobile.feature.browser.domain.BrowserInteractor
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesInteractor
import com.seldevex.dap.mobile.feature.chats.messages.domain.MessagesInteractor
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRepository
import com.seldevex.dap.mobile.feature.chats.messages.data.MessagesRepository
import com.seldevex.dap.mobile.feature.support.chat.IFeatureSupportInteractor
import com.seldevex.dap.mobile.feature.support.chat.domain.FeatureSupportInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.data.OfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRepository
import com.seldevex.dap.mobile.feature.marketplace.taskReview.data.TaskReviewRepository
import dagger.Binds
import dagger.Module

/**
 * Binds each interactor and repository interface of the bottom-navigation screens to its only
 * implementation.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class MainBottomBindsModule {

    /**
     * Favourites logic; a request for IFavoriteInteractor gets the FavoriteInteractor that Dagger
     * builds, with no wrapper.
     */
    @Binds
    abstract fun bindFavoriteInteractor(impl: FavoriteInteractor): IFavoriteInteractor

    /**
     * The favourites navigation is a separate interface from IFavoriteInteractor, so each can be
     * injected on its own.
     */
    @Binds
    abstract fun bindFavoriteNavigationInteractor(impl: FavoriteNavigationInteractor): IFavoriteNavigationInteractor

    /**
     * Any class in the graph that requests IFavoriteRepository receives FavoriteRepository.
     */
    @Binds
    abstract fun bindFavoriteRepository(impl: FavoriteRepository): IFavoriteRepository

    /**
     * CategoriesFilterScreenModule binds this interface too; installing both modules in one graph
     * would be a duplicate binding.
     */
    @Binds
    abstract fun bindCategoriesFilterInteractor(impl: CategoriesFilterInteractor): ICategoriesFilterInteractor

    /**
     * Also bound in CategoriesFilterScreenModule, under the same one-graph rule.
     */
    @Binds
    abstract fun bindCategoryInfoInteractor(impl: CategoryInfoInteractor): ICategoryInfoInteractor

    /**
     * Main all-filters interactor; callers see only IMarketplaceAllFiltersInteractor.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersInteractor(impl: MarketplaceAllFiltersInteractor): IMarketplaceAllFiltersInteractor

    /**
     * Brand filter logic; MarketplaceAllFiltersBrandInteractor must stay a subtype of the
     * interface for this to compile.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersBrandInteractor(impl: MarketplaceAllFiltersBrandInteractor): IMarketplaceAllFiltersBrandInteractor

    /**
     * A different interface from ICategoriesFilterInteractor, so the two category bindings
     * coexist.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersCategoryInteractor(impl: MarketplaceAllFiltersCategoryInteractor): IMarketplaceAllFiltersCategoryInteractor

    /**
     * Mall filter interactor; its repository is bound on the next line.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersMallInteractor(impl: MarketplaceAllFiltersMallInteractor): IMarketplaceAllFiltersMallInteractor

    /**
     * Any class in the graph that requests the mall filter repository interface gets
     * MarketplaceAllFiltersMallRepository.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersMallRepository(impl: MarketplaceAllFiltersMallRepository): IMarketplaceAllFiltersMallRepository

    /**
     * Region filter interactor; its repository is bound right after.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersRegionInteractor(impl: MarketplaceAllFiltersRegionInteractor): IMarketplaceAllFiltersRegionInteractor

    /**
     * Region repository alias; there is no separate instance beyond what Dagger builds for
     * MarketplaceAllFiltersRegionRepository.
     */
    @Binds
    abstract fun bindMarketplaceAllFiltersRegionRepository(impl: MarketplaceAllFiltersRegionRepository): IMarketplaceAllFiltersRegionRepository

    /**
     * This is the mainBottomNav IMainInteractor; feature.main's interface of the same simple name
     * is a different type bound in MainScreenModule, so they never clash.
     */
    @Binds
    abstract fun bindMainInteractor(impl: MainInteractor): IMainInteractor

    /**
     * Repository for the mainBottomNav main screen, resolvable wherever this module is installed.
     */
    @Binds
    abstract fun bindMainRepository(impl: MainRepository): IMainRepository

    /**
     * Common main-screen logic, kept under a separate key from IMainInteractor.
     */
    @Binds
    abstract fun bindMainCommonInteractor(impl: MainCommonInteractor): IMainCommonInteractor

    /**
     * Repository that pairs with IMainCommonInteractor.
     */
    @Binds
    abstract fun bindMainCommonRepository(impl: MainCommonRepository): IMainCommonRepository

    /**
     * Single-offer interactor; IOfferInteractor, IOffersInteractor and IOffersCommonInteractor are
     * three distinct keys.
     */
    @Binds
    abstract fun bindOfferInteractor(impl: OfferInteractor): IOfferInteractor

    /**
     * Repository for the single-offer screen.
     */
    @Binds
    abstract fun bindOfferRepository(impl: OfferRepository): IOfferRepository

    /**
     * Offers list interactor, separate from the single-offer one above.
     */
    @Binds
    abstract fun bindOffersInteractor(impl: OffersInteractor): IOffersInteractor

    /**
     * Offers list repository.
     */
    @Binds
    abstract fun bindOffersRepository(impl: OffersRepository): IOffersRepository

    /**
     * Shared offers logic under its own interface.
     */
    @Binds
    abstract fun bindOffersCommonInteractor(impl: OffersCommonInteractor): IOffersCommonInteractor

    /**
     * Repository behind the shared offers logic.
     */
    @Binds
    abstract fun bindOffersCommonRepository(impl: OffersCommonRepository): IOffersCommonRepository

    /**
     * Profile tab logic, split from its navigation interactor on the next binding.
     */
    @Binds
    abstract fun bindProfileInteractor(impl: ProfileInteractor): IProfileInteractor

    /**
     * Profile navigation interactor; injected separately from IProfileInteractor.
     */
    @Binds
    abstract fun bindProfileNavigationInteractor(impl: ProfileNavigationInteractor): IProfileNavigationInteractor

    /**
     * Profile data layer.
     */
    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepository): IProfileRepository

    /**
     * Profile edit logic, with its own navigation and repository bindings below.
     */
    @Binds
    abstract fun bindProfileEditInteractor(impl: ProfileEditInteractor): IProfileEditInteractor

    /**
     * Navigation of the profile edit screen.
     */
    @Binds
    abstract fun bindProfileEditNavigationInteractor(impl: ProfileEditNavigationInteractor): IProfileEditNavigationInteractor

    /**
     * Profile edit repository.
     */
    @Binds
    abstract fun bindProfileEditRepository(impl: ProfileEditRepository): IProfileEditRepository

    /**
     * Tasks tab logic; unrelated to ITasksCardInteractor from the taskCard feature.
     */
    @Binds
    abstract fun bindTasksInteractor(impl: TasksInteractor): ITasksInteractor

    /**
     * Tasks tab navigation.
     */
    @Binds
    abstract fun bindTasksNavigationInteractor(impl: TasksNavigationInteractor): ITasksNavigationInteractor

    /**
     * Tasks tab repository.
     */
    @Binds
    abstract fun bindTasksRepository(impl: TasksRepository): ITasksRepository

    /**
     * The tutorial has only a navigation interactor bound in this module.
     */
    @Binds
    abstract fun bindTutorialNavigationInteractor(impl: TutorialNavigationInteractor): ITutorialNavigationInteractor

    /**
     * Vacancy card logic; its repository follows.
     */
    @Binds
    abstract fun bindVacancyCardInteractor(impl: VacancyCardInteractor): IVacancyCardInteractor

    /**
     * Vacancy card repository.
     */
    @Binds
    abstract fun bindVacancyCardRepository(impl: VacancyCardRepository): IVacancyCardRepository

    /**
     * Wallet tab logic.
     */
    @Binds
    abstract fun bindWalletInteractor(impl: WalletInteractor): IWalletInteractor

    /**
     * Wallet tab navigation, a separate key from IWalletInteractor.
     */
    @Binds
    abstract fun bindWalletNavigationInteractor(impl: WalletNavigationInteractor): IWalletNavigationInteractor

    /**
     * From the taskCard feature rather than mainBottomNav, but bound here with the rest.
     */
    @Binds
    abstract fun bindTasksCardInteractor(impl: TasksCardInteractor): ITasksCardInteractor

    /**
     * Questions feature interactor.
     */
    @Binds
    abstract fun bindQuestionsInteractor(impl: QuestionsInteractor): IQuestionsInteractor

    /**
     * Interactor of the aboutVentra feature.
     */
    @Binds
    abstract fun bindAboutVentraInteractor(impl: AboutVentraInteractor): IAboutVentraInteractor

    /**
     * Actions list interactor; the action detail interactor is bound next.
     */
    @Binds
    abstract fun bindActionsInteractor(impl: ActionsInteractor): IActionsInteractor

    /**
     * Action detail interactor, under its own key.
     */
    @Binds
    abstract fun bindActionDetailInteractor(impl: ActionDetailInteractor): IActionDetailInteractor

    /**
     * Bonuses list navigation only.
     */
    @Binds
    abstract fun bindBonusesNavigationInteractor(impl: BonusesNavigationInteractor): IBonusesNavigationInteractor

    /**
     * Bonus detail navigation, distinct from the list's interface.
     */
    @Binds
    abstract fun bindBonusDetailNavigationInteractor(impl: BonusDetailNavigationInteractor): IBonusDetailNavigationInteractor

    /**
     * Marketplace offer card interactor; its repository is bound near the end of the module.
     */
    @Binds
    abstract fun bindOfferCardInteractor(impl: OfferCardInteractor): IOfferCardInteractor

    /**
     * Marketplace task review interactor; its repository is bound last.
     */
    @Binds
    abstract fun bindTaskReviewInteractor(impl: TaskReviewInteractor): ITaskReviewInteractor

    /**
     * In-app browser interactor.
     */
    @Binds
    abstract fun bindBrowserInteractor(impl: BrowserInteractor): IBrowserInteractor

    /**
     * Chat messages interactor; its repository follows.
     */
    @Binds
    abstract fun bindMessagesInteractor(impl: MessagesInteractor): IMessagesInteractor

    /**
     * Chat messages repository.
     */
    @Binds
    abstract fun bindMessagesRepository(impl: MessagesRepository): IMessagesRepository

    /**
     * Support chat interactor.
     */
    @Binds
    abstract fun bindFeatureSupportInteractor(impl: FeatureSupportInteractor): IFeatureSupportInteractor

    /**
     * Offer card repository, pairing with IOfferCardInteractor above.
     */
    @Binds
    abstract fun bindOfferCardRepository(impl: OfferCardRepository): IOfferCardRepository

    /**
     * Task review repository, pairing with ITaskReviewInteractor above.
     */
    @Binds
    abstract fun bindTaskReviewRepository(impl: TaskReviewRepository): ITaskReviewRepository
}
