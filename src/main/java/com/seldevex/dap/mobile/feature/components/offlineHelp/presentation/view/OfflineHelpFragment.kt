/*
 * Shows a bottom sheet of help contacts for one help screen type and sends each tapped contact to
 * the view model, which logs it and navigates. The screen type and route mode come from arguments
 * written by newInstance and are parsed again in onCreateView. The sheet is built first, and
 * openScreen logs the show event afterwards. A support tap is either routed by the view model or
 * passed back to the host as a fragment result before dismissing. Closing the sheet also posts a
 * fragment result.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.viewModel.OfflineHelpViewModel
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.list.data.ListItemState
import com.seldevex.dap.mobile.uikit.sheets.OfflineHelpSheet
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class OfflineHelpFragment : BaseBottomSheetFragment() {
    /**
     * Scoped to the host activity, so this sheet shares the view model instance with the activity
     * rather than owning its own.
     */
    private val viewModel: OfflineHelpViewModel by activityViewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // valueOf throws if the stored name matches no constant, so the arguments must be written
        // by newInstance, which stores enum names.
        val screenType = HelpScreenType.valueOf(arguments.getExtraString("offlineHelpScreenType"))
        val routeMode = RoutMode.valueOf(arguments.getExtraString("routeMode"))
        val items = viewModel.getContacts(screenType)

        return OfflineHelpSheet(requireContext(), null).apply {
            item = items
            // Dispatches on the tapped item's state. Phone, WhatsApp and mail pass the item's
            // textInfo as the address, support depends on the route mode, Telegram ignores the
            // item, and any other state is only logged.
            onValueChange = {
                when(it.state) {
                    ListItemState.ContactsPhone -> viewModel.navigatePhone(screenType, it.textInfo)
                    ListItemState.ContactsWhatsApp -> viewModel.navigateWhatsApp(screenType, it.textInfo)
                    ListItemState.ContactsMail -> viewModel.navigateEmail(screenType, it.textInfo)
                    ListItemState.ContactsSupport -> navigateSupport(screenType, routeMode)
                    ListItemState.Telegram -> viewModel.navigateTelegram()
                    else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
            // Logs the close event, then posts the close result with an empty bundle so a listener
            // can react, then dismisses the sheet.
            closeAction = {
                viewModel.closeScreen(screenType)
                setFragmentResult("OFFLINE_HELP_SUPPORT_CLOSE", bundleOf())
                dismiss()
            }
        }.also { viewModel.openScreen(screenType) }
    }

    /**
     * In Default mode the view model navigates to support. In HostController mode the sheet posts
     * the support-action result and dismisses, so the host's listener for that key has to do the
     * navigation.
     */
    private fun navigateSupport(screenType: HelpScreenType, routeMode: RoutMode) {
        when(routeMode) {
            RoutMode.Default -> viewModel.navigateSupport(screenType)
            RoutMode.HostController -> {
                setFragmentResult("OFFLINE_HELP_SUPPORT_ACTION", bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Defaults to HostController, so a caller that passes no mode must listen for the
         * support-action result.
         */
        fun newInstance(
            screenType: HelpScreenType = HelpScreenType.Default,
            routMode: RoutMode = RoutMode.HostController,
        ): OfflineHelpFragment {
            return OfflineHelpFragment().apply {
                arguments = bundleOf(
                    "offlineHelpScreenType" to screenType.name,
                    "routeMode" to routMode.name,
                )
            }
        }
    }
}
