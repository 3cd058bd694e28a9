package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainResource
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel.ActionDetailViewModelScreen
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModel
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ActionsViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel.BonusInfoScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel.BonusesScreenViewModel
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
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayString
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : BaseSheetActivity() {

    /**
     * Factory-built view models are scoped to this activity through viewModels, so they survive
     * configuration changes and are cleared only when the activity finishes for good.
     */
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }
    private val offersViewModel: OffersViewModel by viewModels { viewModelFactory }
    private val favoriteViewModel: FavoriteViewModel by viewModels { viewModelFactory }
    private val vacancyCardViewModel: VacancyCardViewModel by viewModels { viewModelFactory }
    private val profileViewModel: ProfileViewModel by viewModels { viewModelFactory }
    private val tasksViewModel: TasksViewModel by viewModels { viewModelFactory }
    private val walletViewModel: WalletViewModel by viewModels { viewModelFactory }
    private val profileEditViewModel: ProfileEditViewModel by viewModels { viewModelFactory }
    private val offerViewModel: OfferCardViewModel by viewModels { viewModelFactory }
    private val browserViewModel: BrowserViewModel by viewModels { viewModelFactory }
    private val documentsViewModel: ProfileDocumentListViewModel by viewModels { viewModelFactory }
    private val documentInfoViewModel: PhotoDocumentInfoViewModel by viewModels { viewModelFactory }
    private val questionsViewModel: QuestionsViewModel by viewModels { viewModelFactory }
    private val fiscalViewModel: ProfileFiscalViewModel by viewModels { viewModelFactory }
    private val fiscalErrorViewModel: FNSAccessErrorViewModel by viewModels { viewModelFactory }
    private val promoCodeViewModel: PromoCodeViewModel by viewModels { viewModelFactory }
    private val referralViewModel: ReferralFriendStatusViewModel by viewModels { viewModelFactory }
    private val cardViewViewModel: CardViewViewModel by viewModels { viewModelFactory }
    private val cardViewWalletViewModel: WalletCardViewViewModel by viewModels { viewModelFactory }
    private val messagesViewModel: MessagesViewModel by viewModels { viewModelFactory }
    private val aboutVentraViewModel: AboutVentraViewModel by viewModels { viewModelFactory }
    private val transactionListViewModel: TransactionListViewModel by viewModels { viewModelFactory }
    private val withdrawViewModel: WithdrawViewModel by viewModels { viewModelFactory }
    private val withdrawSuccessViewModel: WithdrawSuccessViewModel by viewModels { viewModelFactory }
    private val checkingTransferAvailableViewModel: CheckingTransferAvailableViewModel by viewModels { viewModelFactory }
    private val paymentsViewModel: PaymentsViewModel by viewModels { viewModelFactory }
    private val tutorialViewModel: TutorialViewModel by viewModels { viewModelFactory }
    private val taskReviewViewModel: TaskReviewViewModel by viewModels { viewModelFactory }
    private val mainCommonViewModel: MainCommonViewModel by viewModels { viewModelFactory }
    private val actionsViewModel: ActionsViewModel by viewModels { viewModelFactory }
    private val actionDetailViewModel: ActionDetailViewModel by viewModels { viewModelFactory }
    private val offersCommonViewModel: OffersCatalogViewModel by viewModels { viewModelFactory }
    private val bonusesViewModel: BonusesViewModel by viewModels { viewModelFactory }
    private val bonusDetailViewModel: BonusDetailViewModel by viewModels { viewModelFactory }
    private val infoMessagesViewModel: InfoMessagesViewModel by viewModels { viewModelFactory }
    private val infoSheetsViewModel: InfoSheetsViewModel by viewModels { viewModelFactory }

    /**
     * These screen view models use the default factory, so each one must be constructible without
     * the injected viewModelFactory.
     */
    private val offersViewModelScreen: OffersScreenViewModel by viewModels()
    private val favoriteViewModelScreen: FavoriteScreenViewModel by viewModels()
    private val profileViewModelScreen: ProfileScreenViewModel by viewModels()
    private val tasksViewModelScreen: TasksScreenViewModel by viewModels()
    private val walletViewModelScreen: WalletScreenViewModel by viewModels()
    private val profileEditViewModelScreen: ProfileEditScreenViewModel by viewModels()
    private val offerViewModelScreen: OfferCardScreenViewModel by viewModels()
    private val browserViewModelScreen: BrowserScreenViewModel by viewModels()
    private val documentsViewModelScreen: ProfileDocumentListScreenViewModel by viewModels()
    private val documentInfoViewModelScreen: PhotoDocumentInfoScreenViewModel by viewModels()
    private val questionsViewModelScreen: QuestionsScreenViewModel by viewModels()
    private val fiscalViewModelScreen: ProfileFiscalScreenViewModel by viewModels()
    private val fiscalErrorViewModelScreen: FNSAccessErrorViewModelScreen by viewModels()
    private val promoCodeViewModelScreen: PromoCodeScreenViewModel by viewModels()
    private val referralViewModelScreen: ReferralFriendScreenViewModel by viewModels()
    private val cardViewViewModelScreen: CardViewScreenViewModel by viewModels()
    private val cardViewWalletViewModelScreen: WalletCardViewScreenViewModel by viewModels()
    private val messagesViewModelScreen: MessagesScreenViewModel by viewModels()
    private val aboutVentraViewModelScreen: AboutVentraScreenViewModel by viewModels()
    private val transactionListViewModelScreen: TransactionListScreenViewModel by viewModels()
    private val withdrawViewModelScreen: WithdrawScreenViewModel by viewModels()
    private val checkingTransferAvailableViewModelScreen: CheckingTransferAvailableViewModelScreen by viewModels()
    private val paymentsViewModelScreen: PaymentsScreenViewModel by viewModels()
    private val taskReviewViewModelScreen: TaskReviewScreenViewModel by viewModels()
    private val mainCommonViewModelScreen: MainCommonScreenViewModel by viewModels()
    private val actionsViewModelScreen: ActionsViewModelScreen by viewModels()
    private val actionDetailViewModelScreen: ActionDetailViewModelScreen by viewModels()
    private val offersCommonViewModelScreen: OffersCommonScreenViewModel by viewModels()
    private val vacancyViewModelScreen: VacancyCardScreenViewmodel by viewModels()
    private val bonusesViewModelScreen: BonusesScreenViewModel by viewModels()
    private val bonusDetailViewModelScreen: BonusInfoScreenViewModel by viewModels()

    /**
     * Resources are plain fields that are created again with each activity instance and are not
     * kept across recreation.
     */
    private val mainResource: MainResource = MainResource()
    private val helpResource: HelpResource = HelpResource()
    private val documentInfoResource: PhotoDocumentInfoResource = PhotoDocumentInfoResource()
    private val documentPassPhotoResource: PassPhotoResource = PassPhotoResource()
    private val fiscalResource: ProfileFiscalResource = ProfileFiscalResource()
    private val referralLinkScreenResource: ReferralLinkScreenResource =
        ReferralLinkScreenResource()
    private val paymentsResource: ProfilePaymentsPayoutResource = ProfilePaymentsPayoutResource()
    private val taskResource: TasksResource = TasksResource()
    /**
     * Starts on the main bottom-navigation route.
     */
    internal var route = NavigationItemState.Main.item.route
    /**
     * Compose state, so any change here recomposes the screens that read it.
     */
    private var init = mutableStateOf(false)
    private var fnsError = mutableStateOf("")
    private var badgeProfile = mutableStateOf(false)

    // видимость нижней панели
    // false / true
    private var bottomBarVisibility = mutableStateOf(true)

    // видимость BottomBar внутри вложенных экранов
    internal var bottomBarVisibilityScreen: MutableState<Boolean> = mutableStateOf(true)

    // отображение bottomBar для неавторизованных пользователей
    private var bottomBarLogin = mutableStateOf(false)

    // параметр установки новых данных для листа предложений
    // со списки предложений
    internal var needReloadCatalog = mutableStateOf(true)

    // параметр установки новых данных для листа предложений
    // главной и списка заданий
    internal var needReloadMainCatalog = mutableStateOf(true)

    // раздел, ожидающий навигации
    internal val pendingNavigateSection: MutableStateFlow<MainSectionType?> = MutableStateFlow(null)

    // размеры нижней панели помощи
    private var helpMenuSize = NavigationBarSizeState()
    /**
     * Measured separately from helpMenuSize, so the payments layout keeps its own bar size.
     */
    private var helpMenuSizePayments = NavigationBarSizeState()

    // текущий маршрут
    internal var currentLocationRoute = ROUTE_MAIN

    // текущий маршрут задания
    private var currentLocationTaskRoute = ""

    /**
     * Starts as SheetScreenType.Default. Because it is Compose state, replacing the value swaps
     * the sheet that is shown.
     */
    private val currentSheetState: MutableState<SheetScreenType> =
        mutableStateOf(SheetScreenType.Default)

    /**
     * Both actions lead to the same profile reload, and any other action, or a null intent, is
     * ignored.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "profileNewMessage" -> {
                    profileViewModel.reloadProfileState()
                }

                "profileNewSupportMessage" -> {
                    profileViewModel.reloadProfileState()
                }
            }
        }
    }

    /**
     * All result launchers are registered as property initializers, so they exist before the
     * activity reaches STARTED; registering them later, for example from a click handler, makes
     * the Activity Result API throw. Only the returned uri is used here and the result code is not
     * checked, so an empty result does nothing.
     */
    private val galleryResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                profileViewModel.saveImage(uri)
            }
        }

    /**
     * A cancelled capture returns before anything is saved. saveImage is called with no uri
     * because the camera result is not read for one.
     */
    private val cameraResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            profileViewModel.saveImage()
        }

    /**
     * Gallery pick for the edit screen. As with galleryResults, the result code is ignored and
     * only a returned uri is saved.
     */
    private val galleryEditResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                profileEditViewModel.saveImage(uri)
            }
        }

    /**
     * Same rule as cameraResults, but it saves into the profile edit view model.
     */
    private val cameraEditResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            profileEditViewModel.saveImage()
        }

    // обновляем данные профиля после возврата
    private val reloadProfileResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on every return, whatever the result code, and reloads the profile with false.
            profileViewModel.reloadProfile(false)
        }

    // перезапуск обновления местоположения при возврате
    private val reloadOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Restarts location updates on every return, including a cancel.
            executeLocationUpdates()
        }

    // перезапуск обновления списка офферов по используемым данным
    // паспорта
    private val reloadOffersPassportResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on every return, whatever the result code.
            executeReloadOffersPassportData()
        }

    // обновить главный список при возврате
    private val reloadMainCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The main section reloads on any return, with no check of the result code.
            mainCommonViewModel.reloadData()
        }

    // обновить список заданий при возврате
    private val reloadTasksResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The task list reloads on any return. The same launcher is also handed to
            // confirmTaskEnd.
            tasksViewModel.reloadData()
        }

    // обновить данные списка с главной при возврате
    // с каталога предложений
    private val reloadCatalogCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // The flag is set before location updates start, so the reload it requests is
                // already pending when new coordinates arrive.
                needReloadMainCatalog.value = true

                // получаем местоположение
                offersCommonViewModel.startLocationUpdates()
            } else {
                // The flag is cleared on every other return, so a flag left over from an earlier
                // return does not cause an extra reload.
                needReloadMainCatalog.value = false
            }
        }

    // обновить данные списка с списков предложений при возврате
    // с каталога предложений
    private val reloadOffersCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                needReloadCatalog.value = true

                // получаем местоположение
                offersCommonViewModel.startLocationUpdates()
            } else {
                needReloadCatalog.value = false
            }
        }

    // выбор фото в галерее телефона для загрузки
    private val documentGalleryResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the returned uri is used, so a cancelled pick with no data adds nothing.
            it.data?.data?.let { uri ->
                documentInfoViewModel.addLocalImage(uri)
            }
        }

    // фото с камеры для документа
    private val documentCameraResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Images come back as a string array under "images_key", and they are added only
                // when the camera screen reports RESULT_OK.
                documentInfoViewModel.addLocalImages(it.data.getExtraArrayString("images_key"))
            }
        }

    // результат удаления фото с окна просмотра фото для документа
    private val documentDeleteLocalImageResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The two extras are checked on their own, and either one, both or neither may
                // lead to a delete. A blank storage key is skipped, and so is an id of zero or
                // below, so a result without one of them removes only the image that is
                // identified.
                val storageImageKey =
                    it.data.getExtraString("image_key")
                val imageId = it.data.getExtraInt("image_id")

                if (storageImageKey.isNotEmpty()) {
                    documentInfoViewModel.deleteLocalImage(storageImageKey)
                }
                if (imageId > 0) {
                    documentInfoViewModel.deleteLocalImage(imageId)
                }
            }
        }

    // результат старта задания с главной
    private val taskStartResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // -1 equals Activity.RESULT_OK and confirms the start, and 1 is a separate code that
            // only reloads the section. A cancel (0) changes nothing, so the task is neither
            // confirmed nor reloaded.
            when (it.resultCode) {
                -1 -> {
                    // подтверждаем старт задания
                    mainCommonViewModel.confirmTaskStart()
                }

                1 -> {
                    // обновить данные раздела главная
                    mainCommonViewModel.reloadData()
                }

                else -> {}
            }
        }

    // результат старта задания из списка заданий
    private val tasksStartResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Same code mapping as taskStartResults, but it is routed to the task list view model
            // instead of the main section.
            when (it.resultCode) {
                -1 -> {
                    // подтверждаем старт задания
                    tasksViewModel.confirmTaskStart()
                }

                1 -> {
                    // обновить данные разделе списка заданий
                    tasksViewModel.reloadData()
                }

                else -> {}
            }
        }

    // результат завершения задания из списка заданий
    private val tasksEndResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // -1 confirms the end of the task and 1 only reloads the list. Cancelling leaves the
            // task as it was.
            when (it.resultCode) {
                -1 -> {
                    // подтверждаем завершение задания
                    tasksViewModel.confirmTaskEnd(reloadTasksResults)
                }

                1 -> {
                    // обновить данные разделе списка заданий
                    tasksViewModel.reloadData()
                }

                else -> {}
            }
        }

    // возврат из предложения
    private val closeOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Only code 1 navigates back out of the offer, and any other return leaves the
                // catalog where it is.
                offersCommonViewModel.goToBackFromOffer()
            }
        }

    // результат сканирования QR
    private val activityQRCodeScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // -3 and -4 are screen-specific result codes, kept apart from RESULT_OK (-1),
            // RESULT_CANCELED (0) and the positive codes used elsewhere in this class. Any other
            // code, including a plain cancel, is ignored.
            when (it.resultCode) {
                -3 -> {
                    // -3 carries a scanned code, which is sent together with the vacancy id and
                    // the work type parsed from the "work_type" string extra.
                    val workTypeExtra = it.data.getExtraString("work_type")
                    val qrCode = it.data.getExtraString("qrCode")
                    val workType = WorkType.getValue(workTypeExtra)
                    val vacancyId = it.data.getExtraInt("vacancyId")
                    mainCommonViewModel.sendQRCode(vacancyId, qrCode, workType)
                }

                -4 -> {
                    // -4 carries no code, only the vacancy and work type, and opens the permission
                    // sheet for that vacancy so a scan can be retried.
                    val workTypeExtra = it.data.getExtraString("work_type")
                    val workType = WorkType.getValue(workTypeExtra)
                    val vacancyId = it.data.getExtraInt("vacancyId")
                    mainCommonViewModel.navigateQRCodeScanPermissionSheet(workType, vacancyId)
                }

                else -> {}
            }
        }

}
