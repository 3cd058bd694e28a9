/*
 * A sheet view whose Compose content draws InviteModalSheet. It passes on the item, default phone,
 * view model and navigation callbacks that the owner sets as properties on this view.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.viewModel.InviteExecutorScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

internal class InviteContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Every lateinit property here must be assigned before Content is composed. Otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var item: InviteSheetItem
    lateinit var screenViewModel: InviteExecutorScreenViewModel
    lateinit var phoneDefault: String
    lateinit var navigationClose: () -> Unit
    lateinit var navigationPhone: (InviteSheetState, String) -> Unit
    lateinit var navigationId: (InviteSheetState, String) -> Unit
    lateinit var navigationCancel: () -> Unit
    /**
     * This callback receives a string, the check state and type, and the profile item, in that
     * order.
     */
    lateinit var navigationInvite: (String, CheckExecutorState, CheckExecutorType, InviteSheetProfileItem) -> Unit

    @Composable
    override fun Content() {
        InviteModalSheet(
            item = item,
            phoneDefault = phoneDefault,
            viewModel = screenViewModel,
            actionClose = navigationClose,
            actionPhone = navigationPhone,
            actionId = navigationId,
            actionCancel = navigationCancel,
            actionInvite = navigationInvite
        )
    }
}
