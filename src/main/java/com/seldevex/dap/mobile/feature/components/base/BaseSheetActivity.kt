/*
 * Base activity that turns push messages and sheet button results into screens and navigation. A
 * local broadcast with a push type name goes to the view model. The view model's state then shows
 * a sheet or tutorial, opens the wallet or card screen, or toggles the loader. Sheet and tutorial
 * dialogs report taps as fragment results under fixed keys, and listeners set up in onCreate
 * dispatch these by SheetType. The receiver is registered in onCreate and must be unregistered in
 * onDestroy.
 */
package com.seldevex.dap.mobile.feature.components.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.base.viewModel.BaseSheetViewModel
import com.seldevex.dap.mobile.feature.components.base.viewModel.BaseSheetViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.WalletCardActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

import timber.log.Timber

open class BaseSheetActivity : BaseActivity() {

    /**
     * Protected so subclasses share this view model; it is built by the factory supplied by
     * BaseActivity.
     */
    protected val baseSheetViewModel: BaseSheetViewModel by viewModels { viewModelFactory }

    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action falls through to the no-op branch.
            when (intent?.action) {
                TRANSFER_NEW_MESSAGE -> {
                    val message = intent.getExtraString(PUSH_MESSAGE)
                    // The extra must match a PushType constant name exactly. Any other string
                    // is ignored.
                    PushType.values().firstOrNull { it.name == message }
                        ?.let { baseSheetViewModel.loadSheet(type = it) }
                }
                else -> Unit
            }
        }
    }

    /**
     * The fragment result listeners are bound to this activity's lifecycle and go away with it.
     * The broadcast receiver is not bound that way, hence onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMainState()
        setupMessagesReceiver()
        setupSheetDialogListener()
        setupPartnershipTutorialListener()
    }

    override fun onDestroy() {
        // Undoes the registration from onCreate; without it the broadcast manager would keep a
        // reference to this destroyed activity.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(messageReceiver)
        super.onDestroy()
    }

    private fun navigateTax() {
        // Opens the installed app when the package can be launched, otherwise a store details page
        // for it.
        var intent: Intent = packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed")
            ?: Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=com.gnivts.selfemployed") }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If starting fails, the same intent is wrapped in a chooser with an empty title and
        // started again.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
            intent = Intent.createChooser(intent, "")
            startActivity(intent)
        }
    }

    private fun setupMessagesReceiver() {
        val intentFilter = IntentFilter(TRANSFER_NEW_MESSAGE)
            .apply { addAction(TRANSFER_NEW_MESSAGE) }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(messageReceiver, intentFilter)
    }

    private fun observeMainState() {
        // LiveData delivers state only while this activity is at least started and drops the
        // observer when it is destroyed.
        baseSheetViewModel.state.observe(this) { state ->
            when (state) {
                is BaseSheetViewModelState.ShowPushSheet -> showSheet(state.item)
                is BaseSheetViewModelState.ShowPushTutorial -> showTutorial(state.item)
                is BaseSheetViewModelState.ShowPushWallet -> navigateWallet()
                is BaseSheetViewModelState.ShowPushCard -> navigateCard(state.item)
                // ClearSheet only logs; nothing on screen changes.
                BaseSheetViewModelState.ClearSheet -> Timber.d(
                    LogsMessages.NoActionRequiredSheet.message,
                    LogsTypes.NoActionRequiredType
                )
                is BaseSheetViewModelState.ShowLoader -> {
                    if (state.show) showLoader() else hideLoader()
                }
            }
        }
    }

    /**
     * The sheet's buttons answer under the TOP and BOTTOM keys that setupSheetDialogListener
     * listens for.
     */
    private fun showSheet(item: SheetItem, state: SheetState = SheetState.DefaultFullButton) {
        Sheet.newInstance(
            item = item,
            state = state,
            resultTopKey = TOP_BASE_ACTION_SHEET,
            resultBottomKey = BOTTOM_BASE_ACTION_SHEET
        ).show(supportFragmentManager, SHEET_TAG)
    }

    private fun showTutorial(item: TutorialsData) {
        // Button results come back under the keys handled in setupPartnershipTutorialListener.
        TutorialDialog.newInstance(
            item = item,
            actionKey = RESULT_TOP_LINK_ACTION,
            actionLinkCopyKey = RESULT_BOTTOM_LINK_COPY_ACTION
        ).show(supportFragmentManager, TUTORIAL_TAG)
    }

    private fun setupPartnershipTutorialListener() {
        supportFragmentManager.apply {
            // The primary tutorial action ignores the result bundle and just opens support.
            setFragmentResultListener(RESULT_TOP_LINK_ACTION, this@BaseSheetActivity) { _, _ -> navigateSupport() }
            // The copy action reads the link string from the bundle, resolves it through the view
            // model, then opens it.
            setFragmentResultListener(RESULT_BOTTOM_LINK_COPY_ACTION, this@BaseSheetActivity) { _, result ->
                openLink(baseSheetViewModel.loadAppLink(result.getExtraString(LINK_VALUE)))
            }
        }
    }

    private fun setupSheetDialogListener() {
        supportFragmentManager.apply {
            // The sheet puts its SheetType under ACTION_TYPE. Some types go through the view model
            // and others navigate here directly. A missing or unlisted type is only logged.
            setFragmentResultListener(TOP_BASE_ACTION_SHEET, this@BaseSheetActivity) { _, result ->
                when (result.getNullableExtra(ACTION_TYPE, SheetType::class.java)) {
                    SheetType.WalletPartner -> baseSheetViewModel.navigatePartner()
                    SheetType.WalletServerError -> navigateWallet()
                    SheetType.WalletSmz -> navigateTax()
                    SheetType.WalletErrorSmz -> baseSheetViewModel.navigateSmz()
                    SheetType.WalletCard -> baseSheetViewModel.navigateCard()
                    SheetType.WalletCheckError -> navigateSupport()
                    else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
                }
            }
            // Only a WalletSmz sheet acts on its bottom button, using the value stored under
            // ACTION_VALUE.
            setFragmentResultListener(BOTTOM_BASE_ACTION_SHEET, this@BaseSheetActivity) { _, result ->
                when (result.getNullableExtra(ACTION_TYPE, SheetType::class.java)) {
                    SheetType.WalletSmz -> openLink(baseSheetViewModel.loadAppLink(result.getExtraString(ACTION_VALUE)))
                    else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
                }
            }
        }
    }

    private fun navigateWallet() {
        // Returns to the bottom navigation first, then opens MainActivity on the wallet section of
        // the profile.
        returnToMainBottomNav()
        startActivity(MainActivity.newIntent(this, MainSectionType.ProfileWallet))
    }

    private fun navigateSupport() {
        startActivity(SupportActivity.newIntent(this))
    }

    private fun navigateCard(item: CardViewItem) {
        startActivity(WalletCardActivity.newIntent(this, item))
    }

    /**
     * Each key must match the one used by whoever sends the broadcast or sets the fragment result.
     * ACTION_TYPE and ACTION_VALUE are read by both sheet listeners.
     */
    companion object {
        private const val TRANSFER_NEW_MESSAGE = "transferNewMessage"
        private const val PUSH_MESSAGE = "push_message"
        private const val TOP_BASE_ACTION_SHEET = "RESULT_TOP_BASE_ACTION_SHEET"
        private const val BOTTOM_BASE_ACTION_SHEET = "RESULT_BOTTOM_BASE_ACTION_SHEET"
        private const val ACTION_TYPE = "RESULT_BOTTOM_ACTION_SHEET_TYPE"
        private const val ACTION_VALUE = "RESULT_BOTTOM_ACTION_VALUE_SHEET"
        private const val RESULT_TOP_LINK_ACTION = "RESULT_TUTORIAL_DIALOG_ACTION_PUSH"
        private const val RESULT_BOTTOM_LINK_COPY_ACTION = "RESULT_TUTORIAL_DIALOG_ACTION_LINK_COPY_PUSH"
        private const val LINK_VALUE = "RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE"
        private const val SHEET_TAG = "Sheet"
        private const val TUTORIAL_TAG = "TutorialDialog"
    }
}
