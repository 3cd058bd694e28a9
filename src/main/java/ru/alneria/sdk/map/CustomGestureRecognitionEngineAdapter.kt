/*
 * Adapts a MapGestureRecognitionEngine to the adapter base class. Motion events, PPI changes,
 * state resets and close are passed straight to the engine. Events that the engine emits are sent
 * to the MapEventProcessor through a sender installed at construction.
 */
package ru.alneria.sdk.map

import android.view.MotionEvent

class CustomGestureRecognitionEngineAdapter(
    private val mapEventProcessor: MapEventProcessor,
    private val gestureRecognitionEngine: MapGestureRecognitionEngine
) : MapGestureRecognitionEngineAdapter() {

    init {
        // The sender is set in init, so the engine can deliver events as soon as the adapter
        // exists. Each event reaches processEvent unchanged.
        gestureRecognitionEngine.setMapEventSender(object : MapEventSender {
            override fun sendEvent(event: Event) {
                mapEventProcessor.processEvent(event)
            }
        })
    }

    /**
     * Closing the adapter also closes the engine passed in, so the engine should not be used after
     * this.
     */
    override fun close() {
        gestureRecognitionEngine.close()
    }

    override fun onDevicePpiChanged(devicePpi: DevicePpi) {
        gestureRecognitionEngine.onDevicePpiChanged(devicePpi)
    }

    override fun processMotionEvent(event: MotionEvent) = gestureRecognitionEngine.processMotionEvent(event)

    override fun resetRecognitionState() {
        gestureRecognitionEngine.resetRecognitionState()
    }

}
