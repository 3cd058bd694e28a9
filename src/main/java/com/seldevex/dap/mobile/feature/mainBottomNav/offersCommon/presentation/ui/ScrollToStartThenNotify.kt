/*
 * Snaps a lazy list to its first item, then notifies the caller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToStartThenNotify(
    listState: LazyListState,
    onScroll: () -> Unit
) {
    listState.scrollToItem(0)
    // Reached only after the suspending scroll finishes; if the coroutine is cancelled during the
    // scroll, this is skipped.
    onScroll()
}
