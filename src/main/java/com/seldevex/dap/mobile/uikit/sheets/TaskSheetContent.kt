/*
 * Wraps ModalTaskSheet in a view so a fragment can show it, passing the current item and the three
 * callbacks through on each composition.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem

class TaskSheetContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * This is an ordinary property that Compose does not track, so it must be set before Content
     * first composes, as TaskSheet does inside apply.
     */
    var item: TaskSheetItem = TaskSheetItem()

    var additionalAction: () -> Unit by mutableStateOf({})


    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        ModalTaskSheet(
            item = item,
            mainAction = mainAction,
            additionalAction = additionalAction,
            closeAction = closeAction
        )
    }

}
