/*
 * Hosts a promo-code screen and a referral-friends screen in one sheet activity, and an intent
 * extra picks which screen opens first. The two factory-built view models do the loading and the
 * actions. Their LiveData states are observed here and forwarded to two screen view models that
 * the composables read, or turned into snackbars and a bonus sheet. A Compose NavHost switches
 * between the routes. Each route's LaunchedEffect prepares that screen's item and starts its load
 * when the route enters composition.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.seldevex.dap.mobile.config.screens.data.resources.referral.ReferralLinkScreenResource
import com.seldevex.dap.mobile.core.domain.entity.enums.PromoCodeSectionType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.ReferralFriendScreen
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel.ReferralFriendScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendsViewModelState
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.PromoCodeScreen
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel.PromoCodeScreenViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel.PromoCodeViewModelState
import com.seldevex.dap.mobile.uikit.sheets.MyBonusSheet
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2

class PromoCodeActivity : BaseSheetActivity() {

    /**
     * Built through viewModelFactory, as is referralViewModel. Their states are relayed to the two
     * screen view models below, which use the default factory.
     */
    private val promoCodeViewModel: PromoCodeViewModel by viewModels { viewModelFactory }

    private val referralViewModel: ReferralFriendStatusViewModel by viewModels { viewModelFactory }

    private val promoCodeViewModelScreen: PromoCodeScreenViewModel by viewModels()

    private val referralViewModelScreen: ReferralFriendScreenViewModel by viewModels()

    /**
     * Supplies the snackbar text shown after the link is copied.
     */
    private val referralLinkScreenResource = ReferralLinkScreenResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before the observers are registered. The LaunchedEffect loads run
        // only after composition, so observers are in place by the time states are posted.
        setupFragment()
        observePromoCodeState()
        observeReferralFriendsState()
    }

    private fun setupFragment() {
        // A missing extra falls back to PromoCode. For example, newIntent(context,
        // ReferralFriends) starts on ROUTE_REFERRAL_FRIENDS, while a plain intent starts on
        // ROUTE_PROMO_CODE.
        val type = intent?.getNullableExtra_2(PROMO_CODE_KEY, PromoCodeSectionType::class.java)
        val startDestination = when (type ?: PromoCodeSectionType.PromoCode) {
            PromoCodeSectionType.PromoCode -> ROUTE_PROMO_CODE
            PromoCodeSectionType.ReferralFriends -> ROUTE_REFERRAL_FRIENDS
        }

        setContentWithLinkHandler {
            val navController = rememberNavController()
            // Kept in remember and never reassigned, so the start destination stays fixed while
            // this composition lives; later screen changes go through navController.
            val destination = remember { mutableStateOf(startDestination) }

            ReferralNavHost(navController, destination.value)
        }
    }

    private fun observePromoCodeState() {
        // Loader and setup states update promoCodeViewModelScreen, which the promo-code composable
        // reads. Error, copy and bonus states show UI from the activity itself.
        promoCodeViewModel.state.observe(this) { state ->
            when (state) {
                is PromoCodeViewModelState.ShowError -> showErrorMessage(state.message)
                PromoCodeViewModelState.ShowLoader -> promoCodeViewModelScreen.setLoading(true)
                PromoCodeViewModelState.HideLoader -> promoCodeViewModelScreen.setLoading(false)
                is PromoCodeViewModelState.SetupPromoCode ->
                    promoCodeViewModelScreen.setData(
                        linkInfo = state.link,
                        documentsInfo = state.bonus
                    )

                // The copy action itself runs in copyLink, and this state only confirms it to the
                // user.
                PromoCodeViewModelState.CopyPromoCode -> showSuccessMessage(referralLinkScreenResource.snackbar)
                is PromoCodeViewModelState.ShowMyBonusSheet -> showMyBonusSheet(state.item)
                is PromoCodeViewModelState.SetupViewItem ->
                    promoCodeViewModelScreen.setItem(state.item)
            }
        }
    }

    private fun observeReferralFriendsState() {
        referralViewModel.state.observe(this) { state ->
            when (state) {
                // Mirrors the promo-code observer, but this one writes to referralViewModelScreen,
                // which ReferralFriendScreen reads.
                ReferralFriendsViewModelState.ShowLoader -> referralViewModelScreen.setLoading(true)
                ReferralFriendsViewModelState.HideLoader -> referralViewModelScreen.setLoading(false)
                is ReferralFriendsViewModelState.SetupReferrals -> referralViewModelScreen.setData(
                    friendsInfo = state.items,
                    balanceInfo = state.balance
                )
                // An observer inactive during the load gets only this last state, never HideLoader,
                // so it hides the loader too.
                is ReferralFriendsViewModelState.ShowError -> {
                    referralViewModelScreen.setLoading(false)
                    showErrorMessage(state.message)
                }
            }
        }
    }

    private fun setupSheetDialogListener() {
        // A fragment result posted under this key sends the user to the main screen through
        // goToMain. A later registration with the same key replaces this one, so re-running it
        // from the route's LaunchedEffect does not stack listeners.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_BOTTOM_MY_BONUS_SHEET",
            this
        ) { _, _ ->
            promoCodeViewModel.goToMain()
        }
    }

    private fun showMyBonusSheet(item: MyBonusSheetItem) {
        // Shown under the tag "Sheet", and its dismissal result can reach the listener registered
        // in setupSheetDialogListener.
        return MyBonusSheet.newInstance(item).run {
            show(supportFragmentManager, "Sheet")
        }
    }

    @Composable
    fun ReferralNavHost(
        navController: NavHostController,
        startDestination: String
    ) {
        NavHost(navController = navController, startDestination = startDestination) {
            composable(ROUTE_PROMO_CODE) {
                // Runs each time this route enters composition, including when navigating back to
                // it. Every time, the screen item is set, the listener is registered and the promo
                // code is reloaded, in that order.
                LaunchedEffect(Unit) {
                    setupPromoCodeData(promoCodeViewModel)
                    setupSheetDialogListener()
                    promoCodeViewModel.loadPromoCode()
                }

                PromoCodeScreen(
                    viewModel = promoCodeViewModelScreen,
                    navigationBack = { promoCodeViewModel.goBack() },
                    navigationFriends = {
                        promoCodeViewModel.goToReferrals(navController)
                    },
                    navigationCopy = { promoCodeViewModel.copyLink() },
                    navigationShare = { promoCodeViewModel.shareLink() },
                    navigationShowMyBonus = { promoCodeViewModel.showMyBonus() },
                )
            }
            composable(ROUTE_REFERRAL_FRIENDS) {
                // The screen item is copied into the screen view model before the load starts, so
                // the screen has its item before SetupReferrals delivers the data.
                LaunchedEffect(Unit) {
                    setupReferralData(referralViewModelScreen, referralViewModel)
                    referralViewModel.loadReferrals()
                }

                ReferralFriendScreen(referralViewModelScreen) {
                    // Back from this route is delegated with navController, so the status view
                    // model decides how to leave the screen.
                    referralViewModel.goBack(navController)
                }
            }
        }
    }

    private fun setupPromoCodeData(viewModel: PromoCodeViewModel) {
        viewModel.setupScreenItem()
    }

    private fun setupReferralData(
        viewModelScreen: ReferralFriendScreenViewModel,
        viewModel: ReferralFriendStatusViewModel
    ) {
        // Copies the item exposed by the status view model; the screen view model does not read it
        // on its own.
        viewModelScreen.setItem(viewModel.screenItem)
    }

    companion object {
        /**
         * Used both to write the extra in newIntent and to read it in setupFragment, so both stay
         * in step through this one constant.
         */
        private const val PROMO_CODE_KEY = "REFERRAL_LIST"

        /**
         * Each route string serves both as a possible start destination and as a composable route,
         * so the two uses always match.
         */
        private const val ROUTE_PROMO_CODE = "ProfilePromoCode"
        private const val ROUTE_REFERRAL_FRIENDS = "ProfileReferralFriends"

        /**
         * Pass the section to open first; without this extra the activity opens the promo-code
         * route.
         */
        fun newIntent(context: Context, step: PromoCodeSectionType): Intent {
            return Intent(context, PromoCodeActivity::class.java).apply {
                putExtra(PROMO_CODE_KEY, step)
            }
        }
    }
}
