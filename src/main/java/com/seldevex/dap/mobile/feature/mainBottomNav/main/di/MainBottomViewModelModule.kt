/*
 * Registers view models with Dagger's multibinding. Each abstract method below adds one entry to a
 * map whose values are typed as ViewModel, keyed by the class named in @ViewModelKey. Dagger reads
 * only the annotations and types and never calls these methods. It builds the map in whatever
 * component installs this module. Including ExecutorFeaturesActivityBindsModule pulls that
 * module's bindings into the same component, so both sets of bindings end up in one graph. Every
 * bound class must itself be constructible by Dagger in that graph, or the build fails.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModel
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ActionsViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModel
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.InfoMessagesViewModel
import com.seldevex.dap.mobile.feature.components.infoSheets.viewModel.InfoSheetsViewModel
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckingTransferAvailableViewModel
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCatalogViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.viewModel.TutorialViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.CardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.TransactionListViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.WithdrawViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel.WithdrawSuccessViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View models that MainActivity reads through viewModelFactory, keyed by class for ViewModelFactory.
 */
@Module(includes = [ExecutorFeaturesActivityBindsModule::class])
internal abstract class MainBottomViewModelModule {

    /**
     * Nothing checks the key against the parameter type. When a block is copied, both must be
     * changed together, because a mismatch still compiles and files the instance under the wrong
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * A second entry with the same key anywhere in the component, the included module among them,
     * is a duplicate map key and fails the Dagger build instead of overriding this one.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OffersViewModel::class)
    abstract fun bindOffersViewModel(viewModel: OffersViewModel): ViewModel

    /**
     * These bindings carry no scope annotation. How often an instance is created therefore depends
     * on the bound class and on how the map values are requested, not on this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoriteViewModel::class)
    abstract fun bindFavoriteViewModel(viewModel: FavoriteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VacancyCardViewModel::class)
    abstract fun bindVacancyCardViewModel(viewModel: VacancyCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TasksViewModel::class)
    abstract fun bindTasksViewModel(viewModel: TasksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindWalletViewModel(viewModel: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileEditViewModel::class)
    abstract fun bindProfileEditViewModel(viewModel: ProfileEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OfferCardViewModel::class)
    abstract fun bindOfferCardViewModel(viewModel: OfferCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BrowserViewModel::class)
    abstract fun bindBrowserViewModel(viewModel: BrowserViewModel): ViewModel

    /**
     * Dagger ignores method names, and only the key and the types decide the entry. Renaming a
     * method changes nothing in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileDocumentListViewModel::class)
    abstract fun bindProfileDocumentListViewModel(viewModel: ProfileDocumentListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoDocumentInfoViewModel::class)
    abstract fun bindPhotoDocumentInfoViewModel(viewModel: PhotoDocumentInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuestionsViewModel::class)
    abstract fun bindQuestionsViewModel(viewModel: QuestionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileFiscalViewModel::class)
    abstract fun bindProfileFiscalViewModel(viewModel: ProfileFiscalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FNSAccessErrorViewModel::class)
    abstract fun bindFNSAccessErrorViewModel(viewModel: FNSAccessErrorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoCodeViewModel::class)
    abstract fun bindPromoCodeViewModel(viewModel: PromoCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferralFriendStatusViewModel::class)
    abstract fun bindReferralFriendStatusViewModel(viewModel: ReferralFriendStatusViewModel): ViewModel

    /**
     * CardViewViewModel and WalletCardViewViewModel come from the same package but are keyed
     * separately. Each has its own map entry, and a lookup of one never yields the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CardViewViewModel::class)
    abstract fun bindCardViewViewModel(viewModel: CardViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletCardViewViewModel::class)
    abstract fun bindWalletCardViewViewModel(viewModel: WalletCardViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessagesViewModel::class)
    abstract fun bindMessagesViewModel(viewModel: MessagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutVentraViewModel::class)
    abstract fun bindAboutVentraViewModel(viewModel: AboutVentraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TransactionListViewModel::class)
    abstract fun bindTransactionListViewModel(viewModel: TransactionListViewModel): ViewModel

    /**
     * Only the parameter type is named here, and Dagger supplies the class's own dependencies. A
     * change to the WithdrawViewModel constructor needs no edit in this file, as long as every new
     * dependency is bound in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WithdrawViewModel::class)
    abstract fun bindWithdrawViewModel(viewModel: WithdrawViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WithdrawSuccessViewModel::class)
    abstract fun bindWithdrawSuccessViewModel(viewModel: WithdrawSuccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CheckingTransferAvailableViewModel::class)
    abstract fun bindCheckingTransferAvailableViewModel(viewModel: CheckingTransferAvailableViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentsViewModel::class)
    abstract fun bindPaymentsViewModel(viewModel: PaymentsViewModel): ViewModel

    /**
     * Removing a block drops its key from the map. Code that still asks for that class then finds
     * no entry at runtime, because the missing key is not caught at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TutorialViewModel::class)
    abstract fun bindTutorialViewModel(viewModel: TutorialViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TaskReviewViewModel::class)
    abstract fun bindTaskReviewViewModel(viewModel: TaskReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainCommonViewModel::class)
    abstract fun bindMainCommonViewModel(viewModel: MainCommonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActionsViewModel::class)
    abstract fun bindActionsViewModel(viewModel: ActionsViewModel): ViewModel

    /**
     * Entries from every module in the component merge into one map. The map can therefore hold
     * more keys than this class lists.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ActionDetailViewModel::class)
    abstract fun bindActionDetailViewModel(viewModel: ActionDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OffersCatalogViewModel::class)
    abstract fun bindOffersCatalogViewModel(viewModel: OffersCatalogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BonusesViewModel::class)
    abstract fun bindBonusesViewModel(viewModel: BonusesViewModel): ViewModel

    /**
     * The bonus list and bonus detail view models need one block each. Binding one does not make
     * the other creatable through the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BonusDetailViewModel::class)
    abstract fun bindBonusDetailViewModel(viewModel: BonusDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InfoMessagesViewModel::class)
    abstract fun bindInfoMessagesViewModel(viewModel: InfoMessagesViewModel): ViewModel

    /**
     * A new view model is added by appending one more block of this shape. The return type must
     * stay ViewModel so the entry joins this same map and not a separate map typed by another
     * value.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InfoSheetsViewModel::class)
    abstract fun bindInfoSheetsViewModel(viewModel: InfoSheetsViewModel): ViewModel
}
