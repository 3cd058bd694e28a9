/*
 * Shows the payments list in a bottom-sheet activity, with its inputs passed as intent extras
 * built by newIntent. PaymentsViewModel holds the logic and publishes PaymentsViewModelState
 * values as LiveData. observeState sends each value either to a dialog or snackbar on the activity
 * or to a setter on PaymentsScreenViewModel, which the Compose PaymentsScreen reads. User actions
 * from the screen go back into PaymentsViewModel through the navigation callbacks. When the
 * content first composes, the extras are handed to the logic view model, and then its screenItem
 * is copied into the screen view model.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.PaymentsScreen
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModelState
import com.seldevex.dap.mobile.uikit.dialogs.help.HelpTutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraDouble
import com.seldevex.dap.mobile.uikit.utils.getExtraString

internal class PaymentsActivity : BaseSheetActivity() {
    /**
     * Both view models are scoped to this activity, so they outlive configuration changes. Only
     * this one is built through viewModelFactory; viewModelScreen uses the default factory.
     */
    private val viewModel: PaymentsViewModel by viewModels(factoryProducer = ::viewModelFactory)
    private val viewModelScreen: PaymentsScreenViewModel by viewModels()

    private val resource = ProfilePaymentsPayoutResource()

    /**
     * Holds the last size reported by navigationMenuSize. showHelpDialog anchors the tutorial
     * overlay to its item, so the callback assigns it before asking the view model to show the
     * dialog.
     */
    private var helpMenuSize = NavigationBarSizeState()

    companion object {
        // The extra keys written here must match the ones read in setupFragment and setupPayment.
        // paymentType is stored by its enum name and parsed back with valueOf.
        fun newIntent(
            context: Context,
            paymentType: PaymentsStatus,
            totalSum: Double = 0.0,
            cardName: String = "",
            currentUser: UserData? = null,
            needLoadData: Boolean = false
        ) = Intent(context, PaymentsActivity::class.java).apply {
            putExtra("payment_type", paymentType.name)
            putExtra("payment_total_sum", totalSum)
            putExtra("card_name", cardName)
            putExtra("current_user", currentUser)
            putExtra("needLoadData", needLoadData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFragment()
        // LiveData delivers states only while this activity is at least started, so no state
        // arrives before the content set above is shown.
        observeState()
    }

    /**
     * System back takes the same exit path as navigationBack, so both routes go through
     * navigateToAppRating.
     */
    override fun onHandleOnBackPressed() {
        viewModel.navigateToAppRating()
    }

    private fun setupFragment() = setContent {
        // The stored name must match a PaymentsStatus constant exactly, or valueOf throws and the
        // screen fails to open.
        val status = PaymentsStatus.valueOf(
            intent.getExtraString("payment_type", "History")
        )

        // A Unit key makes this run once per composition, not on every recomposition. The logic
        // view model gets the extras first, and then the screen view model gets the screenItem for
        // the same status.
        LaunchedEffect(Unit) {
            setupPayment(status)
            setupData(status)
        }

        PaymentsScreen(
            viewModel = viewModelScreen,
            navigationBack = { viewModel.navigateToAppRating() },
            navigationAction = { item ->
                viewModel.navigateToPaymentCheck(item)
            },
            navigationLoadMore = {
                viewModel.loadMorePayments()
            },
            navigationReload = {
                viewModel.loadPayments(true)
            },
            navigationMenuSize = {
                helpMenuSize = it
                viewModel.showHelpDialog()
            },
            navigationSegment = {
                viewModel.setup(it)
            }
        )
    }

    private fun observeState() {
        // Each state is either handled on the activity, for dialogs, snackbars and errors, or
        // forwarded to the matching setter on viewModelScreen, which drives the composable.
        viewModel.state.observe(this) { state ->
            when (state) {
                is PaymentsViewModelState.ShowCancelDialog -> showCancelDialog(
                    message = state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    negativeText = state.negativeText,
                    positiveText = state.positiveText,
                    action = state.action
                )
                PaymentsViewModelState.ShowHelpDialog -> showHelpDialog()
                PaymentsViewModelState.ShowEmptyCheck -> showInfoMessage(
                    resource.getSnackbar()
                )
                is PaymentsViewModelState.SetupPaymentsData -> viewModelScreen.setBannerInfo(state.item)
                is PaymentsViewModelState.ShowError -> showError(state.message)
                is PaymentsViewModelState.SetupTotalSum -> viewModelScreen.setSubtitle(state.approvalTotalSum)
                is PaymentsViewModelState.SetupPayments -> viewModelScreen.setPayments(state.items)
                is PaymentsViewModelState.PaymentsTopLoad -> viewModelScreen.setLoadingTop(state.show)
                is PaymentsViewModelState.PaymentsBottomLoad -> viewModelScreen.setLoadingBottom(state.show)
                is PaymentsViewModelState.PaymentsLoad -> viewModelScreen.setLoading(state.show)
                is PaymentsViewModelState.SetupSegments -> viewModelScreen.setSegments(state.items)
                is PaymentsViewModelState.SetupScreenItem -> viewModelScreen.setItem(
                    state.item,
                    state.type
                )
            }
        }
    }

    /**
     * Reads back the extras written by newIntent. The current user may be absent, so it is read as
     * nullable.
     */
    fun setupPayment(type: PaymentsStatus) = viewModel.setup(
        cardName = intent.getExtraString("card_name"),
        totalSum = intent.getExtraDouble("payment_total_sum"),
        currentUser = intent.getNullableExtra("current_user", UserData::class.java),
        needLoadData = intent.getExtraBoolean("needLoadData"),
        type = type
    )

    /**
     * Copies the logic view model's screenItem into the screen view model, tagged with the status
     * parsed from the intent.
     */
    fun setupData(type: PaymentsStatus) = viewModel.screenItem.let {
        viewModelScreen.setItem(it, type)
    }

    /**
     * The tag lets supportFragmentManager find this dialog again. Its overlay text and button come
     * from the resource, and its anchor comes from helpMenuSize.
     */
    private fun showHelpDialog() = HelpTutorialDialog
        .newInstance(
            HelpTutorialItem(
                text = resource.getOverlayText(),
                button = resource.getOverlayButton(),
                view = helpMenuSize.item
            )
        )
        .show(supportFragmentManager, "HelpTutorialDialog")
}
