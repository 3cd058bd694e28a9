/*
 * Maps each RoadEventType to its drawable resource and to its label, resolved through the given
 * Context. Neither when has an else branch, so the compiler accepts them only while they cover
 * every RoadEventType value. A new value therefore needs a mapping in both before the code builds.
 */
package ru.alneria.sdk.road_events

import android.content.Context

import ru.alneria.sdk.R

internal fun RoadEventType.toIcon() = when (this) {
    RoadEventType.ACCIDENT -> R.drawable.dgis_ic_road_event_type_accident
    RoadEventType.ROAD_WORKS -> R.drawable.dgis_ic_road_event_type_works
    RoadEventType.CAMERA -> R.drawable.dgis_ic_road_event_type_camera
    RoadEventType.COMMENT -> R.drawable.dgis_ic_road_event_type_comment
    RoadEventType.ROAD_RESTRICTION -> R.drawable.dgis_ic_road_event_type_restriction
    RoadEventType.OTHER -> R.drawable.dgis_ic_road_event_type_other
}

/**
 * The label is looked up on every call, so it follows the resources of whichever Context is
 * passed.
 */
internal fun RoadEventType.toUiString(context: Context) = when (this) {
    RoadEventType.ACCIDENT -> context.getString(R.string.dgis_road_event_type_accident)
    RoadEventType.ROAD_WORKS -> context.getString(R.string.dgis_road_event_type_works)
    RoadEventType.CAMERA -> context.getString(R.string.dgis_road_event_type_camera)
    RoadEventType.COMMENT -> context.getString(R.string.dgis_road_event_type_comment)
    RoadEventType.ROAD_RESTRICTION -> context.getString(R.string.dgis_road_event_type_restriction)
    RoadEventType.OTHER -> context.getString(R.string.dgis_road_event_type_other)
}
