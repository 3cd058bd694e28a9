/*
 * Base for engines that the manager drives directly: setMapEventSender always throws, while the
 * observer and gesture-manager hooks default to a no-op and null.
 */
package ru.alneria.sdk.map

internal abstract class MapGestureRecognitionEngineAdapter : MapGestureRecognitionEngine {
    override fun setMapEventSender(mapEventSender: MapEventSender) {
        throw RuntimeException("MapGestureRecognitionEngineAdapter.setMapEventSender should never be called")
    }

    open fun setTouchEventsObserver(touchEventsObserver: TouchEventsObserver?) {}

    open fun gestureManager(): GestureManager? = null
}
