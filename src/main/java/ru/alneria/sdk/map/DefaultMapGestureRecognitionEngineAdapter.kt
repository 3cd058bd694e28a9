/*
 * Forwards Android touch input to a MapGestureRecognizer and passes its recognized gestures on to
 * one TouchEventsObserver. setTouchEventsObserver closes the old subscriptions, then subscribes
 * the new observer's callbacks. A drag flag is set on drag begin and cleared on drag end, so
 * resetRecognitionState cancels only a drag that has not finished. processMotionEvent feeds every
 * pointer to the recognizer and then processes them together.
 */
package ru.alneria.sdk.map

import android.view.MotionEvent

/**
 * Adapter that drives map gesture recognition with [MapGestureRecognizer].
 */
internal class DefaultMapGestureRecognitionEngineAdapter(
    private val recognizer: MapGestureRecognizer
) : MapGestureRecognitionEngineAdapter() {

    /**
     * Handles returned by connect. Closing them detaches the current observer's callbacks.
     */
    private val connections: MutableList<AutoCloseable> = mutableListOf()
    private var touchEventsObserver: TouchEventsObserver? = null
    private var processDragEvent = false

    private fun clearConnections() {
        connections.forEach(AutoCloseable::close)
        connections.clear()
    }

    override fun setTouchEventsObserver(touchEventsObserver: TouchEventsObserver?) {
        // Clearing first means that a repeated call, or a call with null, leaves no callbacks of
        // an earlier observer connected.
        clearConnections()
        if (touchEventsObserver != null) {
            with(recognizer) {
                connections.addAll(
                    listOf(
                        this.tap connect { touchEventsObserver.onTap(it) },
                        this.longTouch connect { touchEventsObserver.onLongTouch(it) },
                        this.dragBegin connect {
                            processDragEvent = true
                            touchEventsObserver.onDragBegin(it)
                        },
                        this.dragMove connect { touchEventsObserver.onDragMove(it) },
                        this.dragEnd connect {
                            processDragEvent = false
                            touchEventsObserver.onDragEnd()
                        }
                    )
                )
            }
        }
        this.touchEventsObserver = touchEventsObserver
    }

    override fun gestureManager(): GestureManager = recognizer.gestureManager

    override fun resetRecognitionState() {
        // Cancels only while a drag is open. Otherwise the call does nothing.
        if (processDragEvent) {
            recognizer.cancel()
            processDragEvent = false
        }
    }

    override fun onDevicePpiChanged(devicePpi: DevicePpi) {
        recognizer.onDevicePpiChanged(devicePpi)
    }

    override fun processMotionEvent(event: MotionEvent): Boolean {
        // A cancelled gesture is reported as not handled, and none of its points are added.
        if (event.action == MotionEvent.ACTION_CANCEL) {
            recognizer.cancel()
            return false
        }

        val count = event.pointerCount
        // All pointers are added before one processTouchEvent call. For example, a two-finger
        // pinch adds two points.
        for (index in 0..<count) {
            recognizer.addTouchPoint(
                touchPointId = event.getPointerId(index),
                touchPointState = event.getTouchPointState(index).ordinal,
                x = event.getX(index),
                y = event.getY(index)
            )
        }
        return recognizer.processTouchEvent(eventTime = event.eventTime)
    }

    override fun close() {
        // Closes the subscriptions first, then the recognizer.
        clearConnections()
        recognizer.close()
    }
}
