/*
 * Runs the payment receipts flow in one activity, starting either on a list of receipts or
 * directly on one receipt, depending on the launch intent. A Compose NavHost renders each step.
 * Each route hands its input to a logic view model through setup. The activity observes that view
 * model's LiveData state and copies the result into a screen view model that the composable reads.
 * Cancellation opens a bottom sheet fragment, and the sheet's fragment result is passed back to
 * the receipt info view model's navigateCopy.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.core.domain.entity.enums.ReceiptsStepType
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.ReceiptInfoScreen
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.data.PaymentCheckInfoParamType
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.viewModel.ReceiptInfoScreenViewModel
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel.ReceiptInfoViewModel
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel.ShowCancellationDialog
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel.ShowReceipt
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.ReceiptsListScreen
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.viewModel.ReceiptsListScreenViewModel
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel.ReceiptsListViewModel
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel.ShowReceipts
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

/** Main activity implementing Payment Receipts flow. */
class PaymentReceiptsActivity : BaseSheetActivity() {

    /**
     * Built with the base class's viewModelFactory and holds the list logic; its state reaches the
     * screen only through observeReceiptsListState.
     */
    private val receiptsListViewModel: ReceiptsListViewModel by viewModels { viewModelFactory }

    private val receiptInfoViewModel: ReceiptInfoViewModel by viewModels { viewModelFactory }

    /**
     * Screen-side holder read by ReceiptsListScreen; it is filled by the observer rather than by
     * the composable.
     */
    private val receiptsListViewModelScreen: ReceiptsListScreenViewModel by viewModels()

    private val receiptInfoViewModelScreen: ReceiptInfoScreenViewModel by viewModels()

    /**
     * Supplies the cancellation button text passed to ReceiptInfoScreen.
     */
    private val resource = ProfilePaymentsPayoutResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFragment()
        observeReceiptsListState()
        observeReceiptInfoState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a real finish the whole store is cleared, but on rotation the view models are kept so
        // the loaded receipts survive the recreated activity.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    private fun setupFragment() {
        val receiptsList = intent.getExtraArray(EXTRA_RECEIPTS_LIST_KEY, PaymentCheckInfo::class.java)
        val receiptsItem = intent.getNullableExtra(EXTRA_RECEIPTS_ITEM_KEY, PaymentCheckInfo::class.java)
        // The single-receipt start needs both the ReceiptEmpty step and a non-null item. For
        // example, newIntent(context, item) gives RECEIPT_ROUTE_EMPTY, while a ReceiptEmpty step
        // without an item falls back to RECEIPTS_LIST_ROUTE.
        val startDestination =
            if (intent.getNullableExtra(EXTRA_RECEIPTS_STEP_KEY, ReceiptsStepType::class.java) == ReceiptsStepType.ReceiptEmpty &&
                    receiptsItem != null
            ) {
                RECEIPT_ROUTE_EMPTY
            } else {
                RECEIPTS_LIST_ROUTE
            }

        setContentWithLinkHandler {
            // Remembered so recompositions keep handing NavHost the same start destination;
            // nothing here reassigns it.
            val startDestinationState = remember { (mutableStateOf(startDestination)) }
            ReceiptsNavHost(
                startDestination = startDestinationState.value,
                receipts = receiptsList,
                info = receiptsItem,
            )
        }
    }

    private fun observeReceiptsListState() {
        receiptsListViewModel.state.observe(this) { state ->
            when (state) {
                is ShowReceipts -> {
                    // Only ShowReceipts is acted on; any other state leaves the screen view model
                    // unchanged.
                    receiptsListViewModelScreen.setReceipts(state.items)
                }
            }
        }
    }

    private fun observeReceiptInfoState() {
        receiptInfoViewModel.state.observe(this) { state ->
            when (state) {
                is ShowReceipt -> {
                    receiptInfoViewModelScreen.setReceipt(state.item)
                }

                is ShowCancellationDialog -> {
                    // The sheet's button result comes back through the listener set in
                    // setupCancellationDialogListener.
                    showCancellationDialog(state.item)
                }
            }
        }
    }

    /**
     * Builds the three-route graph: the list route, the receipt route with an argument, and the
     * receipt route without one. Both receipt routes share one screen lambda, and the screen
     * callbacks are wired to the logic view models, passing controller where navigation within the
     * graph is needed.
     */
    @Composable
    fun ReceiptsNavHost(
        modifier: Modifier = Modifier,
        controller: NavHostController = rememberNavController(),
        startDestination: String,
        receipts: List<PaymentCheckInfo>,
        info: PaymentCheckInfo?
    ) {
        NavHost(navController = controller, startDestination = startDestination, modifier = modifier) {
            composable(RECEIPTS_LIST_ROUTE) {
                // Keyed on the list, so setup runs when the route enters composition, including
                // after returning from a receipt, but not on every recomposition.
                LaunchedEffect(receipts) {
                    receiptsListViewModel.setup(receipts)
                }
                ReceiptsListScreen(
                    receiptsListViewModelScreen,
                    { item -> receiptsListViewModel.navigateReceipt(item, controller) },
                    { receiptsListViewModel.navigateBack() },
                )
            }
            // The receipt from the intent takes precedence, so the nav argument is read only when
            // the activity was launched without a single item.
            val receiptScreen: @Composable (NavBackStackEntry) -> Unit = { navBackStackEntry ->
                val receiptItem = info ?: navBackStackEntry.arguments.getExtra(EXTRA_RECEIPTS_ITEM_KEY, PaymentCheckInfo::class.java)
                LaunchedEffect(receiptItem) {
                    // Re-run only when the resolved receipt changes, which feeds
                    // receiptInfoViewModel and, through its ShowReceipt state, the screen view
                    // model.
                    receiptInfoViewModel.setup(receiptItem)
                }

                setupCancellationDialogListener()

                ReceiptInfoScreen(
                    resource.getReceiptCancellationButton(),
                    receiptInfoViewModelScreen,
                    { path -> receiptInfoViewModel.navigateShare(path) },
                    { item -> receiptInfoViewModel.navigateCancellation(item) },
                    { receiptInfoViewModel.navigateBack(controller) }
                )
            }
            composable(
                RECEIPT_ROUTE,
                listOf(
                    navArgument(EXTRA_RECEIPTS_ITEM_KEY) {
                        // Lets the receipt travel inside the route string and be rebuilt as a
                        // PaymentCheckInfo on arrival.
                        type = PaymentCheckInfoParamType()
                    }
                )
            ) { navBackStackEntry ->
                receiptScreen(navBackStackEntry)
            }
            // This route has no argument, so the receipt here always comes from info, which
            // setupFragment guarantees is non-null when choosing it.
            composable(RECEIPT_ROUTE_EMPTY) { navBackStackEntry ->
                receiptScreen(navBackStackEntry)
            }
        }
    }

    /**
     * Shown as a text-state sheet under the fragment tag "Sheet".
     */
    private fun showCancellationDialog(item: SheetItem) {
        Sheet
            .newInstance(item, SheetState.Text)
            .show(supportFragmentManager, "Sheet")
    }

    /**
     * Called from the receipt composable on each composition. Registering again under the same
     * request key replaces the previous listener, so only one stays active, bound to this
     * activity's lifecycle.
     */
    private fun setupCancellationDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_TEXT_ACTION_SHEET", this) { _, result ->
            val receiptsItemId = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt(EXTRA_RECEIPTS_ITEM_ID_KEY)
            receiptInfoViewModel.navigateCopy(receiptsItemId)
        }
    }

    override fun onHandleOnBackPressed() {
        // Place holder function
    }

    companion object {

        private const val EXTRA_RECEIPTS_LIST_KEY = "receiptsList"
        private const val EXTRA_RECEIPTS_ITEM_KEY = "receiptsItem"
        private const val EXTRA_RECEIPTS_ITEM_ID_KEY = "receiptsItemId"
        private const val EXTRA_RECEIPTS_STEP_KEY = "receiptsStep"

        private const val RECEIPTS_LIST_ROUTE = "List"
        /**
         * The placeholder is filled with the serialized receipt when navigating, and
         * PaymentCheckInfoParamType decodes it.
         */
        private const val RECEIPT_ROUTE = "Receipt/{$EXTRA_RECEIPTS_ITEM_KEY}"
        private const val RECEIPT_ROUTE_EMPTY = "ReceiptEmpty"

        /** Create an Intent that opens this activity on the receipts list. */
        fun newIntent(context: Context, items: List<PaymentCheckInfo>): Intent {
            val intent = Intent(context, PaymentReceiptsActivity::class.java)
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type;
            // the List step sends setupFragment to the list route.
            intent.putParcelableArrayListExtra(EXTRA_RECEIPTS_LIST_KEY, ArrayList(items))
            intent.putExtra(EXTRA_RECEIPTS_STEP_KEY, ReceiptsStepType.List)
            return intent
        }

        /** Create an Intent that opens this activity on a single receipt. */
        fun newIntent(context: Context, item: PaymentCheckInfo): Intent {
            val intent = Intent(context, PaymentReceiptsActivity::class.java)
            // Both extras are required: setupFragment opens the single receipt only when this item
            // is present alongside the ReceiptEmpty step.
            intent.putExtra(EXTRA_RECEIPTS_ITEM_KEY, item)
            intent.putExtra(EXTRA_RECEIPTS_STEP_KEY, ReceiptsStepType.ReceiptEmpty)
            return intent
        }
    }
}
