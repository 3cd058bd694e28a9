/*
 * Wraps SegmentPicker in a full-width layout with end padding, and passes the items and the
 * selection callback through unchanged.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.segmentPicker.SegmentPicker
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun SegmentsView(
    items: List<SegmentItem>,
    modifier: Modifier = Modifier,
    segmentSelected: (Int) -> Unit,
) {
    // The caller's modifier comes first in the chain, then full width and Value16 dp of end
    // padding.
    SegmentPicker(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                end = ComposeConstants.Value16.value.dp,
            ),
        segments = items,
        onSegmentSelected = segmentSelected,
    )
}
