/*
 * Hosts ModalProfileSheet inside a BaseSheetContent view, forwarding the profile item and the
 * inherited mainAction and closeAction callbacks.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.material.ExperimentalMaterialApi

import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

@SuppressLint("ViewConstructor")
class ProfileSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Content reads this only when it composes, and as a plain property later assignments do not
     * recompose the sheet.
     */
    var item: ProfileSheetItem = ProfileSheetItem()

/**
 * ModalProfileSheet is marked ExperimentalMaterialApi, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        ModalProfileSheet(
            item = item,
            mainAction = mainAction,
            closeAction = closeAction
        )
    }
}
