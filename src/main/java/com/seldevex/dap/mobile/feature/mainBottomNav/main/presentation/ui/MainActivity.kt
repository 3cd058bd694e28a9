package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.seldevex.dap.mobile.config.screens.data.resources.help.HelpResource
import com.seldevex.dap.mobile.config.screens.data.resources.main.MainResource
import com.seldevex.dap.mobile.config.screens.data.resources.passPhoto.PassPhotoResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus

class MainActivity : BaseSheetActivity() {

    /**
     * Only the unqualified constants are visible outside the class. The private ones can only be
     * used to build or match routes from inside MainActivity.
     */
    companion object {
        private const val ROUTE_PROFILE_DOCUMENTS = "ProfileDocuments"
        private const val ROUTE_PROFILE_DOCUMENTS_CARD = "TaskDocuments"
        const val ROUTE_PROFILE_WALLET = "ProfileWallet"
        private const val ROUTE_PROMO_CODE = "ProfilePromoCode"
        private const val ROUTE_REFERRAL_FRIENDS = "ProfileReferralFriends"
        private const val ROUTE_MESSAGES = "ProfileMessages"
        private const val ROUTE_ABOUT_VENTRA = "ProfileAboutVentra"
        /**
         * Segments in braces are Navigation argument placeholders. Callers must fill every segment
         * in the order shown, and a value containing "/" must be encoded or it shifts the
         * remaining segments.
         */
        private const val ROUTE_TUTORIAL = "Tutorial/{tutorialItem}"
        private const val ROUTE_WALLET_TRANSACTIONS = "WalletTransactions/{total_sum}"
        private const val ROUTE_WALLET_WITHDRAW_SUCCESS = "WalletWithdrawSuccess"
        /**
         * Placeholders are positional. For example, "WalletWithdraw/x/500" binds transactionsList
         * to x and total_sum to 500, so reordering the template breaks existing callers.
         */
        private const val ROUTE_WALLET_WITHDRAW = "WalletWithdraw/{transactionsList}/{total_sum}"
        private const val ROUTE_WALLET_CHECKING_TRANSFER = "WalletWithdrawChecking/{transactionsList}/{card_id}"
        private const val ROUTE_WALLET_PAYMENTS = "WalletPayments/{payment_type}/{payment_total_sum}/{current_user}"
        private const val ROUTE_CARD_VIEW_EMPTY = "BankCardEmpty/{cardViewState}"
        private const val ROUTE_CARD_VIEW = "BankCard/{cardViewState}/{cardViewItem}"
        private const val ROUTE_WALLET_CARD_VIEW_EMPTY = "WalletBankCardEmpty/{cardViewState}/{walletSheetViewState}/{mainSection}"
        private const val ROUTE_WALLET_CARD_VIEW = "WalletBankCard/{cardViewState}/{cardViewItem}/{walletSheetViewState}"
        private const val ROUTE_WALLET_CARD_VIEW_DELETE = "WalletBankCardDelete/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{mainSection}"
        private const val ROUTE_WALLET_WITHDRAW_ALL_CARD = "WalletWithdrawCard/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{total_sum}"
        private const val ROUTE_WALLET_WITHDRAW_ALL_CARD_EMPTY = "WalletWithdrawEmpty/{cardViewState}/{walletSheetViewState}/{total_sum}"
        private const val ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD = "WalletWithdrawTransactionsCard/{cardViewState}/{walletSheetViewState}/{cardViewItem}/{transactionsList}/{total_sum}"
        private const val ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD_EMPTY = "WalletWithdrawTransactionsEmpty/{cardViewState}/{walletSheetViewState}/{transactionsList}/{total_sum}"
        private const val ROUTE_SUPPORT_CHAT = "SupportChat"
        private const val ROUTE_SUPPORT_CHAT_INIT = "SupportChatInitMessage/{message}"
        private const val ROUTE_SUPPORT_CHAT_PRESET_MESSAGE = "SupportChatPresetMessage/{support_preset_message}/{activityWorkflowId}"
        private const val ROUTE_SUPPORT_CHAT_INIT_ACTIVITY = "SupportChatInitType/{message}/{support_init_message_type}/{activityWorkflowId}"
        private const val ROUTE_QUESTIONS = "ProfileQuestions/{userRole}"
        private const val ROUTE_FISCAL = "ProfileFiscal/{code_inn}"
        private const val ROUTE_FISCAL_ERROR = "ProfileFiscalError/{fnsErrorState}"
        const val ROUTE_PROFILE_EDIT = "ProfileEdit/{current_user}"
        private const val ROUTE_PROFILE_EDIT_PUSH = "ProfileEditPush"
        private const val ROUTE_OFFER_CARD = "OfferCard/{vacancyId}"
        private const val ROUTE_TASKS = "Tasks/{tasksState}"
        private const val ROUTE_TASKS_IDS = "TasksSheet/{tasksState}/{vacancyId}"
        private const val ROUTE_TASKS_PUSH = "TasksSheetPush"
        private const val ROUTE_BONUSES = "Bonuses/{bonusesState}"
        private const val ROUTE_BONUSES_ID = "BonusesScroll/{bonusesState}/{bonusId}"
        private const val ROUTE_BONUS_VIEW = "BonusDetail/{bonusItem}"

        /**
         * Routes without braces take no arguments and must match exactly when navigated to.
         */
        private const val ROUTE_MAIN = "Main"
        private const val ROUTE_MAIN_COMMON = "MainCommon"
        const val ROUTE_MAIN_GPH = "MainGph"
        /**
         * Holds the same string as ROUTE_MAIN_COMMON, so both names resolve to one destination;
         * changing one value without the other splits them into two routes.
         */
        const val ROUTE_MAIN_CATALOG = "MainCommon"
        private const val ROUTE_MAIN_COMMON_TASK = "MainCommon_widgetTaskState"
        private const val ROUTE_TASK_CARD_REVIEW = "TaskReview/{vacancyId}"
        private const val ROUTE_TASK_CARD = "TasksCard/{activityWorkflowId}/{taskCardSource}"
        private const val ROUTE_BROWSER_WITHOUT_TITLE = "Browser/{BROWSER_LINK}/{PERMANENT_VACANCIES}/{authEnable}"
        private const val ROUTE_PROFILE_DOCUMENT_INFO = "ProfileDocumentInfo/{document_id}/{template_id}"
        private const val ROUTE_PROFILE_DOCUMENT_INFO_CARD = "TaskDocumentInfo"

        const val ROUTE_PROFILE_ACTIONS = "ProfileActions"
        private const val ROUTE_PROFILE_ACTION_DETAIL = "ProfileActionDetail/{action_id}"
        private const val ROUTE_MAIN_ACTION_DETAIL = "MainCommonAction/{action_id}"
    }

    private var offersAlertDialog: AlertDialog? = null
    /**
     * As with every lateinit field here, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recaptchaManager: RecaptchaManager

    private val mainResource = MainResource()
    private val helpResource = HelpResource()
    private val documentInfoResource = PhotoDocumentInfoResource()
    private val documentPassPhotoResource = PassPhotoResource()
    private val fiscalResource = ProfileFiscalResource()
    private val referralLinkScreenResource = ReferralLinkScreenResource()
    private val paymentsResource = ProfilePaymentsPayoutResource()
    private val taskResource = TasksResource()

    lateinit var route: String
    /**
     * These MutableState holders recompose any composable that reads them whenever their value
     * changes. They must be assigned before any content reads them.
     */
    private lateinit var init: MutableState<Boolean>
    private lateinit var fnsError: MutableState<String>
    private lateinit var badgeProfile: MutableState<Boolean>
    private lateinit var bottomBarVisibility: MutableState<Boolean>
    lateinit var bottomBarVisibilityScreen: MutableState<Boolean>
    private lateinit var bottomBarLogin: MutableState<Boolean>
    lateinit var needReloadCatalog: MutableState<Boolean>
    lateinit var needReloadMainCatalog: MutableState<Boolean>
    private lateinit var helpMenuSize: NavigationBarSizeState
    private lateinit var helpMenuSizePayments: NavigationBarSizeState
    lateinit var currentLocationRoute: String
    private lateinit var currentLocationTaskRoute: String

    /**
     * Hosts the main navigation graph inside the scaffold's content area.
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
        userData: UserData
    ) {
        // Padding is applied before background, so the white fill covers only the inset area and
        // leaves the space under the scaffold bars untouched.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ){
            // startRoute must match a destination registered by buildMainGraph; Navigation rejects
            // a start destination that is missing from the graph.
            NavHost(
                navController = navController,
                startDestination = startRoute
            ){
                // Passes the NavHost's graph-builder receiver so destinations are registered
                // directly on this host. taskStatus and taskId may be null, and buildMainGraph
                // receives them unchanged.
                buildMainGraph(
                    activity = activity,
                    navController = navController,
                    onBackPressed = onBackPressed,
                    taskActivityWorkflowId = taskActivityWorkflowId,
                    taskStatus = taskStatus,
                    taskId = taskId,
                    userData = userData,
                    navGraph = this@NavHost
                )
            }
        }
    }
}
