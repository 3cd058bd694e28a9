package ru.alneria.sdk.map

/**
 * Настройки обработки событий
 *
 * @property rotationCenter configuration of the location of the center of rotations
 * @property scalingCenter configuration of the location of the center of scaling
 *
 */
data class EventsProcessingSettings(
    val rotationCenter: RotationCenter,
    val scalingCenter: ScalingCenter,
) {
    /**
     * The empty companion object lets extension members be declared on
     * EventsProcessingSettings.Companion.
     */
    internal companion object
}
