package com.seldevex.dap.mobile.uikit.block

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState

class Rows @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val checked = mutableStateOf(false)
    private var item = RowsItem()

    /**
     * Callbacks are held in Compose state so replacing them recomposes Content with the new
     * lambda.
     */
    private val actionState = mutableStateOf<(() -> Unit)>({ })
    private var action: () -> Unit by actionState

    private val actionCheckedState = mutableStateOf<((Boolean) -> Unit)>({ })
    private var actionChecked: (Boolean) -> Unit by actionCheckedState

    init {
        // Absent attributes fall back to RowsState.Default.id, an empty text and an icon id of -1.
        context.obtainStyledAttributes(attrs, R.styleable.Rows, 0, 0).run {
            item = item.copy(
                state = RowsState.fromParams(getInt(R.styleable.Rows_rows_state, RowsState.Default.id)),
                text = getString(R.styleable.Rows_android_text).orEmpty(),
                iconRes = getResourceId(R.styleable.Rows_rows_icon, -1),
            )
            // recycle must come after the last read from the TypedArray.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        Rows(item = item, checked = checked, onClick = action, onCheckedChange = actionChecked)
    }

    /**
     * This is a Kotlin lambda overload, separate from View.setOnClickListener(OnClickListener).
     */
    fun setOnClickListener(action: () -> Unit) {
        this.action = action
    }

    fun setup(item: RowsItem) {
        this.item = item
    }

    fun setup(text: String) {
        item = item.copy(text = text)
    }
}
