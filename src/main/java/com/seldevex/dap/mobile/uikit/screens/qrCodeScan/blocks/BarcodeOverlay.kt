/*
 * Keeps the latest frame's barcode boxes and frame size and redraws them as white stroked
 * rectangles. update replaces both together on the UI thread. onDraw scales each axis separately
 * by the view size over the frame size, with no rotation or cropping applied.
 */
package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.view.View
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Outlines the barcodes found in the last analysed camera frame, scaled from the frame's size to
 * the view's size.
 */
class BarcodeOverlay(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The stroke is 2 dp, converted to pixels with the display density.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val boxes = mutableListOf<Rect>()
    private var frameWidth = 0
    private var frameHeight = 0
    /**
     * One RectF is reused for every box, so onDraw creates no objects.
     */
    private val rect = RectF()

    /**
     * Called from the analyzer's thread; drawing is posted to the UI thread.
     */
    fun update(image: Image, barcodes: List<Barcode>) {
        // Barcodes without a bounding box are dropped. The frame size is read here, so the posted
        // block never touches the Image.
        val found = barcodes.mapNotNull { it.boundingBox }
        val width = image.width
        val height = image.height
        post {
            frameWidth = width
            frameHeight = height
            boxes.clear()
            boxes.addAll(found)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before the first update, which also avoids dividing by a zero frame
        // size.
        if (frameWidth == 0 || frameHeight == 0) return
        // A 640 × 480 frame on a 1080 × 810 view gives 1.6875 on both axes, so a box edge at x =
        // 100 is drawn at 168.75.
        val scaleX = width.toFloat() / frameWidth
        val scaleY = height.toFloat() / frameHeight
        for (box in boxes) {
            rect.set(box.left * scaleX, box.top * scaleY, box.right * scaleX, box.bottom * scaleY)
            canvas.drawRect(rect, paint)
        }
    }
}
