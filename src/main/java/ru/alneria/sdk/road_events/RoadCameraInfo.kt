/*
 * Value describing a road camera's purposes and its optional speed limit.
 */
package ru.alneria.sdk.road_events

import java.util.EnumSet

public data class RoadCameraInfo(
    public val purposes: EnumSet<CameraPurpose>,
    public val speedLimit: Short?
) {
    public companion object
}
