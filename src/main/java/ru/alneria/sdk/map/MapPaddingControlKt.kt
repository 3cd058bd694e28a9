/*
 * Measures how far each edge of a view lies inside a parent view, comparing both in window
 * coordinates, and returns those distances as a Padding.
 */
@file:JvmName("MapPaddingControlKt")

package ru.alneria.sdk.map

import android.view.View
import kotlin.math.max

internal fun getPadding(view: View, parent: View): Padding {
    val viewLocation = IntArray(2) { 0 }
    view.getLocationInWindow(viewLocation)
    val (viewLeft, viewTop) = viewLocation
    val viewRight = viewLeft + view.width
    val viewBottom = viewTop + view.height

    val parentLocation = IntArray(2) { 0 }
    parent.getLocationInWindow(parentLocation)
    val (parentLeft, parentTop) = parentLocation
    val parentRight = parentLeft + parent.width
    val parentBottom = parentTop + parent.height

    // Negative gaps are clamped to 0; for example, a parent at x 0 with width 1000 and a view at x
    // 100 with width 800 give left 100 and right 100.
    return Padding(
        left = max(0, viewLeft - parentLeft),
        top = max(0, viewTop - parentTop),
        right = max(0, parentRight - viewRight),
        bottom = max(0, parentBottom - viewBottom),
    )
}
