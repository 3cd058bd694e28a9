/*
 * Keeps at most one gesture recognition engine for the attached map and rebuilds it whenever the
 * map or the chosen engine kind changes. A stored initializer lambda records which engine to
 * build. attachToMap subscribes to device PPI changes and runs that initializer. detachFromMap
 * clears the map, closes the subscription and closes the engine. Choosing an engine before
 * attaching only stores the choice.
 */
package ru.alneria.sdk.map

internal class MapGestureRecognitionManager {
    private var map: Map? = null
    private var connection: AutoCloseable? = null

    /**
     * Setting this resets the current engine's recognition state before handing it the new
     * observer; the default initializer also passes it to each engine it builds.
     */
    var touchEventsObserver: TouchEventsObserver? = null
        set(value) {
            field = value
            gestureRecognitionEngine?.apply {
                resetRecognitionState()
                setTouchEventsObserver(value)
            }
        }

    var gestureRecognitionEngine: MapGestureRecognitionEngineAdapter? = null
        private set

    /**
     * Closing the old engine first keeps only one engine alive, and the new engine is given the
     * camera's current PPI before it is published.
     */
    private fun makeCustomEngineInitializer(customGestureRecognitionEngine: MapGestureRecognitionEngine): (map: Map) -> Unit = { map ->
        this.closeEngine()
        val customGestureRecognitionEngineAdapter = CustomGestureRecognitionEngineAdapter(
            MapEventProcessor(map),
            customGestureRecognitionEngine
        )
        map.camera.use { customGestureRecognitionEngineAdapter.onDevicePpiChanged(it.devicePpi) }
        this.gestureRecognitionEngine = customGestureRecognitionEngineAdapter
    }

    private fun makeDefaultEngineInitializer(): (map: Map) -> Unit = { map ->
        this.closeEngine()
        val gestureRecognitionEngineAdapter = DefaultMapGestureRecognitionEngineAdapter(
            MapGestureRecognizer(map)
        )
        gestureRecognitionEngineAdapter.setTouchEventsObserver(this.touchEventsObserver)
        map.camera.use { gestureRecognitionEngineAdapter.onDevicePpiChanged(it.devicePpi) }
        this.gestureRecognitionEngine = gestureRecognitionEngineAdapter
    }

    private var gestureRecognitionEngineInitializer: (map: Map) -> Unit = makeDefaultEngineInitializer()

    fun attachToMap(map: Map) {
        this.map = map
        // The connection is kept so that detachFromMap can close the PPI subscription; each change
        // goes to whichever engine is current at that moment.
        this.connection = map.camera.use {
            it.devicePpiChannel.connect { devicePpi ->
                gestureRecognitionEngine?.onDevicePpiChanged(devicePpi)
            }
        }
        this.initializeGestureRecognitionEngine()
    }

    fun detachFromMap() {
        this.map = null
        this.connection?.close()
        this.closeEngine()
    }

    fun getGestureManager(): GestureManager? {
        return gestureRecognitionEngine?.gestureManager()
    }

    fun useCustomGestureRecognitionEngine(customGestureRecognitionEngine: MapGestureRecognitionEngine) {
        this.gestureRecognitionEngineInitializer = makeCustomEngineInitializer(customGestureRecognitionEngine)
        this.initializeGestureRecognitionEngine()
    }

    fun useDefaultGestureRecognitionEngine() {
        this.gestureRecognitionEngineInitializer = makeDefaultEngineInitializer()
        this.initializeGestureRecognitionEngine()
    }

    /**
     * Does nothing while detached, so switching engines before attachToMap only stores the
     * initializer.
     */
    private fun initializeGestureRecognitionEngine() {
        this.map?.let {
            this.gestureRecognitionEngineInitializer(it)
        }
    }

    private fun closeEngine() {
        this.gestureRecognitionEngine?.close()
        this.gestureRecognitionEngine = null
    }
}
