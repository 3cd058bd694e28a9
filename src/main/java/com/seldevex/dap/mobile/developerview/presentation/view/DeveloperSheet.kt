package com.seldevex.dap.mobile.developerview.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperScreenData
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSetting
import com.seldevex.dap.mobile.developerview.presentation.view.viewModel.DeveloperScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class DeveloperSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Assign all four lateinit properties before Content() composes, or reading one throws.
     */
    lateinit var screenData: DeveloperScreenData
    lateinit var navigationClose: () -> Unit
    lateinit var navigationSave: (data: DeveloperSetting?) -> Unit

    lateinit var screenViewModel: DeveloperScreenViewModel

    @Composable
    override fun Content() {
        DeveloperModalSheet(
            screenData,
            screenViewModel,
            navigationClose,
            navigationSave
        )
    }
}
