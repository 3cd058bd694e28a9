package com.seldevex.dap.mobile.uikit.navigationBar.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Collapses the CollapsingNavigationBar as content scrolls up and expands it as content scrolls
 * back down. blockToolbar hears whether the bar is fully collapsed.
 */
class CollapsingNavigationBarScrollBehavior(
    val state: CustomToolbarScrollState,
    private val blockToolbar: () -> ((Boolean) -> Unit),
) {
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Only upward scrolls are taken before the content, so the bar collapses first.
            if (available.y >= 0f) return Offset.Zero
            val before = state.heightOffset
            state.heightOffset = before + available.y
            report()
            return Offset(0f, state.heightOffset - before)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            state.contentOffset += consumed.y
            // Downward scroll left over by the content expands the bar again.
            if (available.y <= 0f) return Offset.Zero
            val before = state.heightOffset
            state.heightOffset = before + available.y
            report()
            return Offset(0f, state.heightOffset - before)
        }
    }

    private fun report() {
        blockToolbar()(state.collapsedFraction >= 1f)
    }
}

@Composable
fun rememberToolbarScrollBehavior(blockToolbar: (Boolean) -> Unit = {}): CollapsingNavigationBarScrollBehavior {
    val state = rememberSaveable(saver = CustomToolbarScrollState.Saver) {
        CustomToolbarScrollState(-Float.MAX_VALUE, 0f, 0f)
    }
    val callback = rememberUpdatedState(blockToolbar)
    return remember(state) { CollapsingNavigationBarScrollBehavior(state) { callback.value } }
}
