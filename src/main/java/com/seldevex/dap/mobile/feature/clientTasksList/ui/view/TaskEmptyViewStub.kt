package com.seldevex.dap.mobile.feature.clientTasksList.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.seldevex.dap.mobile.feature.clientTasksList.data.TaskEmptyStubItem

/**
 * JvmOverloads supplies the (Context, AttributeSet) constructor that layout inflation needs.
 */
class TaskEmptyViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Kept in Compose state so setupItem triggers recomposition of Content.
     */
    private val item = mutableStateOf(TaskEmptyStubItem())
    private var action: () -> Unit = {}

    @Suppress("unused")
    fun setOnClickListener(listener: () -> Unit) {
        action = listener
    }

    fun setupItem(date: TaskEmptyStubItem) {
        item.value = date
    }

    @Composable
    override fun Content() {
        // Resolves to the same-named composable function, not this class's constructor.
        TaskEmptyViewStub(item.value, action)
    }
}
