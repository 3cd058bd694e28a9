/*
 * Parcelable settings for one dialog: its texts, button order, a type and a Bundle returned in the
 * result. Empty strings hide the title or text.
 */
package com.seldevex.dap.mobile.uikit.dialogs.action.data

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogItem(
    val title: String = "",
    val text: String = "",
    val state: DialogState = DialogState.LeftAction,
    val type: DialogType = DialogType.Default,
    val arguments: Bundle = bundleOf(),
    val positive: String = "",
    val negative: String = ""
) : Parcelable
