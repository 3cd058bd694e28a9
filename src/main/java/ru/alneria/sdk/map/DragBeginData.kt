package ru.alneria.sdk.map

/**
 * The [DragBeginData] class contains screen point and item data from which drag begins.
 *
 * @property [point] Screen point from which drag started.
 * @property [item] Map item on which drag started.
 * @property [DragBeginData.Companion] Special methods and constants for [DragBeginData].
 */
data class DragBeginData(
    val point: ScreenPoint,
    val item: RenderedObject
) {
    /**
     * An empty companion lets extensions be declared on DragBeginData.Companion.
     */
    companion object;
}
