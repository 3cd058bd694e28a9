/*
 * Binds each router interface that the main bottom-navigation screens ask for to a concrete router
 * built around the single MainActivity in the graph. Presenters and other consumers can then
 * depend only on interfaces, while navigation runs against the live activity. Dagger calls a
 * provider method each time its interface is injected, and none of them carries a scope
 * annotation. Every injection point therefore gets a fresh router object, but all of those routers
 * share the same activity. The component that installs this module must be able to supply
 * MainActivity, and IImagesRepository for the support-chat router, or Dagger rejects the graph at
 * build time.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di

import android.app.Activity

import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRouter
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.router.AboutVentraRouter
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter
import com.seldevex.dap.mobile.feature.browser.presentation.router.BrowserRouter
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRouter
import com.seldevex.dap.mobile.feature.chats.messages.presentation.router.MessagesRouter
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRouter
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.router.WalletCheckingTransferAvailableRouter
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorRouter
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.router.FNSAccessErrorRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.router.MarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.router.MarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.router.MarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.router.MarketplaceAllFiltersMallRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.router.MarketplaceAllFiltersRegionRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.router.MainRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.router.MainCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.router.OffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.ITutorialRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.router.TutorialRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.router.VacancyCardRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.router.OffersCardRouter
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.router.TaskReviewRouter
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.router.PaymentsRouter
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRouter
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.router.ProfileCardViewRouter
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRouter
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.router.WalletTransactionListRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.router.WalletWithdrawRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.router.WithdrawSuccessRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.router.PhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.router.ProfileDocumentListRouter
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.router.ProfileFiscalRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.router.ReferralFriendStatusRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.router.PromoCodeRouter
import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter
import com.seldevex.dap.mobile.feature.questions.presentation.router.QuestionsRouter
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.feature.support.chat.router.SupportRouter
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRouter
import com.seldevex.dap.mobile.feature.taskCard.presentation.router.TasksCardRouter
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter
import com.seldevex.dap.mobile.ratingview.rate.presentation.router.AppRatingRouter

import dagger.Module
import dagger.Provides

/**
 * The module holds no state and has no constructor parameters, so Dagger can create it on its own.
 * Being internal, it is visible only inside this Kotlin module, so only components compiled here
 * can include it.
 */
@Module
internal class MainRouterModule {
    /**
     * Dagger keys each binding on the declared return type, not on the method name or the
     * constructed class. Returning MainRouter here instead of IMainRouter would leave IMainRouter
     * unbound, and every injection of it would fail at compile time. Two consumers that both
     * inject IMainRouter receive two distinct MainRouter objects wrapping the same activity.
     */
    @Provides
    fun provideRouter(activity: MainActivity): IMainRouter {
        return MainRouter(activity)
    }

    /**
     * The interface and the class are named differently, IOfferCardRouter versus OffersCardRouter.
     * Only the return type decides which injection this method serves, so the naming mismatch does
     * not affect lookup.
     */
    @Provides
    fun provideOfferCardRouter(activity: MainActivity): IOfferCardRouter {
        return OffersCardRouter(activity)
    }

    /**
     * Like every other provider here, this one takes only the activity. A router that needs more
     * collaborators would need extra parameters that the graph can also satisfy.
     */
    @Provides
    fun provideVacancyCardRouter(activity: MainActivity): IVacancyCardRouter {
        return VacancyCardRouter(activity)
    }

    @Provides
    fun provideTaskCardRouter(activity: MainActivity): ITasksCardRouter {
        return TasksCardRouter(activity)
    }

    /**
     * This is the only provider with a second dependency. Dagger must resolve IImagesRepository
     * from the same graph before it can call this method whenever ISupportRouter is requested.
     */
    @Provides
    fun provideSupportChatRouter(
        activity: MainActivity,
        imagesRepository: IImagesRepository
    ): ISupportRouter {
        // The repository is handed to the router together with the activity. Whatever lifetime the
        // graph gives IImagesRepository is the lifetime the router sees, independent of how long
        // the router itself lives.
        return SupportRouter(activity, imagesRepository)

    }

    @Provides
    fun provideBrowserRouter(activity: MainActivity): IBrowserRouter {
        return BrowserRouter(activity)
    }

    /**
     * The method name does not match the bound type: provideDocumentsRouter returns
     * IProfileDocumentListRouter. Renaming a provider changes nothing for consumers, while
     * changing its return type changes which injection it fulfils.
     */
    @Provides
    fun provideDocumentsRouter(activity: MainActivity): IProfileDocumentListRouter {
        return ProfileDocumentListRouter(activity)
    }

    @Provides
    fun provideDocumentInfoRouter(activity: MainActivity): IPhotoDocumentInfoRouter {
        return PhotoDocumentInfoRouter(activity)
    }

    @Provides
    fun provideQuestionsRouter(activity: MainActivity): IQuestionsRouter {
        return QuestionsRouter(activity)
    }

    @Provides
    fun provideFiscalRouter(activity: MainActivity): IProfileFiscalRouter {
        return ProfileFiscalRouter(activity)
    }

    /**
     * The fiscal screen and its access-error screen get separate interfaces and separate router
     * objects. Navigation between them goes through whatever each router does with the shared
     * activity, not through this module.
     */
    @Provides
    fun provideFiscalErrorRouter(activity: MainActivity): IFNSAccessErrorRouter {
        return FNSAccessErrorRouter(activity)
    }

    @Provides
    fun providePromoCodeRouter(activity: MainActivity): IPromoCodeRouter {
        return PromoCodeRouter(activity)
    }

    @Provides
    fun provideReferralFriendRouter(activity: MainActivity): IReferralFriendStatusRouter {
        return ReferralFriendStatusRouter(activity)
    }

    /**
     * ICardViewRouter is fulfilled by ProfileCardViewRouter, a class from the payments package.
     * Any other module in the same component that also returns ICardViewRouter would cause a
     * duplicate-binding error.
     */
    @Provides
    fun provideCardViewRouter(activity: MainActivity): ICardViewRouter {
        return ProfileCardViewRouter(activity)
    }

    @Provides
    fun provideMessagesRoute(activity: MainActivity): IMessagesRouter {
        return MessagesRouter(activity)
    }

    @Provides
    fun provideAboutVentraRouter(activity: MainActivity): IAboutVentraRouter {
        return AboutVentraRouter(activity)
    }

    /**
     * The transaction-list, withdraw, withdraw-success and transfer-check routers are each built
     * separately. Any state shared between those screens has to live in the activity or elsewhere,
     * because this module keeps none.
     */
    @Provides
    fun provideTransactionListRouter(activity: MainActivity): ITransactionListRouter {
        return WalletTransactionListRouter(activity)
    }

    @Provides
    fun provideWithdrawRouter(activity: MainActivity): IWithdrawRouter {
        return WalletWithdrawRouter(activity)
    }

    @Provides
    fun provideWithdrawSuccessRouter(activity: MainActivity): IWithdrawSuccessRouter {
        return WithdrawSuccessRouter(activity)
    }

    @Provides
    fun provideCheckingTransferAvailableRouter(activity: MainActivity): ICheckingTransferAvailableRouter {
        return WalletCheckingTransferAvailableRouter(activity)
    }

    @Provides
    fun providePaymentsRouter(activity: MainActivity): IPaymentsRouter {
        return PaymentsRouter(activity)
    }

    /**
     * The rating router comes from a package outside the feature tree. Binding it here still ties
     * its navigation to MainActivity rather than to any other activity.
     */
    @Provides
    fun provideRatingRouter(activity: MainActivity): IAppRatingRouter {
        return AppRatingRouter(activity)
    }

    @Provides
    fun provideTutorialRouter(activity: MainActivity): ITutorialRouter {
        return TutorialRouter(activity)
    }

    @Provides
    fun provideTaskReviewRouter(activity: MainActivity): ITaskReviewRouter {
        return TaskReviewRouter(activity)
    }

    /**
     * The common main and common offers routers are plain bindings like the rest. If they need to
     * reuse one instance, a scope would have to be added, because without it each request builds a
     * new router.
     */
    @Provides
    fun provideMainCommonRouter(activity: MainActivity): IMainCommonRouter {
        return MainCommonRouter(activity)
    }

    @Provides
    fun provideOffersCommonRouter(activity: MainActivity): IOffersCommonRouter {
        return OffersCommonRouter(activity)
    }

    /**
     * The filter screens each have their own interface: the all-filters screen plus category,
     * brand, mall and region. Each provider builds an independent router on the same activity.
     */
    @Provides
    fun provideAllFiltersRouter(activity: MainActivity): IMarketplaceAllFiltersRouter {
        return MarketplaceAllFiltersRouter(activity)
    }

    @Provides
    fun provideAllFiltersCategoryRouter(activity: MainActivity): IMarketplaceAllFiltersCategoryRouter {
        return MarketplaceAllFiltersCategoryRouter(activity)
    }

    @Provides
    fun provideAllFiltersBrandRouter(activity: MainActivity): IMarketplaceAllFiltersBrandRouter {
        return MarketplaceAllFiltersBrandRouter(activity)
    }

    @Provides
    fun provideAllFiltersMallRouter(activity: MainActivity): IMarketplaceAllFiltersMallRouter {
        return MarketplaceAllFiltersMallRouter(activity)
    }

    @Provides
    fun provideAllFiltersRegionRouter(activity: MainActivity): IMarketplaceAllFiltersRegionRouter {
        return MarketplaceAllFiltersRegionRouter(activity)
    }

    /**
     * This exposes the same MainActivity object under the plain Activity type and creates nothing
     * new, so code that asks for Activity gets exactly the instance the routers use. If another
     * installed module also binds Activity, Dagger reports a duplicate binding.
     */
    @Provides
    fun provideAndroidActivity(activity: MainActivity): Activity {
        return activity
    }
}
