package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.data.BonusViewItemParamType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.AboutVentraRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ActionDetailRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ActionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.CheckingTransferRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FavoriteRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FiscalErrorRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.FiscalRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.MessagesRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.PaymentsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ProfileEditRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ProfileRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.PromoCodeRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.QuestionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.ReferralFriendsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TaskCardRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TransactionsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.TutorialRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WalletRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WithdrawRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.WithdrawSuccessRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data.ProfileItemParamType
import com.seldevex.dap.mobile.feature.mainBottomNav.tutorial.presentation.view.data.TutorialItemParamType
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemParamType
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class MainActivity : BaseSheetActivity() {

    /**
     * These are public so code outside this class can request a reload. needReloadMainCatalog is
     * read by the offers Main route, so it must be assigned before that route composes.
     * needReloadCatalog is set by the catalog reload callback.
     */
    lateinit var needReloadCatalog: MutableState<Boolean>
    lateinit var needReloadMainCatalog: MutableState<Boolean>

    /**
     * This is overwritten by the payments route callback each time that screen reports its help
     * menu size.
     */
    private lateinit var helpMenuSizePayments: NavigationBarSizeState

    /**
     * This is passed to the fiscal route and must be assigned before that route is composed.
     */
    private lateinit var fiscalResource: ProfileFiscalResource

    /**
     * These launchers are handed to screens and view models from the graph, so they must be
     * assigned before mainHostGraph runs.
     */
    private lateinit var reloadProfileResults: ActivityResultLauncher<Intent>
    private lateinit var reloadCatalogCommonResults: ActivityResultLauncher<Intent>
    private lateinit var closeOffersResults: ActivityResultLauncher<Intent>

    // Registers every route of the main navigation host.
    private fun NavGraphBuilder.mainHostGraph(
        controller: NavHostController,
        onBack: (() -> Unit)?,
        navigationState: MutableIntState,
        taskStatus: TaskStatus?,
        vacancyId: Int?,
        currentUser: UserData?,
    ) {
        // Exactly one screen is registered under the Main route, chosen by the mainViewModel
        // checks when this builder runs. needShowMainCommon takes priority over needOffersScreen.
        // If neither holds, MainScreen is used.
        if (mainViewModel.needShowMainCommon()) {
            composable(NavigationItemState.Main.item.route) {
                // LaunchedEffect(Unit) fires each time this destination enters composition. That
                // includes coming back to it from another route, not only the first visit. The
                // same holds for the other route effects below.
                LaunchedEffect(Unit) {
                    mainCommonEffect(navigationState)
                }
                MainCommonScreen(controller = controller)
            }
        } else if (mainViewModel.needOffersScreen()) {
            composable(NavigationItemState.Main.item.route) {
                LaunchedEffect(Unit) {
                    offersEffect(controller)
                }
                // This effect is keyed on needReloadMainCatalog.value, so offersCatalogEffect runs
                // on first composition and again whenever the flag changes, in either direction,
                // while this route is shown. The effect above it runs once each time the route
                // enters composition.
                LaunchedEffect(needReloadMainCatalog.value) {
                    offersCatalogEffect(controller, navigationState)
                }
                OffersCommonScreen(
                    OffersState.Gph,
                    offersCommonViewModelScreen,
                    onBack ?: {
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
                        offersCommonViewModel.saveQuickFilters(reloadCatalogCommonResults, controller, it.id)
                    },
                    {
                        // The LogoutReceiver flag is set first, so it is already in place when
                        // offersBannerClicked runs.
                        LogoutReceiver.setLogoutRoutExecutorPhoneInput(true)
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
                    mainScreenEffect(navigationState)
                }
                MainScreen(controller = controller)
            }
        }
        composable(NavigationItemState.Favorite.item.route) {
            LaunchedEffect(key1 = Unit) {
                favoriteEffect(navigationState, controller)
            }
            FavoriteRouteScreen(
                favoriteScreenViewModel = favoriteViewModelScreen,
                favoriteViewModel = favoriteViewModel,
                controller = controller,
                onBack = onBack
            )
        }
        // CatalogScreen adds its own destination to this builder under the Catalog route instead
        // of being wrapped in composable here. Its reload callback only ever sets
        // needReloadCatalog to true.
        CatalogScreen(
            controller = controller,
            navGraph = this@mainHostGraph,
            route = NavigationItemState.Catalog.item.route,
            status = offersCommonViewModelScreen.getCatalogStatusData(),
            onReload = {
                needReloadCatalog.value = true
            },
            onBack = { navigationState.intValue = 0 },
            onEmployeeSearchEyeClicked = onBack
        )
        composable(
            route = ROUTE_TASKS,
            arguments = listOf(
                navArgument("tasksState") {
                    // tasksState is nullable, so the route may omit it and the screen then reads
                    // null.
                    type = NavType.StringType; nullable = true
                }
            )
        ) { entry ->
            LaunchedEffect(
                key1 = Unit,
            ) {
                tasksEffect(navigationState)
            }
            TasksCommonScreen(controller, entry, onEmployeeSearchEyeClicked = onBack)
        }
        // This is the same screen as the tasks route, but vacancyId is a required Int in the
        // route. taskStatus and vacancyId are also passed from this function's parameters.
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
                tasksIdsEffect(navigationState)
            }
            TasksCommonScreen(controller = controller, entry = entry, status = taskStatus, vacancyId = vacancyId, onEmployeeSearchEyeClicked = onBack)
        }
        // No arguments are declared here, so status and vacancyId reach the screen only from the
        // mainHostGraph parameters captured when the graph was built.
        composable(
            route = ROUTE_TASKS_PUSH
        ) { entry ->
            LaunchedEffect(Unit) {
                tasksPushEffect(navigationState)
            }
            TasksCommonScreen(controller = controller, entry = entry, status = taskStatus, vacancyId = vacancyId, onEmployeeSearchEyeClicked = onBack)
        }
         composable(NavigationItemState.Wallet.item.route) {
            LaunchedEffect(Unit) {
                walletEffect(navigationState, controller)
            }
            WalletRouteScreen(
                walletScreenViewModel = walletViewModelScreen,
                walletViewModel = walletViewModel,
                controller = controller
            )
         }
         // This uses the same wallet screen and view models as the Wallet tab, but opens from the
         // profile. It therefore passes NavigationBarState.Profile and runs walletProfileEffect
         // instead of walletEffect.
         composable(ROUTE_PROFILE_WALLET) {
            LaunchedEffect(Unit) {
                walletProfileEffect(navigationState, controller)
            }
            WalletRouteScreen(
                walletScreenViewModel = walletViewModelScreen,
                walletViewModel = walletViewModel,
                navigationBarState = NavigationBarState.Profile,
                controller = controller
            )
         }
        composable(NavigationItemState.Profile.item.route) {
            LaunchedEffect(Unit) {
                profileEffect(navigationState, controller)
            }
            ProfileRouteScreen(
                profileScreenViewModel = profileViewModelScreen,
                profileViewModel = profileViewModel,
                controller = controller,
                reloadProfile = reloadProfileResults,
                onEmployeeSearchEyeClicked = onBack
            )
        }
        // This is shared content for both profile edit routes. The user is taken from the
        // currentUser parameter, which is fixed when the graph is built. The entry is also passed,
        // so ROUTE_PROFILE_EDIT can carry current_user as an argument, while the push variant
        // declares none.
        val profileEditRoute: @Composable (NavBackStackEntry) -> Unit = { entry ->
            LaunchedEffect(Unit) {
                profileEditEffect(controller)
            }
            ProfileEditRouteScreen(
                profileEditScreenViewModel = profileEditViewModelScreen,
                profileEditViewModel = profileEditViewModel,
                controller = controller,
                entry = entry,
                currentUserProfile = currentUser,
                onBack = onBack
            )
        }
        composable(
            route = ROUTE_PROFILE_EDIT,
            arguments = listOf(navArgument("current_user") {
                // ProfileItemParamType is a custom NavType, so that class controls how
                // current_user is written to and read from the route. The payments route uses the
                // same type.
                type = ProfileItemParamType()
            })
        ) {
            profileEditRoute(it)
        }
        composable(
            route = ROUTE_PROFILE_EDIT_PUSH
        ) {
            profileEditRoute(it)
        }
        // vacancyId is a non-nullable Int without a default. A route that leaves it out does not
        // match this destination.
        composable(
            route = ROUTE_OFFER_CARD,
            arguments = listOf(
                navArgument("vacancyId") {
                    type = NavType.IntType
                }
            )
        ) {
            OfferCardScreen(it, controller)
        }
        // Both arguments are required. activityWorkflowId must parse as an Int, and taskCardSource
        // is read as a plain string.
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
            SupportChatScreen(it, controller)
        }
        // The four support chat routes render the same SupportChatScreen. They differ only in
        // which arguments the entry carries, from none up to message, init type and
        // activityWorkflowId.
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
        // All three arguments are required. PERMANENT_VACANCIES and authEnable must parse as
        // booleans.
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
            BrowserScreen(it, controller)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENTS
        ) {
            DocumentsScreen(controller, onBack)
        }
        // This is the same DocumentsScreen as ROUTE_PROFILE_DOCUMENTS. This variant also runs
        // documentsCardEffect with navigationState on entry.
        composable(
            route = ROUTE_PROFILE_DOCUMENTS_CARD
        ) {
            LaunchedEffect(Unit) {
                documentsCardEffect(navigationState)
            }
            DocumentsScreen(controller, onBack)
        }
        // document_id and template_id are both required Ints here. The card variant below declares
        // no arguments.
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
            DocumentInfoScreen(it, controller, onBack = onBack)
        }
        composable(
            route = ROUTE_PROFILE_DOCUMENT_INFO_CARD
        ) {
            LaunchedEffect(Unit) {
                documentInfoCardEffect(navigationState)
            }
            // This route declares no arguments, so templateId is read from the extras of the
            // activity's current Intent instead of from the back stack entry.
            DocumentInfoScreen(
                entry = it,
                controller = controller,
                templateId = intent.getExtraInt("template_id"),
                onBack = onBack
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
                questionsEffect(controller)
            }
            QuestionsRouteScreen(
                questionsScreenViewModel = questionsViewModelScreen,
                questionsViewModel = questionsViewModel,
                entry = entry,
                controller = controller,
                onBack = onBack
            )
         }
        // code_inn is nullable, so the fiscal route can be opened without it.
        composable(
            route = ROUTE_FISCAL,
            arguments = listOf(
                navArgument("code_inn") {
                    type = NavType.StringType; nullable = true
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                fiscalEffect(navigationState)
            }
            FiscalRouteScreen(
                fiscalScreenViewModel = fiscalViewModelScreen,
                fiscalViewModel = fiscalViewModel,
                fiscalResource = fiscalResource,
                entry = entry,
                controller = controller
            )
         }
        // This route has no entry effect, unlike ROUTE_FISCAL. It uses its own pair of view
        // models.
        composable(
            route = ROUTE_FISCAL_ERROR,
            arguments = listOf(
                navArgument("fnsErrorState") {
                    type = NavType.StringType
                }
            )
        ) { entry ->
            FiscalErrorRouteScreen(
                fiscalScreenViewModel = fiscalErrorViewModelScreen,
                fiscalViewModel = fiscalErrorViewModel,
                entry = entry,
                controller = controller
            )
         }
        composable(
            route = ROUTE_PROMO_CODE
        ) {
            PromoCodeRouteScreen(
                promoCodeScreenViewModel = promoCodeViewModelScreen,
                promoCodeViewModel = promoCodeViewModel,
                controller = controller
            )
         }
        composable(
            route = ROUTE_REFERRAL_FRIENDS
        ) {
            ReferralFriendsRouteScreen(
                referralScreenViewModel = referralViewModelScreen,
                referralViewModel = referralViewModel,
                controller = controller
            )
         }
        composable(
            route = ROUTE_MESSAGES
        ) {
            MessagesRouteScreen(
                messagesScreenViewModel = messagesViewModelScreen,
                messagesViewModel = messagesViewModel,
                controller = controller
            )
         }
        composable(
            route = ROUTE_ABOUT_VENTRA
        ) {
            AboutVentraRouteScreen(
                aboutVentraScreenViewModel = aboutVentraViewModelScreen,
                aboutVentraViewModel = aboutVentraViewModel,
                controller = controller
            )
         }
        // total_sum is declared as a Float, so the value in the route must parse as a float. The
        // withdraw and card routes below follow the same rule.
        composable(
            route = ROUTE_WALLET_TRANSACTIONS,
            arguments = listOf(
                navArgument("total_sum") {
                    type = NavType.FloatType
                }
            )
        ) { entry ->
            LaunchedEffect(Unit) {
                transactionsEffect(navigationState)
            }
            TransactionsRouteScreen(
                transactionScreenViewModel = transactionListViewModelScreen,
                transactionsViewModel = transactionListViewModel,
                controller = controller,
                entry = entry)
         }
        // transactionsList is passed as a plain string. The same argument appears on the checking
        // transfer and withdraw card routes.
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
                withdrawScreenViewModel = withdrawViewModelScreen,
                withdrawViewModel = withdrawViewModel,
                controller = controller,
                entry = entry
            )
        }
        // The card routes below differ only in which arguments they declare. Each screen reads
        // whatever its entry carries, and cardViewItem always uses the custom
        // CardViewItemParamType.
        composable(
            route = ROUTE_CARD_VIEW_EMPTY,
            arguments = listOf(
                navArgument("cardViewState") {
                    type = NavType.StringType
                }
            )
        ) {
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
        // The wallet card variants combine mainSection, total_sum and transactionsList in
        // different ways. All of them render WalletCardScreen.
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
            WithdrawSuccessRouteScreen(
                 withdrawSuccessViewModel = withdrawSuccessViewModel,
                 controller = controller
            )
        }
        // card_id is declared as a String, not an Int, so it is passed through as text.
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
                checkingTransferAvailableScreenViewModel = checkingTransferAvailableViewModelScreen,
                checkingTransferAvailableViewModel = checkingTransferAvailableViewModel,
                controller = controller,
                entry = entry
            )
        }
        // payment_total_sum is a Float and current_user uses the custom ProfileItemParamType. All
        // three arguments are required.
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
            PaymentsRouteScreen(
                paymentsScreenViewModel = paymentsViewModelScreen,
                paymentsViewModel = paymentsViewModel,
                controller = controller,
                entry = it) { helpMenuSize -> helpMenuSizePayments = helpMenuSize }
         }
        // tutorialItem is decoded by the custom TutorialItemParamType.
        composable(
            route = ROUTE_TUTORIAL,
            arguments = listOf(
                navArgument("tutorialItem") {
                    type = TutorialItemParamType()
                }
            )
        ) {
            TutorialRouteScreen(
                tutorialViewModel = tutorialViewModel,
                controller = controller,
                entry = it
            ){
                // The tutorial screen calls this back to run updateInit on this activity.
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
            TaskReviewScreen(it, controller)
        }
        composable(ROUTE_PROFILE_ACTIONS) {
            ActionsRouteScreen(
                actionsScreenViewModel = actionsViewModelScreen,
                actionsViewModel = actionsViewModel,
                controller = controller,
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
            ActionDetailRouteScreen(
                actionDetailViewModelScreen = actionDetailViewModelScreen,
                actionDetailViewModel = actionDetailViewModel,
                entry = it,
                controller = controller,
                actionId = intent.getExtraString("action_id"),
                onBack = onBack
            )
        }

        // This is the same screen as the profile action detail route, and it also runs
        // actionDetailMainEffect with navigationState on entry.
        composable(
            ROUTE_MAIN_ACTION_DETAIL,
            arguments = listOf(navArgument("action_id") {
                type = NavType.StringType;
                nullable = true
            })
        ) {
            LaunchedEffect(key1 = Unit) {
                actionDetailMainEffect(navigationState)
            }
            ActionDetailRouteScreen(
                actionDetailViewModelScreen = actionDetailViewModelScreen,
                actionDetailViewModel = actionDetailViewModel,
                entry = it,
                controller = controller,
                actionId = intent.getExtraString("action_id"),
                onBack = onBack
            )
        }
        // bonusesState is nullable, so the bonuses list can be opened without a state.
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
        // bonusId is declared as a Long, unlike the Int ids on the other routes.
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
        // bonusItem is decoded by the custom BonusViewItemParamType.
        composable(
            route = ROUTE_BONUS_VIEW,
            arguments = listOf(
                navArgument("bonusItem") {
                    type = BonusViewItemParamType()
                }
            )
        ) {
            BonusDetailScreen(it, controller)
        }
    }

    companion object {

        /**
         * These route patterns are lateinit members of the companion object, so every MainActivity
         * instance shares them. They must be assigned before mainHostGraph runs; reading one
         * earlier throws UninitializedPropertyAccessException. The internal ones can also be read
         * from elsewhere in this module.
         */
        private lateinit var ROUTE_TASK_CARD: String

        internal lateinit var ROUTE_PROFILE_WALLET: String
        internal lateinit var ROUTE_PROFILE_ACTIONS: String
        private lateinit var ROUTE_WALLET_TRANSACTIONS: String
        private lateinit var ROUTE_WALLET_WITHDRAW: String
        private lateinit var ROUTE_WALLET_CARD_VIEW: String
        private lateinit var ROUTE_WALLET_CARD_VIEW_EMPTY: String
        private lateinit var ROUTE_WALLET_CARD_VIEW_DELETE: String
        private lateinit var ROUTE_WALLET_WITHDRAW_SUCCESS: String
        private lateinit var ROUTE_WALLET_CHECKING_TRANSFER: String
        private lateinit var ROUTE_WALLET_PAYMENTS: String
        private lateinit var ROUTE_WALLET_WITHDRAW_ALL_CARD: String
        private lateinit var ROUTE_WALLET_WITHDRAW_ALL_CARD_EMPTY: String
        private lateinit var ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD: String
        private lateinit var ROUTE_WALLET_WITHDRAW_TRANSACTIONS_CARD_EMPTY: String
        private lateinit var ROUTE_TASKS: String
        private lateinit var ROUTE_TASKS_IDS: String
        private lateinit var ROUTE_TASKS_PUSH: String
        private lateinit var ROUTE_BONUSES: String
        private lateinit var ROUTE_BONUSES_ID: String
        private lateinit var ROUTE_PROFILE_EDIT_PUSH: String
        internal lateinit var ROUTE_PROFILE_EDIT: String
        private lateinit var ROUTE_OFFER_CARD: String
        private lateinit var ROUTE_SUPPORT_CHAT_INIT_ACTIVITY: String
        private lateinit var ROUTE_SUPPORT_CHAT_PRESET_MESSAGE: String
        private lateinit var ROUTE_SUPPORT_CHAT_INIT: String
        private lateinit var ROUTE_SUPPORT_CHAT: String
        private lateinit var ROUTE_PROFILE_ACTION_DETAIL: String
        private lateinit var ROUTE_MAIN_ACTION_DETAIL: String
        private lateinit var ROUTE_CARD_VIEW: String
        private lateinit var ROUTE_CARD_VIEW_EMPTY: String
        private lateinit var ROUTE_PROFILE_DOCUMENT_INFO: String
        private lateinit var ROUTE_PROFILE_DOCUMENT_INFO_CARD: String
        private lateinit var ROUTE_BROWSER_WITHOUT_TITLE: String
        private lateinit var ROUTE_PROFILE_DOCUMENTS: String
        private lateinit var ROUTE_PROFILE_DOCUMENTS_CARD: String
        private lateinit var ROUTE_QUESTIONS: String
        private lateinit var ROUTE_FISCAL: String
        private lateinit var ROUTE_PROMO_CODE: String
        private lateinit var ROUTE_TUTORIAL: String
        private lateinit var ROUTE_MESSAGES: String
        private lateinit var ROUTE_REFERRAL_FRIENDS: String
        private lateinit var ROUTE_ABOUT_VENTRA: String
        private lateinit var ROUTE_TASK_CARD_REVIEW: String
        private lateinit var ROUTE_FISCAL_ERROR: String
        private lateinit var ROUTE_BONUS_VIEW: String
    }
}
