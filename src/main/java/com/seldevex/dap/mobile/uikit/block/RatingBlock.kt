/*
 * Android View wrapper that hosts the RatingBlock composable, so XML layouts and View code can
 * show the star rating and receive the chosen value through setOnValueChange.
 */
package com.seldevex.dap.mobile.uikit.block

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class RatingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val actionState = mutableStateOf<((Int) -> Unit)>({ })
    private var action: (Int) -> Unit by actionState

    @Composable
    override fun Content() {
        // No initialValue is passed, so the stars start at zero.
        RatingBlock(onValueChange = action)
    }

    fun setOnValueChange(action: (Int) -> Unit) {
        this.action = action
    }

}
