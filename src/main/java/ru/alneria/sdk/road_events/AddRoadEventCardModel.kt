/*
 * Holds the state of a road event form as stateful channels: the selected type, the toggled lanes,
 * the description and a screen marker position. It also derives whether lanes can be chosen and
 * whether the event can be sent. UI callbacks write into the private mutable channels.
 * onSendClicked reads their current values together with the camera point, sends the event and
 * emits the result on resultChannel. The marker is recomputed whenever the camera size, padding or
 * position point changes. close cancels pending sends and releases the camera and its
 * subscriptions.
 */
package ru.alneria.sdk.road_events

import java.util.EnumSet

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.alneria.sdk.Channel
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.await
import ru.alneria.sdk.mapChannels
import ru.alneria.sdk.map
import ru.alneria.sdk.map.CameraPositionPoint
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.map.ScreenPoint
import ru.alneria.sdk.platform.DirectUiThreadExecutor

/**
 * Model for placing [AddRoadEventCard] in the custom layouts
 */
class AddRoadEventCardModel(
    private val roadEventManager: RoadEventManager, private val map: Map
) : AutoCloseable {

    private val _eventTypeChannel = MutableStatefulChannel(RoadEventType.ACCIDENT)

    val eventTypeChannel = _eventTypeChannel as StatefulChannel<RoadEventType>

    /**
     * Starts empty, and onLaneClicked replaces the set with a toggled copy rather than changing
     * it.
     */
    private val _lanesChannel = MutableStatefulChannel<EnumSet<Lane>>(EnumSet.noneOf(Lane::class.java))

    val lanesChannel = _lanesChannel as StatefulChannel<EnumSet<Lane>>

    val canSelectLanesChannel = eventTypeChannel.map { eventType ->
        eventType == RoadEventType.ACCIDENT || eventType == RoadEventType.ROAD_WORKS || eventType == RoadEventType.OTHER
    }

    private val _descriptionChannel = MutableStatefulChannel("")

    val descriptionChannel = _descriptionChannel as StatefulChannel<String>

    private val _markerPositionChannel = MutableStatefulChannel(ScreenPoint(0f, 0f))

    val markerPositionChannel = _markerPositionChannel as StatefulChannel<ScreenPoint>

    /**
     * Every type except COMMENT, OTHER and ROAD_RESTRICTION can be sent at once. Those three
     * become sendable only when the description is non-empty.
     */
    val canSendChannel = mapChannels(eventTypeChannel, descriptionChannel) { eventType, description ->
        (eventType !== RoadEventType.COMMENT && eventType !== RoadEventType.OTHER && eventType !== RoadEventType.ROAD_RESTRICTION) || description.isNotEmpty()
    }

    private val _resultChannel = MutableChannel<AddEventResult>()

    val resultChannel = _resultChannel as Channel<AddEventResult>

    private val coroutineScope = MainScope()

    private val closeables = mutableListOf<AutoCloseable>()

    fun onDescriptionEntered(description: String) {
        _descriptionChannel.value = description
    }

    fun onEventTypeClicked(type: RoadEventType) {
        _eventTypeChannel.value = type
    }

    fun onLaneClicked(lane: Lane) {
        // A copy is toggled and assigned, so the set already published to subscribers is never
        // mutated in place.
        val resultLanes = _lanesChannel.value.clone()
        if (resultLanes.contains(lane)) {
            resultLanes.remove(lane)
        } else {
            resultLanes.add(lane)
        }
        _lanesChannel.value = resultLanes
    }

    fun onSendClicked() {
        coroutineScope.launch {
            // use closes the camera obtained here right after reading it. The event is placed at
            // the camera point at click time.
            val position = map.camera.use { it.position.point }
            val result = sendEvent(
                roadEventManager,
                eventTypeChannel.value,
                position,
                lanesChannel.value,
                descriptionChannel.value
            ).await()
            _resultChannel.send(result)
        }
    }

    private fun updateMarkerPosition(
        size: ScreenSize,
        positionPoint: CameraPositionPoint,
        padding: Padding
    ) {
        // Linear interpolation between x and max by t
        fun n(x: Float, max: Float, t: Float): Float {
            return (x + (max - x) * t)
        }

        val xStart = padding.left.toFloat()
        val xEnd = (size.width - padding.right).toFloat()

        val yStart = padding.top.toFloat()
        val yEnd = (size.height - padding.bottom).toFloat()

        // Example: width 1000, left and right padding 100 and positionPoint.x 0.5 give x = 100 +
        // (900 - 100) * 0.5 = 500. The position point is a fraction of the area inside the
        // padding.
        val x = n(xStart, xEnd, positionPoint.x)
        val y = n(yStart, yEnd, positionPoint.y)
        _markerPositionChannel.value = ScreenPoint(x, y)
    }

    override fun close() {
        // Cancelling first stops sends still waiting for a result, so nothing reaches
        // resultChannel after close.
        coroutineScope.cancel()
        closeables.forEach { it.close() }
        closeables.clear()
    }

    init {
        // The camera is read once, kept in closeables so close releases it, and each listener
        // takes the two values that did not change from this same camera.
        map.camera.let { camera ->
            closeables.add(camera)
            closeables.add(camera.sizeChannel.connect(DirectUiThreadExecutor) {
                updateMarkerPosition(it, camera.positionPoint, camera.padding)
            })
            closeables.add(camera.paddingChannel.connect(DirectUiThreadExecutor) {
                updateMarkerPosition(camera.size, camera.positionPoint, it)
            })
            closeables.add(camera.positionPointChannel.connect(DirectUiThreadExecutor) {
                updateMarkerPosition(camera.size, it, camera.padding)
            })
        }
    }
}
