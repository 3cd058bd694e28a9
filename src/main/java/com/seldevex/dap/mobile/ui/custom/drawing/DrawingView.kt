/*
 * Freehand drawing view that keeps parallel lists of paints and paths, one pair per stroke, and
 * redraws every pair in onDraw. A touch-down starts a new pair through initPaintNPen, and moves
 * extend the latest path with straight segments. Every touch event notifies the listener and
 * invalidates the view. clearCanvas empties both lists, leaves one fresh empty pair and reports
 * the clear.
 */
package com.seldevex.dap.mobile.ui.custom.drawing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import timber.log.Timber

class DrawingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var path: Path? = null

    private var state: Int = 0
    /**
     * Index i of paintPenList always pairs with index i of pathPenList, because initPaintNPen and
     * resetView are the only places that change the lists and they add to or clear both together.
     */
    private val paintPenList: ArrayList<Paint>
    private val pathPenList: ArrayList<Path>

    private var latestPaint: Paint? = null
    private var latestPath: Path? = null

    private var currentColor: Int = 0
    private var defaultColor: Int = 0
    private var lineWidth: Int = 3

    var listener: DrawListener? = null

    init {
        paintPenList = ArrayList()
        pathPenList = ArrayList()
        init()
    }

    private fun init() {
        defaultColor = ContextCompat.getColor(context, R.color.black)
        currentColor = defaultColor
        initPaintNPen(currentColor)
    }

    /**
     * Adds a new stroke pair and makes it the latest, so later touch moves draw into it; the call
     * from init leaves one empty pair in the lists before any touch.
     */
    private fun initPaintNPen(currentColor: Int){
        latestPaint = getNewPaintPen(currentColor)
        latestPath = getNewPathPen()
        paintPenList.add(latestPaint!!)
        pathPenList.add(latestPath!!)
    }

    private fun getNewPathPen() : Path? {
        return Path()
    }

    private fun getNewPaintPen(currentColor: Int): Paint? {
        var newPaint: Paint? = Paint()
        newPaint!!.apply {
            strokeWidth = lineWidth.toFloat()
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.ROUND
            color = currentColor
        }
        return newPaint
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val pointX = it.x
            val pointY = it.y
            when (it.action) {
                MotionEvent.ACTION_DOWN -> startPath(pointX, pointY)
                MotionEvent.ACTION_MOVE -> updatePath(pointX, pointY)
                MotionEvent.ACTION_UP ->
                    Timber.d("drawingView - onTouchEvent - no need action")
            }
            // Runs for down, move and up alike, so the listener receives onCanvasFill on every
            // touch event, not once per stroke.
            listener?.onCanvasFill()
            invalidate()
            return true
        }
        return false
    }

    private fun startPath(pointX: Float, pointY: Float) {
        initPaintNPen(currentColor)
        latestPath!!.moveTo(pointX, pointY)
    }

    private fun updatePath(pointX: Float, pointY: Float) {
        state = 1
        latestPath!!.lineTo(pointX, pointY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are drawn in the order they were started, so later strokes paint over earlier
        // ones.
        for (i in 0 until paintPenList.size) {
            canvas.drawPath(pathPenList[i], paintPenList[i])
        }
    }

    private fun resetView() {
        currentColor = defaultColor
        state = 0
        latestPath!!.reset()
        latestPaint!!.reset()
        pathPenList.clear()
        paintPenList.clear()
        initPaintNPen(currentColor)
        invalidate()
    }

    fun clearCanvas() {
        resetView()
        listener?.onCanvasClear()
    }
}
