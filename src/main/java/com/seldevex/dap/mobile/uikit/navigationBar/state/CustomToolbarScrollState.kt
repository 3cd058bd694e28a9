/*
 * Holds toolbar scroll offsets in Compose float state, so readers recompose when they change. The
 * height offset is clamped between a negative limit and zero, and the collapse fraction is derived
 * from the offset and that limit. Saver lets the whole state survive recreation through
 * rememberSaveable-style saving.
 */
package com.seldevex.dap.mobile.uikit.navigationBar.state

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class CustomToolbarScrollState(
    initialHeightOffsetLimit: Float,
    initialHeightOffset: Float,
    initialContentOffset: Float
) {
    private val heightOffsetLimitState = mutableFloatStateOf(initialHeightOffsetLimit)
    private val contentOffsetState = mutableFloatStateOf(initialContentOffset)
    private var heightOffsetState = mutableFloatStateOf(initialHeightOffset)

    /**
     * Ratio of offset to limit: limit -200 and offset -50 give 0.25. A zero limit yields 0 instead
     * of dividing by zero.
     */
    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) {
            heightOffset / heightOffsetLimit
        } else {
            0f
        }

    var contentOffset: Float
        get() = contentOffsetState.floatValue
        set(newOffset) {
            contentOffsetState.floatValue = newOffset
        }

    var heightOffset: Float
        get() = heightOffsetState.floatValue
        set(newOffset) {
            // Clamped to [heightOffsetLimit, 0] only when written, so changing the limit later
            // leaves a stored offset unclamped.
            heightOffsetState.floatValue = newOffset.coerceIn(heightOffsetLimit, 0f)
        }

    var heightOffsetLimit: Float
        get() = heightOffsetLimitState.floatValue
        set(newOffset) {
            heightOffsetLimitState.floatValue = newOffset
        }

    fun resetHeight() {
        heightOffset = 0f
        // With the limit at -Float.MAX_VALUE the clamp barely binds and collapsedFraction stays
        // near 0.
        heightOffsetLimit = -Float.MAX_VALUE
    }

    companion object {
        /**
         * The list order must match the indices read in restore; the restored offset skips the
         * setter's clamp.
         */
        val Saver: Saver<CustomToolbarScrollState, *> = listSaver(
            save = { listOf(it.heightOffsetLimit, it.heightOffset, it.contentOffset) },
            restore = {
                CustomToolbarScrollState(
                    initialHeightOffsetLimit = it[0],
                    initialHeightOffset = it[1],
                    initialContentOffset = it[2]
                )
            }
        )
    }
}
