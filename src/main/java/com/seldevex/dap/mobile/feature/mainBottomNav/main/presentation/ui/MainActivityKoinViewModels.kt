/*
 * Supplies this activity's view models through Koin without creating any of them up front. Each
 * field holds the Lazy returned by Koin's `viewModel` extension, and a matching private getter
 * returns the instance by reading that Lazy's `value`. On the first read, the view model is built
 * or fetched from the activity's ViewModelStore. Later reads return that same object, which
 * survives configuration changes and lasts as long as the store. Most features appear twice, once
 * as a feature view model and once as a Screen view model, and the two are resolved separately
 * with no link made between them here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel.ActionDetailViewModelScreen
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModel
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ActionsViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.viewModel.MessagesScreenViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModel
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.InfoMessagesViewModel
import com.seldevex.dap.mobile.feature.components.infoSheets.viewModel.InfoSheetsViewModel
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.viewModel.CheckingTransferAvailableViewModelScreen
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckingTransferAvailableViewModel
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.FNSAccessErrorViewModelScreen
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel.FavoriteScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel.MainCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.viewModel.OffersScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.viewModel.OffersCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCatalogViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.viewModel.ProfileEditScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel.TasksScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.viewModel.TutorialViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.viewModel.WalletScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel.TaskReviewScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.WalletCardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.CardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel.TransactionListScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.TransactionListViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.viewModel.WithdrawScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.WithdrawViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel.WithdrawSuccessViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel.ProfileFiscalScreenViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel.ReferralFriendScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel.PromoCodeScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel.QuestionsScreenViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Koin `viewModel` extension used below is defined on ComponentActivity, so BaseSheetActivity
 * must descend from it. The ViewModelStore behind every delegate is the one this activity
 * inherits. Every member is private, so none of these view models can be reached through the class
 * from outside.
 */
class MainActivity : BaseSheetActivity() {

    /**
     * Declaring a delegate costs almost nothing: the Lazy only records how to resolve
     * MainViewModel. The order of these fields has no effect on the order in which view models are
     * created, because creation happens only when a getter is first read.
     */
    private val mainViewModelDelegate = viewModel<MainViewModel>()

    /**
     * The getter has no backing field and reads the Lazy on every call. After the first call the
     * Lazy returns its cached instance, so repeated reads are cheap and always give the same
     * object. A read must wait until the activity is attached to its Application, because
     * resolving a view model needs the activity's ViewModelStore.
     */
    private val mainViewModel: MainViewModel
        get() = mainViewModelDelegate.value

    private val offersViewModelDelegate = viewModel<OffersViewModel>()
    private val favoriteViewModelDelegate = viewModel<FavoriteViewModel>()
    /**
     * A type that has no definition in the loaded Koin modules fails only when its getter is first
     * read, not when the activity is constructed. A missing registration for any of these types
     * can stay hidden until that screen's getter runs.
     */
    private val vacancyCardViewModelDelegate = viewModel<VacancyCardViewModel>()
    private val profileViewModelDelegate = viewModel<ProfileViewModel>()
    private val tasksViewModelDelegate = viewModel<TasksViewModel>()
    private val walletViewModelDelegate = viewModel<WalletViewModel>()
    private val profileEditViewModelDelegate = viewModel<ProfileEditViewModel>()
    /**
     * offerViewModelDelegate (OfferCardViewModel) and offersViewModelDelegate (OffersViewModel)
     * differ by a single letter but resolve unrelated types. Check the type before using either
     * one.
     */
    private val offerViewModelDelegate = viewModel<OfferCardViewModel>()
    private val browserViewModelDelegate = viewModel<BrowserViewModel>()
    private val documentsViewModelDelegate = viewModel<ProfileDocumentListViewModel>()
    private val documentInfoViewModelDelegate = viewModel<PhotoDocumentInfoViewModel>()
    private val questionsViewModelDelegate = viewModel<QuestionsViewModel>()
    private val fiscalViewModelDelegate = viewModel<ProfileFiscalViewModel>()
    /**
     * The fiscalError name pairs with fiscalViewModelDelegate above it, but the type is
     * FNSAccessErrorViewModel from the fns package, not the profile.fiscal package.
     */
    private val fiscalErrorViewModelDelegate = viewModel<FNSAccessErrorViewModel>()
    private val promoCodeViewModelDelegate = viewModel<PromoCodeViewModel>()
    private val referralViewModelDelegate = viewModel<ReferralFriendStatusViewModel>()
    /**
     * CardViewViewModel and WalletCardViewViewModel share the payments.quant.cardView package but
     * are separate types. Each gets its own instance, and reading one getter never creates the
     * other.
     */
    private val cardViewViewModelDelegate = viewModel<CardViewViewModel>()
    private val cardViewWalletViewModelDelegate = viewModel<WalletCardViewViewModel>()
    private val messagesViewModelDelegate = viewModel<MessagesViewModel>()
    private val aboutVentraViewModelDelegate = viewModel<AboutVentraViewModel>()
    private val transactionListViewModelDelegate = viewModel<TransactionListViewModel>()
    private val withdrawViewModelDelegate = viewModel<WithdrawViewModel>()
    /**
     * Like vacancyCard, tutorial, bonuses, bonusDetail, infoMessages and infoSheets, this view
     * model has no Screen partner in the second group. The two groups therefore differ in size, 35
     * against 28. Giving it a partner means adding both a delegate and a getter there.
     */
    private val withdrawSuccessViewModelDelegate = viewModel<WithdrawSuccessViewModel>()
    /**
     * checkingTransferAvailable and withdraw both come from the payments and fns flows, but
     * nothing here orders them. Each is resolved on its own first read.
     */
    private val checkingTransferAvailableViewModelDelegate = viewModel<CheckingTransferAvailableViewModel>()
    private val paymentsViewModelDelegate = viewModel<PaymentsViewModel>()
    private val tutorialViewModelDelegate = viewModel<TutorialViewModel>()
    private val taskReviewViewModelDelegate = viewModel<TaskReviewViewModel>()
    private val mainCommonViewModelDelegate = viewModel<MainCommonViewModel>()
    private val actionsViewModelDelegate = viewModel<ActionsViewModel>()
    private val actionDetailViewModelDelegate = viewModel<ActionDetailViewModel>()
    private val offersCommonViewModelDelegate = viewModel<OffersCatalogViewModel>()
    private val bonusesViewModelDelegate = viewModel<BonusesViewModel>()
    private val bonusDetailViewModelDelegate = viewModel<BonusDetailViewModel>()
    /**
     * infoMessages and infoSheets come from the shared components package rather than a feature.
     * Like the others, they are resolved against this activity's store, so they are created only
     * for this activity and only once they are read.
     */
    private val infoMessagesViewModelDelegate = viewModel<InfoMessagesViewModel>()
    private val infoSheetsViewModelDelegate = viewModel<InfoSheetsViewModel>()

    private val offersViewModelScreenDelegate = viewModel<OffersScreenViewModel>()
    private val favoriteViewModelScreenDelegate = viewModel<FavoriteScreenViewModel>()
    private val profileViewModelScreenDelegate = viewModel<ProfileScreenViewModel>()
    private val tasksViewModelScreenDelegate = viewModel<TasksScreenViewModel>()
    private val walletViewModelScreenDelegate = viewModel<WalletScreenViewModel>()
    private val profileEditViewModelScreenDelegate = viewModel<ProfileEditScreenViewModel>()
    private val offerViewModelScreenDelegate = viewModel<OfferCardScreenViewModel>()
    private val browserViewModelScreenDelegate = viewModel<BrowserScreenViewModel>()
    /**
     * ProfileDocumentListScreenViewModel and the PhotoDocumentInfoScreenViewModel on the next line
     * are imported from the uikit.screens package, unlike the other Screen types. They still
     * resolve through this activity's Koin-backed store in the same way.
     */
    private val documentsViewModelScreenDelegate = viewModel<ProfileDocumentListScreenViewModel>()
    private val documentInfoViewModelScreenDelegate = viewModel<PhotoDocumentInfoScreenViewModel>()
    private val questionsViewModelScreenDelegate = viewModel<QuestionsScreenViewModel>()
    private val fiscalViewModelScreenDelegate = viewModel<ProfileFiscalScreenViewModel>()
    /**
     * The type suffix order varies between ScreenViewModel and ViewModelScreen.
     * FNSAccessErrorViewModelScreen, CheckingTransferAvailableViewModelScreen,
     * ActionsViewModelScreen and ActionDetailViewModelScreen use the second form, so a search for
     * a Screen type must try both spellings.
     */
    private val fiscalErrorViewModelScreenDelegate = viewModel<FNSAccessErrorViewModelScreen>()
    private val promoCodeViewModelScreenDelegate = viewModel<PromoCodeScreenViewModel>()
    private val referralViewModelScreenDelegate = viewModel<ReferralFriendScreenViewModel>()
    private val cardViewViewModelScreenDelegate = viewModel<CardViewScreenViewModel>()
    private val cardViewWalletViewModelScreenDelegate = viewModel<WalletCardViewScreenViewModel>()
    private val messagesViewModelScreenDelegate = viewModel<MessagesScreenViewModel>()
    private val aboutVentraViewModelScreenDelegate = viewModel<AboutVentraScreenViewModel>()
    private val transactionListViewModelScreenDelegate = viewModel<TransactionListScreenViewModel>()
    private val withdrawViewModelScreenDelegate = viewModel<WithdrawScreenViewModel>()
    /**
     * The declaration is split across two lines only because of its length. It behaves exactly
     * like the one-line delegates around it.
     */
    private val checkingTransferAvailableViewModelScreenDelegate =
        viewModel<CheckingTransferAvailableViewModelScreen>()
    private val paymentsViewModelScreenDelegate = viewModel<PaymentsScreenViewModel>()
    private val taskReviewViewModelScreenDelegate = viewModel<TaskReviewScreenViewModel>()
    private val mainCommonViewModelScreenDelegate = viewModel<MainCommonScreenViewModel>()
    private val actionsViewModelScreenDelegate = viewModel<ActionsViewModelScreen>()
    private val actionDetailViewModelScreenDelegate = viewModel<ActionDetailViewModelScreen>()
    private val offersCommonViewModelScreenDelegate = viewModel<OffersCommonScreenViewModel>()

    /**
     * Reading any single getter in this list creates only its own view model. Screens reached
     * early therefore pay no cost for the others until their getters run.
     */
    private val offersViewModel: OffersViewModel
        get() = offersViewModelDelegate.value

    private val favoriteViewModel: FavoriteViewModel
        get() = favoriteViewModelDelegate.value

    private val vacancyCardViewModel: VacancyCardViewModel
        get() = vacancyCardViewModelDelegate.value

    private val profileViewModel: ProfileViewModel
        get() = profileViewModelDelegate.value

    private val tasksViewModel: TasksViewModel
        get() = tasksViewModelDelegate.value

    private val walletViewModel: WalletViewModel
        get() = walletViewModelDelegate.value

    private val profileEditViewModel: ProfileEditViewModel
        get() = profileEditViewModelDelegate.value

    private val offerViewModel: OfferCardViewModel
        get() = offerViewModelDelegate.value

    private val browserViewModel: BrowserViewModel
        get() = browserViewModelDelegate.value

    private val documentsViewModel: ProfileDocumentListViewModel
        get() = documentsViewModelDelegate.value

    private val documentInfoViewModel: PhotoDocumentInfoViewModel
        get() = documentInfoViewModelDelegate.value

    private val questionsViewModel: QuestionsViewModel
        get() = questionsViewModelDelegate.value

    private val fiscalViewModel: ProfileFiscalViewModel
        get() = fiscalViewModelDelegate.value

    /**
     * Returns the FNSAccessErrorViewModel held by fiscalErrorViewModelDelegate. The fiscal name
     * prefix hides that this comes from the fns package.
     */
    private val fiscalErrorViewModel: FNSAccessErrorViewModel
        get() = fiscalErrorViewModelDelegate.value

    private val promoCodeViewModel: PromoCodeViewModel
        get() = promoCodeViewModelDelegate.value

    private val referralViewModel: ReferralFriendStatusViewModel
        get() = referralViewModelDelegate.value

    private val cardViewViewModel: CardViewViewModel
        get() = cardViewViewModelDelegate.value

    private val cardViewWalletViewModel: WalletCardViewViewModel
        get() = cardViewWalletViewModelDelegate.value

    private val messagesViewModel: MessagesViewModel
        get() = messagesViewModelDelegate.value

    private val aboutVentraViewModel: AboutVentraViewModel
        get() = aboutVentraViewModelDelegate.value

    private val transactionListViewModel: TransactionListViewModel
        get() = transactionListViewModelDelegate.value

    private val withdrawViewModel: WithdrawViewModel
        get() = withdrawViewModelDelegate.value

    /**
     * This is the getter for one of the seven feature view models without a Screen partner, so no
     * getter in the second list corresponds to it.
     */
    private val withdrawSuccessViewModel: WithdrawSuccessViewModel
        get() = withdrawSuccessViewModelDelegate.value

    private val checkingTransferAvailableViewModel: CheckingTransferAvailableViewModel
        get() = checkingTransferAvailableViewModelDelegate.value

    private val paymentsViewModel: PaymentsViewModel
        get() = paymentsViewModelDelegate.value

    private val tutorialViewModel: TutorialViewModel
        get() = tutorialViewModelDelegate.value

    private val taskReviewViewModel: TaskReviewViewModel
        get() = taskReviewViewModelDelegate.value

    private val mainCommonViewModel: MainCommonViewModel
        get() = mainCommonViewModelDelegate.value

    private val actionsViewModel: ActionsViewModel
        get() = actionsViewModelDelegate.value

    private val actionDetailViewModel: ActionDetailViewModel
        get() = actionDetailViewModelDelegate.value

    private val offersCommonViewModel: OffersCatalogViewModel
        get() = offersCommonViewModelDelegate.value

    private val bonusesViewModel: BonusesViewModel
        get() = bonusesViewModelDelegate.value

    private val bonusDetailViewModel: BonusDetailViewModel
        get() = bonusDetailViewModelDelegate.value

    private val infoMessagesViewModel: InfoMessagesViewModel
        get() = infoMessagesViewModelDelegate.value

    private val infoSheetsViewModel: InfoSheetsViewModel
        get() = infoSheetsViewModelDelegate.value

    /**
     * The Screen getters begin here and follow the same order as their delegates. Each returns the
     * instance its Lazy cached on first access.
     */
    private val offersViewModelScreen: OffersScreenViewModel
        get() = offersViewModelScreenDelegate.value

    private val favoriteViewModelScreen: FavoriteScreenViewModel
        get() = favoriteViewModelScreenDelegate.value

    private val profileViewModelScreen: ProfileScreenViewModel
        get() = profileViewModelScreenDelegate.value

    private val tasksViewModelScreen: TasksScreenViewModel
        get() = tasksViewModelScreenDelegate.value

    private val walletViewModelScreen: WalletScreenViewModel
        get() = walletViewModelScreenDelegate.value

    private val profileEditViewModelScreen: ProfileEditScreenViewModel
        get() = profileEditViewModelScreenDelegate.value

    private val offerViewModelScreen: OfferCardScreenViewModel
        get() = offerViewModelScreenDelegate.value

    private val browserViewModelScreen: BrowserScreenViewModel
        get() = browserViewModelScreenDelegate.value

    private val documentsViewModelScreen: ProfileDocumentListScreenViewModel
        get() = documentsViewModelScreenDelegate.value

    private val documentInfoViewModelScreen: PhotoDocumentInfoScreenViewModel
        get() = documentInfoViewModelScreenDelegate.value

    private val questionsViewModelScreen: QuestionsScreenViewModel
        get() = questionsViewModelScreenDelegate.value

    private val fiscalViewModelScreen: ProfileFiscalScreenViewModel
        get() = fiscalViewModelScreenDelegate.value

    private val fiscalErrorViewModelScreen: FNSAccessErrorViewModelScreen
        get() = fiscalErrorViewModelScreenDelegate.value

    private val promoCodeViewModelScreen: PromoCodeScreenViewModel
        get() = promoCodeViewModelScreenDelegate.value

    private val referralViewModelScreen: ReferralFriendScreenViewModel
        get() = referralViewModelScreenDelegate.value

    private val cardViewViewModelScreen: CardViewScreenViewModel
        get() = cardViewViewModelScreenDelegate.value

    private val cardViewWalletViewModelScreen: WalletCardViewScreenViewModel
        get() = cardViewWalletViewModelScreenDelegate.value

    private val messagesViewModelScreen: MessagesScreenViewModel
        get() = messagesViewModelScreenDelegate.value

    private val aboutVentraViewModelScreen: AboutVentraScreenViewModel
        get() = aboutVentraViewModelScreenDelegate.value

    private val transactionListViewModelScreen: TransactionListScreenViewModel
        get() = transactionListViewModelScreenDelegate.value

    private val withdrawViewModelScreen: WithdrawScreenViewModel
        get() = withdrawViewModelScreenDelegate.value

    /**
     * This getter's type name is long enough that the delegate it reads was split across two
     * lines. The getter itself is an ordinary Lazy read.
     */
    private val checkingTransferAvailableViewModelScreen: CheckingTransferAvailableViewModelScreen
        get() = checkingTransferAvailableViewModelScreenDelegate.value

    private val paymentsViewModelScreen: PaymentsScreenViewModel
        get() = paymentsViewModelScreenDelegate.value

    private val taskReviewViewModelScreen: TaskReviewScreenViewModel
        get() = taskReviewViewModelScreenDelegate.value

    private val mainCommonViewModelScreen: MainCommonScreenViewModel
        get() = mainCommonViewModelScreenDelegate.value

    private val actionsViewModelScreen: ActionsViewModelScreen
        get() = actionsViewModelScreenDelegate.value

    private val actionDetailViewModelScreen: ActionDetailViewModelScreen
        get() = actionDetailViewModelScreenDelegate.value

    /**
     * Like every getter here, it has no setter and no backing field. The instance is held only by
     * the Lazy and the activity's ViewModelStore, and that store is cleared when the activity
     * finishes for good, not when it is recreated after a configuration change.
     */
    private val offersCommonViewModelScreen: OffersCommonScreenViewModel
        get() = offersCommonViewModelScreenDelegate.value

}
