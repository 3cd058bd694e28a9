/*
 * Hosts the app's main bottom-navigation area. One activity builds a Compose navigation graph of
 * tab and detail routes, picks the start route from the launching intent's extras, and keeps the
 * selected bottom tab in step with the current destination. Each screen pairs a domain view model
 * with a Compose screen view model: the observe methods turn each domain LiveData state into calls
 * on the screen view model, or into sheets, dialogs, snackbars and loaders owned by the activity.
 * Sheets and dialogs report back through FragmentManager result keys, which the screens register
 * when they enter composition; only one listener is kept per key, so the screen that registered
 * last handles the result. Child-activity and permission results return through launchers held as
 * fields, location results are routed by currentLocationRoute, which callers set before asking,
 * and the init flag set by updateInit gates the bottom bar and re-keys the main screens' set-up
 * effects.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.android.recaptcha.RecaptchaAction
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainResource
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel.AboutVentraScreenViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModelState
import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel.ActionDetailViewModelScreen
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModel
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModelState
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ActionsViewModel
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.LoadingBottom
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.LoadingTop
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupActions
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupCompleteActions
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupError
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.SetupSegmentPicker
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ShowShimmers
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.data.BonusViewItemParamType
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel.BonusInfoScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.BonusDetail
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.BonusSnackbarError
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.viewModel.BonusDetailViewModelState.ScreenItem
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel.BonusesScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusScroll
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesBottomLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesError
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesList
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesListComplete
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesSnackbarError
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.BonusesTopLoad
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.EmptyBonusesState
import com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel.BrowserScreenViewModel
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.viewModel.MessagesScreenViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModel
import com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel.MessagesViewModelState
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view.InfoMessageFragment
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.InfoMessagesViewModel
import com.seldevex.dap.mobile.feature.components.infoSheets.viewModel.InfoSheetsViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.TaskInfoFragment
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableProcessingState
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.viewModel.CheckingTransferAvailableViewModelScreen
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckSelfEmployment
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.CheckingTransferAvailableViewModel
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.FinishTransfer
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel.ProcessingTransfer
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.FNSAccessErrorViewModelScreen
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.ShowText
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel.FavoriteScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.EmptyFavoriteState
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteHideTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteSetupOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteSetupOffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowSnackbarError
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteShowTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteState
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel.FavoriteViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.AboutVentraRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ActionDetailRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ActionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BankCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BonusInfoRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BonusesRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BrowserRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.CheckingTransferRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.DocumentInfoRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.DocumentsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FavoriteRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FiscalErrorRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FiscalRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MainCommonRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MainRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MessagesRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.OfferCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.PaymentsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ProfileEditRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ProfileRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.PromoCodeRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.QuestionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ReferralFriendsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.SupportChatRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TaskCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TaskReviewRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TasksMainRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TasksRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TransactionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TutorialRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WalletBankCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WalletRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WithdrawRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WithdrawSuccessRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.EmptyMainViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainActiveTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainArbitrationState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainDeeplinkState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainFiscalState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInfoMessagesSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInfoMessagesState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInitState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainNewsState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainPushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainReferralState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainShowProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainShowTaskTab
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainTransferCheck
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainTransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainWalletPushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.ShowPushSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel.MainCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.EmptyState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowActions
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowBonuses
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowBrands
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowCategories
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowCategoriesAnimation
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowErrorSnils
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowErrorTaskStart
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowFnsSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLocationDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLocationSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowMalls
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowNearbyOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowPushDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowRecommenderOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSheetStartQr
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSnilsDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartHint
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartNamedHint
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskStartSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTaskTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowTransferSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWalletTab
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWidget
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWithdrawDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.TransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.viewModel.OffersScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.EmptyOffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideAlert
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideBlockedLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersTransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.SetupOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.SetupOffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowActiveDateFilters
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowAlerts
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowBlockedLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowCalendarHelpDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowContentSupport
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowPartnershipSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowRecommenderSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowRegistration
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowSnackbarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersRoute
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.viewModel.OffersCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCatalogViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.EmptyProfileState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileCallCenterDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileImageDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileImageInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileInfoSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileLogoutDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfilePartnershipSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileReferralState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowBadge
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowDocumentsInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowSupportMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileShowTaskInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel.ProfileViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileItemParamType
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.viewModel.ProfileEditScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.EmptyProfileEditState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditAddress
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditDeleteDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmail
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailConfirmDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditEmailError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditImage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditImageDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditInfoDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditInfoMessage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditNeedEmailVerify
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditNeedSave
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditSuccessMessage
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditUser
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ProfileEditViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel.ShowZendeskUnavailableSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel.TasksScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.EmptyTasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.ShowPaymentInfoDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksBottomLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksCompletedSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksList
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksListComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowEndDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowErrorTaskEnd
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowErrorTaskStart
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowLocationDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowOfflineSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowPermissions
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSettings
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowSnackbarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowStartDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowStartStopQrSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowTaskHint
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksShowTaskNamedHint
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksTopLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.view.data.TutorialItemParamType
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.viewModel.TutorialViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.EmptyVacancyCardState
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupDeletedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupPendingVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupRespondedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupTakenVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupUnauthorizedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbarTaken
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowPassportlessSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyInfoDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyShimmerLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowRegistration
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.viewModel.WalletScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.EmptyWalletState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletProgressLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupData
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupTransferAll
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletSetupTransferStatus
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletShowItem
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletStateProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel.WalletViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.EmptyOfferCardState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.HideSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardHideLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupScreen
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowRegistration
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDeletedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDocumentOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupFavorite
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottom
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottomShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyTakenShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferUpdated
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPassportlessOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPendingOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbar
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbarTaken
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupTakenOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupUnauthorizedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowAcceptSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowDateLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowInfoDialog
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowOfflineSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowPriceSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowReloadLoader
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel.TaskReviewScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModelState
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.WalletCardViewScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.CardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.HideCardViewLoader
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardDeleteDialog
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardValidationError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardView
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewDelete
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowCardViewLoader
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowEmptyCardView
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModelState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.viewModel.TransactionListScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactions
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsProgressLoader
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsTransferAll
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.ShowTransactionsWalletStateProfileTab
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel.TransactionListViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemParamType
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.viewModel.WithdrawScreenViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.HideWithdrawLoader
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowCard
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowCardError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowEmptyCard
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowWithdrawLoader
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.WithdrawViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel.WithdrawSuccessViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel.PhotoDocumentInfoViewModelState
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModel
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel.ProfileDocumentListViewModelState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel.ProfileFiscalScreenViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModel
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.viewModel.ProfileFiscalViewModelState
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel.ReferralFriendScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendsViewModelState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel.PromoCodeScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModelState
import com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel.QuestionsScreenViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModelState
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.ui.base.showErrorAlert
import com.seldevex.dap.mobile.ui.custom.dialog.HintDialog
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.bottomNavigation.BottomNavigationBar
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationBadgeItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpInfoDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpRightMenuDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpTutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.InfoSheetDialog
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetType
import com.seldevex.dap.mobile.uikit.infoMessages.InfoMessagesView
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.news.newsView.NewsView
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.PhotoDocumentInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import com.seldevex.dap.mobile.uikit.sheets.ActionSheet
import com.seldevex.dap.mobile.uikit.sheets.BankCardSheet
import com.seldevex.dap.mobile.uikit.sheets.CancelableSheet
import com.seldevex.dap.mobile.uikit.sheets.MyBonusSheet
import com.seldevex.dap.mobile.uikit.sheets.PriceSheet
import com.seldevex.dap.mobile.uikit.sheets.ProfileSheet
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.SheetTaskQR
import com.seldevex.dap.mobile.uikit.sheets.ShiftSheet
import com.seldevex.dap.mobile.uikit.sheets.TaskSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetScreenType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState
import com.seldevex.dap.mobile.uikit.utils.IntentListener
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayInt
import com.seldevex.dap.mobile.uikit.utils.getExtraArrayString
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraDouble
import com.seldevex.dap.mobile.uikit.utils.getExtraFloat
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraIntArray
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * TooManyFunctions is suppressed for the whole class. The members fall into groups: companion
 * route constants and intent factories, view model and result-launcher fields, lifecycle
 * overrides, start-route and navigation set-up, one observe method per domain view model,
 * composable screen wrappers, the graph builder, and the show helpers and fragment-result
 * listeners that the observers and screens call.
 */
@Suppress("TooManyFunctions")
class MainActivity : BaseSheetActivity() {

    /**
     * Route strings for the NavHost and factories for intents into this activity. A segment in
     * braces is a Navigation argument that the navigating code fills in, e.g. ROUTE_OFFER_CARD
     * becomes "OfferCard/15". ROUTE_MAIN, ROUTE_MAIN_GPH, ROUTE_MAIN_COMMON_TASK,
     * ROUTE_TASKS_START and ROUTE_TASKS_END are never passed to composable() here; they only tag,
     * in when branches, which screen asked for a location or story result.
     */
    companion object {
        /**
         * Registered without arguments and shown by DocumentsScreen, with the caller's back
         * action.
         */
        private const val ROUTE_PROFILE_DOCUMENTS = "ProfileDocuments"
        /**
         * Same documents screen as ROUTE_PROFILE_DOCUMENTS, but its composable also selects the
         * profile tab. setupFragment uses it as the start route for MainSectionType.TaskDocuments.
         */
        private const val ROUTE_PROFILE_DOCUMENTS_CARD = "TaskDocuments"
        /**
         * Public so other classes can navigate to the wallet shown under the profile tab. Its
         * composable selects the profile tab and passes NavigationBarState.Profile to the wallet
         * screen, unlike the wallet tab route.
         */
        const val ROUTE_PROFILE_WALLET = "ProfileWallet"
        private const val ROUTE_PROMO_CODE = "ProfilePromoCode"
        private const val ROUTE_REFERRAL_FRIENDS = "ProfileReferralFriends"
        private const val ROUTE_MESSAGES = "ProfileMessages"
        private const val ROUTE_ABOUT_VENTRA = "ProfileAboutVentra"
        /**
         * tutorialItem is declared with TutorialItemParamType, so the text in this segment must be
         * something that NavType can parse, not a plain id.
         */
        private const val ROUTE_TUTORIAL = "Tutorial/{tutorialItem}"
        /**
         * total_sum is declared as FloatType, so the segment must parse as a float, e.g.
         * "WalletTransactions/125.5"; text that cannot be parsed does not give a valid entry.
         */
        private const val ROUTE_WALLET_TRANSACTIONS = "WalletTransactions/{total_sum}"
        private const val ROUTE_WALLET_WITHDRAW_SUCCESS = "WalletWithdrawSuccess"
        /**
         * transactionsList is a plain string argument, not a list type, so callers pass the whole
         * list encoded in one segment; total_sum is a float.
         */
        private const val ROUTE_WALLET_WITHDRAW = "WalletWithdraw/{transactionsList}/{total_sum}"
        /**
         * Both arguments are declared as strings and neither is nullable, so both segments must be
         * present for the route to match.
         */
        private const val ROUTE_WALLET_CHECKING_TRANSFER = "WalletWithdrawChecking/{transactionsList}/{card_id}"
        /**
         * payment_type stays a string, payment_total_sum is a FloatType and current_user is parsed
         * by ProfileItemParamType.
         */
        private const val ROUTE_WALLET_PAYMENTS = "WalletPayments/{payment_type}/{payment_total_sum}/{current_user}"
        /**
         * Only cardViewState is carried; the screen shown is the same CardScreen as for
         * ROUTE_CARD_VIEW.
         */
        private const val ROUTE_CARD_VIEW_EMPTY = "BankCardEmpty/{cardViewState}"
        /**
         * cardViewItem is parsed by CardViewItemParamType, so it must hold a card in the form that
         * NavType reads.
         */
        private const val ROUTE_CARD_VIEW = "BankCard/{cardViewState}/{cardViewItem}"
        /**
         * walletSheetViewState is not declared in the composable's arguments list, so Navigation
         * treats it as a required string. mainSection is declared as BoolType and must read "true"
         * or "false".
         */
        private const val ROUTE_WALLET_CARD_VIEW_EMPTY = "WalletBankCardEmpty/{cardViewState}/{walletSheetViewState}/{mainSection}"
        /**
         * Like the empty wallet card route but carrying a card; walletSheetViewState is again
         * undeclared and read as a string.
         */
        private const val ROUTE_WALLET_CARD_VIEW = "WalletBankCard/{cardViewState}/{cardViewItem}/{walletSheetViewState}"
        /**
         * Delete variant of the wallet card route: four segments, with cardViewItem parsed by
         * CardViewItemParamType and mainSection a boolean.
         */
        private const val ROUTE_WALLET_CARD_VIEW_DELETE = "WalletBankCardDelete/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{mainSection}"
        /**
         * Withdraw-all with a chosen card: total_sum is a float and cardViewItem a
         * CardViewItemParamType. All of them open WalletCardScreen.
         */
        private const val ROUTE_WALLET_WITHDRAW_ALL_CARD = "WalletWithdrawCard/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{total_sum}"
        /**
         * Withdraw-all without a card; same screen as the card variant, with one argument fewer.
         */
        private const val ROUTE_WALLET_WITHDRAW_ALL_CARD_EMPTY = "WalletWithdrawEmpty/{cardViewState}/{walletSheetViewState}/{total_sum}"
        /**
         * Withdrawal of selected transactions to a card: transactionsList is a string and
         * total_sum a float.
         */
        private const val ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD = "WalletWithdrawTransactionsCard/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{transactionsList}/{total_sum}"
        /**
         * Same as ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD without the card segment.
         */
        private const val ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD_EMPTY = "WalletWithdrawTransactionsEmpty/{cardViewState}/{walletSheetViewState}/{transactionsList}/{total_sum}"
        /**
         * Four support chat routes share SupportChatScreen and differ only in the arguments the
         * entry carries: none, an initial message, a preset message with an activityWorkflowId, or
         * a message with its type and an activityWorkflowId.
         */
        private const val ROUTE_SUPPORT_CHAT = "SupportChat"
        /**
         * message is a required string, so an empty message cannot be passed as a path segment.
         */
        private const val ROUTE_SUPPORT_CHAT_INIT = "SupportChatInitMessage/{message}"
        /**
         * activityWorkflowId is declared as IntType here and in ROUTE_SUPPORT_CHAT_INIT_ACTIVITY.
         */
        private const val ROUTE_SUPPORT_CHAT_PRESET_MESSAGE = "SupportChatPresetMessage/{support_preset_message}/{activityWorkflowId}"
        /**
         * Three required segments: the message, its type as a string, and the activityWorkflowId
         * as an int.
         */
        private const val ROUTE_SUPPORT_CHAT_INIT_ACTIVITY = "SupportChatInitType/{message}/{support_init_message_type}/{activityWorkflowId}"
        /**
         * userRole is a required string passed to the questions screen through its back stack
         * entry.
         */
        private const val ROUTE_QUESTIONS = "ProfileQuestions/{userRole}"
        /**
         * setupFragment uses this pattern directly as the start destination for
         * MainSectionType.ProfileFiscal. code_inn is declared nullable, so the composable also
         * accepts a missing value.
         */
        private const val ROUTE_FISCAL = "ProfileFiscal/{code_inn}"
        /**
         * fnsErrorState is a required string argument, not the intent extra of the same name that
         * feeds reloadFnsError.
         */
        private const val ROUTE_FISCAL_ERROR = "ProfileFiscalError/{fnsErrorState}"
        /**
         * Public so other screens can open profile editing. current_user is parsed by
         * ProfileItemParamType, and the composable shares its body with ROUTE_PROFILE_EDIT_PUSH.
         */
        const val ROUTE_PROFILE_EDIT = "ProfileEdit/{current_user}"
        /**
         * Argument-free twin of ROUTE_PROFILE_EDIT and the start route for
         * MainSectionType.ProfileEditPush. The user then comes from the intent's current_user
         * extra through MainHost. getCameraPermissions matches both edit routes.
         */
        private const val ROUTE_PROFILE_EDIT_PUSH = "ProfileEditPush"
        /**
         * vacancyId is an IntType. The same string is the tag that OfferCardScreen passes to
         * setupMapDialogListener, so map dialog results go to the offer card view model.
         */
        private const val ROUTE_OFFER_CARD = "OfferCard/{vacancyId}"
        /**
         * Besides naming a destination, this string is a tag: TasksCommonScreen stores it in
         * currentLocationTaskRoute, and TasksShowPermissions and the LOCATION_PROVIDE_MY_TASKS
         * sheet store it in currentLocationRoute. The story and map listeners compare their
         * registered route against it.
         */
        private const val ROUTE_TASKS = "Tasks/{tasksState}"
        /**
         * tasksState is a nullable string and vacancyId a required int, so
         * "TasksSheet/Completed/31" matches while a missing id does not.
         */
        private const val ROUTE_TASKS_IDS = "TasksSheet/{tasksState}/{vacancyId}"
        /**
         * Start route for MainSectionType.TasksSheetPush, e.g. from newTaskIntent. It has no
         * arguments, so the task status and id come from the intent extras that MainHost passes
         * down to the graph.
         */
        private const val ROUTE_TASKS_PUSH = "TasksSheetPush"
        /**
         * bonusesState is a nullable string; the screen is BonusesCommonScreen with no filter
         * status.
         */
        private const val ROUTE_BONUSES = "Bonuses/{bonusesState}"
        /**
         * bonusId is declared as LongType, unlike the vacancy ids, which are ints.
         */
        private const val ROUTE_BONUSES_ID = "BonusesScroll/{bonusesState}/{bonusId}"
        /**
         * bonusItem is parsed by BonusViewItemParamType and opens the bonus detail screen.
         */
        private const val ROUTE_BONUS_VIEW = "BonusDetail/{bonusItem}"

        /**
         * Tag for the offers main screen. MainScreen stores it in currentLocationRoute and
         * registers the story listeners with it, and it is the initial value of
         * currentLocationRoute.
         */
        private const val ROUTE_MAIN = "Main"
        /**
         * Tag for the MainCommon screen and the value currentLocationRoute falls back to after a
         * one-off location request. setupFragment also uses it as the start route when a
         * MainCommonAction intent has no action id.
         */
        private const val ROUTE_MAIN_COMMON = "MainCommon"
        /**
         * Compared only in setupStoryDialogListener, where it sends story results to
         * offersCommonViewModel. Public so code outside this class can register the story
         * listeners under it.
         */
        const val ROUTE_MAIN_GPH = "MainGph"
        /**
         * Marks the main catalog as the screen that asked for the location, apart from
         * ROUTE_MAIN_COMMON, so setupLocation can tell the two apart.
         */
        const val ROUTE_MAIN_CATALOG = "MainCatalog"
        /**
         * Set into currentLocationRoute by the LOCATION_PROVIDE_MAIN_COMMON sheet just before
         * location access is requested. setupLocation then starts work on a grant and resets the
         * tag to ROUTE_MAIN_COMMON either way.
         */
        private const val ROUTE_MAIN_COMMON_TASK = "MainCommon_widgetTaskState"
        /**
         * vacancyId is an IntType; the route opens TaskReviewScreen, which asks for calendar
         * access on demand.
         */
        private const val ROUTE_TASK_CARD_REVIEW = "TaskReview/{vacancyId}"
        /**
         * activityWorkflowId is an int and taskCardSource a string; both must be present. The
         * route renders TaskCardRouteScreen with the controller and the entry.
         */
        private const val ROUTE_TASK_CARD = "TasksCard/{activityWorkflowId}/{taskCardSource}"
        /**
         * BROWSER_LINK is a single path segment, so a link containing '/' must be URL-encoded
         * before it is put into the route or the route will not match. The two flags are BoolType.
         */
        private const val ROUTE_BROWSER_WITHOUT_TITLE = "Browser/{BROWSER_LINK}/{PERMANENT_VACANCIES}/{authEnable}"
        /**
         * document_id and template_id are both required ints; the screen takes the back action
         * from the graph.
         */
        private const val ROUTE_PROFILE_DOCUMENT_INFO = "ProfileDocumentInfo/{document_id}/{template_id}"
        /**
         * Argument-free document info route used as the start route for
         * MainSectionType.TaskDocumentInfo; its composable reads template_id from the intent
         * instead of from the route.
         */
        private const val ROUTE_PROFILE_DOCUMENT_INFO_CARD = "TaskDocumentInfo"

        /**
         * Public actions list route. setupFragment also falls back to it when a
         * ProfileActionDetail intent has no action id.
         */
        const val ROUTE_PROFILE_ACTIONS = "ProfileActions"
        /**
         * action_id is declared as a nullable string, but the detail composable takes its action
         * id from the intent's action_id extra.
         */
        private const val ROUTE_PROFILE_ACTION_DETAIL = "ProfileActionDetail/{action_id}"
        /**
         * Same detail screen as ROUTE_PROFILE_ACTION_DETAIL, reached from the main tab; its
         * composable also runs mainHostHideBottomBarMainTab once on entry.
         */
        private const val ROUTE_MAIN_ACTION_DETAIL = "MainCommonAction/{action_id}"
    
        /**
         * Must stay equal to the literal "WorkStartTasks" that setupLocation compares
         * currentLocationTaskRoute against. observeTasksState stores it before showing the start
         * dialog.
         */
        private const val ROUTE_TASKS_START = "WorkStartTasks"
        /**
         * Must stay equal to the literal "WorkEndTasks" checked in setupLocation;
         * observeTasksState stores it before showing the end dialog.
         */
        private const val ROUTE_TASKS_END = "WorkEndTasks"
    

        /**
         * Builds the usual intent into this activity. setupFragment maps mainSection to the start
         * route, fnsErrorState is shown once through reloadFnsError, and DEEPLINK is handed to
         * SetupFragmentEffect. Calling newIntent(context) resolves to this overload because the
         * others need a documentId or a user.
         */
        fun newIntent(context: Context,
                      section : MainSectionType = MainSectionType.Main,
                      error : String = "",
                      deeplink : Boolean = false) = Intent(context, MainActivity::class.java).apply {
            // Assigning flags replaces any earlier ones. With CLEAR_TOP alone and a standard
            // launch mode, an existing MainActivity in the task is finished and created again, so
            // the extras reach onCreate and setupFragment rather than onNewIntent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("fnsErrorState", error)
            putExtra("DEEPLINK", deeplink)
        }

        /**
         * Overload for opening a document from a task. The default section maps to
         * ROUTE_PROFILE_DOCUMENT_INFO_CARD, whose composable reads template_id from this intent.
         * The Int parameter tells it apart from the first overload, so callers must pass
         * documentId.
         */
        fun newIntent(context: Context,
                      section : MainSectionType = MainSectionType.TaskDocumentInfo,
                      documentId : Int,
                      deeplink : Boolean = false) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            // The id is stored under template_id, which the document info card composable passes
            // to DocumentInfoScreen as openState.
            putExtra("template_id", documentId)
            putExtra("DEEPLINK", deeplink)
        }

        /**
         * Intent for an action detail. setupFragment turns a non-empty actionId into
         * "ProfileActionDetail/<id>", e.g. "ProfileActionDetail/A7", and opens
         * ROUTE_PROFILE_ACTIONS when it is empty. The detail composables also read action_id from
         * this intent.
         */
        fun newActionIntent(context: Context,
                      section : MainSectionType = MainSectionType.ProfileActionDetail,
                      actionId : String = "") = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("action_id", actionId)
        }

        /**
         * Overload that carries a user. current_user becomes MainHost's userData and reaches the
         * profile edit screen as userArgs; from_work_done_activity_id is passed to
         * SetupFragmentEffect, with 0 as the default.
         */
        fun newIntent(
            context: Context,
            section: MainSectionType = MainSectionType.Main,
            user: UserData,
            fromWorkDoneActivityId: Int = 0
        ) = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mainSection", section)
            putExtra("current_user", user)
            putExtra("from_work_done_activity_id", fromWorkDoneActivityId)
        }

        /**
         * Sets no flags, unlike most factories here, so the system's default handling for this
         * activity applies to it.
         */
        fun newBackIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // сюда НЕ передаём FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isBack", true)
            }

        /**
         * Same as newBackIntent, with one more flag extra, fromTaskTaken.
         */
        fun newBackTaskFinishIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // сюда НЕ передаём FLAG_ACTIVITY_CLEAR_TOP
                putExtra("isBack", true)
                putExtra("fromTaskTaken", true)
            }

        /**
         * Opens the Catalog section, which setupFragment maps to the catalog tab route. No flags
         * are set and no catalog status is forced, unlike newCatalogIntent.
         */
        fun newFiltersDeeplinkIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                putExtra("mainSection", MainSectionType.Catalog)
                putExtra("filtersDeeplink", true)
            }

        /**
         * startMode is read once by saveOffersDefaultFilters, which saves the default filters and
         * removes the extra.
         */
        fun newStartIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                putExtra("startMode", true)
                // addFlags keeps any flags already present. With SINGLE_TOP and CLEAR_TOP an
                // instance already running gets onNewIntent instead of being recreated; this
                // intent has no mainSection, so onNewIntent only replaces the intent and queues
                // nothing.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        /**
         * setupFragment shows the recommender sheet for a positive id and then removes the extra;
         * 0 or a negative id shows nothing.
         */
        fun newRecommenderVacancyDeclineIntent(context: Context, vacancyId: Int) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("recommender_vacancy_state", vacancyId)
            }

        /**
         * Carries only a link under categorySignState; with no section set, setupFragment starts
         * on the main route.
         */
        fun newCategorySignIntent(context: Context, link: String) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("categorySignState", link)
            }

        /**
         * Opens the sheet for a finished task. TasksSheetPush maps to ROUTE_TASKS_PUSH, and
         * setupFragment reads vacancyId and the Completed status and passes them through MainHost
         * to TasksCommonScreen as position and taskStatus.
         */
        fun newTaskIntent(context: Context, taskId: Int) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("vacancyId", taskId)
                putExtra("tasksState", TaskStatus.Completed)
                putExtra("mainSection", MainSectionType.TasksSheetPush)
            }

        /**
         * CatalogPermanent makes setupFragment set the catalog status to Permanent on
         * offersCommonViewModelScreen before it starts on the catalog route.
         */
        fun newCatalogIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("mainSection", MainSectionType.CatalogPermanent)
            }

        /**
         * The lead state is stored by its name and the message as text; no section is set, so the
         * start route is the main one.
         */
        fun newLeadIntent(context: Context, state: LeadDataState, message: String) =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("deeplinkLeadState", state.name)
                putExtra("deeplinkLeadData", message)
            }
    
    }

    /**
     * The one alert opened by the offers ShowError state. It is kept so that a newer error
     * replaces the old dialog and so that onDestroy and MainScreen's navigation action can dismiss
     * it.
     */
    private var offersAlertDialog: AlertDialog? = null
    /**
     * Field-injected. Every execute helper in this class first asks it for a token with the custom
     * action "loadVacancies" and then loads, passing an empty token when that fails.
     */
    @Inject
    internal lateinit var recaptchaManager: RecaptchaManager

    /**
     * Draws the NavHost inside the Scaffold's content slot. innerPadding comes from the Scaffold,
     * so the graph is laid out clear of the bottom bar. taskActivityWorkflowId is the selected-tab
     * state and is passed to the graph as navigationState, where the tab effects write to it.
     */
    @Composable
    private fun MainNavigationComponentContent(
        navController: NavHostController,
        innerPadding: PaddingValues,
        startRoute: String,
        activity: MainActivity,
        taskActivityWorkflowId: MutableIntState,
        onBackPressed: (() -> Unit)?,
        taskStatus: TaskStatus?,
        taskId: Int?,
        userData: UserData?
    ) {
        // The padding has to be applied to this outer Box; without it the bottom bar would cover
        // the lower part of every screen.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ){
            // startRoute must match a destination registered by mainHostGraph; Navigation rejects
            // a start destination that is missing from the graph.
            NavHost(
                navController = navController,
                startDestination = startRoute
            ){
                // Passes the NavHost's graph-builder receiver so destinations are registered
                // directly on this host. taskStatus and taskId may be null, and mainHostGraph
                // receives them unchanged.
                mainHostGraph(
                    controller = navController,
                    onBack = onBackPressed,
                    navigationState = taskActivityWorkflowId,
                    taskStatus = taskStatus,
                    vacancyId = taskId,
                    currentUser = userData
                )
            }
        }
    }

    /**
     * Domain view models. Each is created lazily, on first access, by viewModelFactory and is
     * scoped to this activity, so every screen in the graph shares one instance per type. Their
     * LiveData states are observed in observeStates.
     */
    internal val mainViewModel: MainViewModel by viewModels { viewModelFactory }
    private val offersViewModel: OffersViewModel by viewModels { viewModelFactory }
    private val favoriteViewModel: FavoriteViewModel by viewModels { viewModelFactory }
    private val vacancyCardViewModel: VacancyCardViewModel by viewModels { viewModelFactory }
    private val profileViewModel: ProfileViewModel by viewModels { viewModelFactory }
    private val tasksViewModel: TasksViewModel by viewModels { viewModelFactory }
    private val walletViewModel: WalletViewModel by viewModels { viewModelFactory }
    internal val profileEditViewModel: ProfileEditViewModel by viewModels { viewModelFactory }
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
    /**
     * internal so that code outside this class can reach the catalog view model. Its states are
     * turned into screen calls by observeOffersCommonState.
     */
    internal val offersCommonViewModel: OffersCatalogViewModel by viewModels { viewModelFactory }
    private val bonusesViewModel: BonusesViewModel by viewModels { viewModelFactory }
    private val bonusDetailViewModel: BonusDetailViewModel by viewModels { viewModelFactory }
    private val infoMessagesViewModel: InfoMessagesViewModel by viewModels { viewModelFactory }
    private val infoSheetsViewModel: InfoSheetsViewModel by viewModels { viewModelFactory }

    /**
     * Screen view models hold the Compose-facing state. They use the default factory in the same
     * activity scope, so the observe methods and the composables reach the same instances.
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
    /**
     * internal like offersCommonViewModel. setupFragment and the catalog tab tap both call
     * setCatalogStatus on it.
     */
    internal val offersCommonViewModelScreen: OffersCommonScreenViewModel by viewModels()
    private val vacancyViewModelScreen: VacancyCardScreenViewmodel by viewModels()
    private val bonusesViewModelScreen: BonusesScreenViewModel by viewModels()
    private val bonusDetailViewModelScreen: BonusInfoScreenViewModel by viewModels()

    /**
     * Text resources created once per activity and read by the help, document, fiscal, referral,
     * payment and task dialogs and snackbars below.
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
     * Compared by getCameraPermissions to pick the camera launcher once CAMERA is granted: the
     * profile route uses cameraResults, either profile edit route uses cameraEditResults, and any
     * other value only logs.
     */
    internal var route = NavigationItemState.Main.item.route
    /**
     * Becomes true on the first updateInit, and nothing in this class sets it back to false.
     * MainHost shows no bottom bar until it is true, and MainScreen and MainCommonScreen key their
     * set-up effects on it. Writing true again leaves the state unchanged, so those effects rerun
     * only on the false-to-true flip.
     */
    private var init = mutableStateOf(false)
    /**
     * Error text from the launching intent. setupFragment sets it and reloadFnsError shows it once
     * and then clears it.
     */
    private var fnsError = mutableStateOf("")
    /**
     * Drives the profile tab badge in MainHost; the profile view model's ProfileShowBadge state
     * writes it.
     */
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
     * Size of the payments screen's help menu. The ROUTE_WALLET_PAYMENTS composable's callback
     * writes it and showPaymentsHelpDialog reads it to place the overlay; until the callback runs
     * it holds a default NavigationBarSizeState.
     */
    private var helpMenuSizePayments = NavigationBarSizeState()

    // текущий маршрут
    internal var currentLocationRoute = ROUTE_MAIN

    // текущий маршрут задания
    private var currentLocationTaskRoute = ""

    /**
     * Which list opened the current QR scan sheet. setupDialogListener sets it from the dialog's
     * vacancy_state argument; closing a QR end or completed-task sheet reloads MainCommon or Tasks
     * to match and then resets it to Default.
     */
    private val currentSheetState: MutableState<SheetScreenType> =
        mutableStateOf(SheetScreenType.Default)

    /**
     * Receives local broadcasts; setupMessagesReceiver registers it and onDestroy unregisters it.
     * A new message or a new support message refreshes the profile state, so the counters and
     * badge update. Any other action falls through the when and does nothing.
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
     * The launchers are field initializers because registerForActivityResult must be called before
     * the activity reaches STARTED. A gallery pick passes its Uri to the profile view model; a
     * cancelled pick has no data Uri and is ignored.
     */
    private val galleryResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                profileViewModel.saveImage(uri)
            }
        }

    /**
     * Unlike the gallery launcher, this one checks the result code. After RESULT_OK, saveImage is
     * called without a Uri, since the result's data is not read here.
     */
    private val cameraResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            profileViewModel.saveImage()
        }

    /**
     * Same as galleryResults but for the profile edit screen's view model.
     */
    private val galleryEditResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                profileEditViewModel.saveImage(uri)
            }
        }

    /**
     * Same as cameraResults but for profile editing; anything other than RESULT_OK is dropped.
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
            // Runs for any result code, including a cancel, so the profile always reloads after
            // the launched screen closes.
            profileViewModel.reloadProfile(false)
        }

    // перезапуск обновления местоположения при возврате
    private val reloadOffersResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any return restarts location updates with the default userSelectPermissionOption of
            // false.
            executeLocationUpdates()
        }

    // перезапуск обновления списка офферов по используемым данным
    // паспорта
    private val reloadOffersPassportResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the result code, the first offers page is reloaded with a new token, and
            // this launcher is passed again so the next return reloads too.
            executeReloadOffersPassportData()
        }

    // обновить главный список при возврате
    private val reloadMainCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The MainCommon data reloads for any result code.
            mainCommonViewModel.reloadData()
        }

    // обновить список заданий при возврате
    private val reloadTasksResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Also handed to view model calls that open a task, so the tasks list reloads whenever
            // that screen returns.
            tasksViewModel.reloadData()
        }

    // обновить данные списка с главной при возврате
    // с каталога предложений
    private val reloadCatalogCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Result code 1, Activity.RESULT_FIRST_USER, means the catalog changed: the flag
                // keys the Gph MainGphLoader effect, and location updates restart for the new
                // data. Any other code, including RESULT_CANCELED, clears the flag. Being Compose
                // state, the flag reruns the loader only when its value changes, e.g. false to
                // true, not true to true.
                needReloadMainCatalog.value = true

                // получаем местоположение
                offersCommonViewModel.startLocationUpdates()
            } else {
                needReloadMainCatalog.value = false
            }
        }

    // обновить данные списка с списков предложений при возврате
    // с каталога предложений
    internal val reloadOffersCommonResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Same rule for the catalog tab: result 1 sets needReloadCatalog, which keys the
                // catalog set-up effect in CatalogScreen, and restarts location updates.
                needReloadCatalog.value = true

                // получаем местоположение
                offersCommonViewModel.startLocationUpdates()
            } else {
                // A result other than 1 clears the flag, so the next true set by a later return
                // counts as a change and reruns the effect.
                needReloadCatalog.value = false
            }
        }

    // выбор фото в галерее телефона для загрузки
    private val documentGalleryResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The picked image Uri is added to the document's local images; with no Uri nothing
            // happens.
            it.data?.data?.let { uri ->
                documentInfoViewModel.addLocalImage(uri)
            }
        }

    // фото с камеры для документа
    private val documentCameraResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The camera screen returns the captured images as a string array under images_key;
            // only RESULT_OK adds them.
            if (it.resultCode == RESULT_OK) {
                documentInfoViewModel.addLocalImages(it.data.getExtraArrayString("images_key"))
            }
        }

    // результат удаления фото с окна просмотра фото для документа
    private val documentDeleteLocalImageResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val storageImageKey =
                    it.data.getExtraString("image_key")
                val imageId = it.data.getExtraInt("image_id")

                // Both keys may come in one result and each is handled on its own: a non-empty
                // image_key deletes a local image by its storage key, and a positive image_id
                // deletes one by id. For example, key "k1" with id 5 runs both deletes.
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
            // -1 is Activity.RESULT_OK and confirms the task start. 1 is
            // Activity.RESULT_FIRST_USER and only reloads the MainCommon data. Other codes, such
            // as 0 for a cancel, do nothing.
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
            // Same result codes as taskStartResults, applied to the tasks list view model.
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
            // -1 confirms the end and passes reloadTasksResults on, so whatever that call launches
            // reloads the tasks list when it returns; 1 reloads the list at once.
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
                // Only result code 1 takes the catalog back from the offer; other codes leave the
                // catalog as it is.
                offersCommonViewModel.goToBackFromOffer()
            }
        }

    // результат сканирования QR
    private val activityQRCodeScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Custom result codes from the QR scanner: -3 returns a scanned code to send for the
            // work type and vacancy, and -4 means the scan needs a permission, so the permission
            // sheet opens. Both read work_type through WorkType.getValue.
            when (it.resultCode) {
                -3 -> {
                    val workTypeExtra = it.data.getExtraString("work_type")
                    val qrCode = it.data.getExtraString("qrCode")
                    val workType = WorkType.getValue(workTypeExtra)
                    val vacancyId = it.data.getExtraInt("vacancyId")
                    // The vacancy id, the scanned code and the parsed work type go to the view
                    // model in one call.
                    mainCommonViewModel.sendQRCode(vacancyId, qrCode, workType)
                }

                -4 -> {
                    val workTypeExtra = it.data.getExtraString("work_type")
                    val workType = WorkType.getValue(workTypeExtra)
                    val vacancyId = it.data.getExtraInt("vacancyId")
                    // Unlike -3, no code is read here; only the work type and vacancy go to the
                    // permission sheet.
                    mainCommonViewModel.navigateQRCodeScanPermissionSheet(workType, vacancyId)
                }

                else -> {}
            }
        }

    /**
     * The launching intent names a bottom-bar tab by its enum name or route; an unknown name opens
     * the main tab.
     */
    private fun primaryTabRoute(screenName: String): String =
        (NavigationItemState.entries.firstOrNull {
            // Example: "profile" matches an entry named Profile regardless of case, and a string
            // equal to an entry's item route matches too. An unknown name such as "settings" falls
            // back to the Main route.
            it.name.equals(screenName, ignoreCase = true) || it.item.route == screenName
        } ?: NavigationItemState.Main).item.route

    /**
     * Not a composable itself: it adds a nested graph, under route, whose start destination is the
     * OFFERS screen, so navigating to the catalog route lands there. It is a member function
     * rather than a NavGraphBuilder extension, so callers pass the builder as graph.
     * onFinishOnBack, when given, replaces the catalog's back action.
     */
    private fun CatalogScreen(
        navController: NavHostController,
        graph: NavGraphBuilder,
        route: String,
        catalogStatus: StateFlow<OffersStatus?>,
        updateNeedReload: () -> Unit,
        updateMainTab: () -> Unit,
        onFinishOnBack: (() -> Unit)? = null
    ) {
        // The nested graph's route is the catalog tab route, and the inner destination is the only
        // one in it.
        graph.navigation(startDestination = OffersRoute.OFFERS.tag, route = route) {
            // Inside this content lambda, it is the NavBackStackEntry that catalogScreenSetup
            // receives. currentStatus is keyed on the collected status, so it resets to Catalog
            // each time the status from catalogStatus changes.
            composable(route = OffersRoute.OFFERS.tag, content = {
                val screenStatus = catalogStatus.collectAsState(initial = null)
                val currentStatus =
                    rememberSaveable(screenStatus.value) { mutableStateOf(OffersStatus.Catalog) }
                LaunchedEffect(Unit) {
                    (intent?.getStringExtra(Constants.SCREEN_NAME) ?: "").apply {
                        // A non-empty screen name from the launching intent opens the matching
                        // primary tab.
                        if (this.isNotEmpty())
                            // Runs inside a LaunchedEffect keyed on Unit, so it fires once each
                            // time the catalog entry enters composition.
                            navController.navigate(primaryTabRoute(this))
                    }
                    // Removing the extra stops a later return to the catalog from jumping to the
                    // same tab again.
                    intent?.removeExtra(Constants.SCREEN_NAME)
                }
                LaunchedEffect(
                    key1 = needReloadCatalog.value
                ) { catalogScreenSetup(this@MainActivity, navController, updateMainTab, updateNeedReload, it, currentStatus, screenStatus) }

                OffersCommonScreen(
                    state = OffersState.Catalog,
                    viewModel = offersCommonViewModelScreen,
                    navigationBack =
                        onFinishOnBack
                            ?: { offersCommonViewModel.goToBack() },
                    navigationMain = { offersCommonViewModel.goToMain() },
                    navigationAction = {
                        offersCommonViewModel.goToOffer(
                            vacancyId = it,
                            result = closeOffersResults
                        )
                    },
                    navigationLongAction = {
                        offersCommonViewModel.goToShowContentTicket(it)
                    },
                    navigationClearFilterAction = { offersCommonViewModel.clearFilters() },
                    navigationClearRegionAction = { offersCommonViewModel.clearRegions(reloadOffersCommonResults) },
                    navigationCalendarAction = { offersCommonViewModel.goToCalendar(reloadOffersCommonResults) },
                    navigationLoadMore = {
                        offersCommonViewModel.loadNextPage()
                    },
                    navigationLoadMoreVacancies = {
                        offersCommonViewModel.loadNextVacanciesPage()
                    },
                    navigationReload = {
                        offersCommonViewModel.loadFirstPageCheckPermission(
                            alreadyShowLoading = true
                        )
                    },
                    navigationReloadVacancies = { offersCommonViewModel.setVacancies(true) },
                    navigationPermanent = { offersCommonViewModel.showPermanentVacancies() },
                    navigationQuickFilter = {
                        offersCommonViewModel.saveQuickFilters(
                            result = reloadOffersCommonResults,
                            navController = navController,
                            id = it.id
                        )
                    },
                    navigateBanner = {
                        LogoutReceiver.logoutRoutExecutorPhoneInput = true
                        offersCommonViewModel.offersBannerClicked(it)
                    },
                    navigationSupport = { offersCommonViewModel.goToContacts() },
                    navigationFavorite = { offersCommonViewModel.goToFavorite() },
                    navigationVacancyAction = { offersCommonViewModel.goToVacancy(it) },
                    navigationStory = { offersCommonViewModel.goToStories(it) },
                    navigationTab = { offersCommonViewModel.loadData(it) {
                        // A tab change loads data for the chosen status; the callback either asks
                        // for location or loads without it, through getLocationsCommon.
                        getLocationsCommon()
                    } },
                    eventOffersViewed = { offersCommonViewModel.eventVacanciesViewed(it) },
                    eventQuestionsViewed = { offersCommonViewModel.eventQuestionsViewed() },
                )
            })
        }
    }

    // Tracks whether the soft keyboard (IME) is currently shown.
    @Composable
    private fun keyboardAsState(): State<Boolean> {
        // The value is refreshed by a pre-draw listener, not by an insets callback, so it is up to
        // date before every frame is drawn.
        val keyboardState = remember { mutableStateOf(false) }
        val view = LocalView.current
        val windowInfo = LocalWindowInfo.current

        // Keyed on windowInfo: a new window info removes the old listener and adds a new one, so
        // there is never more than one.
        DisposableEffect(windowInfo) {
            // A view without root insets yet gives null, and null counts as keyboard hidden.
            val observer = ViewTreeObserver.OnPreDrawListener {
                keyboardState.value =
                    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
                // Returning true lets the pending draw go ahead.
                true
            }
            view.viewTreeObserver.addOnPreDrawListener(observer)
            // Removing the listener on dispose stops it from writing to the state once the bottom
            // bar leaves composition.
            onDispose { view.viewTreeObserver.removeOnPreDrawListener(observer) }
        }
        // Reading keyboardState.value here subscribes the caller's composition, so the bottom bar
        // recomposes when the keyboard opens or closes.
        return rememberUpdatedState(keyboardState.value)
    }

    /**
     * Receives permission results for requests made through the base activity. The location keys
     * are handled together, once per result; every other key is handled one by one. Callers set
     * currentLocationRoute, or the route field for the camera, before requesting, because these
     * handlers read that state to decide what to do.
     */
    override fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // The base handling runs first.
        super.onPermissionResult(permissions)
        if (permissions.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            permissions.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // accept is true if either location permission was granted; for example, fine true and
            // coarse false gives true, and neither key present gives false.
            setupLocation(
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false ||
                        (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false),
                permissions
            )
        }
        // The location keys are filtered out so setupLocation is not called a second time for
        // them.
        permissions.filter {
            it.key != Manifest.permission.ACCESS_COARSE_LOCATION && it.key != Manifest.permission.ACCESS_FINE_LOCATION
        }.forEach {
            when (it.key) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    // The notification result is sent as a permission event for the push widget,
                    // granted or not.
                    mainCommonViewModel.sendPermissionEvent(
                        it.value,
                        RemoteScreenType.WIDGET_PUSH,
                        WidgetType.Push
                    )
                }
                // Reads the CAMERA value from the map, which here is the same as it.value.
                Manifest.permission.CAMERA -> getCameraPermissions(
                    permissions[Manifest.permission.CAMERA] ?: false
                )
                // This branch runs once for each calendar key in the map, but only one key acts,
                // so getCalendarPermissions is called once, with true only if both are granted, a
                // missing key counting as denied.
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR ->
                    if (it.key == Manifest.permission.READ_CALENDAR ||
                        !permissions.containsKey(Manifest.permission.READ_CALENDAR)
                    ) getCalendarPermissions(
                        (permissions[Manifest.permission.WRITE_CALENDAR] ?: false) &&
                                (permissions[Manifest.permission.READ_CALENDAR] ?: false)
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key is written by onSaveInstanceState below. When restoring,
        // updateInit runs here before setupFragment and then again in onResume.
        if (savedInstanceState?.containsKey("restoreState") == true) updateInit()

        // setupFragment reads the intent and sets the Compose content; the broadcast receiver is
        // registered after it.
        setupFragment()
        setupMessagesReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the login bar state and the profile state refresh whenever the
        // user comes back.
        updateInit()
    }

    /**
     * Called when a running instance receives a new intent, e.g. through newStartIntent's
     * SINGLE_TOP; the content is not rebuilt.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras, including the ones made during
        // composition and the action_id read by the detail screens.
        setIntent(intent)
        val section = intent.getNullableExtra("mainSection", MainSectionType::class.java) ?: return
        // Only queued here: PendingNavigationLauncher, started in setupFragment's content, does
        // the navigation. A StateFlow ignores a value equal to its current one, so the same
        // section twice in a row is queued once unless the value is cleared in between.
        pendingNavigateSection.value = section
    }

    /**
     * Public entry for other code to do what onNewIntent does with an intent it holds, without
     * going through the system.
     */
    fun navigateToSectionFromIntent(intent: Intent) {
        setIntent(intent)
        val section = intent.getNullableExtra("mainSection", MainSectionType::class.java) ?: return
        pendingNavigateSection.value = section
    }

    override fun onDestroy() {
        // Pairs with setupMessagesReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        // The dialog is dismissed and cleared here so it does not outlive the window it was built
        // on.
        offersAlertDialog?.dismiss()
        offersAlertDialog = null
        super.onDestroy()
    }

    override fun onHandleOnBackPressed() {
        // Only intents that carry finishOnBack end the activity on back; without the extra this
        // override does nothing.
        if (intent.getBooleanExtra("finishOnBack", false)) {
            // The extra is removed before finish is called.
            intent.removeExtra("finishOnBack")
            finish()
        }
    }

    /**
     * Both overloads write the same flag, so onCreate sees restoreState whichever one the system
     * calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean("restoreState", true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("restoreState", true)
    }

    /**
     * Acts on a location permission result according to currentLocationRoute, which the asking
     * code set beforehand. ROUTE_MAIN_CATALOG, ROUTE_MAIN_COMMON_TASK and ROUTE_TASKS are one-off
     * tags and are reset to ROUTE_MAIN_COMMON after handling; ROUTE_MAIN and ROUTE_MAIN_COMMON
     * stay as they are.
     */
    private fun setupLocation(accept: Boolean, permissions: Map<String, Boolean>) {
        when (currentLocationRoute) {
            ROUTE_MAIN -> {
                // Starts location updates whether or not access was granted, passing
                // userSelectPermissionOption = true.
                executeLocationUpdates(true)
            }

            ROUTE_MAIN_CATALOG -> {
                // Catalog location updates start only on a grant; the tag is reset even after a
                // denial.
                if (accept) offersCommonViewModel.startLocationUpdates(true)
                this.currentLocationRoute = ROUTE_MAIN_COMMON
            }

            ROUTE_MAIN_COMMON -> {
                // MainCommon only reports the answer as a geolocation widget permission event.
                mainCommonViewModel.sendPermissionEvent(
                    accept,
                    RemoteScreenType.WIDGET_GEO,
                    WidgetType.GeoLocation
                )
            }

            ROUTE_MAIN_COMMON_TASK -> {
                // Reads the map directly instead of accept; either granted key counts.
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                    || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    // Location updates start before the work is started.
                    mainCommonViewModel.goToStartLocationUpdate()
                    mainCommonViewModel.startWork()
                } else {
                    // On API 23 and up, a denial without a rationale to show is taken to mean
                    // access can only be granted in system settings, so the settings screen opens;
                    // when a rationale is due, an error alert explains the need. Below API 23 the
                    // settings screen opens straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            mainCommonViewModel.goToLocationSettings()
                        } else showError()
                    } else {
                        mainCommonViewModel.goToLocationSettings()
                    }
                }
                // The permission event is sent for both a grant and a denial.
                mainCommonViewModel.sendLocationPermissionEvent()
                this.currentLocationRoute = ROUTE_MAIN_COMMON
            }

            ROUTE_TASKS -> {
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                    || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                ) {
                    mainCommonViewModel.goToStartLocationUpdate()
                    // The literals match ROUTE_TASKS_START and ROUTE_TASKS_END, stored by
                    // observeTasksState. If currentLocationTaskRoute is still ROUTE_TASKS, as
                    // TasksCommonScreen sets it, a grant starts location updates but neither
                    // starts nor ends work.
                    if (currentLocationTaskRoute == "WorkStartTasks") {
                        tasksViewModel.startWork()
                    } else if (currentLocationTaskRoute == "WorkEndTasks") {
                        // Ending work gets reloadTasksResults, so the screen it opens reloads the
                        // list on return.
                        tasksViewModel.endWork(reloadTasksResults)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            mainCommonViewModel.goToLocationSettings()
                        } else showError()
                    } else {
                        mainCommonViewModel.goToLocationSettings()
                    }
                }
                mainCommonViewModel.sendLocationPermissionEvent()
                this.currentLocationRoute = ROUTE_MAIN_COMMON
                // Both tags are cleared, so a later permission result cannot start or end work
                // again.
                currentLocationTaskRoute = ""
            }

            else -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType,
            )
        }
    }

    /**
     * Reads the launching intent, picks the start route and sets the Compose content. It runs
     * once, from onCreate; intents that arrive later go through onNewIntent.
     */
    private fun setupFragment() {
        // A missing mainSection falls back to Main in the when below.
        val mainSectionArg = intent?.getNullableExtra("mainSection", MainSectionType::class.java)
        val dataArgs =
            intent.getNullableExtra("current_user", UserData::class.java)
        val fromWorkDoneActivityId = intent.getExtraInt("from_work_done_activity_id")
        // Stored as state; reloadFnsError shows it and clears it.
        fnsError.value = intent.getExtraString("fnsErrorState")

        val recommenderVacancyUpdate =
            intent.getExtraInt("recommender_vacancy_state")

        // Only a positive id shows the recommender sheet. The extra is then removed, so later
        // reads of this intent in the activity do not show it again.
        if (recommenderVacancyUpdate > 0) {
            offersViewModel.showRecommenderSheet(recommenderVacancyUpdate)
            intent.removeExtra("recommender_vacancy_state")
        }

        // Task status and vacancy id are read here and passed to MainHost for the push tasks
        // route.
        val statusTasks = intent.getNullableExtra("tasksState", TaskStatus::class.java)
        val vacancyArgs = intent.getExtraInt("vacancyId")

        // Declared without a value; every branch of the when assigns it exactly once, which the
        // compiler checks.
        val route: String
        when (mainSectionArg ?: MainSectionType.Main) {
            MainSectionType.Main -> {
                route = NavigationItemState.Main.item.route
            }

            MainSectionType.MainCommon -> {
                route = NavigationItemState.Main.item.route
            }

            MainSectionType.Favorite -> {
                route = NavigationItemState.Favorite.item.route
            }

            MainSectionType.Wallet -> {
                route = NavigationItemState.Wallet.item.route
            }

            MainSectionType.Tasks -> {
                // A concrete status goes into the route, e.g. "Tasks/Completed"; a missing status
                // gives "Tasks/Active".
                route = "Tasks/" + (statusTasks?.name ?: "Active")
            }

            MainSectionType.TasksSheetPush -> {
                // The push route carries no arguments; the status and id reach the screen through
                // MainHost's taskStatus and taskId.
                route = ROUTE_TASKS_PUSH
            }

            MainSectionType.Catalog -> {
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.CatalogFirstChoice -> {
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.Profile -> {
                route = NavigationItemState.Profile.item.route
            }

            MainSectionType.ProfileEditPush -> {
                route = ROUTE_PROFILE_EDIT_PUSH
            }

            MainSectionType.SupportChat -> {
                route = ROUTE_SUPPORT_CHAT
            }

            MainSectionType.ProfileFiscal -> {
                // The raw pattern with {code_inn} is used as the start destination; that argument
                // is nullable.
                route = ROUTE_FISCAL
            }

            MainSectionType.CatalogPermanent -> {
                // The status is set before the route is chosen, so the catalog opens on permanent
                // vacancies.
                offersCommonViewModelScreen.setCatalogStatus(OffersStatus.Permanent)
                route = NavigationItemState.Catalog.item.route
            }

            MainSectionType.TaskDocumentInfo -> {
                route = ROUTE_PROFILE_DOCUMENT_INFO_CARD
            }

            MainSectionType.TaskDocuments -> {
                route = ROUTE_PROFILE_DOCUMENTS_CARD
            }

            MainSectionType.ProfileActions -> {
                route = ROUTE_PROFILE_ACTIONS
            }

            MainSectionType.ProfileActionDetail -> {
                val actionId = intent.getExtraString("action_id")
                // For example, action_id "A7" gives "ProfileActionDetail/A7"; an empty extra opens
                // the actions list instead.
                route =
                    if (actionId.isNotEmpty()) "ProfileActionDetail/$actionId" else ROUTE_PROFILE_ACTIONS
            }

            MainSectionType.MainCommonAction -> {
                val actionId = intent.getExtraString("action_id")
                // Same rule as the profile variant: "MainCommonAction/A7" for an id,
                // ROUTE_MAIN_COMMON without one.
                route =
                    if (actionId.isNotEmpty()) "MainCommonAction/$actionId" else ROUTE_MAIN_COMMON
            }

            MainSectionType.ProfileWallet -> {
                route = ROUTE_PROFILE_WALLET
            }

            else -> {
                // Every other section starts on the main tab.
                route = NavigationItemState.Main.item.route
            }
        }

        val enableOnBackPressed =
            route != ROUTE_PROFILE_DOCUMENT_INFO_CARD && route != ROUTE_PROFILE_DOCUMENTS_CARD

        // The lambda is the activity's root composable.
        setContentWithLinkHandler {
            // One NavHostController for the whole activity, remembered across recompositions;
            // every screen and observer that navigates gets this instance.
            val controller = rememberNavController()
            // route is captured once, so the start destination stays the same even after
            // onNewIntent replaces the intent.
            val currentRoute by remember { mutableStateOf(route) }
            // The first tab index is the start route's position among the menu routes, or -1 when
            // no menu item has exactly that route; the back stack collector below corrects it once
            // a menu destination is shown.
            val selectedTab =
                remember {
                    mutableIntStateOf(
                        mainViewModel.menuItems
                            .map { it.route }
                            .indexOf(currentRoute)
                    )
                }

            // Keyed on Unit, so the observers, dialog listeners and the main view model set-up
            // run once per composition, not on every recomposition.
            LaunchedEffect(Unit) {
                // The trailing () calls the value that SetupFragmentEffect returns.
                SetupFragmentEffect(
                    this@MainActivity,
                    controller,
                    selectedTab,
                    intent.getBooleanExtra("DEEPLINK", false),
                    fromWorkDoneActivityId
                )()
            }
            // Sections queued by onNewIntent are navigated to while the host is shown.
            LaunchedEffect(Unit) {
                PendingNavigationLauncher(this@MainActivity, controller, selectedTab).run()
            }

            // Passes, in order: the controller, the start route, the user from the intent, the
            // task status, the vacancy id or null when it is not positive, the tab state, and a
            // back action.
            MainHost(
                controller,
                currentRoute,
                dataArgs,
                statusTasks,
                if (vacancyArgs > 0) vacancyArgs else null,
                selectedTab,
                if (intent.getBooleanExtra(
                        "finishOnBack",
                        false
                    )
                ) {
                    // The finish lambda is remembered per activity, so recompositions pass the
                    // same instance. Without finishOnBack the graph gets null and each screen uses
                    // its own back action.
                    remember(this@MainActivity) { { finish() } }
                } else null
            )

            // For intents opened from a link, the start route is navigated to again once the graph
            // exists; the effect is keyed on route, which does not change, so it runs once.
            if (intent.getBooleanExtra("openedFromLinkInteractor", false)) {
                LaunchedEffect(route) {
                    controller.navigate(route)
                }
            }

            // Keeps the selected bottom tab in sync with the current destination
            LaunchedEffect(Unit) {
                // Runs for as long as the content is composed. A destination outside the menu,
                // such as an offer card, gives index -1 and leaves the selected tab unchanged.
                controller.currentBackStackEntryFlow.collect { entry ->
                    val index = mainViewModel.menuItems.map { it.route }.indexOf(entry.destination.route)
                    if (index >= 0) selectedTab.intValue = index
                }
            }

            val finishOnBack = intent.getBooleanExtra("finishOnBack", false)
            LaunchedEffect(finishOnBack) {
            }
        }
    }

    /**
     * Registers the observers of every domain view model. Each observe call adds a new LiveData
     * observer tied to the activity's lifecycle, so calling this twice would handle every state
     * twice. Observers become active at STARTED and then receive the latest state each LiveData
     * holds.
     */
    internal fun observeStates(hostController: NavHostController, selectedTab: MutableIntState) {
        // The main observer goes first; it also receives the tab state and the controller, which
        // its tab and navigation states need.
        observeMainState(selectedTab, hostController)
        observeOffersState()
        observeFavoriteState()
        observeProfileState()
        observeTasksState()
        observeWalletState()
        observeProfileEditState()
        observeOfferCardState()
        observeDocumentsState()
        observeDocumentInfoState()
        // The questions observer needs the controller because its tutorial state navigates.
        observeQuestionsState(hostController)
        observeFiscalState()
        observeFiscalErrorState()
        observePromoCodeState()
        observeReferralFriendsState()
        observeCardViewState()
        observeWalletCardViewState()
        observeMessagesState()
        observeAboutVentraState()
        observeTransactionListState()
        observeWithdrawState()
        observeCheckingTransferAvailableState()
        observePaymentsState()
        observeTaskReviewState()
        observeActionsState()
        observeActionDetailState()
        // Only the tab state is passed, since MainCommon's tab switches write to it directly.
        observeMainCommonState(selectedTab)
        observeOffersCommonState()
        observeVacancyCardState()
        observeBonusesState()
        observeBonusDetailState()
    }


    /**
     * Navigates to targetRoute unless the current destination already shows it, then selects the
     * bottom tab that owns the route. The tab is updated even when no navigation happens.
     */
    internal fun navigateToRouteAndSelectTab(
        navController: NavHostController,
        targetRoute: String,
        selectedTab: MutableIntState
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        val currentRoutePattern = currentBackStackEntry?.destination?.route
        // Strips the argument placeholder from the current pattern, so "Detail/{id}" becomes
        // "Detail/" and any "Detail/42" target counts as the same screen. A pattern without '{' is
        // only matched exactly, by the check below.
        val isSameRoute = currentRoutePattern != null && currentRoutePattern.contains('{') &&
            targetRoute.startsWith(currentRoutePattern.substringBefore('{'))

        // Example: current pattern "OfferCard/{vacancyId}" and target "OfferCard/42" skip
        // navigation, while current "ProfileActions" and target "ProfileWallet" differ, have no
        // '{', and navigate.
        if (currentRoutePattern != targetRoute && !isSameRoute) {
            val currentBackStackEntryId = navController.currentBackStackEntry?.id
            navController.navigate(targetRoute) {
                // launchSingleTop keeps a second copy of the target from being stacked when it is
                // already on top.
                launchSingleTop = true
                currentBackStackEntryId?.let { backStackEntryId ->
                    popUpTo(backStackEntryId) {
                        inclusive = true
                    }
                }
            }
        }

        // Order matters. Profile prefixes are tested first, so "ProfileWallet" selects the Profile
        // tab rather than Wallet. Any route starting with "Tasks", including "TasksSheet/...",
        // "TasksSheetPush" and "TasksCard/...", selects the Tasks tab. A route matching none keeps
        // the current index.
        val navigationIndex = when {
            targetRoute.startsWith("ProfileActionDetail") || targetRoute == "ProfileActions" ||
                targetRoute == ROUTE_PROFILE_ACTIONS || targetRoute.startsWith("Profile") || targetRoute.startsWith(
                NavigationItemState.Profile.item.route
            ) -> {
                mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
            }

            targetRoute.startsWith("MainCommonAction") || targetRoute.startsWith(NavigationItemState.Main.item.route) -> {
                mainViewModel.menuItems.indexOfItem(NavigationItemState.Main.item)
            }

            targetRoute.startsWith(NavigationItemState.Catalog.item.route) -> {
                mainViewModel.menuItems.indexOfItem(NavigationItemState.Catalog.item)
            }

            targetRoute.startsWith("Tasks") -> mainViewModel.menuItems.indexOfItem(NavigationItemState.Tasks.item)

            targetRoute.startsWith(NavigationItemState.Wallet.item.route) -> {
                mainViewModel.menuItems.indexOfItem(NavigationItemState.Wallet.item)
            }

            targetRoute.startsWith(NavigationItemState.Favorite.item.route) -> {
                mainViewModel.menuItems.indexOfItem(NavigationItemState.Favorite.item)
            }

            else -> selectedTab.intValue
        }

        // A negative index, such as for a tab the current menu lacks, is not applied, and the
        // previous selection stays.
        if (navigationIndex >= 0) {
            selectedTab.intValue = navigationIndex
        }
    }

    private fun setupMessagesReceiver() {
        val mIntentFilter = IntentFilter("profileNewMessage")
        mIntentFilter.addAction("profileNewSupportMessage")
        // Registration is local to the app process, and the filter holds both profile message
        // actions handled by messageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, mIntentFilter)
    }

    private fun observeMainState(
        selectedTab: MutableIntState,
        hostController: NavHostController
    ) {
        // Main view model states. Init, deep link and push states only run updateInit. Wallet and
        // transfer states run it before navigating. The rest open sheets and dialogs or switch the
        // tab; MainTransferCheck only asks the base sheet view model to load a sheet.
        mainViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyMainViewModelState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is MainInitState, is MainDeeplinkState, is MainPushState -> { updateInit() }
                is MainWalletPushState -> {
                    // updateInit runs first, so the bottom bar and profile state are set before
                    // the wallet route is opened.
                    updateInit()
                    mainViewModel.navigateWallet(hostController)
                }
                is MainTransferState -> {
                    // Same order as the wallet push: init first, then the transfer navigation.
                    updateInit()
                    mainViewModel.navigateTransfer(hostController)
                }
                is MainActiveTaskState -> { showActiveTaskDialog(state.task) }
                is MainArbitrationState -> { showSheet(state.arbitration) }
                is MainFiscalState -> { showSheet(state.fiscal) }
                is MainInfoMessagesState -> {
                    // Several info messages open the list dialog, whose results are handled by
                    // setupInfoMessagesDialogListener.
                    showInfoMessagesDialog(state.infoMessages)
                }
                is MainInfoMessagesSheetState -> {
                    // A single info message opens a sheet instead, after init.
                    updateInit()
                    showInfoMessagesSheet(state.infoMessage)
                }
                is MainNewsState -> { showNewsDialog(state.news) }
                is MainReferralState -> { showReferralDialog(state.referral) }
                is MainErrorState -> {
                    // An error still marks init, so the bottom bar appears even when the main
                    // set-up failed.
                    updateInit()
                    showErrorMessage(state.error)
                }
                is ShowPushSheet -> { showSheet(state.item, SheetState.DefaultFullButton) }
                is MainShowTaskTab -> { selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Tasks.item) }
                is MainShowProfileTab -> { selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item) }
                is MainTransferCheck -> {
                    // The sheet type goes to the base sheet view model; showing the sheet is left
                    // to it.
                    baseSheetViewModel.loadSheet(type = state.type)
                }
                is com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.ShowOfflineTaskSheet -> { showSheet(item = state.item) }
            }
        }
    }

    private fun observeOffersState() {
        // Offers main screen states. Loaders go to the screen view model, blocking loaders and
        // errors to the activity, and each list update also copies the screen item and saves the
        // default filters.
        offersViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyOffersState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowLoader -> {
                    // ShowLoader carries which of the filters and stories loaders to show, while
                    // HideLoader always passes isAll = true and isStories = false.
                    offersViewModelScreen.setLoading(
                        true,
                        state.showFiltersLoader,
                        state.showStoriesLoader
                    )
                }

                is com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideLoader -> {
                    offersViewModelScreen.setLoading(
                        loading = false,
                        isAll = true,
                        isStories = false
                    )
                }

                is HideTopLoader -> { offersViewModelScreen.setLoadingTop(loadingTop = false) }
                is HideBottomLoader -> { offersViewModelScreen.setLoadingBottom(loadingBottom = false) }
                is ShowTopLoader -> { offersViewModelScreen.setLoadingTop(loadingTop = true) }
                is ShowBottomLoader -> { offersViewModelScreen.setLoadingBottom(loadingBottom = true) }
                is HideBlockedLoader -> { hideLoader() }
                is ShowBlockedLoader -> { showLoader() }
                is ShowCalendarHelpDialog -> {
                    // Диалог с подсказками для календаря фильтров
                    showCalendarHelpDialog()
                }
                is HideAlert -> { offersViewModelScreen.setBanners(banners = emptyList()) }
                is SetupOffers -> {
                    // SetupOffers and SetupOffersComplete are handled alike: offers set, screen
                    // item copied, then the default filters saved once if the intent has
                    // startMode.
                    offersViewModelScreen.setOffers(offers = state.offers)
                    setupOffersData()
                    saveOffersDefaultFilters()
                }
                is SetupOffersComplete -> {
                    offersViewModelScreen.setOffers(offers = state.offers)
                    setupOffersData()
                    saveOffersDefaultFilters()
                }
                is ShowError -> {
                    // Any earlier alert is dismissed first, so only one offers error is on screen.
                    // createAlertDialog returns null once the activity is finishing, and then the
                    // safe call shows nothing.
                    offersAlertDialog?.dismiss()
                    offersAlertDialog = createAlertDialog(message = state.message)
                    offersAlertDialog?.show()
                }
                is ShowSnackbarError -> { showErrorMessage(error = state.message) }
                is ShowRegistration -> {
                    // The registration screen is reported open before its sheet is shown; the
                    // sheet's result is handled by setupSheetDialogListener.
                    offersViewModel.openRegistrationScreen()
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }
                is ShowContentSupport -> {
                    // The content ticket screen is reported for the vacancy before the sheet with
                    // the default title opens.
                    offersViewModel.openContentTicketScreen(vacancyId = state.vacancyId)
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }
                is ShowSnackbarSuccess -> { showSuccessMessage(message = state.message) }
                is ShowPartnershipSheet -> { showSheet(item = state.item) }
                is ShowActiveDateFilters -> { offersViewModelScreen.setDatesSelected(datesSelected = state.active) }
                is com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowQuickFilters -> { offersViewModelScreen.setQuickFilters(quickFilters = state.item) }
                is ShowAlerts -> { offersViewModelScreen.setBanners(banners = state.banners) }
                is com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowStories -> { offersViewModelScreen.setStories(stories = state.stories) }
                is ShowRecommenderSheet -> { showSheet(item = state.item) }
                is OffersTransferState -> { mainViewModel.checkTransfer() }
            }
        }
    }

    /**
     * Registers the sheet listeners when the browser screen enters composition, replacing those of
     * the previous screen, so results such as WEB_ERROR_CLOSE_TOP reach this screen's controller.
     */
    @Composable
    private fun BrowserScreen(navBackStackEntry: NavBackStackEntry, controller: NavHostController) {
        LaunchedEffect(Unit) {
            setupSheetDialogListener(controller)
        }
        // Local copies of the lazily created view models, read on each recomposition.
        val browserViewModelScreen = browserViewModelScreen
        val browserViewModel = browserViewModel

        // navigationCourseUnavailable is remembered per activity, so the screen gets the same
        // lambda across recompositions; a null sheet item shows nothing.
        BrowserRouteScreen(
            viewModelScreen = browserViewModelScreen,
            viewModel = browserViewModel,
            navBackStackEntry = navBackStackEntry,
            navController = controller,
            navigationCourseUnavailable = remember(this) {
                { sheetItem: SheetItem? -> sheetItem?.let { showSheet(it) } }
            },
        )
    }

    @Composable
    private fun CardScreen(navBackStackEntry: NavBackStackEntry, controller: NavHostController) {
        // Adjust-resize is set on every composition so the keyboard shrinks the window and the
        // card fields stay visible. The mode applies to the whole window and stays after leaving
        // this screen unless something sets it again.
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        LaunchedEffect(Unit) {
            // Dialog results for deleting a card arrive through this listener; see the DeleteCard
            // branches of setupDialogListener.
            setupDialogListener(controller)
        }

        BankCardRouteScreen(
            // Screen
            viewModelScreen = cardViewViewModelScreen,
            viewModel = cardViewViewModel,
            navBackStackEntry = navBackStackEntry,
            navController = controller
        )
    }

    @Composable
    private fun DocumentInfoScreen(
        navBackStackEntry: NavBackStackEntry,
        controller: NavHostController,
        openState: Int = 0,
        onBackPressed: (() -> Unit)? = null,
    ) {
        // Resized window for the document fields, as in CardScreen.
        window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        LaunchedEffect(Unit) {
            // The add-photo and sheet listeners use different result keys, so their order does not
            // change which one handles a result.
            setupAddPhotoDialogListener()
            setupSheetDialogListener(controller)
        }

        // A supplied onBackPressed skips the unsent-images check; otherwise back goes through
        // showDocumentInfoBackDialog, which asks before dropping unsent images.
        DocumentInfoRouteScreen(
            viewModelScreen = documentInfoViewModelScreen,
            viewModel = documentInfoViewModel,
            navBackStackEntry = navBackStackEntry,
            navigationBack = onBackPressed ?: remember(this, controller) {
                { showDocumentInfoBackDialog(controller) }
            },
            deleteLocalImageResults = documentDeleteLocalImageResults,
            documentId = openState
        )
    }

    @Composable
    private fun MainCommonScreen(controller: NavHostController) {
        // Keyed on init.value: it runs on first composition and once more if init flips to true
        // later, each time registering the listeners again with this controller.
        LaunchedEffect(init.value) {
            // Set before the listeners, so a location result that comes in now is routed as a
            // MainCommon widget request.
            currentLocationRoute = ROUTE_MAIN_COMMON
            // Dialogs
            setupStoryDialogListener(ROUTE_MAIN_COMMON)
            // The map listener is tagged ROUTE_MAIN_COMMON, so map dialog results reach
            // mainCommonViewModel with the vacancy id from the dialog's arguments.
            setupMapDialogListener(ROUTE_MAIN_COMMON)
            setupSheetDialogListener(controller)
            setupOfflineHelpDialogListener(controller)
            setupDialogListener(controller)
            setupBankCardDialogListener(controller)
            setupMyBonusSheetListener()
            // Default filters are saved here too, so a startMode intent is honoured whichever main
            // screen is shown.
            saveOffersDefaultFilters()
            mainCommonViewModel.checkFNSIntegration()
        }

        // Screen
        MainCommonRouteScreen(
            viewModel = mainCommonViewModel,
            viewModelScreen = mainCommonViewModelScreen,
            navController = controller,
            reloadResult = reloadMainCommonResults,
        )
    }

    @Composable
    private fun MainScreen(
        controller: NavHostController
    ) {
        // Re-run the main route setup whenever the init flag changes
        LaunchedEffect(init.value) {
            // Marks the location tag as ROUTE_MAIN, so a permission result restarts offers
            // location updates.
            currentLocationRoute = ROUTE_MAIN
            setupOffersData()
            // Does nothing while init is false; the effect reruns after the flip, and then it
            // either asks for location or loads.
            reloadOffersData(controller)
            setupSheetDialogListener(controller)
            setupStoryDialogListener(ROUTE_MAIN)
            // openScreen gets the controller so the view model can navigate from this screen.
            offersViewModel.openScreen(controller)
            offersViewModel.checkFNSIntegration()
        }
        MainRouteScreen(
            viewModelScreen = offersViewModelScreen,
            viewModel = offersViewModel,
            navController = controller,
            reloadOffersResults = reloadOffersResults,
            navigationMenuSize = { helpMenuSize = it },
            loadMoreAction = { executeLoadNextPage() },
            reloadAction = { executeLoadFirstPage(true, false) },
            saveQuickFiltersAction = { executeSaveQuickFilter(it) },
            navigationAction = {
                offersAlertDialog?.dismiss()
                offersAlertDialog = null
            }
        )
    }

    @Composable
    private fun OfferCardScreen(
        entry: NavBackStackEntry, controller: NavHostController
    ) {
        // All four listeners are registered once on entry. The map listener is tagged
        // ROUTE_OFFER_CARD, so cancel, default-map and map choices go to offerViewModel.
        LaunchedEffect(Unit) {
            setupMapDialogListener(ROUTE_OFFER_CARD)
            setupSheetDialogListener(controller)
            setupDialogListener(controller)
            setupPriceSheetListener()
        }

        OfferCardRouteScreen(
            screenViewModel = offerViewModelScreen,
            viewModel = offerViewModel,
            navController = controller,
            navBackStackEntry = entry,
            showSuccessMessage = {
                showSuccessMessage(getString(R.string.fragment_offer_card_offer_id_copied))
            },
            showAcceptDialog = { id -> showAcceptDialog(id) }
        )
    }

    @Composable
    private fun TaskReviewScreen(
        entry: NavBackStackEntry, controller: NavHostController
    ) {
        // Calendar access is checked on tap: with both permissions it navigates at once; otherwise
        // both are requested, and onPermissionResult calls getCalendarPermissions, which navigates
        // only if both were granted.
        TaskReviewRouteScreen(
            viewModel = taskReviewViewModel,
            viewModelScreen = taskReviewViewModelScreen,
            navController = controller,
            navBackStackEntry = entry,
            navigationCalendar = {
                if (isPermissionGranted(Manifest.permission.WRITE_CALENDAR) &&
                    isPermissionGranted(Manifest.permission.READ_CALENDAR)
                ) {
                    taskReviewViewModel.navigateCalendar()
                } else {
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        )
                    )
                }
            }
        )
    }

    @Composable
    private fun TasksCommonScreen(
        hostController: NavHostController,
        backStackEntry: NavBackStackEntry,
        taskStatus: TaskStatus? = null,
        position: Int? = null,
        action: (() -> Unit)? = null
    ) {
        LaunchedEffect(Unit) {
            // Sets the task tag to ROUTE_TASKS. setupLocation's ROUTE_TASKS branch starts or ends
            // work only after observeTasksState replaces the tag with the start or end constant.
            currentLocationTaskRoute = ROUTE_TASKS

            // The task info sheet listener opens the task or reloads completed tasks, depending on
            // the button.
            setupTaskInfoSheetListener()

            setupSheetDialogListener(hostController)
            setupDialogListener(hostController)

            // Tagged ROUTE_TASKS, for which setupStoryDialogListener has a branch only for the
            // open-link result; close, cancel and show results from stories are just logged while
            // this screen holds the listeners.
            setupStoryDialogListener(ROUTE_TASKS)
        }

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The main-screen variant gets the status, task id and back action; the plain tasks screen
        // gets only the back action.
        if (mainViewModel.needShowTasksMainScreen()) {
            TasksMainRouteScreen(
                viewModelScreen = tasksViewModelScreen,
                viewModel = tasksViewModel,
                navController = hostController,
                navBackStackEntry = backStackEntry,
                taskStatus = taskStatus,
                taskId = position,
                doOnBackScreens = action
            )
        } else {
            TasksRouteScreen(
                viewModelScreen = tasksViewModelScreen,
                viewModel = tasksViewModel,
                navController = hostController,
                navBackStackEntry = backStackEntry,
                onBackNavigate = action
            )
        }
    }

    @Composable
    private fun WalletCardScreen(
        backStackEntry: NavBackStackEntry,
        hostController: NavHostController
    ) {
        LaunchedEffect(Unit) {
            setupDialogListener(hostController)
        }

        // Resized window for the card fields, as in CardScreen.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        WalletBankCardRouteScreen(
            viewModelScreen = cardViewWalletViewModelScreen,
            viewModel = cardViewWalletViewModel,
            navBackStackEntry = backStackEntry,
            navController = hostController
        )
    }

    private fun observeFavoriteState() {
        // Favorite states. Object states are matched by equality, states with data by type; the
        // error becomes an alert, the snackbar error a snackbar, everything else the screen view
        // model.
        favoriteViewModel.state.observe(this) { state ->
            when (state) {
                EmptyFavoriteState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                FavoriteShowBottomLoader -> favoriteViewModelScreen.setLoadingBottom(true)
                FavoriteHideBottomLoader -> favoriteViewModelScreen.setLoadingBottom(false)
                FavoriteShowTopLoader -> favoriteViewModelScreen.setLoadingTop(true)
                FavoriteHideTopLoader -> favoriteViewModelScreen.setLoadingTop(false)
                FavoriteShowLoader -> favoriteViewModelScreen.setLoading(true)
                FavoriteHideLoader -> favoriteViewModelScreen.setLoading(false)
                is FavoriteShowError -> showError(state.message)
                is FavoriteShowSnackbarError -> showErrorMessage(state.message)
                is FavoriteSetupOffers -> favoriteViewModelScreen.setOffers(state.offers)
                is FavoriteSetupOffersComplete -> favoriteViewModelScreen.setOffers(state.offers)

                is FavoriteState -> favoriteViewModelScreen.setScreenState(state.state)
            }
        }
    }

    private fun observeProfileState() {
        // Profile states. Blocking loaders and dialogs belong to the activity; counters, image,
        // documents and task ticks go to the screen view model.
        profileViewModel.state.observe(this) { state ->
            when (state) {
                EmptyProfileState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                ProfileShowLoader -> showLoader()
                ProfileHideLoader -> hideLoader()
                is ProfileReferralState -> showReferralDialog(state.referral)
                is ProfileShowInfo -> {
                    // Both the profile item and its extra info are set in one call.
                    profileViewModelScreen.setProfileInfo(state.item, state.itemInfo)
                }

                is ProfileErrorState -> showErrorMessage(state.error)
                is ProfileLoader -> profileViewModelScreen.setLoading(state.show)
                is ProfileTopLoader -> profileViewModelScreen.setLoadingTop(state.show)
                is ProfileShowMessagesInfo -> profileViewModelScreen.updateMessageCount(state.count)
                is ProfileShowTaskInfo -> profileViewModelScreen.updateTask(
                    state.ticks,
                    state.ticksStop,
                    state.type
                )

                is ProfileShowSupportMessagesInfo -> profileViewModelScreen.updateSupportMessageCount(
                    state.count
                )

                is ProfileShowDocumentsInfo -> profileViewModelScreen.updateDocuments(state.isAttention)
                is ProfileImageInfo -> profileViewModelScreen.updateImage(state.link)
                is ProfileCallCenterDialog -> showCallCenterNumber(state.actionText, state.cancelText)
                is ProfileLogoutDialog -> showLogoutDialog(state.item)
                is ProfileImageDialog -> showAddPhotoDialog(state.item)
                is ProfilePartnershipSheet -> showSheet(state.item)
                is ProfileInfoSheet -> showProfileInfoDialog(state.item)
                is ProfileState -> profileViewModelScreen.setScreenState(state.state)
                is ProfileShowBadge -> badgeProfile.value = state.show
            }
        }
    }

    private fun observeTasksState() {
        // Tasks list states. The start and end dialogs store the matching task tag before showing,
        // and the permission state sets the location tag before requesting, so setupLocation knows
        // whether to start or end work.
        tasksViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyTasksState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.SetupTabs -> {
                    // Tabs are set before the selected status, so the selection refers to a tab
                    // that already exists.
                    tasksViewModelScreen.setTabs(state.tabs)
                    tasksViewModelScreen.setItemSelected(state.status)
                }

                is ShowPaymentInfoDialog -> showSheet(state.item)
                is TasksBottomLoad -> tasksViewModelScreen.setLoadingBottom(state.show)
                is TasksTopLoad -> tasksViewModelScreen.setLoadingTop(state.show)
                is TasksHideLoader -> hideLoader()
                is TasksShowLoader -> showLoader()
                is TasksError -> {
                    // An error first clears the list with isReload true, so old tasks are not left
                    // behind the error.
                    tasksViewModelScreen.setTasks(mapOf(), true)
                    tasksViewModelScreen.setError(state.message)
                }

                is TasksList -> tasksViewModelScreen.setTasks(state.items, state.isReload)
                is TasksListComplete -> tasksViewModelScreen.setTasks(state.items, state.isReload)
                is TasksState -> tasksViewModelScreen.setScreenState(state.state)
                is TasksShowStartDialog -> {
                    // The tag must be stored before the dialog is shown, since accepting it can
                    // lead to a location request.
                    currentLocationTaskRoute = ROUTE_TASKS_START
                    showDialog(state.item)
                }

                is TasksShowEndDialog -> {
                    currentLocationTaskRoute = ROUTE_TASKS_END
                    showDialog(state.item)
                }

                is TasksShowErrorTaskEnd -> showErrorAlert(state.error)
                is TasksShowErrorTaskStart -> showErrorAlert(state.error)
                is TasksShowLocationDialog -> showLocationDialog()
                is TasksShowPermissions -> {
                    currentLocationRoute = ROUTE_TASKS
                    // Requested through requestLocalPermissions; the result comes back in
                    // onPermissionResult and then setupLocation's ROUTE_TASKS branch.
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                    )
                }

                is TasksShowSnackbar -> showErrorMessage(state.message)
                is TasksShowSnackbarSuccess -> showSuccessMessage(state.message)
                is TasksShowTaskHint -> showJobPhotoHint {
                    // isStart picks the photo step: start photos use tasksStartResults, end photos
                    // tasksEndResults, so each result is confirmed by the matching handler.
                    if (state.isStart) tasksViewModel.goToStartPhoto(
                        state.work,
                        tasksStartResults
                    )
                    else tasksViewModel.goToEndPhoto(state.work, tasksEndResults)
                }

                is TasksShowTaskNamedHint -> showJobPhotoNamedHint(state.photoName) {
                    // Same choice as the plain hint, after a hint that names the photo.
                    if (state.isStart) tasksViewModel.goToStartPhoto(
                        state.work,
                        tasksStartResults
                    )
                    else tasksViewModel.goToEndPhoto(state.work, tasksEndResults)
                }

                is TasksSheet -> showSheet(state.item, state.type)
                is TasksCompletedSheet -> showTaskSheet(state.item)
                is TasksLoad -> tasksViewModelScreen.setLoading(state.show)
                is TasksShowOfflineSheet -> showSheet(state.item)
                is TasksShowStartStopQrSheet -> showSheetStartQr(state.item)
                is TasksShowError, is TasksShowSettings -> showError { mainCommonViewModel.goToLocationSettings() }
            }
        }
    }

    private fun observeWalletState() {
        // Wallet states go to the wallet screen view model. The profile-tab state is passed on to
        // mainCommonViewModel.setupProfileTab, and the withdrawal delay uses the cancelable sheet.
        walletViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyWalletState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is WalletTopLoader -> walletViewModelScreen.setLoadingTop(state.show)
                is WalletLoader -> walletViewModelScreen.setLoading(state.show)
                is WalletSetupData -> walletViewModelScreen.setItems(state.items, state.showButton)
                is WalletState -> walletViewModelScreen.setScreenState(state.state)
                is WalletSetupTransferAll -> walletViewModelScreen.setTransferAllItem(state.item)
                is WalletSetupTransferStatus -> walletViewModelScreen.setTransferItem(state.item)
                is WalletShowItem -> showSheet(state.item, SheetState.DefaultFullButton)
                is WalletProgressLoader -> walletViewModelScreen.setLoadingProgress(state.show)
                is WalletStateProfileTab -> mainCommonViewModel.setupProfileTab()
                is WalletShowWithdrawalDelaySheet -> showCancelableSheet(state.item)
            }
        }
    }

    private fun observeProfileEditState() {
        // Profile edit states. Note that ProfileEditNeedEmailVerify is inverted: needVerify true
        // calls setEmailVerify(false) and needVerify false calls setEmailVerify(true).
        profileEditViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyProfileEditState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is ProfileEditHideLoader -> hideLoader()
                is ProfileEditShowLoader -> showLoader()
                is ProfileEditEmailError -> profileEditViewModelScreen.setEmailError(true)
                is ProfileEditAddress -> profileEditViewModelScreen.setAddress(state.address)
                is ProfileEditEmail -> profileEditViewModelScreen.setEmail(state.email)
                is ProfileEditImage -> profileEditViewModelScreen.updateImage(state.image)
                is ProfileEditImageDialog -> showAddPhotoDialog(state.item)
                is ProfileEditUser -> profileEditViewModelScreen.setProfileInfo(state.item)
                is ProfileEditError -> showErrorMessage(state.message)
                is ProfileEditNeedSave -> profileEditViewModelScreen.setNeedSave(state.needSave)
                is ProfileEditEmailDialog -> showSheet(state.dialog, SheetState.DefaultTitle)
                is ProfileEditEmailConfirmDialog -> showSheet(
                    state.dialog,
                    SheetState.DefaultFullAdditional
                )

                is ProfileEditInfoMessage -> showInfoMessage(state.message, onDismiss = state.action)
                is ProfileEditNeedEmailVerify -> profileEditViewModelScreen.setEmailVerify(!state.needVerify)
                is ProfileEditDeleteDialog -> showDialog(state.item)
                is ProfileEditInfoDelete -> profileEditViewModelScreen.setDeleteState(state.state)
                is ProfileEditSuccessMessage -> showSuccessMessage(state.message)
                is ShowZendeskUnavailableSheet -> showSupportActionSheet(state.item)
            }
        }
    }


    private fun observeVacancyCardState() {
        // Vacancy card states. Each Setup branch sets the item where it has one, the state text
        // and the card state, then copies the view model's textItem into the screen.
        vacancyCardViewModel.state.observe(this) { state ->
            when (state) {
                is VacancyCardShowLoader -> showLoader()
                is VacancyCardHideLoader -> hideLoader()
                is ShowVacancyShimmerLoader -> {
                    // Only the card state changes; the item and texts stay as they were.
                    vacancyViewModelScreen.setState(VacancyCardState.Loading)
                }

                is SetupVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setState(VacancyCardState.Active)
                    vacancyViewModelScreen.setStateText(state.state)
                    setupVacancyCardData()
                }

                is SetupDeletedVacancy -> {
                    // The deleted state sets no item, so the previously set item stays on the
                    // screen.
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Deleted)
                    setupVacancyCardData()
                }

                is SetupTakenVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Taken)
                    setupVacancyCardData()
                }

                is SetupUnauthorizedVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Unauthorized)
                    setupVacancyCardData()
                }

                is SetupPendingVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Pending)
                    setupVacancyCardData()
                }

                is SetupRespondedVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Responded)
                    setupVacancyCardData()
                }

                is VacancyCardShowError -> {
                    showError(state.message)
                }

                is SetupVacancySnackbarTaken -> {
                    setupVacancySnackbarTaken(state.message)
                }

                is SetupVacancySnackbar -> {
                    // isSuccess chooses between the success and error snackbar for the same
                    // message.
                    if (state.isSuccess) showSuccessMessage(state.message)
                    else showErrorMessage(state.message)
                }

                is VacancyCardShowRegistration -> {
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is ShowVacancyInfoDialog -> {
                    showInfoDialog(
                        message = state.message,
                        action = state.action
                    )
                }

                is ShowVacancySheet -> {
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is ShowPassportlessSheet -> {
                    // The passportless sheet opens with the name-input state, which the other
                    // vacancy sheets do not use.
                    showSheet(
                        item = state.item,
                        state = SheetState.PassportlessNameInput
                    )
                }

                is EmptyVacancyCardState -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    private fun observeOfferCardState() {
        // Offer card states. Most Setup branches set the item, the state text and one
        // OfferCardState; the updated variant also passes the shifts state.
        offerViewModel.state.observe(this) { state ->
            when (state) {
                is OfferCardShowLoader -> showLoader()
                is OfferCardHideLoader -> hideLoader()
                is OfferCardShowError -> showError(state.message)
                is com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowShimmerLoader -> {
                    // The shimmer state only switches the card to Loading and keeps the current
                    // item.
                    offerViewModelScreen.setState(OfferCardState.Loading)
                }

                is OfferCardShowRegistration -> {
                    offerViewModel.openRegistrationScreen()
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is HideSuggestedVacancies -> {
                    offerViewModelScreen.setMoreTasks(emptyList())
                }

                is SetupSuggestedVacancies -> {
                    offerViewModelScreen.setMoreTasks(state.vacancies)
                }

                is SetupLoadingBottom -> {
                    offerViewModelScreen.setLoadingBottom(state.loadingBottom)
                }

                is SetupLoadingBottomShifts -> {
                    offerViewModelScreen.setLoadingBottomShifts(state.loadingBottom)
                }

                is SetupOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Active)
                }

                is SetupOfferUpdated -> {
                    // setItemUpdated receives the shifts state with the item, unlike setItem.
                    offerViewModelScreen.setItemUpdated(state.item, state.shiftsState)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Active)
                }

                is SetupDeletedOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Deleted)
                }

                is SetupTakenOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Taken)
                }

                is SetupOfferEmptyShifts -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.EmptyShifts)
                }

                is SetupOfferEmptyTakenShifts -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.EmptyShiftsTaken)
                }

                is SetupUnauthorizedOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Unauthorized)
                }

                is SetupPassportlessOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Passportless)
                }

                is SetupPendingOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Pending)
                }

                is SetupDocumentOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Document)
                }

                is SetupSnackbarTaken -> {
                    setupSnackbarTaken(state.message)
                }

                is SetupSnackbar -> {
                    if (state.isSuccess) showSuccessMessage(state.message)
                    else showErrorMessage(state.message)
                }

                is EmptyOfferCardState -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                is OfferCardSetupScreen -> {
                    offerViewModelScreen.setItemScreen(state.item)
                }

                is OfferCardSetupState -> {
                    offerViewModelScreen.setStateShifts(state.state)
                }

                is SetupShifts -> {
                    // Shifts come with their offset and a completed flag, so the screen can place
                    // them in the list.
                    offerViewModelScreen.setShifts(state.shifts, state.offset, state.completed)
                }

                is ShowPriceSheet -> {
                    showPriceSheet(item = state.item)
                }

                is ShowInfoDialog -> {
                    showInfoDialog(
                        message = state.message,
                        action = state.action
                    )
                }

                is ShowReloadLoader -> {
                    offersViewModelScreen.setLoadingTop(state.show)
                }

                is SetupFavorite -> {
                    offerViewModelScreen.setItemFavorite(state.isFavorite)
                }

                is ShowDateLoader -> {
                    // The date loader uses the activity's blocking loader, shown or hidden by the
                    // flag.
                    if (state.show) showLoader() else hideLoader()
                }

                is ShowAcceptSheet -> {
                    showAcceptSheet(sheet = state.item)
                }

                is ShowOfflineSheet -> {
                    showSheet(item = state.item)
                }

                is com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowSheet -> {
                    showSheet(item = state.item)
                }
            }
        }
    }

    // Observers that bind each screen's view model state to the screen and to the
    // activity's dialogs, sheets and snackbars.

        private fun observeDocumentsState() {
                // Document list states. Shimmer mode is switched off before real items or an error
                // are shown.
                documentsViewModel.state.observe(this) { state ->
                        when (state) {
                                is ProfileDocumentListViewModelState.SetupError -> {
                                        // Shimmers are turned off before the alert, so the list
                                        // does not stay in its placeholder state behind it.
                                        documentsViewModelScreen.setShowShimmers(false)
                                        showErrorAlert(state.message)
                                }

                                ProfileDocumentListViewModelState.ShowShimmers -> {
                                        // Placeholder items come from the view model and are set
                                        // as documents before shimmer mode is turned on.
                                        val shimmers = documentsViewModel.getShimmersList()
                                        documentsViewModelScreen.setDocuments(shimmers)
                                        documentsViewModelScreen.setShowShimmers(true)
                                }

                                is ProfileDocumentListViewModelState.SetupItems -> {
                                        documentsViewModelScreen.setShowShimmers(false)
                                        documentsViewModelScreen.setDocuments(state.items)
                                }

                                is ProfileDocumentListViewModelState.SetupScreenItem -> {
                                        documentsViewModelScreen.setScreenItem(state.item)
                                }

                                is ProfileDocumentListViewModelState.ShowSnackbarError -> {
                                        this.showErrorMessage(state.message)
                                }
                        }
                }
        }

        private fun observeDocumentInfoState() {
                // Document info states. The add-photo state reports the dialog and clears the
                // medbook number before the sheet appears.
                documentInfoViewModel.state.observe(this) { state ->
                        when (state) {
                                PhotoDocumentInfoViewModelState.HideLoader -> {
                                        hideLoader()
                                }

                                PhotoDocumentInfoViewModelState.HideShimmers -> {
                                        documentInfoViewModelScreen.setShowShimmers(false)
                                }

                                is PhotoDocumentInfoViewModelState.SetupData -> {
                                        // setIsMedbook reads from the same state object as
                                        // setState.
                                        documentInfoViewModelScreen.setState(state.state)
                                        documentInfoViewModelScreen
                                                .setIsMedbook(state.state.isMedbook)
                                        // The keyboard is hidden once new data is set.
                                        this.hideSoftKeyboard()
                                }

                                is PhotoDocumentInfoViewModelState.SetupError -> showErrorAlert(state.message)

                                is PhotoDocumentInfoViewModelState.SetupImages -> {
                                        documentInfoViewModelScreen.setPhotos(state.photos)
                                }

                                is PhotoDocumentInfoViewModelState.SetupSendButton -> {
                                        documentInfoViewModelScreen.setShowSendButton(state.isVisible)
                                }

                                is PhotoDocumentInfoViewModelState.ShowAddPhotoDialog -> {
                                        // The event and the reset run before the sheet is shown.
                                        documentInfoViewModel.eventAddPhotoDialogShow()
                                        documentInfoViewModel.clearMedbookNumber()
                                        showAddPhotoDialog(state.item)
                                }

                                PhotoDocumentInfoViewModelState.ShowShimmers -> {
                                        documentInfoViewModelScreen.setPhotos(
                                                documentInfoViewModel.getShimmersItems()
                                        )
                                        documentInfoViewModelScreen.setShowShimmers(true)
                                }

                                PhotoDocumentInfoViewModelState.ShowLoader -> {
                                        showLoader()
                                }

                                PhotoDocumentInfoViewModelState.ShowSizeErrorMessage -> {
                                        // The size error uses the pass photo resource text, not a
                                        // message from the state.
                                        this.showError(
                                                documentPassPhotoResource.error
                                        )
                                }

                                is PhotoDocumentInfoViewModelState.ShowPushSheet -> {
                                        showSheet(state.item)
                                }

                                is PhotoDocumentInfoViewModelState.ShowErrorSnils -> {
                                        documentInfoViewModelScreen.setError(state.error)
                                }

                                is PhotoDocumentInfoViewModelState.ShowSnackbar -> {
                                        showErrorMessage(state.message)
                                }
                        }
                }
        }

        private fun observeQuestionsState(hostController: NavHostController) {
                // Questions states. Every data or error state clears the loader first, and the
                // loading state also hides the chat.
                questionsViewModel.state.observe(this) { state ->
                        when (state) {
                                is QuestionsViewModelState.SetupHelpDialog -> {
                                        questionsViewModelScreen.setLoading(false)
                                        showQuestionsHelpDialog()
                                }

                                QuestionsViewModelState.HideLoading -> {
                                        questionsViewModelScreen.setLoading(false)
                                        questionsViewModelScreen.setChatVisible(true)
                                }

                                is QuestionsViewModelState.SetupError -> {
                                        questionsViewModelScreen.setLoading(false)
                                        showErrorMessage(state.message)
                                }

                                is QuestionsViewModelState.SetupQuestions -> {
                                        questionsViewModelScreen.setLoading(false)
                                        questionsViewModelScreen.setChatVisible(true)
                                        questionsViewModelScreen.setQuestions(state.questions)
                                }

                                is QuestionsViewModelState.SetupTutorials -> {
                                        questionsViewModelScreen.setLoading(false)
                                        // The tutorial list opens through the controller passed
                                        // into observeStates.
                                        questionsViewModel.goTutorial(state.list, hostController)
                                }

                                QuestionsViewModelState.Loading -> {
                                        // Loading hides the chat, and HideLoading or
                                        // SetupQuestions show it again.
                                        questionsViewModelScreen.setLoading(true)
                                        questionsViewModelScreen.setChatVisible(false)
                                }

                                is QuestionsViewModelState.SetupDeleteButton ->
                                        questionsViewModelScreen.setDeleteVisible(state.visible)

                                is QuestionsViewModelState.SetupDeleteDelayButton ->
                                        questionsViewModelScreen.setSupportTextVisible(state.visible)

                                QuestionsViewModelState.ClearState -> {
                                        Timber.d(
                                                LogsMessages.NoActionRequired.message,
                                                LogsTypes.NoActionRequiredType
                                        )
                                }

                                is QuestionsViewModelState.ShowSnackbarSuccess ->
                                        showSuccessMessage(state.message)

                                is QuestionsViewModelState.ShowDeleteDialog -> {
                                        showDialog(state.item)
                                }
                        }
                }
        }

        private fun observeFiscalState() {
                // Fiscal states. Snackbar texts come from fiscalResource, not from the states.
                fiscalViewModel.state.observe(this) { state ->
                        when (state) {
                                ProfileFiscalViewModelState.HideLoader -> {
                                        hideLoader()
                                }

                                ProfileFiscalViewModelState.ShowInfoState -> {
                                        fiscalViewModelScreen.setState(ProfileFiscalState.Info)
                                }

                                is ProfileFiscalViewModelState.SetupFiscal -> {
                                        fiscalViewModelScreen.setFiscal(state.item)
                                }

                                is ProfileFiscalViewModelState.SetupPartnership -> {
                                        fiscalViewModelScreen.setPartnership(state.item)
                                }

                                is ProfileFiscalViewModelState.SetupSelfEmployee -> {
                                        fiscalViewModelScreen.setSelfEmployee(state.item)
                                }

                                ProfileFiscalViewModelState.ShowCopyDialog -> {
                                        showSuccessMessage(
                                                fiscalResource.getCopySnackbar()
                                        )
                                }

                                is ProfileFiscalViewModelState.ShowLoadingState -> {
                                        // The loading state also sets the list of statuses to show
                                        // while loading.
                                        fiscalViewModelScreen.setState(
                                                ProfileFiscalState.Loading
                                        )
                                        fiscalViewModelScreen.setStatuses(state.items)
                                }

                                ProfileFiscalViewModelState.ShowLoader -> {
                                        showLoader()
                                }

                                ProfileFiscalViewModelState.ShowErrorState -> {
                                        showErrorMessage(
                                                fiscalResource.getPartnershipFailureSnackbar()
                                        )
                                }

                                ProfileFiscalViewModelState.ShowSuccessState -> {
                                        showSuccessMessage(
                                                fiscalResource.getPartnershipSuccessSnackbar()
                                        )
                                }
                        }
                }
        }

        private fun observeFiscalErrorState() {
                // Only one state, which sets the screen's texts.
                fiscalErrorViewModel.state.observe(this) { state ->
                        when (state) {
                                is ShowText -> {
                                        fiscalErrorViewModelScreen.setStrings(state.texts)
                                }
                        }
                }
        }

        private fun observePromoCodeState() {
                // Promo code states. The copy state shows the referral screen's snackbar text.
                promoCodeViewModel.state.observe(this) { state ->
                        when (state) {
                                PromoCodeViewModelState.CopyPromoCode -> {
                                        this.showSuccessMessage(
                                                referralLinkScreenResource.snackbar
                                        )
                                }

                                PromoCodeViewModelState.HideLoader -> {
                                        promoCodeViewModelScreen.setLoading(false)
                                }

                                is PromoCodeViewModelState.SetupPromoCode -> {
                                        promoCodeViewModelScreen.setData(
                                                state.link,
                                                state.bonus
                                        )
                                }

                                is PromoCodeViewModelState.ShowError -> {
                                        this.showErrorMessage(state.message)
                                }

                                PromoCodeViewModelState.ShowLoader -> {
                                        promoCodeViewModelScreen.setLoading(true)
                                }

                                is PromoCodeViewModelState.ShowMyBonusSheet -> {
                                        showMyBonusSheet(state.item)
                                }

                                is PromoCodeViewModelState.SetupViewItem -> {
                                        promoCodeViewModelScreen.setItem(state.item)
                                }
                        }
                }
        }

        private fun observeReferralFriendsState() {
                // Referral states go to the referral screen view model; only the error also shows
                // a snackbar.
                referralViewModel.state.observe(this) { state ->
                        when (state) {
                                ReferralFriendsViewModelState.HideLoader -> {
                                        referralViewModelScreen.setLoading(false)
                                }

                                is ReferralFriendsViewModelState.SetupReferrals -> {
                                        referralViewModelScreen.setData(
                                                state.items,
                                                state.balance
                                        )
                                }

                                is ReferralFriendsViewModelState.ShowError -> {
                                        // An observer inactive during the load gets only this
                                        // last state, never HideLoader, so it hides the loader too.
                                        referralViewModelScreen.setLoading(false)
                                        showErrorMessage(state.message)
                                }

                                ReferralFriendsViewModelState.ShowLoader -> {
                                        referralViewModelScreen.setLoading(true)
                                }
                        }
                }
        }

    // endregion

    // region cardViewState

    private fun observeCardViewState() {
        // Bank card states. Both the card and the delete state set the card, and an error hides
        // the blocking loader before its snackbar.
        cardViewViewModel.state.observe(this) {
            when(it) {
                HideCardViewLoader -> hideLoader()
                ShowCardViewLoader -> showLoader()
                is ShowCardDeleteDialog -> showDialog(it.item)
                ShowEmptyCardView -> cardViewViewModelScreen.setEmptyCard()
                is ShowEmptyError -> cardViewViewModelScreen.setErrorEmpty(it.errors)
                is ShowCardValidationError -> cardViewViewModelScreen.setError(it.errors)
                is ShowCardView -> cardViewViewModelScreen.setCard(card = it.card)
                is ShowCardViewDelete -> cardViewViewModelScreen.setCard(card = it.card)
                is ShowCardViewError -> {
                    // The loader is hidden first, since an error ends whatever load showed it.
                    hideLoader()
                    showErrorMessage(error = it.message)
                }
            }
        }
    }

    private fun observeWalletCardViewState() {
        // Wallet bank card states. Unlike the plain card view, the card and delete states pass
        // different CardViewItemState values to the same setter.
        cardViewWalletViewModel.state.observe(this) {
            when(it) {
                WalletCardViewViewModelState.HideCardViewLoader -> hideLoader()
                WalletCardViewViewModelState.ShowCardViewLoader -> showLoader()
                is WalletCardViewViewModelState.ShowCardDeleteDialog -> showDialog(it.item)
                WalletCardViewViewModelState.ShowEmptyCardView -> {
                    cardViewWalletViewModelScreen.setEmptyCard()
                }
                is WalletCardViewViewModelState.ShowEmptyError -> {
                    cardViewWalletViewModelScreen.setErrorEmpty(it.errors)
                }
                is WalletCardViewViewModelState.ShowCardValidationError -> {
                    cardViewWalletViewModelScreen.setError(it.errors)
                }
                is WalletCardViewViewModelState.ShowSheet -> {
                    showSheet(
                        item = it.item,
                        state = SheetState.DefaultFullButton
                    )
                }
                is WalletCardViewViewModelState.ShowCardView -> {
                    cardViewWalletViewModelScreen.setCard(
                        card = it.card,
                        state = CardViewItemState.Card
                    )
                }
                is WalletCardViewViewModelState.ShowCardViewDelete -> {
                    cardViewWalletViewModelScreen.setCard(
                        card = it.card,
                        state = CardViewItemState.CardDelete
                    )
                }
                is WalletCardViewViewModelState.ShowCardViewError -> {
                    hideLoader()
                    showErrorMessage(error = it.message)
                }
            }
        }
    }

    // endregion

    // region messagesState

    private fun observeMessagesState() {
        // Message states; the plain and snackbar error states both show a snackbar.
        messagesViewModel.state.observe(this) {
            when(it) {
                is MessagesViewModelState.SetupMessages -> {
                    messagesViewModelScreen.setMessages(messages = it.messages)
                }
                is MessagesViewModelState.ShowError -> {
                    showErrorMessage(error = it.message)
                }
                MessagesViewModelState.ShowLoader -> {
                    messagesViewModelScreen.setLoading(loading = true)
                }
                MessagesViewModelState.HideLoader -> {
                    messagesViewModelScreen.setLoading(loading = false)
                }
                is MessagesViewModelState.ShowSnackbarError -> {
                    showErrorMessage(error = it.message)
                }
            }
        }
    }

    // endregion

    // region aboutVentraState

    private fun observeAboutVentraState() {
        // Loader and link states for the about screen.
        aboutVentraViewModel.state.observe(this) {
            when(it) {
                AboutVentraViewModelState.HideLoader -> {
                    aboutVentraViewModelScreen.setLoading(isLoading = false)
                }
                AboutVentraViewModelState.ShowLoader -> {
                    aboutVentraViewModelScreen.setLoading(isLoading = true)
                }
                is AboutVentraViewModelState.SetupLinks -> {
                    aboutVentraViewModelScreen.setItems(it.items)
                }
            }
        }
    }

    // endregion

    // region transactionListViewState

    private fun observeTransactionListState() {
        // Transaction states. Real transactions switch the shimmers off before they are set.
        transactionListViewModel.state.observe(this) {
            when(it) {
                is ShowTransactions -> {
                    transactionListViewModelScreen.setShowShimmers(show = false)
                    transactionListViewModelScreen.setTransactions(it.items)
                }
                is ShowTransactionsError -> {
                    showErrorMessage(it.message)
                }
                is ShowTransactionsTransferAll -> {
                    transactionListViewModelScreen.setTransferAllItem(item = it.item)
                }
                is ShowTransactionsProgressLoader -> {

                }
                // The profile-tab state is handled the same way as WalletStateProfileTab.
                ShowTransactionsWalletStateProfileTab -> mainCommonViewModel.setupProfileTab()
            }
        }
    }

    // endregion

    // region withdrawViewState

    private fun observeWithdrawState() {
        // Withdraw states. The state value may be null, which does nothing.
        withdrawViewModel.state.observe(this) {
            when(it) {
                ShowWithdrawLoader -> showLoader()
                is com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel.ShowSheet -> {
                    showSheet(item = it.item, state = SheetState.DefaultFullButton)
                }
                HideWithdrawLoader -> hideLoader()
                ShowEmptyCard -> withdrawViewModelScreen.setEmptyCard(cardEmpty = true)
                is ShowCard -> withdrawViewModelScreen.setCard(card = it.card)
                is ShowCardError -> {
                    hideLoader()
                    showErrorMessage(error = it.message)
                }
                null -> Unit
            }
        }
    }

    // endregion

    // region checkingTransferAvailableState

    private fun observeCheckingTransferAvailableState() {
        // Each of the four states maps to one CheckingTransferAvailableProcessingState step.
        checkingTransferAvailableViewModel.state.observe(this) {
            when(it) {
                CheckSelfEmployment -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        processing = CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT
                    )
                }
                CheckPartnership -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        processing = CheckingTransferAvailableProcessingState.CHECK_PARTNERSHIP
                    )
                }
                ProcessingTransfer -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        processing = CheckingTransferAvailableProcessingState.TRANSFER_TRANSACTION
                    )
                }
                FinishTransfer -> {
                    checkingTransferAvailableViewModelScreen.setProcessing(
                        processing = CheckingTransferAvailableProcessingState.FINISH
                    )
                }
            }
        }
    }

    // endregion

    // region paymentsState

    private fun observePaymentsState() {
        // Payment states. The cancel dialog state passes every field through unchanged, including
        // whether a negative button exists.
        paymentsViewModel.state.observe(this) {
            when(it) {
                is PaymentsViewModelState.ShowCancelDialog -> {
                    showCancelDialog(
                        message = it.message,
                        cancelable = it.cancelable,
                        hasNegative = it.hasNegative,
                        negativeText = it.negativeText,
                        positiveText = it.positiveText,
                        action = it.action
                    )
                }
                PaymentsViewModelState.ShowHelpDialog -> showPaymentsHelpDialog()
                is PaymentsViewModelState.ShowError -> showError(error = it.message)
                // An empty check shows an info snackbar with text from paymentsResource.
                PaymentsViewModelState.ShowEmptyCheck -> showInfoMessage(
                    message = paymentsResource.getSnackbar()
                )
                is PaymentsViewModelState.SetupPaymentsData -> {
                    paymentsViewModelScreen.setBannerInfo(bannerInfo = it.item)
                }
                is PaymentsViewModelState.SetupTotalSum -> {
                    paymentsViewModelScreen.setSubtitle(subtitle = it.approvalTotalSum)
                }
                is PaymentsViewModelState.SetupPayments -> {
                    paymentsViewModelScreen.setPayments(payments = it.items)
                }
                is PaymentsViewModelState.PaymentsTopLoad -> {
                    paymentsViewModelScreen.setLoadingTop(loadingTop = it.show)
                }
                is PaymentsViewModelState.PaymentsLoad -> {
                    paymentsViewModelScreen.setLoading(loading = it.show)
                }
                is PaymentsViewModelState.SetupSegments -> {
                    paymentsViewModelScreen.setSegments(segment = it.items)
                }
                is PaymentsViewModelState.PaymentsBottomLoad -> {
                    paymentsViewModelScreen.setLoadingBottom(loadingBottom = it.show)
                }
                is PaymentsViewModelState.SetupScreenItem -> {
                    paymentsViewModelScreen.setItem(item = it.item, status = it.type)
                }
            }
        }
    }

    // endregion

    // region taskReviewState

    private fun observeTaskReviewState() {
        // openScreen is called when the observers are registered, before the review screen is
        // composed, and only once for each call of observeStates.
        taskReviewViewModel.openScreen()
        taskReviewViewModel.state.observe(this) {
            when(it) {
                TaskReviewViewModelState.HideLoader -> hideLoader()
                is TaskReviewViewModelState.SetupData -> {
                    taskReviewViewModelScreen.setItem(item = it.item)
                }
                TaskReviewViewModelState.ShowLoader -> showLoader()
                is TaskReviewViewModelState.ShowError -> {
                    showErrorMessage(
                        error = it.message
                    )
                }
            }
        }
    }


    private fun observeActionsState() {
        // Action list states; the state value may be null, which does nothing.
        actionsViewModel.state.observe(this) { state ->
            when (state) {
                is LoadingTop -> actionsViewModelScreen.setLoadingTop(state.show)
                is LoadingBottom -> actionsViewModelScreen.setLoadingBottom(state.show)
                is SetupCompleteActions -> actionsViewModelScreen.setItems(state.actions)
                is SetupActions -> actionsViewModelScreen.setItems(state.actions)
                is SetupSegmentPicker -> actionsViewModelScreen.setSegmentPickerItems(state.items)
                is SetupError -> showErrorMessage(state.message)
                is ShowShimmers -> actionsViewModelScreen.setShowShimmers(true)
                null -> Unit
            }
        }
    }

    private fun observeActionDetailState() {
        // Action detail states; Loading switches the screen's loader on.
        actionDetailViewModel.state.observe(this) { state ->
            when (state) {
                is ActionDetailViewModelState.SetupAction -> {
                    actionDetailViewModelScreen.setScreenItem(state.action)
                }
                is ActionDetailViewModelState.SetupError -> showErrorMessage(state.message)
                is ActionDetailViewModelState.Loading -> actionDetailViewModelScreen.setLoading(true)

            }
        }
    }

    private fun observeBonusesState() {
        // Bonus states. An error clears the list with isReload true before showing the error; tabs
        // are set before the selected status.
        bonusesViewModel.state.observe(this) { state ->
            when (state) {
                is BonusesList -> bonusesViewModelScreen.setBonuses(state.items, state.isReload)
                is BonusesListComplete -> bonusesViewModelScreen.setBonuses(state.items, state.isReload)
                is BonusesSnackbarError -> showErrorMessage(state.message)
                is BonusesError -> {
                    bonusesViewModelScreen.setBonuses(emptyList(), true)
                    bonusesViewModelScreen.setError(state.message)
                }
                is BonusesTopLoad -> bonusesViewModelScreen.setLoadingTop(state.show)
                is BonusesBottomLoad -> bonusesViewModelScreen.setLoadingBottom(state.show)
                is BonusesLoad -> bonusesViewModelScreen.setLoading(state.show)
                is EmptyBonusesState -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
                is BonusScroll -> bonusesViewModelScreen.setScrollId(state.id)
                is com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModelState.SetupTabs -> {
                    bonusesViewModelScreen.setTabs(state.tabs)
                    bonusesViewModelScreen.setItemSelected(state.status)
                }
            }
        }
    }

    private fun observeBonusDetailState() {
        // Bonus detail states: the screen item, the bonus, or an error snackbar.
        bonusDetailViewModel.state.observe(this) { state ->
            when (state) {
                is ScreenItem -> bonusDetailViewModelScreen.setItem(state.item)
                is BonusDetail -> bonusDetailViewModelScreen.setBonus(state.bonus)
                is BonusSnackbarError -> showErrorMessage(state.message)
            }
        }
    }

    private fun observeMainCommonState(selectedTab: MutableIntState) {
        // MainCommon states. The tab states write to the same selectedTab that MainHost passes to
        // the bottom bar, TransferState hands over to mainViewModel.checkTransfer, and
        // ShowErrorTaskStart passes its own dismiss action to the alert.
        mainCommonViewModel.state.observe(this) { state ->
            when (state) {
                // Snackbar
                is ShowSnackbar -> showErrorMessage(state.message)
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSnackbarCopied -> showSuccessMessage(getString(R.string.main_common_document_copied))
                // Screen data
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowStories -> mainCommonViewModelScreen.setStories(state.stories)
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowQuickFilters -> mainCommonViewModelScreen.setFilters(state.filters)
                is ShowCategories -> mainCommonViewModelScreen.setCategories(state.categories)
                is ShowCategoriesAnimation -> mainCommonViewModelScreen.setCategoriesAnimation(state.categoriesAnimation)
                is ShowWidget -> mainCommonViewModelScreen.setWidget(state.widget)
                is ShowBrands -> mainCommonViewModelScreen.setBrands(state.brands)
                is ShowMalls -> mainCommonViewModelScreen.setMalls(state.malls)
                is ShowRecommenderOffers -> mainCommonViewModelScreen.setOffersRecommender(state.offers)
                is ShowNearbyOffers -> mainCommonViewModelScreen.setOffersNearby(state.offers)
                is ShowActions -> mainCommonViewModelScreen.setActions(state.actions)
                is ShowBonuses -> mainCommonViewModelScreen.setBonuses(state.bonuses)
                is ShowAddress -> mainCommonViewModelScreen.setAddress(state.address)
                // Push and location dialogs
                is ShowPushDialog -> showPushDialog()
                is ShowLocationDialog -> showLocationDialog()
                // Errors
                is ShowErrorSnils -> mainCommonViewModelScreen.setError(state.error)
                // Dialogs
                is ShowSnilsDialog -> showDialog(state.item)
                is ShowWithdrawDialog -> showBankCardSheet(state.item)
                // Loaders
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.HideLoader -> hideLoader()
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowLoader -> showLoader()
                // Task start dialogs
                is ShowTaskStartDialog -> showDialog(state.item)
                is ShowErrorTaskStart -> showErrorAlert(state.error, state.action)
                is ShowTaskStartHint -> showJobPhotoHint { mainCommonViewModel.goToStartPhoto(state.work, taskStartResults) }
                is ShowTaskStartNamedHint -> showJobPhotoNamedHint(state.photoName) { mainCommonViewModel.goToStartPhoto(state.work, taskStartResults) }
                is ShowTaskStartSheet -> showSheet(state.item, state.type)
                // Location
                is ShowLocationSheet -> showSheet(state.item, SheetState.DefaultFullImageMiddle)
                // Screen navigation
                is ShowTaskTab -> selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Tasks.item)
                is ShowProfileTab -> selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
                is ShowWalletTab -> selectedTab.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Wallet.item)
                // Fns sheet
                is ShowFnsSheet -> showSheet(state.item)
                // Empty
                is EmptyState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                // Transfer sheet
                is ShowTransferSheet -> showSheet(state.item, SheetState.DefaultFullButton)
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowOfflineTaskSheet -> showSheet(state.item)
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowShimmerLoader -> mainCommonViewModelScreen.setLoading(state.loading, state.loadingWidget)
                is TransferState -> mainViewModel.checkTransfer()
                is com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModelState.ShowSheet -> showSheet(state.item, state.state)
                is ShowSheetStartQr -> showSheetStartQr(state.item)
                is ShowWithdrawalDelaySheet -> showCancelableSheet(state.item)
            }
        }
    }
    /**
     * CheckResult is suppressed for the whole observer.
     */
    @SuppressLint("CheckResult")
    private fun observeOffersCommonState() {
        // Catalog states. Every list update calls setupCommonOffersData after setting offers or
        // vacancies, and ClearOffers empties the screen's list.
        offersCommonViewModel.state.observe(this) {
            when (it) {
                OffersCommonViewModelState.EmptyOffersState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is OffersCommonViewModelState.ShowLoader -> offersCommonViewModelScreen.setLoading(true, isAll = true, false)
                OffersCommonViewModelState.HideLoader -> offersCommonViewModelScreen.setLoading(false, isAll = true, false)
                OffersCommonViewModelState.HideTopLoader -> offersCommonViewModelScreen.setLoadingTop(false)
                OffersCommonViewModelState.HideBottomLoader -> offersCommonViewModelScreen.setLoadingBottom(false)
                OffersCommonViewModelState.ShowTopLoader -> offersCommonViewModelScreen.setLoadingTop(true)
                OffersCommonViewModelState.ShowBottomLoader -> offersCommonViewModelScreen.setLoadingBottom(true)
                OffersCommonViewModelState.ShowBlockedLoader -> showLoader()
                OffersCommonViewModelState.HideBlockedLoader -> hideLoader()
                is OffersCommonViewModelState.SetupOffers -> {
                    // emptyType is passed with the offers, so the screen can tell which empty view
                    // to show.
                    offersCommonViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupOffersComplete -> {
                    offersCommonViewModelScreen.setOffers(it.offers, it.emptyType)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupVacancies -> {
                    offersCommonViewModelScreen.setVacancies(it.vacancies)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.SetupVacanciesComplete -> {
                    offersCommonViewModelScreen.setVacancies(it.vacancies)
                    setupCommonOffersData()
                }

                is OffersCommonViewModelState.ShowTabs -> {
                    offersCommonViewModelScreen.setTabs(it.tabs)
                    offersCommonViewModelScreen.setItemSelected(it.status)
                }

                is OffersCommonViewModelState.ShowSnackbarError -> showErrorMessage(it.message)
                is OffersCommonViewModelState.ShowContentSupport -> showContentSupportDialog(it.item, it.vacancyId)
                is OffersCommonViewModelState.ShowSnackbarSuccess -> showSuccessMessage(it.message)
                is OffersCommonViewModelState.ShowActiveDateFilters -> offersCommonViewModelScreen.setDatesSelected(it.active)
                is OffersCommonViewModelState.ShowQuickFilters -> offersCommonViewModelScreen.setQuickFilters(it.item)
                is OffersCommonViewModelState.ShowError -> showError(it.message)
                is OffersCommonViewModelState.ShowStories -> offersCommonViewModelScreen.setStories(it.stories)
                OffersCommonViewModelState.ClearOffers -> offersCommonViewModelScreen.setEmptyOffers()
            }
        }
    }

    private fun showMyBonusSheet(bonusSheetItem: MyBonusSheetItem) {
        // Shown with the tag "Sheet", the same tag as the other sheets here; the sheet's result
        // key is handled by setupMyBonusSheetListener.
        MyBonusSheet.newInstance(bonusSheetItem).show(supportFragmentManager, "Sheet")
    }

    /**
     * The error snackbar reports its dismissal to the offer card view model.
     */
    private fun setupSnackbarTaken(message: String) {
        showErrorMessage(
            error = message,
            onDismiss = {
                offerViewModel.eventSnackbarTakenClosed()
            }
        )
    }

    /**
     * Unlike setupSnackbarTaken, nothing is reported on dismissal.
     */
    private fun setupVacancySnackbarTaken(message: String) {
        showErrorMessage(message)
    }

    /**
     * Root scaffold. The bottom slot stays empty until init is true; then it holds either a login
     * button, when the offers view model says one is needed, or the bottom navigation bar. The
     * content slot hosts the navigation graph.
     */
    @SuppressLint("ResourceType")
    @Composable
    fun MainHost(
        navController: NavHostController,
        startDestination: String,
        userData: UserData?,
        statusTab: TaskStatus?,
        taskId: Int?,
        tabPositionWork: MutableIntState,
        onBackPressed: (() -> Unit)? = null
    ) {
        // navigationBarsPadding keeps the scaffold, bottom bar included, above the system
        // navigation bar.
        Scaffold(modifier = Modifier
            .background(color = Color.White)
            .navigationBarsPadding(),
            topBar = {},
            bottomBar = {
                when {
                    // init gates the whole bottom slot, so nothing is shown there before the first
                    // updateInit.
                    init.value ->
                        when {
                            // The login button replaces the navigation bar entirely; updateInit
                            // sets bottomBarLogin.
                            bottomBarLogin.value ->
                                ActiveButton(
                                    text = mainResource.loginButton,
                                    state = ButtonState.LargePurple,
                                    onClick = { offersViewModel.goToRegistration() })

                            else -> {
                                // The bar is hidden while the keyboard is open
                                val isImeShowing by keyboardAsState()
                                // Written during composition. With the keyboard open the bar hides
                                // whatever the screen flag says; for example, keyboard shown and
                                // screen flag true gives false.
                                bottomBarVisibility.value = !isImeShowing && bottomBarVisibilityScreen.value
                                BottomNavigationBar(
                                    navController = navController,
                                    items = mainViewModel.menuItems,
                                    navigationTap = {
                                        mainViewModel.tapTab(item = it)
                                        if (it == NavigationItemState.Catalog.item) {
                                            // Clearing the catalog status on a catalog tap makes
                                            // reloadCatalogData fall back to the route's
                                            // catalogState argument, or to Catalog when it is
                                            // absent.
                                            offersCommonViewModelScreen.setCatalogStatus(null)
                                        }
                                    },
                                    badgeItems = listOf(
                                        NavigationBadgeItem(
                                            mainResource.getItemProfileRoute(),
                                            badgeProfile
                                        )
                                    ),
                                    isVisible = bottomBarVisibility,
                                    selectedIndex = tabPositionWork
                                )
                            }
                        }
                }
            },
            backgroundColor = colorResource(id = R.color.color_white),
            content = {
                MainNavigationComponentContent(
                    navController = navController,
                    innerPadding = it,
                    startRoute = startDestination,
                    activity = this,
                    taskActivityWorkflowId = tabPositionWork,
                    onBackPressed = onBackPressed,
                    taskStatus = statusTab,
                    taskId = taskId,
                    userData = userData
                )
            })
    }

    // Registers every route of the main navigation host.
    private fun NavGraphBuilder.mainHostGraph(
        controller: NavHostController,
        onBack: (() -> Unit)?,
        navigationState: MutableIntState,
        taskStatus: TaskStatus?,
        vacancyId: Int?,
        currentUser: UserData?,
    ) {
        // One destination is registered for the Main route, chosen when the graph is built:
        // MainCommon when needShowMainCommon is true, else the Gph catalog when needOffersScreen
        // is true, else the offers main screen.
        if (mainViewModel.needShowMainCommon()) {
            composable(NavigationItemState.Main.item.route) {
                LaunchedEffect(Unit) {
                    // MainTabReset gets the shared tab state and runs once each time this entry
                    // enters composition.
                    MainTabReset(this@MainActivity, navigationState).run()
                }
                MainCommonScreen(controller = controller)
            }
        } else if (mainViewModel.needOffersScreen()) {
            composable(NavigationItemState.Main.item.route) {
                LaunchedEffect(Unit) {
                    // The filter observer runs once on entry; the loader below reruns whenever
                    // needReloadMainCatalog changes.
                    MainCatalogFilterObserver(this@MainActivity, controller).run()
                }
                LaunchedEffect(needReloadMainCatalog.value) {
                    MainGphLoader(this@MainActivity, controller, navigationState).run()
                }
                // Arguments are positional, so each lambda must sit where OffersCommonScreen
                // expects it. The named call in CatalogScreen shows the same order: back, main,
                // offer, long press, clear filters, clear regions, calendar, next page, next
                // vacancies page, reload, reload vacancies, permanent, quick filter, banner,
                // support, favorite, vacancy, story, tab, offers viewed, questions viewed.
                OffersCommonScreen(
                    OffersState.Gph,
                    offersCommonViewModelScreen,
                    onBack ?: {
                        // Used only when the graph got no back action from MainHost.
                        offersCommonViewModel.goToBack()
                    },
                    { offersCommonViewModel.goToMain() },
                    { id -> offersCommonViewModel.goToOffer(id, closeOffersResults) },
                    { id -> offersCommonViewModel.goToShowContentTicket(id) },
                    { offersCommonViewModel.clearFilters() },
                    { offersCommonViewModel.clearRegions(reloadCatalogCommonResults) },
                    { offersCommonViewModel.goToCalendar(reloadCatalogCommonResults) },
                    { offersCommonViewModel.loadNextPage() },
                    { offersCommonViewModel.loadNextVacanciesPage() },
                    { offersCommonViewModel.loadFirstPageCheckPermission(true) },
                    { offersCommonViewModel.setVacancies(true) },
                    { offersCommonViewModel.showPermanentVacancies() },
                    {
                        // The catalog-common launcher is used here, so a result of 1 sets
                        // needReloadMainCatalog rather than needReloadCatalog.
                        offersCommonViewModel.saveQuickFilters(reloadCatalogCommonResults, controller, it.id)
                    },
                    {
                        // The flag on LogoutReceiver is set before the banner click is handled.
                        LogoutReceiver.logoutRoutExecutorPhoneInput = true
                        offersCommonViewModel.offersBannerClicked(it)
                    },
                    { offersCommonViewModel.goToContacts() },
                    { offersCommonViewModel.goToFavorite() },
                    { id -> offersCommonViewModel.goToVacancy(id) },
                    { item -> offersCommonViewModel.goToStories(item) },
                    { state -> offersCommonViewModel.loadData(state, { getLocationsCommon() }) },
                    { offersCommonViewModel.eventTaskCardSeen() },
                    { offersCommonViewModel.eventQuestionsViewed() }
                )
            }
        } else {
            composable(NavigationItemState.Main.item.route) {
                LaunchedEffect(Unit) {
                    // Runs once each time the offers main screen enters composition.
                    mainHostShowMainTab(this@MainActivity, navigationState)
                }
                MainScreen(controller = controller)
            }
        }
        composable(NavigationItemState.Favorite.item.route) {
            LaunchedEffect(key1 = Unit) {
                // Selects the favorite tab on entry.
                FavoriteTabSelect(navigationState, this@MainActivity, controller).run()
            }
            FavoriteRouteScreen(
                viewModelScreen = favoriteViewModelScreen,
                viewModel = favoriteViewModel,
                navController = controller,
                onBack = onBack
            )
        }
        // The catalog nested graph is registered through CatalogScreen, with this builder passed
        // in. needReloadCatalog is set to true through updateNeedReload.
        CatalogScreen(
            navController = controller,
            graph = this@mainHostGraph,
            route = NavigationItemState.Catalog.item.route,
            catalogStatus = offersCommonViewModelScreen.catalogStatusData,
            updateNeedReload = {
                needReloadCatalog.value = true
            },
            // the catalog's own tab; without one (Gph) the main tab stands for the catalog
            updateMainTab = { navigationState.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Catalog.item).coerceAtLeast(0) },
            onFinishOnBack = onBack
        )
        // The plain tasks route passes no status or id to the screen, only the back action.
        composable(
            route = ROUTE_TASKS,
            arguments = listOf(
                navArgument("tasksState") {
                    // nullable lets the route be opened without a status.
                    type = NavType.StringType; nullable = true
                }
            )
        ) { entry ->
            LaunchedEffect(
                key1 = Unit,
            ) {
                mainHostSelectTasksTabFirst(navigationState, this@MainActivity)
            }
            TasksCommonScreen(controller, entry, action = onBack)
        }
        composable(
            route = ROUTE_TASKS_IDS,
            arguments = listOf(
                navArgument("tasksState") {
                    type = NavType.StringType; nullable = true
                },
                navArgument("vacancyId") {
                    type = NavType.IntType
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                mainHostSelectTasksTabSecond(navigationState, this@MainActivity)
            }
            // Status and position come from the values passed down from the intent, not from this
            // route's vacancyId argument; the entry still carries that argument for the screen to
            // read.
            TasksCommonScreen(hostController = controller, backStackEntry = entry, taskStatus = taskStatus, position = vacancyId, action = onBack)
        }
        composable(
            route = ROUTE_TASKS_PUSH
        ) { entry ->
            SelectTasksTabEffect(navigationState, this@MainActivity)
            // The push route has no arguments, so the intent's status and id are its only source.
            TasksCommonScreen(hostController = controller, backStackEntry = entry, taskStatus = taskStatus, position = vacancyId, action = onBack)
        }
         composable(NavigationItemState.Wallet.item.route) {
            LaunchedEffect(Unit) {
                // Selects the wallet tab on entry.
                mainHostSelectWalletTab(navigationState, this@MainActivity, controller)
            }
            WalletRouteScreen(
                viewModelScreen = walletViewModelScreen,
                viewModel = walletViewModel,
                navController = controller
            )
         }
         // Same wallet screen as the wallet tab, but it selects the profile tab and draws the
         // profile navigation bar state.
         composable(ROUTE_PROFILE_WALLET) {
            LaunchedEffect(Unit) {
                mainHostSelectProfileTab(navigationState, this@MainActivity, controller)
            }
            WalletRouteScreen(
                viewModelScreen = walletViewModelScreen,
                viewModel = walletViewModel,
                state = NavigationBarState.Profile,
                navController = controller
            )
         }
        composable(NavigationItemState.Profile.item.route) {
            LaunchedEffect(Unit) {
                // Profile tab set-up runs once on entry.
                ProfileTabSetup(navigationState, this@MainActivity, controller).run()
            }
            ProfileRouteScreen(
                viewModelScreen = profileViewModelScreen,
                viewModel = profileViewModel,
                navController = controller,
                reloadProfileResults = reloadProfileResults,
                onBack = onBack
            )
        }
        // The body is shared by both profile edit routes. userArgs is the intent's user passed to
        // the graph, so the push route, which has no current_user argument, still gets one when
        // the intent carried it.
        val profileEditRoute: @Composable (NavBackStackEntry) -> Unit = { entry ->
            ProfileEditScreenEffect(this@MainActivity, controller)
            ProfileEditRouteScreen(
                viewModelScreen = profileEditViewModelScreen,
                viewModel = profileEditViewModel,
                navController = controller,
                navBackStackEntry = entry,
                userArgs = currentUser,
                onBack = onBack
            )
        }
        composable(
            route = ROUTE_PROFILE_EDIT,
            arguments = listOf(navArgument("current_user") {
                type = ProfileItemParamType()
            })
        ) {
            // The route's current_user reaches the screen through the back stack entry.
            profileEditRoute(it)
        }
        composable(
            route = ROUTE_PROFILE_EDIT_PUSH
        ) {
            // The push route gets the same body; its user comes only from the intent.
            profileEditRoute(it)
        }
        composable(
            route = ROUTE_OFFER_CARD,
            arguments = listOf(
                navArgument("vacancyId") {
                    type = NavType.IntType
                }
            )
        ) {
            // vacancyId is an int argument the offer card screen reads from the entry.
            OfferCardScreen(it, controller)
        }
        composable(
            route = ROUTE_TASK_CARD,
            arguments = listOf(
                navArgument("activityWorkflowId") {
                    type = NavType.IntType
                },
                navArgument("taskCardSource") {
                    type = NavType.StringType
                }
            )
        ) {
            TaskCardRouteScreen(controller, it)
        }
        composable(
            route = ROUTE_SUPPORT_CHAT
        ) {
            // The plain support chat route; all four support routes share SupportChatScreen.
            SupportChatScreen(it, controller)
        }
        composable(
            route = ROUTE_SUPPORT_CHAT_INIT,
            arguments = listOf(
                navArgument("message") {
                    type = NavType.StringType
                }
            )
        ) {
            SupportChatScreen(it, controller)
        }
        composable(
            route = ROUTE_SUPPORT_CHAT_PRESET_MESSAGE,
            arguments = listOf(
                navArgument("support_preset_message") {
                    type = NavType.StringType
                },
                navArgument("activityWorkflowId") {
                    type = NavType.IntType
                }
            )
        ) {
            SupportChatScreen(it, controller)
        }
        composable(
            route = ROUTE_SUPPORT_CHAT_INIT_ACTIVITY,
            arguments = listOf(
                navArgument("message") {
                    type = NavType.StringType
                },
                navArgument("support_init_message_type") {
                    type = NavType.StringType
                },
                navArgument("activityWorkflowId") {
                    type = NavType.IntType
                }
            )
        ) {
            SupportChatScreen(it, controller)
        }
        composable(
            route = ROUTE_BROWSER_WITHOUT_TITLE,
            arguments = listOf(
                navArgument("BROWSER_LINK") {
                    type = NavType.StringType
                },
                navArgument("PERMANENT_VACANCIES") {
                    type = NavType.BoolType
                },
                navArgument("authEnable") {
                    type = NavType.BoolType
                }
            )
        ) {
            // Both boolean flags must be present in the route.
            BrowserScreen(it, controller)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENTS
        ) {
            // Profile documents, with the graph's back action.
            DocumentsScreen(controller, onBack)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENTS_CARD
        ) {
            SelectProfileTabEffect(navigationState, this@MainActivity)
            // The card variant of the documents route; it also selects the profile tab.
            DocumentsScreen(controller, onBack)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENT_INFO,
            arguments = listOf(
                navArgument("document_id") {
                    type = NavType.IntType
                },
                navArgument("template_id") {
                    type = NavType.IntType
                }
            )
        ) {
            // Document ids come from the route; openState keeps its default of 0.
            DocumentInfoScreen(it, controller, onBackPressed = onBack)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENT_INFO_CARD
        ) {
            SelectProfileTabSecondEffect(navigationState, this@MainActivity)
            // This route has no arguments, so the document is the intent's template_id, passed as
            // openState.
            DocumentInfoScreen(
                navBackStackEntry = it,
                controller = controller,
                openState = intent.getExtraInt("template_id"),
                onBackPressed = onBack
            )
        }
        composable(
            route = ROUTE_QUESTIONS,
            arguments = listOf(
                navArgument("userRole") {
                    type = NavType.StringType
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                // Registers the dialog listeners once on entry, so the delete dialogs' results
                // reach the questions view model.
                DialogListenerSetup(this@MainActivity, controller).run()
            }
            QuestionsRouteScreen(
                viewModelScreen = questionsViewModelScreen,
                viewModel = questionsViewModel,
                navBackStackEntry = entry,
                navController = controller,
                onClose = onBack
            )
         }
        composable(
            route = ROUTE_FISCAL,
            arguments = listOf(
                navArgument("code_inn") {
                    type = NavType.StringType; nullable = true
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                // Selects the profile tab on entry.
                ProfileTabSelect(navigationState, this@MainActivity).run()
            }
            FiscalRouteScreen(
                viewModelScreen = fiscalViewModelScreen,
                viewModel = fiscalViewModel,
                resource = fiscalResource,
                navBackStackEntry = entry,
                navController = controller
            )
         }
        composable(
            route = ROUTE_FISCAL_ERROR,
            arguments = listOf(
                navArgument("fnsErrorState") {
                    type = NavType.StringType
                }
            )
        ) { entry ->
            FiscalErrorRouteScreen(
                viewModelScreen = fiscalErrorViewModelScreen,
                viewModel = fiscalErrorViewModel,
                navBackStackEntry = entry,
                navController = controller
            )
         }
        composable(
            route = ROUTE_PROMO_CODE
        ) {
            // Promo code screen; its my-bonus sheet result is handled by setupMyBonusSheetListener
            // when registered.
            PromoCodeRouteScreen(
                viewModelScreen = promoCodeViewModelScreen,
                viewModel = promoCodeViewModel,
                navController = controller
            )
         }
        composable(
            route = ROUTE_REFERRAL_FRIENDS
        ) {
            ReferralFriendsRouteScreen(
                viewModelScreen = referralViewModelScreen,
                viewModel = referralViewModel,
                navController = controller
            )
         }
        composable(
            route = ROUTE_MESSAGES
        ) {
            MessagesRouteScreen(
                viewModelScreen = messagesViewModelScreen,
                viewModel = messagesViewModel,
                navController = controller
            )
         }
        composable(
            route = ROUTE_ABOUT_VENTRA
        ) {
            AboutVentraRouteScreen(
                viewModelScreen = aboutVentraViewModelScreen,
                viewModel = aboutVentraViewModel,
                navController = controller
            )
         }
        composable(
            route = ROUTE_WALLET_TRANSACTIONS,
            arguments = listOf(
                navArgument("total_sum") {
                    type = NavType.FloatType
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                // Reselects the profile tab on entry.
                ProfileTabReselect(navigationState, this@MainActivity).run()
            }
            TransactionsRouteScreen(
                viewModelScreen = transactionListViewModelScreen,
                viewModel = transactionListViewModel,
                navController = controller,
                navBackStackEntry = entry)
         }
        composable(
            route = ROUTE_WALLET_WITHDRAW,
            arguments = listOf(
                navArgument("transactionsList") {
                    type = NavType.StringType
                },
                navArgument("total_sum") {
                    type = NavType.FloatType
                }
            )
        ) { entry ->
            WithdrawRouteScreen(
                viewModelScreen = withdrawViewModelScreen,
                viewModel = withdrawViewModel,
                navController = controller,
                navBackStackEntry = entry
            )
        }
        composable(
            route = ROUTE_CARD_VIEW_EMPTY,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                }
            )
        ) {
            // The card screen for both the empty and the filled card routes.
            CardScreen(it, controller)
        }
        composable(
            route = ROUTE_CARD_VIEW,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("cardViewItem") {
                    type = CardViewItemParamType()
                }
            )
        ) {
            CardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_CARD_VIEW_EMPTY,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("mainSection") {
                    type = NavType.BoolType
                }
            )
        ) {
            // Every wallet card route, empty, delete or withdraw, renders WalletCardScreen; the
            // screen tells them apart by the entry's arguments.
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_WITHDRAW_ALL_CARD_EMPTY,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("total_sum") {
                    type = NavType.FloatType
                }
            )
        ) {
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD_EMPTY,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("transactionsList") {
                    type = NavType.StringType
                },
                navArgument("total_sum") {
                    type = NavType.FloatType
                }
            )
        ) {
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_CARD_VIEW,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("cardViewItem") {
                    type = CardViewItemParamType()
                }
            )
        ) {
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_WITHDRAW_ALL_CARD,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("total_sum") {
                    type = NavType.FloatType
                },
                navArgument("cardViewItem") {
                    type = CardViewItemParamType()
                }
            )
        ) {
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("transactionsList") {
                    type = NavType.StringType
                },
                navArgument("total_sum") {
                    type = NavType.FloatType
                },
                navArgument("cardViewItem") {
                    type = CardViewItemParamType()
                }
            )
        ) {
            WalletCardScreen(it, controller)
        }
        composable(
            route = ROUTE_WALLET_CARD_VIEW_DELETE,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                },
                navArgument("cardViewItem") {
                    type = CardViewItemParamType()
                },
                navArgument("mainSection") {
                    type = NavType.BoolType
                }
            )
        ) {
            WalletCardScreen(it, controller)
         }
        composable(
            route = ROUTE_WALLET_WITHDRAW_SUCCESS
        ) {
            // The success screen takes no arguments.
            WithdrawSuccessRouteScreen(
                 viewModel = withdrawSuccessViewModel,
                 navController = controller
            )
        }
        composable(
            route = ROUTE_WALLET_CHECKING_TRANSFER,
            arguments = listOf(
                navArgument("transactionsList") {
                    type = NavType.StringType
                },
                navArgument("card_id") {
                    type = NavType.StringType
                }
            )
        ) { entry ->
            CheckingTransferRouteScreen(
                viewModelScreen = checkingTransferAvailableViewModelScreen,
                viewModel = checkingTransferAvailableViewModel,
                navController = controller,
                navBackStackEntry = entry
            )
        }
        composable(
            route = ROUTE_WALLET_PAYMENTS,
            arguments = listOf(
                navArgument("payment_type") {
                    type = NavType.StringType
                },
                navArgument("payment_total_sum") {
                    type = NavType.FloatType
                },
                navArgument("current_user") {
                    type = ProfileItemParamType()
                }
            )
        ) {
            // The trailing lambda stores the help menu size for showPaymentsHelpDialog.
            PaymentsRouteScreen(
                viewModelScreen = paymentsViewModelScreen,
                viewModel = paymentsViewModel,
                navController = controller,
                navBackStackEntry = it) { helpMenuSize -> helpMenuSizePayments = helpMenuSize }
         }
        composable(
            route = ROUTE_TUTORIAL,
            arguments = listOf(
                navArgument("tutorialItem") {
                    type = TutorialItemParamType()
                }
            )
        ) {
            TutorialRouteScreen(
                viewModel = tutorialViewModel,
                navController = controller,
                navBackStackEntry = it
            ){
                // Finishing the tutorial runs updateInit.
                updateInit()
            }
         }
        composable(
            route = ROUTE_TASK_CARD_REVIEW,
            arguments = listOf(
                navArgument("vacancyId") {
                    type = NavType.IntType
                }
            )
        ) {
            // Task review screen, which asks for calendar access on demand.
            TaskReviewScreen(it, controller)
        }
        composable(ROUTE_PROFILE_ACTIONS) {
            ActionsRouteScreen(
                viewModelScreen = actionsViewModelScreen,
                viewModel = actionsViewModel,
                navController = controller,
                onBack = onBack
            )
        }
        composable(
            ROUTE_PROFILE_ACTION_DETAIL,
            arguments = listOf(navArgument("action_id") {
                type = NavType.StringType;
                nullable = true
            })
        ) {
            // actionId is read from the intent's action_id extra; the {action_id} segment reaches
            // the screen only through navBackStackEntry.
            ActionDetailRouteScreen(
                viewModelScreen = actionDetailViewModelScreen,
                viewModel = actionDetailViewModel,
                navBackStackEntry = it,
                navController = controller,
                actionId = intent.getExtraString("action_id"),
                onBack = onBack
            )
        }

        composable(
            ROUTE_MAIN_ACTION_DETAIL,
            arguments = listOf(navArgument("action_id") {
                type = NavType.StringType;
                nullable = true
            })
        ) {
            LaunchedEffect(key1 = Unit) {
                // Runs once on entry with the shared tab state.
                mainHostHideBottomBarMainTab(this@MainActivity, navigationState)
            }
            ActionDetailRouteScreen(
                viewModelScreen = actionDetailViewModelScreen,
                viewModel = actionDetailViewModel,
                navBackStackEntry = it,
                navController = controller,
                actionId = intent.getExtraString("action_id"),
                onBack = onBack
            )
        }
        composable(
            route = ROUTE_BONUSES,
            arguments = listOf(
                navArgument("bonusesState") {
                    type = NavType.StringType; nullable = true
                }
            )
        ) { entry ->
            BonusesCommonScreen(controller, entry)
        }
        composable(
            route = ROUTE_BONUSES_ID,
            arguments = listOf(
                navArgument("bonusesState") {
                    type = NavType.StringType; nullable = true
                },
                navArgument("bonusId") {
                    type = NavType.LongType
                }
            )
        ) { entry ->
            BonusesCommonScreen(controller, entry)
        }
        composable(
            route = ROUTE_BONUS_VIEW,
            arguments = listOf(
                navArgument("bonusItem") {
                    type = BonusViewItemParamType()
                }
            )
        ) {
            // Bonus detail; the item comes from the route argument.
            BonusDetailScreen(it, controller)
        }
    }

    @Composable
    private fun BonusesCommonScreen(navController: NavHostController, navBackStackEntry: NavBackStackEntry, filterStatus: BonusStatus? = null) {
        // filterStatus defaults to null, and every call in this class leaves it at the default.
        BonusesRouteScreen(bonusesViewModelScreen, bonusesViewModel, navBackStackEntry, navController, filterStatus)
    }

    @Composable
    private fun BonusDetailScreen(navBackStackEntry: NavBackStackEntry, navController: NavHostController) {
        BonusInfoRouteScreen(bonusDetailViewModelScreen, bonusDetailViewModel, navBackStackEntry, navController)
    }

    /**
     * The coroutine belongs to lifecycleScope, so it is cancelled when the activity is destroyed.
     * The next page loads whether or not a token is obtained.
     */
    private fun executeLoadNextPage() {
        lifecycleScope.launch {
            recaptchaManager.execute(RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.loadNextPage(token)
                },
                onFailure = {
                    offersViewModel.loadNextPage("")
                }
            )
        }
    }

    // ----------------- Support Chat -----------------
    @Composable
    private fun SupportChatScreen(navBackStackEntry: NavBackStackEntry, navController: NavHostController) {
        // Resized window so the chat input stays above the keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SupportChatRouteScreen(navController, navBackStackEntry)
    }

    // ----------------- Documents -----------------
    @Composable
    private fun DocumentsScreen(navController: NavHostController, onBackClick: (() -> Unit)? = null) {
        // Documents list; the back action may be null.
        DocumentsRouteScreen(documentsViewModelScreen, documentsViewModel, navController, onBackClick)
    }

    private fun executeSaveQuickFilter(item: QuickFilterItem) {
        lifecycleScope.launch {
            // The quick filter is saved with a token, or an empty token on failure, and with
            // reloadOffersPassportResults for the screen it may open.
            recaptchaManager.execute(RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.saveQuickFilters(item.id, reloadOffersPassportResults, token)
                },
                onFailure = {
                    offersViewModel.saveQuickFilters(item.id, reloadOffersPassportResults, "")
                }
            )
        }
    }

    private fun setupOffersData() {
        // Copies the offers view model's screen item into the main screen's view model; called
        // after each offers list update and in each MainScreen set-up.
        val item = offersViewModel.screenItem
        offersViewModelScreen.setItem(item)
    }

    internal fun setupCommonOffersData() {
        // The item comes from offersViewModel, not from the catalog view model, so the catalog
        // gets the same screen item as the main offers list.
        val item = offersViewModel.screenItem
        offersCommonViewModelScreen.setItem(item)
    }

    private fun setupVacancyCardData() {
        // Copies the vacancy card texts into the screen after each vacancy state.
        val item = vacancyCardViewModel.textItem
        vacancyViewModelScreen.setTextItem(item)
    }

    internal fun setupWalletData() {
        // Copies the wallet view model's screen item into the wallet screen's view model.
        val item = walletViewModel.screenItem
        walletViewModelScreen.setItem(item)
    }

    private fun reloadOffersData(navController: NavHostController) {
        // Runs only after init. A one-off MARKETPLACE_SAVE_REQUEST_KEY on the current entry means
        // a save just returned: without location access, access is requested; with it, the loader
        // is simply hidden. Without the key, getLocations asks for location or loads.
        if (init.value) {
            val handle = navController.currentBackStackEntry?.savedStateHandle
            // getLiveData(...).value reads the current value; == true treats a missing or null
            // value as false.
            val needUpdate = handle?.getLiveData<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")?.value == true
            // The key is removed at once, so it acts only for the first set-up after being set.
            handle?.remove<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")
            if (needUpdate) {
                if (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                    requestPermissions(RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                else offersViewModelScreen.setLoading(false, true, false)
            } else getLocations()
        }
    }

    private fun selectCatalogItem(navItem: MutableIntState) {
        // A missing catalog item gives whatever indexOfItem returns for it, written as is.
        navItem.intValue = mainViewModel.menuItems.indexOfItem(NavigationItemState.Catalog.item)
    }

    /**
     * Loads catalog data unless the entry was just returned to. A one-off BACK_REQUEST_KEY on the
     * current entry skips the reload and is removed.
     */
    internal fun reloadCatalogData(navController: NavHostController, viewModel: OffersCommonViewModel, navBackStackEntry: NavBackStackEntry, status: OffersStatus?) {
        val handle = navController.currentBackStackEntry?.savedStateHandle
        val needUpdate = handle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value == true
        handle?.remove<Boolean>("BACK_REQUEST_KEY")
        if (needUpdate.not()) {

            // Status resolution: an explicit status wins; with null, the catalogState argument is
            // used, and an empty argument gives Catalog. For example, null with "Permanent" loads
            // Permanent. A name that is not an OffersStatus constant makes valueOf throw
            // IllegalArgumentException.
            val catalogState = navBackStackEntry.arguments.getExtraString("catalogState")
            (status ?: OffersStatus.valueOf(catalogState.ifEmpty { "Catalog" })).let {
                // The callback lets the view model ask for location through getLocationsCommon.
                viewModel.loadData(it) {
                    getLocationsCommon()
                }
            }
        }
    }

    // Excerpt: this file shows part of the MainActivity class. It holds the dialog, sheet,
    // permission and location helpers, plus the fields they use.
    // Members used here but declared in other parts:
    //   internal val mainViewModel: MainViewModel
    //   private val offersViewModel: OffersViewModel
    //   private val profileViewModel: ProfileViewModel
    //   private val documentInfoViewModel: PhotoDocumentInfoViewModel
    //   internal val offersCommonViewModel: OffersCommonViewModel
    //   private fun executeLoadFirstPage(alreadyShowLoading: Boolean = false, showFiltersLoader: Boolean = true)
    //   private fun executeLocationUpdates(one Boolean parameter with a default value)

    private fun executeReloadOffersPassportData() {
        // First page reload with alreadyShowLoading true and no filters loader. The same launcher
        // is passed again, so a later return reloads once more.
        lifecycleScope.launch {
            val action = RecaptchaAction.custom("loadVacancies")
            recaptchaManager.execute(
                action = action,
                onSuccess = {
                    offersViewModel.loadFirstPage(
                        true,
                        false,
                        resultIntent = reloadOffersPassportResults,
                        token = it
                    )
                },
                onFailure = {
                    offersViewModel.loadFirstPage(
                        true,
                        false,
                        resultIntent = reloadOffersPassportResults,
                        token = ""
                    )
                }
            )
        }
    }

    /**
     * Shows the intent's error text once: after showing, it clears the state, so a second call
     * does nothing.
     */
    internal fun reloadFnsError() {
        val fnsError = fnsError.value
        if (fnsError.isNotEmpty()) {
            showErrorMessage(fnsError)
            this.fnsError.value = ""
        }
    }

    /**
     * Marks the activity as initialized and refreshes the login-bar flag and the profile state.
     * The first call shows the bottom bar and reruns the main screens' set-up effects; later calls
     * refresh only the login flag and the profile.
     */
    private fun updateInit() {
        init.value = true
        bottomBarLogin.value = offersViewModel.needShowLoginButton
        profileViewModel.reloadProfileState()
    }

    private fun saveOffersDefaultFilters() {
        // startMode comes from newStartIntent.
        val openOffersWithFilters = intent.getExtraBoolean("startMode")
        if (openOffersWithFilters) {
            mainViewModel.saveFilters()
            // The extra is removed after saving, so the default filters are saved once per intent.
            intent.removeExtra("startMode")
        }
    }

    /**
     * Shows the generic bottom sheet. The three offline sheet types always use
     * OfflineOfferWithSupport, whatever state the caller passed; for example, TasksOfflineAction
     * with DefaultFull shows the offline state.
     */
    private fun showSheet(item: SheetItem, state: SheetState = SheetState.DefaultFull) {
        var sheetState = state

        when (item.type) {
            SheetType.OfferCardOfflineAction -> {
                sheetState = SheetState.OfflineOfferWithSupport
            }

            SheetType.TasksOfflineAction -> {
                sheetState = SheetState.OfflineOfferWithSupport
            }

            SheetType.MainScreenOfflineAction -> {
                sheetState = SheetState.OfflineOfferWithSupport
            }

            else -> {}
        }

        // Several sheet kinds share the tag "Sheet", so a lookup by tag finds whichever was added
        // last.
        Sheet.newInstance(item, sheetState).show(supportFragmentManager, "Sheet")
    }

    private fun showSheetStartQr(item: StartStopTaskQrSheetItem) {
        // The QR sheet's opening is reported before it is shown.
        mainViewModel.eventOpenQrSheet()
        SheetTaskQR.newInstance(item).show(supportFragmentManager, "SheetTaskQR")
    }

    private fun showCancelableSheet(item: SheetItem) {
        // Always the WithdrawalDelay state; its result type goes to the withdraw branch of
        // setupSheetDialogListener.
        CancelableSheet.newInstance(item, SheetState.WithdrawalDelay).show(supportFragmentManager, "Sheet")
    }

    private fun showAcceptSheet(sheet: ShiftsSheetItem) {
        // ShiftSheet results use the shifts keys that setupShiftsSheetListener handles.
        ShiftSheet.newInstance(sheet).show(supportFragmentManager, "ShiftsSheet")
    }

    private fun showPriceSheet(item: PriceSheetItem) {
        PriceSheet.newInstance(item).show(supportFragmentManager, "PriceSheet")
    }

    private fun showTaskSheet(task: TasksSheetItem) {
        // The task info sheet's buttons are handled by setupTaskInfoSheetListener.
        TaskInfoFragment.newInstance(task).show(supportFragmentManager, "Sheet")
    }

    private fun showCalendarHelpDialog() {
        // Help overlay for the filters calendar, with texts from helpResource.
        HelpRightMenuDialog.newInstance(
            helpResource.executorCalendarText,
            helpResource.executorCalendarButtonText,
            R.drawable.ic_offers_calendar
        ).show(supportFragmentManager, "HelpRightMenuDialog")
    }

    private fun showPaymentsHelpDialog() {
        // Uses helpMenuSizePayments, which the payments route writes through its callback; shown
        // earlier, it uses the default size.
        HelpTutorialDialog.newInstance(
            HelpTutorialItem(
                paymentsResource.getOverlayText(),
                paymentsResource.getOverlayButton(),
                helpMenuSizePayments.item
            )
        ).show(supportFragmentManager, "HelpTutorialDialog")
    }

    private fun showLogoutDialog(dialogItem: DialogItem) {
        // Same dialog as showDialog; its positive result with a logout type leads to
        // profileViewModel.logout in setupDialogListener.
        Dialog.newInstance(dialogItem).show(supportFragmentManager, "Dialog")
    }

    private fun showCallCenterNumber(numberPush: String, numberText: String) {
        // The first lambda calls numberPush, the second cancels, and false is passed as the last
        // argument.
        showBottomDialog(numberPush, numberText, {
            profileViewModel.goToMakeCall(numberPush)
        }, {
            profileViewModel.goToCancelCall()
        }, false)
    }

    private fun showAddPhotoDialog(dialogItem: ActionSheetItem) {
        // Rows picked in this sheet come back through setupAddPhotoDialogListener.
        ActionSheet.newInstance(dialogItem).show(supportFragmentManager, "ActionSheet")
    }

    private fun showProfileInfoDialog(dialogItem: ProfileSheetItem) {
        ProfileSheet.newInstance(dialogItem).show(supportFragmentManager, "ProfileSheet")
    }

    private fun showSupportActionSheet(dialogItem: ActionSheetItem) {
        // The same ActionSheet and tag as the add-photo sheet, so its rows come back through the
        // same listener.
        ActionSheet.newInstance(dialogItem).show(supportFragmentManager, "ActionSheet")
    }

    private fun showDialog(dialogItem: DialogItem) {
        // The dialog's type decides which branch of setupDialogListener handles its positive or
        // negative result.
        Dialog.newInstance(dialogItem).show(supportFragmentManager, "Dialog")
    }

    /**
     * Builds the confirmation for accepting an offer. The vacancy id goes in the dialog's
     * arguments and comes back with the positive result of type OfferCard, where
     * navigateToAcceptOffer reads it; a negative result aborts.
     */
    private fun showAcceptDialog(vacancyId: Int) {
        val description = getString(R.string.fragment_offer_card_accept_vacancy_dialog_description)
        val yes = getString(R.string.fragment_offer_card_accept_vacancy_yes)
        val no = getString(R.string.fragment_offer_card_accept_vacancy_no)

        // Only vacancyId is put in the bundle, so setupDialogListener reads fromMoreOffers from a
        // bundle without that key.
        val args = bundleOf("vacancyId" to vacancyId)

        Dialog.newInstance(
            DialogItem(
                text = description,
                state = DialogState.RightAction,
                type = DialogType.OfferCard,
                arguments = args,
                positive = yes,
                negative = no
            )
        ).show(supportFragmentManager, "Dialog")
    }

    private fun showActiveTaskDialog(sheet: TaskSheetItem) {
        // Results of this task sheet use the task sheet keys handled by
        // setupTaskStartDialogListener.
        TaskSheet.newInstance(sheet).show(supportFragmentManager, "Sheet")
    }

    private fun showNewsDialog(news: List<NewsItem>) {
        // The news and info-message dialogs share the cancel result key; setupNewsDialogListener
        // handles both.
        NewsView.newInstance(news).show(supportFragmentManager, "NewsView")
    }

    private fun showInfoMessagesDialog(infoMessages: List<InfoMessageItem>) {
        InfoMessagesView.newInstance(infoMessages).show(supportFragmentManager, "InfoMessagesView")
    }

    private fun showInfoMessagesSheet(infoMessage: InfoMessageItem) {
        InfoMessageFragment.newInstance(infoMessage).show(supportFragmentManager, "InfoMessageSheet")
    }

    private fun showReferralDialog(infoSheet: InfoSheetItem) {
        // Shows the referral info sheet; its action and close results go to
        // setupReferralDialogListener.
        InfoSheetDialog.newInstance(infoSheet).show(supportFragmentManager, "InfoSheetDialog")
    }

    /**
     * Asks before leaving only when images are unsent. The dialog's positive result records
     * DialogResult.No and stays; the negative result records DialogResult.Yes and goes back. With
     * no unsent images it goes back at once.
     */
    private fun showDocumentInfoBackDialog(navController: NavHostController) {
        if (documentInfoViewModel.hasUnsentImages()) {
            Dialog.newInstance(
                DialogItem(
                    text = documentInfoResource.getResetDialogTitle(),
                    state = DialogState.LeftAction,
                    type = DialogType.DocumentInfo,
                    negative = documentInfoResource.getResetDialogNo(),
                    positive = documentInfoResource.getResetDialogYes()
                )
            ).show(supportFragmentManager, "Dialog")
        } else {
            documentInfoViewModel.routBack(navController)
        }
    }

    private fun showQuestionsHelpDialog() {
        // Help dialog with instruction texts from helpResource.
        HelpInfoDialog.newInstance(
            helpResource.clientInstructionsText,
            helpResource.clientInstructionsButtonText
        ).show(supportFragmentManager, "HelpInfoDialog")
    }

    private fun showJobPhotoHint(listener: () -> Unit) {
        // The third text is passed empty; listener runs when the hint's button is used, starting
        // the photo step.
        HintDialog.newInstance(
            taskResource.getPhotoTitle(),
            taskResource.getPhotoDescription(),
            "",
            taskResource.getPhotoButtonText(),
            R.drawable.photo_example,
            listener
        ).show(supportFragmentManager, "hintDialog")
    }

    private fun showJobPhotoNamedHint(type: String, listener: () -> Unit) {
        // Like showJobPhotoHint, but the title is the photo's name.
        HintDialog.newInstance(
            type,
            getString(R.string.my_job_fragment_make_named_photo_working_place),
            "",
            getString(R.string.my_job_fragment_make_photo_dialog_button),
            R.drawable.ic_custom_photo,
            listener
        ).show(supportFragmentManager, "hintDialog")
    }

    private fun showContentSupportDialog(item: SheetItem, vacancyId: Int) {
        // The ticket screen is reported first, then the sheet opens with the default title.
        offersCommonViewModel.openContentTicketScreen(vacancyId)
        Sheet.newInstance(item, SheetState.DefaultTitle).show(supportFragmentManager, "Sheet")
    }

    /**
     * For the offers main screen. Without any location access: asks for it and loads at once
     * without location, updating calendar filters on both offers view models first. With access:
     * starts location updates on both.
     */
    private fun getLocations() {
        if (
            (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            requestPermissions(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            offersViewModel.updateCalendarFilters()
            offersCommonViewModel.updateCalendarFilters()
            offersCommonViewModel.loadFirstPageCheckPermission()
            executeLoadFirstPage()
        } else {
            executeLocationUpdates()
            offersCommonViewModel.startLocationUpdates()
        }
    }

    /**
     * Catalog-only version of getLocations: asks for access and loads the first catalog page
     * without location, or starts catalog location updates.
     */
    internal fun getLocationsCommon() {
        if (
            (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            requestPermissions(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            offersCommonViewModel.updateCalendarFilters()
            offersCommonViewModel.loadFirstPageCheckPermission()
        } else {
            offersCommonViewModel.startLocationUpdates()
        }
    }

    /**
     * Shows the start-work permission message; onDismiss runs when the alert is dismissed, for
     * example opening location settings.
     */
    private fun showError(onDismiss: () -> Unit = {}) {
        showErrorAlert(
            getString(R.string.my_job_fragment_permission_message_start_work),
            onDismiss
        )
    }

    // When reCAPTCHA fails, the request still goes out with an empty token.
    private fun executeLoadFirstPage(alreadyShowLoading: Boolean = false, showFiltersLoader: Boolean = true) {
        // The defaults mean a plain first load: no existing loader, and the filters loader shown.
        lifecycleScope.launch {
            recaptchaManager.execute(
                action = RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.loadFirstPage(
                        alreadyShowLoading,
                        showFiltersLoader,
                        resultIntent = reloadOffersPassportResults,
                        token = token
                    )
                },
                onFailure = {
                    offersViewModel.loadFirstPage(
                        alreadyShowLoading,
                        showFiltersLoader,
                        resultIntent = reloadOffersPassportResults,
                        token = ""
                    )
                })
        }
    }

    private fun executeLocationUpdates(userSelectPermissionOption: Boolean = false) {
        // Offers location updates with a token; the passport launcher is passed through as the
        // result launcher.
        lifecycleScope.launch {
            recaptchaManager.execute(
                action = RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.startLocationUpdates(
                        userSelectPermissionOption = userSelectPermissionOption,
                        resultIntent = reloadOffersPassportResults,
                        token = token
                    )
                },
                onFailure = {
                    offersViewModel.startLocationUpdates(
                        userSelectPermissionOption = userSelectPermissionOption,
                        resultIntent = reloadOffersPassportResults,
                        token = ""
                    )
                })
        }
    }

    /**
     * Continues a camera request once CAMERA is granted, choosing the launcher by the route field.
     * A denial shows a snackbar asking for camera access.
     */
    private fun getCameraPermissions(isGranted: Boolean) {
        if (isGranted) {
            when (route) {
                NavigationItemState.Profile.item.route -> {
                    profileViewModel.goToCamera(cameraResults)
                }

                ROUTE_PROFILE_EDIT, ROUTE_PROFILE_EDIT_PUSH -> {
                    profileEditViewModel.goToCamera(cameraEditResults)
                }

                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsMessages.NoActionRequired)
            }
        } else {
            val message = getString(R.string.camera_need_camera_permission)
            showErrorMessage(message)
        }
    }

    /**
     * Opens the calendar after both calendar permissions are granted; otherwise shows a message.
     */
    private fun getCalendarPermissions(isGranted: Boolean) {
        if (isGranted) {
            taskReviewViewModel.navigateCalendar()
        } else {
            val message = getString(R.string.availableTasks_taskReview_need_calendar_permission)
            showMessage(message)
        }
    }


    /**
     * Registers the four generic sheet result keys with this controller. Each key has its own when
     * on the sheet type: top-button, close, bottom-button and text actions. Registering again
     * replaces the previous listeners, so the most recently composed screen's controller is the
     * one used.
     */
    fun setupSheetDialogListener(hostController: NavHostController) {
        // Top Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", this){ _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                // The three support types share handling: the tapped row's value picks chat, phone
                // or the messenger route; any other value does nothing.
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    when (result.getString("RESULT_TOP_ACTION_VALUE_SHEET")) {
                        "support_telegram" -> mainViewModel.navigateTelegram()
                        "support_chat" -> mainViewModel.navigateSupport()
                        "support_phone" -> mainViewModel.navigatePhone()
                        else -> Unit
                    }
                }
                SheetType.REGISTRATION_OFFERS -> offersViewModel.goToRegistration()
                SheetType.REGISTRATION_FAVORITES -> favoriteViewModel.goToRegistration()
                SheetType.REGISTRATION_OFFER, SheetType.OfferCardRegistration -> offerViewModel.navigateRegistration()
                SheetType.OFFER_CREATE_CONTENT_TICKET -> {
                    // vacancyId is read from the nested argument bundle, not from the top-level
                    // result.
                    val vacancyId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraInt("vacancyId")
                    offersViewModel.createContentTicket(vacancyId)
                }
                SheetType.OFFER_CREATE_ARBITRATION_TICKET -> {
                    // getVacancyArgument reads the same nested bundle.
                    val vacancyId = getVacancyArgument(result)
                    mainViewModel.navigateArbitrationTaskCard(vacancyId)
                }
                SheetType.WALLET_COMPLETED_TASKS -> {
                    // The vacancy ids come as an int array in the nested bundle, converted to a
                    // list.
                    val vacancyIds = getVacanciesArgument(result)
                    mainViewModel.navigateArbitrationCompletedTasks(vacancyIds, hostController)
                }
                SheetType.OFFERS_PARTNERSHIP -> {
                    offersViewModel.goToPartnership(hostController)
                }
                SheetType.PROFILE_PARTNERSHIP -> {
                    profileViewModel.goToPartnership(hostController)
                }

                SheetType.WALLET_PARTNERSHIP -> {
                    mainViewModel.navigatePartnership(hostController)
                }
                SheetType.MAIN_COMMON_PARTNERSHIP -> {
                    mainCommonViewModel.goToPartnership(hostController)
                }
                SheetType.COMPLETED_TASKS_PAYMENTS -> {
                    tasksViewModel.goToPayments(hostController)
                }

                // Listener for email confirmation
                SheetType.PROFILE_EMAIL_CONFIRM, SheetType.Email -> {
                    // The confirm button records ButtonClick; the close listener uses
                    // EventType.Close for the same types.
                    profileEditViewModel.goToSaveEmail(EventType.ButtonClick)
                }
                SheetType.PROFILE_EMAIL_CONFIRMED, SheetType.EmailConfirm -> {
                    profileEditViewModel.goToConfirmEmailClose(EventType.ButtonClick)
                }
                SheetType.PUSH_SETTINGS -> {
                    mainViewModel.navigatePushSettings()
                }
                SheetType.WEB_ERROR_CLOSE_TOP -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val courseId = bundle.getExtraString("courseId")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    browserViewModel.navigateBack(EventType.ButtonClick, courseId, vacancyId)
                }
                SheetType.PUSH_SETTINGS_DOCUMENT -> {
                    documentInfoViewModel.navigatePushSettings()
                }

                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    // The tag is set before the request, so setupLocation handles the result as a
                    // MainCommon task start.
                    currentLocationRoute = ROUTE_MAIN_COMMON_TASK
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                SheetType.LOCATION_PROVIDE_MY_TASKS -> {
                    // Tagged ROUTE_TASKS, so setupLocation starts or ends work according to
                    // currentLocationTaskRoute.
                    currentLocationRoute = ROUTE_TASKS
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }

                SheetType.FRAGMENT_NOGEO_OK -> {
                    mainCommonViewModel.sendFarOutletEvent(EventType.OkButton)
                }

                SheetType.OFFER_FILTER_CONNECTION_ERROR -> {
                    offerViewModel.navigateToMarketplaceFiltered()
                }

                SheetType.MAIN_COMMON_TASK_START_PHOTO -> {
                    // workItem is read from the nested bundle; the photo result comes back through
                    // taskStartResults.
                    val workItem = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtra("workItem", WorkItem::class.java)

                    mainCommonViewModel.goToStartPhoto(workItem, taskStartResults)
                }

                SheetType.TASK_LIST_START_PHOTO -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val workItem = bundle.getExtra("workItem", WorkItem::class.java)
                    // startMode picks the start photo with tasksStartResults or the end photo with
                    // tasksEndResults.
                    val startMode = bundle.getExtraBoolean("startMode")

                    if (startMode) {
                        tasksViewModel.goToStartPhoto(workItem, tasksStartResults)
                    } else {
                        tasksViewModel.goToEndPhoto(workItem, tasksEndResults)
                    }
                }

                SheetType.TASK_START_PHOTO -> {
                    val workItem = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtra("workItem", WorkItem::class.java)

                    mainCommonViewModel.goToStartPhoto(workItem, taskStartResults)
                }

                SheetType.TASK_END_PHOTO -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    // Same handling as TASK_LIST_START_PHOTO: startMode chooses between the start
                    // and end photo.
                    val workItem = bundle.getExtra("workItem", WorkItem::class.java)
                    val startMode = bundle.getExtraBoolean("startMode")

                    if (startMode) {
                        tasksViewModel.goToStartPhoto(workItem, tasksStartResults)
                    } else {
                        tasksViewModel.goToEndPhoto(workItem, tasksEndResults)
                    }
                }

                SheetType.TASK_START_PHOTO_ERROR -> {
                    offerViewModel.navigateToMarketplaceFiltered()
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")

                    // The double-check event is sent before navigating to the accept flow.
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    val fromMoreOffers = bundle.getExtraBoolean("fromMoreOffers")

                    offerViewModel.sendDoubleCheckEvent(EventType.ButtonClick, vacancyId)
                    offerViewModel.navigateToAcceptOffer(vacancyId, fromMoreOffers)
                }
                SheetType.OFFER_ACCEPTED -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = bundle.getExtraInt("offerId")
                    // Here vacancyId holds an int array, unlike the single id under the same key
                    // in other sheets.
                    val vacancyIds = bundle.getExtraIntArray("vacancyId")
                    offerViewModel.navigateToAcceptOffer(offerId, vacancyIds)
                }
                SheetType.WALLET_HOW_SPEND -> {
                    walletViewModel.navigateTax()
                }
                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    withdrawViewModel.navigateBackTransfer(hostController)
                }
                SheetType.WALLET_ARBITRATION -> {
                    mainViewModel.navigateSupport(hostController)
                }
                SheetType.PROFILE_STATUS_APPROVED -> {
                    walletViewModel.reloadProfile()
                }
                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    cardViewWalletViewModel.navigateBack(hostController)
                }
                SheetType.TRACK_OK -> {
                    val deepLink = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraString("DEEPLINK")

                    // The category link is read from the nested bundle's DEEPLINK key.
                    offerViewModel.navigateCategoryLink(deepLink)
                }
                SheetType.TIME_BOOK_ADD, SheetType.TimeBookError -> {
                    // template_id is read as a Long here; the intent's template_id extra elsewhere
                    // is an Int.
                    val templateId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraLong("template_id")

                    mainCommonViewModel.goToTimeBook(hostController, templateId)
                }
                SheetType.PROFILE_STATUS_JUMIO_CONTINUE -> {
                    val data = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")

                    // vacancyId is read as a Long, from the nested bundle.
                    val vacancyId = data.getExtraLong("vacancyId")
                    // The value is expected as two fields joined by "|". For example, "a|b" gives
                    // firstName "a" and lastName "b". A value without "|" has no
                    // action[1], so indexing it throws.
                    val action = result
                        .getExtraString("RESULT_TOP_ACTION_VALUE_SHEET")
                        .split("|")

                    val firstName = action[0]
                    val lastName = action[1]

                    vacancyCardViewModel.applyToVacancyWithName(vacancyId, firstName, lastName)
                }
                SheetType.NOTIFICATION_START_WORK -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val jobId = bundle.getExtraInt("vacancyId")
                    // Scanning starts with the START work type; the scanner's result comes back to
                    // activityQRCodeScanResult.
                    mainCommonViewModel.navigateQRCodeScan(
                        WorkType.START,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.NOTIFICATION_FINISH_WORK -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val jobId = bundle.getExtraInt("vacancyId")
                    // Same as the start case, with the FINISH work type.
                    mainCommonViewModel.navigateQRCodeScan(
                        WorkType.FINISH,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.MAIN_COMMON_TASK_START_QR_SCAN, SheetType.MAIN_COMMON_TASK_END_QR_SCAN -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val workTypeString = bundle.getExtraString("work_type")
                    // Here the work type comes from the sheet's work_type string instead of being
                    // fixed.
                    val workType = WorkType.getValue(workTypeString)
                    val jobId = bundle.getExtraInt("vacancyId")
                    mainCommonViewModel.navigateQRCodeScan(
                        workType,
                        jobId,
                        activityQRCodeScanResult
                    )
                }

                SheetType.WALLET_WITHDRAW_ACTION, SheetType.WithdrawalDelay -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    // A missing bundle or action type does nothing. "withdraw" and "available"
                    // only navigate; "transferAll" reads withdrawal_sum as a Double, while
                    // "widget" reads withdrawal_widget_sum as a Float and goes through
                    // mainCommonViewModel. Any other action type does nothing.
                    bundle?.getExtraString("withdrawal_action_type")?.let { actionType ->
                        when (actionType) {
                            "withdraw" -> {
                                walletViewModel.proceedWithWithdrawalFromSheet(
                                    hostController
                                )
                            }

                            "transferAll" -> {
                                val sum = bundle.getExtraDouble("withdrawal_sum")
                                walletViewModel.proceedWithTransferAllFromSheet(
                                    sum,
                                    hostController
                                )
                            }

                            "widget" -> {
                                val sum = bundle.getExtraFloat("withdrawal_widget_sum")
                                mainCommonViewModel.proceedWithWithdrawalFromSheet(
                                    sum,
                                    hostController
                                )
                            }

                            "available" -> {
                                walletViewModel.proceedWithAvailableFromSheet(hostController)
                            }
                        }
                    }
                }
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Close Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {

                // Close results: the same sheet types as above, but here closing records Close
                // events, cancels tickets or reloads lists.
                SheetType.WALLET_COMPLETED_TASKS -> {
                    val vacancyIds = getVacanciesArgument(result)
                    mainViewModel.closeArbitrationCompletedTasks(vacancyIds)
                }

                SheetType.OFFER_CREATE_ARBITRATION_TICKET -> {
                    val vacancyId = getVacancyArgument(result)
                    mainViewModel.closeArbitrationTaskCard(vacancyId)
                }

                SheetType.OFFER_CREATE_CONTENT_TICKET -> {
                    val vacancyId = result
                        .getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                        .getExtraInt("vacancyId")

                    // Closing the content ticket sheet reports the vacancy as closed.
                    offersViewModel.closeContentTicketScreen(vacancyId)
                }

                SheetType.PROFILE_EMAIL_CONFIRM, SheetType.Email -> {
                    profileEditViewModel.goToSaveEmail(EventType.Close)
                }

                SheetType.PROFILE_EMAIL_CONFIRMED, SheetType.EmailConfirm -> {
                    profileEditViewModel.goToConfirmEmailClose(EventType.Close)
                }

                SheetType.PUSH_SETTINGS_DOCUMENT -> {
                    documentInfoViewModel.eventClosePushSheet()
                }
                SheetType.PUSH_SETTINGS -> {
                    mainViewModel.eventClosePushSheet()
                }

                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    mainCommonViewModel.sendNoGeoEvent(EventType.Close)
                }

                SheetType.COMPLETED_TASKS_PAYMENTS -> {
                    val bundle = result.getBundle(
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT"
                    )
                    // Closing this sheet opens the task, with reloadTasksResults so the list
                    // reloads on return.
                    tasksViewModel.goToTask(
                        bundle.getExtraInt("vacancyId"),
                        reloadTasksResults
                    )
                }

                SheetType.FRAGMENT_NOGEO_OK -> {
                    mainCommonViewModel.sendFarOutletEvent(EventType.Close)
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    offerViewModel.sendDoubleCheckEvent(EventType.Close, vacancyId)
                }

                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    cardViewWalletViewModel.navigateBack(hostController)
                }

                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    withdrawViewModel.navigateBackTransfer(hostController)
                }

                SheetType.WEB_ERROR_CLOSE_TOP -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val courseId = bundle.getExtraString("courseId")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    browserViewModel.navigateBack(EventType.Close, courseId, vacancyId)
                }

                SheetType.PROFILE_STATUS_APPROVED -> {
                    walletViewModel.reloadProfile()
                }

                SheetType.MAIN_COMMON_TASK_END_QR_SCAN,
                SheetType.MAIN_COMMON_COMPLETED_TASK -> {

                    // currentSheetState was set when the QR dialog was accepted, so closing the QR
                    // end or completed-task sheet reloads the list that opened it.
                    when (currentSheetState.value) {
                        SheetScreenType.MainCommon -> {
                            mainCommonViewModel.reloadData()
                        }
                        SheetScreenType.Tasks -> {
                            tasksViewModel.reloadData()
                        }
                        else -> {
                            Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
                        }
                    }

                    // Reset after each close, so a later close without a new dialog only logs.
                    currentSheetState.value = SheetScreenType.Default
                }

                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Bottom Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_BOTTOM_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                // Bottom-button results. The support rows are read from
                // RESULT_BOTTOM_ACTION_VALUE_SHEET, while the top listener reads
                // RESULT_TOP_ACTION_VALUE_SHEET.
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    when (result.getString("RESULT_BOTTOM_ACTION_VALUE_SHEET")) {
                        "support_telegram" -> mainViewModel.navigateTelegram()
                        "support_chat" -> mainViewModel.navigateSupport()
                        "support_phone" -> mainViewModel.navigatePhone()
                        else -> Unit
                    }
                }

                SheetType.PROFILE_EMAIL_CONFIRMED, SheetType.EmailConfirm -> {
                    profileEditViewModel.confirmEmail()
                }

                SheetType.LOCATION_PROVIDE_MY_TASKS,
                SheetType.LOCATION_PROVIDE_MAIN_COMMON -> {
                    // Both location sheets send the bottom button to support through the
                    // controller.
                    mainCommonViewModel.goToSupportNoGeo(hostController)
                }

                SheetType.NOTIFICATION_ACCEPT_VACANCY -> {
                    val bundle = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    offerViewModel.sendDoubleCheckEvent(EventType.LinkTap, vacancyId)
                }

                SheetType.NOTIFICATION_START_WORK,
                SheetType.NOTIFICATION_FINISH_WORK,
                SheetType.MAIN_COMMON_TASK_START_QR_SCAN, SheetType.MAIN_COMMON_TASK_END_QR_SCAN -> {
                    mainCommonViewModel.goToSupport(hostController)
                }

                SheetType.FRAGMENT_CARD_VIEW_CASH_BACK -> {
                    // The link is read first; the transfer screen is left before the link opens.
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    withdrawViewModel.navigateBackTransfer(hostController)
                    walletViewModel.navigateLink(action, hostController)
                }

                SheetType.WALLET_HOW_SPEND -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    walletViewModel.navigateLink(action, hostController)
                }
                SheetType.FRAGMENT_CASH_WIDGET,
                SheetType.FRAGMENT_CARD_VIEW_WIDGET -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    // Leaves the wallet card screen, then opens the link.
                    cardViewWalletViewModel.navigateBack(hostController)
                    walletViewModel.navigateLink(action, hostController)
                }

                SheetType.FRAGMENT_NOGEO_OK,
                SheetType.NOTIFICATION_FAR_OUTLET -> {
                    mainCommonViewModel.goToSupportFarForOutlet(hostController)
                }

                SheetType.PROFILE_STATUS_APPROVED -> {
                    val action = result.getExtraString("RESULT_BOTTOM_ACTION_VALUE_SHEET")
                    // The profile reloads before the link opens.
                    walletViewModel.reloadProfile()
                    walletViewModel.navigateLink(action, hostController)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Text Action Sheet Result
        supportFragmentManager.setFragmentResultListener("RESULT_TEXT_ACTION_SHEET", this) { _, result ->
            when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                // Text action: copies the offer id from the argument bundle and confirms with a
                // snackbar.
                SheetType.SUPPORT_BOTTOM, SheetType.SUPPORT_TOP, SheetType.SUPPORT -> {
                    val arguments = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    val offerId = arguments.getExtraInt("offerId")
                    mainViewModel.tapCopyTaskId(offerId)
                    showSuccessMessage(
                        getString(R.string.fragment_offer_card_offer_id_copied)
                    )
                }
                else -> Unit
            }
        }

    }


    /**
     * Public, so code outside this class can register the shift sheet listeners. Three keys pass
     * the ShiftsSheetItem to the matching offer card action; the instruction key opens the
     * next-steps instructions.
     */
    fun setupShiftsSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateCloseAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_MAIN_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateMainAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_ADDITIONAL_ACTION_SHIFTS_SHEET", this
        ) { _, it ->
            val rowsItem = it.getExtra<ShiftsSheetItem>("RESULT_ACTION_SHIFTS_SHEET_TYPE")
            offerViewModel.navigateAdditionalAction(rowsItem)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_INSTRUCTION_ACTION_SHIFTS_SHEET", this
        ) { _, _ ->
            offerViewModel.goToTaskInstructions(StoryType.NextStepsActivityInstruction)
        }
    }

    private fun setupMyBonusSheetListener() {
        // The bonus sheet's bottom result opens the main screen through the promo code view model.
        supportFragmentManager.setFragmentResultListener("RESULT_BOTTOM_MY_BONUS_SHEET", this
        ) { _, _ ->
            promoCodeViewModel.goToMain()
        }
    }

    fun setupTutorialDialogListener() {
        // The base listener gets a support action and a copy-link action.
        super.setupTutorialDialogListener(actionSupport = {mainViewModel.navigateSupport()}) {
            mainViewModel.navigateCopyLink(it)
        }
        // Dismissing the tutorial runs updateInit.
        supportFragmentManager.setFragmentResultListener("RESULT_TUTORIAL_DIALOG_DISMISS_ACTION", this
        ) { _, _ ->
            updateInit()
        }
    }

    private fun setupOfflineHelpDialogListener(hostController : NavHostController) {
        // The offline help's support action opens support with the controller captured at
        // registration.
        supportFragmentManager.setFragmentResultListener("OFFLINE_HELP_SUPPORT_ACTION", this
        ) { _, _ ->
            mainCommonViewModel.goToSupport(hostController)
        }
    }

    /**
     * route is captured by all four listeners, so story results go to the view model of the screen
     * that registered last. ROUTE_TASKS is handled only for the open-link result; other routes
     * just log.
     */
    fun setupStoryDialogListener(route : String) {
        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_CLOSE", this
        ) { _, it ->
            val storyItem = it.getExtra<StoryItem>("RESULT_STORY_PLAYER_DIALOG_CLOSE_VALUE")
            // isCloseFinish is true only when the user tapped next and the story is a regular
            // story; for example, isClickNext true on another story type gives false.
            val isCloseFinish = it.getExtraBoolean("isClickNext", false) && storyItem.type == StoryType.RegularStory.type
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.updateStory(storyItem, isCloseFinish)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.updateStory(storyItem, isCloseFinish)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.updateStory(storyItem, isCloseFinish)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_CANCEL", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_CANCEL_STORY")
            // Story name and page number are read from the cancel result.
            val page = it.getExtraInt("RESULT_STORY_PLAYER_DIALOG_CANCEL_PAGE")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.closeStoryPage(story, page)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.closeStoryPage(story, page)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.closeStoryPage(story, page)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_SHOW", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_SHOW_STORY")
            val page = it.getExtraInt ("RESULT_STORY_PLAYER_DIALOG_SHOW_PAGE")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.goToStoryPage(story, page)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.goToStoryPage(story, page)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.goToStoryPage(story, page)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }

        supportFragmentManager.setFragmentResultListener("RESULT_STORY_PLAYER_DIALOG_OPEN", this
        ) { _, it ->
            val story = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_STORY")
            val page = it.getExtraInt ("RESULT_STORY_PLAYER_DIALOG_OPEN_PAGE")
            // The open result also carries the link to follow.
            val link = it.getExtraString("RESULT_STORY_PLAYER_DIALOG_OPEN_LINK")
            when (route) {
                ROUTE_MAIN -> {
                    offersViewModel.linkStoryPage(story, page, link)
                }

                ROUTE_MAIN_COMMON -> {
                    mainCommonViewModel.linkStoryPage(story, page, link)
                }

                ROUTE_MAIN_GPH -> {
                    offersCommonViewModel.linkStoryPage(story, page, link)
                }

                ROUTE_TASKS -> {
                    // From the tasks screen only the link is used, as an instructions link.
                    tasksViewModel.goToInstructionsLink(link)
                }

                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
        }
    }

    /**
     * Positive and negative dialog results, each mapped by DialogType; upper-case and camel-case
     * types are paired and handled alike. Registering again replaces earlier listeners, so
     * navController is the one from the screen that registered last.
     */
    fun setupDialogListener(navController: NavHostController) {
        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", this
        ) { _, it ->
            val dialogType = it.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")
            when (dialogType) {
                // A positive logout dialog logs out.
                DialogType.LOGOUT, DialogType.Logout -> profileViewModel.logout()
                // For account deletion, the positive button aborts the deletion and the negative
                // one proceeds.
                DialogType.DELETE_ACCOUNT, DialogType.Delete -> profileEditViewModel.goToAbortDeleteAccount()
                DialogType.ACCEPT_ABORT_APPLY_OFFER, DialogType.OfferCard -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    offerViewModel.navigateToAcceptOffer(bundle.getExtraInt("vacancyId"), bundle.getExtraBoolean("fromMoreOffers"), navController)
                }
                DialogType.APPLY_OFFER -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    // The id is read as an Int and widened to Long.
                    val vacancyId = bundle.getExtraInt("vacancyId").toLong()
                    vacancyCardViewModel.applyToVacancy(vacancyId)
                    // Applying is followed by reloading the vacancy; the negative button only
                    // reloads.
                    vacancyCardViewModel.loadVacancy(vacancyId)
                }
                DialogType.DOCUMENT_INFO_CLOSE, DialogType.DocumentInfo -> {
                    // The positive button of the unsent-images dialog records No and stays on the
                    // screen.
                    documentInfoViewModel.eventResetDialog(DialogResult.No)
                }
                DialogType.ACCEPT_ABORT_SUPPORT, DialogType.DeleteQuestions -> {
                    questionsViewModel.abortDeleteAccount()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_AUTO, DialogType.DeleteCard -> {
                    cardViewViewModel.cancelDeleteCard()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_NO_AUTO, DialogType.DeleteCardWallet -> {
                    cardViewWalletViewModel.cancelDeleteCard()
                }
                DialogType.ACCEPT_SAVE_SNILS, DialogType.SnilsAdd -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val snils = bundle.getExtraString("document_id")
                    // widgetData.value is cast with as, so a null or a value that is not a
                    // WidgetItem throws instead of saving.
                    mainCommonViewModel.saveSnils(snils, mainCommonViewModelScreen.widgetData.value as WidgetItem)
                }
                DialogType.ACCEPT_TASK_START, DialogType.WorkStart -> {
                    mainCommonViewModel.checkTask()
                }
                DialogType.ACCEPT_TASK_TWO_START -> {
                    tasksViewModel.checkTaskToStart()
                }
                DialogType.ACCEPT_TASK_TWO_END -> {
                    // Ending gets reloadTasksResults, so the screen it opens reloads the list on
                    // return.
                    tasksViewModel.checkTaskToEnd(reloadTasksResults)
                }
                DialogType.ACCEPT_ABORT_START_WORK, DialogType.QrCodeScanStart -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    // vacancy_state is stored as the sheet origin, so closing the QR sheet later
                    // reloads that list.
                    currentSheetState.value = bundle.getExtra("vacancy_state")
                    mainCommonViewModel.navigateQRCodeScanStartSheet(vacancyId)
                }
                DialogType.ACCEPT_ABORT_FINISH_WORK, DialogType.QrCodeScanEnd -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    currentSheetState.value = bundle.getExtra("vacancy_state")
                    mainCommonViewModel.navigateQRCodeScanFinishSheet(vacancyId)
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }

        }
        supportFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", this
        ) { _, it ->
            when (it.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")) {
                DialogType.DELETE_ACCOUNT, DialogType.Delete -> profileEditViewModel.goToDeleteAccount()
                DialogType.ACCEPT_ABORT_APPLY_OFFER, DialogType.OfferCard -> {
                    offerViewModel.abortNavigateToAcceptOffer()
                }
                DialogType.APPLY_OFFER -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val vacancyId = bundle.getExtraInt("vacancyId")
                    vacancyCardViewModel.loadVacancy(vacancyId.toLong())
                }
                DialogType.DOCUMENT_INFO_CLOSE, DialogType.DocumentInfo -> {
                    // Records Yes and leaves the document screen.
                    documentInfoViewModel.eventResetDialog(DialogResult.Yes)
                    documentInfoViewModel.routBack(navController)
                }
                DialogType.ACCEPT_ABORT_SUPPORT, DialogType.DeleteQuestions -> {
                    questionsViewModel.navigateDeleteAccount()
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_AUTO, DialogType.DeleteCard -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    // The card to delete comes from the dialog's arguments; the positive button
                    // only cancels.
                    val cardViewItem = bundle.getExtra<com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem>("cardViewItem")
                    cardViewViewModel.acceptDeleteCard(cardViewItem)
                }
                DialogType.ACCEPT_ABORT_DELETE_CARD_NO_AUTO, DialogType.DeleteCardWallet -> {
                    val bundle = it.getBundle("RESULT_DIALOG_ARGUMENT")
                    val cardViewItem = bundle.getExtra<com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem>("cardViewItem")
                    cardViewWalletViewModel.acceptDeleteCard(cardViewItem)
                }
                DialogType.ACCEPT_SAVE_SNILS, DialogType.SnilsAdd -> {
                    // Declining the SNILS dialog sends an add event with false.
                    mainCommonViewModel.sendSnilsAddEvent(false)
                }
                DialogType.ACCEPT_TASK_START, DialogType.WorkStart -> {
                    mainCommonViewModel.cancelStartWork()
                }
                else -> {
                    Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Handles rows chosen in an ActionSheet. Two contact row states go to the profile edit view
     * model; any other row starts a camera or gallery action by its type.
     */
    fun setupAddPhotoDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_SELECT_ACTION_SHEET_ACTION", this
        ) { _, it ->
            val rowsItem = it.getExtra<RowsItem>("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION")
            when (rowsItem.state) {
                RowsState.Telegram -> {
                    profileEditViewModel.navigateTelegram()
                }
                RowsState.ContactsMail -> {
                    // The row's textInfo is used as the mail address.
                    profileEditViewModel.navigateEmail(rowsItem.textInfo)
                }
                else -> {
                    setupCameraAndGalleryActions(rowsItem)
                }
            }
        }
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET_ACTION", this
        ) { _, it ->
            when (it.getExtra<RowsItem>("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION").type) {
                // Closing the sheet for a document photo reports the close and leaves the medbook
                // photo mode.
                RowsItemType.DocumentInfoCamera,
                RowsItemType.DocumentInfoGallery -> {
                    documentInfoViewModel.eventAddPhotoDialogClose()
                    documentInfoViewModelScreen.exitMedbookPhotoMode()
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    private fun setupTaskInfoSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_DETAILS_ACTION_SHEET_TASK_INFO", this
        ) { _, it ->
            val vacancyId = it.getExtraInt("vacancyId")
            // The details button opens the task with reloadTasksResults, so the list reloads on
            // return.
            tasksViewModel.goToTask(vacancyId, reloadTasksResults)
        }

        supportFragmentManager.setFragmentResultListener("RESULT_CANCEL_ACTION_SHEET_TASK_INFO", this
        ) { _, _ ->
            tasksViewModel.loadData(TaskStatus.Completed)
        }
    }

    private fun setupPriceSheetListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_MAIN_ACTION_PRICE_SHEET", this
        ) { _, it ->
            val link = it.getExtraString("RESULT_ACTION_PRICE_SHEET_LINK")
            // The price sheet's main action opens the calculator link.
            offerViewModel.navigateCalculatorLink(link)
        }
    }

    private fun setupCameraAndGalleryActions(item: RowsItem) {
        when (item.type) {
            // The document gallery and camera open without a permission check here.
            RowsItemType.DocumentInfoGallery -> documentInfoViewModel.openGallery(documentGalleryResults)
            RowsItemType.DocumentInfoCamera -> documentInfoViewModel.openCamera(documentCameraResults)
            RowsItemType.ProfileGallery -> profileViewModel.goToGallery(galleryResults)
            RowsItemType.ProfileCamera -> {
                // Profile camera access is checked first; after a request, getCameraPermissions
                // continues with the launcher chosen by the route field.
                if (isPermissionGranted(Manifest.permission.CAMERA)) {
                    profileViewModel.goToCamera(cameraResults)
                } else {
                    requestLocalPermissions(
                        arrayOf(Manifest.permission.CAMERA)
                    )
                }
            }

            RowsItemType.ProfileEditGallery -> profileEditViewModel.goToGallery(galleryEditResults)
            RowsItemType.ProfileEditCamera -> {
                // Same check for the profile edit camera.
                if (isPermissionGranted(Manifest.permission.CAMERA)) {
                    profileEditViewModel.goToCamera(cameraEditResults)
                } else {
                    requestLocalPermissions(
                        arrayOf(Manifest.permission.CAMERA)
                    )
                }
            }

            else -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
        }
    }

    /**
     * route is captured by the three map listeners and decides which view model receives map
     * results. An empty route sends them to mainViewModel; ROUTE_TASKS and ROUTE_MAIN_COMMON send
     * them to mainCommonViewModel with the vacancy id from the dialog's arguments.
     */
    internal fun setupMapDialogListener(route: String) {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DISMISS_MAP_DIALOG", this
        ) { _, _ ->
            updateInit()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CANCEL_MAP_DIALOG", this
        ) { _, result ->
            when (route) {
                "" -> {
                    mainViewModel.navigateToCancelMap()
                }

                ROUTE_OFFER_CARD -> {
                    offerViewModel.cancelMap()
                }

                ROUTE_TASKS,
                ROUTE_MAIN_COMMON -> {
                    val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                    val vacancyId = arguments.getExtraInt("vacancyId")
                    mainCommonViewModel.goToCancelMap(vacancyId)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequiredDialog.message,
                        LogsMessages.NoActionRequiredDialog
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_DEFAULT_MAP_DIALOG", this
        ) { _, result ->
            val item: Intent? = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG")
            // A result without an Intent does nothing.
            item?.let { intent ->
                when (route) {
                    "" -> {
                        mainViewModel.navigateToDefaultMap(intent)
                    }

                    ROUTE_OFFER_CARD -> {
                        offerViewModel.navigateToDefaultMap(intent)
                    }

                    ROUTE_TASKS,
                    ROUTE_MAIN_COMMON -> {
                        val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                        val vacancyId = arguments.getExtraInt("vacancyId")
                        mainCommonViewModel.goToDefaultMap(vacancyId, intent)
                    }

                    else -> {
                        Timber.d(
                            LogsMessages.NoActionRequiredDialog.message,
                            LogsMessages.NoActionRequiredDialog
                        )
                    }
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_SELECT_MAP_DIALOG", this
        ) { _, result ->
            val item: Intent? = result.getNullableExtra("RESULT_SELECT_ITEM_MAP_DIALOG")
            // Only an Intent with a component is handled, since its package name is passed on to
            // choose the map app.
            item?.let { intent ->
                intent.component?.let { component ->
                    when (route) {
                        "" -> {
                            mainViewModel.navigateToMap(intent, component.packageName)
                        }

                        ROUTE_OFFER_CARD -> {
                            offerViewModel.navigateToMap(intent, component.packageName)
                        }

                        ROUTE_TASKS,
                        ROUTE_MAIN_COMMON -> {
                            val arguments = result.getBundle("RESULT_ARGUMENTS_MAP_DIALOG")
                            val vacancyId = arguments.getExtraInt("vacancyId")
                            mainCommonViewModel.goToMap(vacancyId, intent, component.packageName)
                        }

                        else -> {
                            Timber.d(
                                LogsMessages.NoActionRequiredDialog.message,
                                LogsMessages.NoActionRequiredDialog
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Info message listeners. Close runs updateInit; cancel, show and open each pass the message
     * to the info messages view model, and open also follows its link with the click action.
     */
    internal fun setupInfoMessagesDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CLOSE", this
        ) { _, _ ->
            updateInit()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE")
            infoMessagesViewModel.cancelMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_SHOW", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_SHOW_VALUE")
            infoMessagesViewModel.updateMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_OPEN", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_OPEN_VALUE")
            val intentListener = result.getExtra<IntentListener>("RESULT_INFO_MESSAGES_DIALOG_OPEN_ACTION")
            // The message is marked opened before its deeplink is followed.
            infoMessagesViewModel.openMessage(item)
            mainViewModel.navigateInfoMessagesDeeplink(item.link, intentListener.clickAction)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_CANCEL", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_CANCEL_VALUE")
            infoMessagesViewModel.cancelMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_SHOW", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_VALUE")
            infoMessagesViewModel.updateMessage(item)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGE_SHEET_OPEN", this
        ) { _, result ->
            val item = result.getExtra<InfoMessageItem>("RESULT_INFO_MESSAGE_SHEET_OPEN_VALUE")
            val intentListener = result.getExtra<IntentListener>("RESULT_INFO_MESSAGE_SHEET_OPEN_ACTION")
            // Same as the dialog's open result, for the single-message sheet.
            infoMessagesViewModel.openMessage(item)
            mainViewModel.navigateInfoMessagesDeeplink(item.link, intentListener.clickAction)
        }
    }

    internal fun setupReferralDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_ACTION_INFO_SHEET_DIALOG", this
        ) { _, result ->
            val deeplink = result.getExtraString("RESULT_ACTION_VALUE_INFO_SHEET_DIALOG")
            val id = result.getExtraInt("RESULT_ACTION_ID_INFO_SHEET_DIALOG")
            // A missing type counts as InfoSheetType.Undefined.
            val type = result.getNullableExtra<InfoSheetType>("RESULT_ACTION_TYPE_INFO_SHEET_DIALOG")
                ?: InfoSheetType.Undefined
            // The sheet is marked read before its deeplink is followed.
            infoSheetsViewModel.readReferralSheet(type, id)
            mainViewModel.navigateInfoMessagesDeeplink(deeplink)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_INFO_SHEET_DIALOG", this
        ) { _, result ->
            val id = result.getExtraInt("RESULT_CLOSE_VALUE_INFO_SHEET_DIALOG")
            val type = result.getNullableExtra<InfoSheetType>("RESULT_CLOSE_TYPE_INFO_SHEET_DIALOG")
                ?: InfoSheetType.Undefined
            // Closing also marks the sheet read, without navigating.
            infoSheetsViewModel.readReferralSheet(type, id)
        }
    }

    /**
     * Task sheet listeners; any state outside the listed ones only logs.
     */
    internal fun setupTaskStartDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Default,
                TaskSheetState.Start,
                TaskSheetState.Started,
                TaskSheetState.ExpiredCanStart,
                TaskSheetState.Expired -> {
                    // Closing the sheet in any of the five listed states closes the task.
                    mainViewModel.closeTask(item)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_MAIN_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            // In this listener Default opens the task, Start, Started and ExpiredCanStart start it, and Expired
            // opens support.
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Default -> {
                    mainViewModel.navigateTask(item)
                }

                TaskSheetState.Start,
                TaskSheetState.Started,
                TaskSheetState.ExpiredCanStart -> {
                    mainViewModel.navigateTaskStart(item)
                }

                TaskSheetState.Expired -> {
                    mainViewModel.navigateTaskSupport(item)
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_ADDITIONAL_ACTION_TASK_SHEET", this
        ) { _, result ->
            val item = result.getExtra<TaskSheetItem>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE")
            // This mapping is the reverse of the main action. Default opens the map at the item's
            // latitude, longitude and address, and the other states open the task.
            when (result.getNullableExtra<TaskSheetState>("RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE")) {
                TaskSheetState.Start,
                TaskSheetState.Started,
                TaskSheetState.ExpiredCanStart,
                TaskSheetState.Expired -> {
                    mainViewModel.navigateTask(item)
                }

                TaskSheetState.Default -> {
                    mainViewModel.navigateToMap(
                        item = item,
                        latitude = item.latitude,
                        longitude = item.longitude,
                        place = item.address
                    )
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType
                    )
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_DISMISS_ACTION_SHEET", this
        ) { _, _ ->
            updateInit()
        }
    }

    internal fun setupNewsDialogListener() {
        // This reuses the "RESULT_INFO_MESSAGES_DIALOG_CANCEL" key from
        // setupInfoMessagesDialogListener. FragmentManager keeps one listener per key, so this one,
        // set last, serves both dialogs: the info-messages dialog sends the cancelled message, the
        // news dialog sends nothing.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_INFO_MESSAGES_DIALOG_CANCEL", this
        ) { _, result ->
            val item = result.getNullableExtra<InfoMessageItem>("RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE")
            // A cancelled info message carries the item; a null item, as the news dialog sends,
            // runs updateInit instead.
            if (item != null) infoMessagesViewModel.cancelMessage(item) else updateInit()
        }
    }

    // Bottom-sheet result listeners, permission and dialog helpers, and the
    // companion factory methods that build intents for opening this screen.

    private fun setupBankCardDialogListener(
        hostController: NavHostController
    ) {
        // Closing the bank card sheet sends a close event.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET_BANK_CARD",
            this
        ) { _, _ ->
            mainCommonViewModel.sendMoneyCloseEvent()
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_CHANGE_ACTION_SHEET_BANK_CARD",
            this
        ) { _, result ->
            val card = getExtra(
                result,
                "RESULT_CHANGE_ACTION_CARD_SHEET_BANK_CARD",
                com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem::class.java
            )
            // A card change goes to the bank card change flow through the controller captured at
            // registration.
            mainCommonViewModel.goToBankCardChange(card, hostController)
        }

        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET_BANK_CARD",
            this
        ) { _, result ->
            val card = getExtra(
                result,
                "RESULT_TOP_ACTION_CARD_SHEET_BANK_CARD",
                com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem::class.java
            )
            val transactions = getExtraArrayInt(
                result,
                "RESULT_TOP_ACTION_TRANSACTIONS_SHEET_BANK_CARD"
            )
            val sum = getExtraFloat(
                result,
                "RESULT_TOP_ACTION_SUM_SHEET_BANK_CARD"
            )

            // The withdrawal gets the card, the transaction ids as a list and the sum.
            mainCommonViewModel.goToWithdraw(card, transactions.toList(), sum, hostController)
        }
    }

    /**
     * Reads vacancyId from the nested argument bundle of a sheet result.
     */
    private fun getVacancyArgument(result: Bundle): Int =
        result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt("vacancyId")

    /**
     * Reads an int array of vacancy ids from the same nested bundle and returns it as a list.
     */
    private fun getVacanciesArgument(result: Bundle): List<Int> =
        getExtraArrayInt(result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT"), "vacancyId").toList()

    // Запрос разрешения на уведомления либо переход в настройки приложения
    private fun showPushDialog() {
        // API 33 (TIRAMISU) and up ask for POST_NOTIFICATIONS; API 23 to 32 open the app settings
        // instead; below API 23 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showNotificationsPermissionDialog()
            } else {
                mainCommonViewModel.goToAppSettings()
            }
        }
    }

    private fun createAlertDialog(message: String): AlertDialog? {
        // Returns null once the activity is destroyed or finishing, so callers must handle null.
        // The dialog cannot be cancelled by back or an outside tap; only OK dismisses it.
        if (!isDestroyed && !isFinishing) {
            return  AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(getString(R.string.dialog_extensions_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
        }

        return null
    }

    private fun showLocationDialog() {
        // Asks only when neither location permission is granted; with either one granted this does
        // nothing.
        if (!isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocalPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    private fun showNotificationsPermissionDialog() {

        // The first request goes straight to the system and then records that the permission has
        // been asked.
        if (PermissionHelper.instance.isFirstTimeAskingPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
            requestLocalPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
            PermissionHelper.instance.firstTimeAskingPermission(this, android.Manifest.permission.POST_NOTIFICATIONS, false)
        } else {
            // Check if we should show an explanation
            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                // After the first time, no rationale to show means the system dialog will not
                // appear again, so the app settings open instead.
                mainCommonViewModel.goToAppSettings()
            } else {
                // Otherwise the request goes through requestPermissions, tagged with the push
                // access screen type.
                requestPermissions(
                    RemoteScreenType.PUSH_ACCESS_SCREEN,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        }
    }

    private fun showBankCardSheet(item: SheetCardItem) {
        // The bank card sheet's close, change and top results are handled by
        // setupBankCardDialogListener.
        BankCardSheet.newInstance(item).show(supportFragmentManager, "BankCardSheet")
    }
}
