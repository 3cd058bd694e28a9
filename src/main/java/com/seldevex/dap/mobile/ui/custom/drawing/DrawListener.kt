/*
 * Callbacks a drawing surface uses to report that strokes were drawn or cleared.
 */
package com.seldevex.dap.mobile.ui.custom.drawing

interface DrawListener {

    fun onCanvasFill()

    fun onCanvasClear()
}
