/*
 * Exposes a road event backed by a native object. Every property getter calls a private external
 * function on each read, so no value is cached on the Kotlin side. Photos load asynchronously
 * through a future, and finalize calls close when the object is collected.
 */
package ru.alneria.sdk.road_events

import java.util.EnumSet
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.coordinates.GeoPoint

public class RoadEvent internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    public val name: String
        get() = _name()

    public val schedule: Schedule
        get() = _schedule()

    public val type: RoadEventType
        get() = _type()

    public val location: GeoPoint
        get() = _location()

    public val timestamp: TimePoint
        get() = _timestamp()

    public val description: String?
        get() = _description()

    /**
     * Nullable, as are lanes, author and description, so callers must handle their absence.
     */
    public val cameraInfo: RoadCameraInfo?
        get() = _cameraInfo()

    public val lanes: EnumSet<Lane>?
        get() = _lanes()

    public val availableActions: List<RoadEventAction>
        get() = _availableActions()

    public val author: AuthorInfo?
        get() = _author()

    /**
     * Each read returns a Remover from native code, which can then request removal of this event.
     */
    public val remover: Remover
        get() = _remover()

    /**
     * The future's list may itself be null, which is separate from an empty list.
     */
    external public fun photos(): Future<List<RoadEventPhoto>?>

    public fun finalize() {
        close()
    }

    private external fun _name(): String

    private external fun _location(): GeoPoint

    private external fun _schedule(): Schedule

    private external fun _type(): RoadEventType

    private external fun _timestamp(): TimePoint

    private external fun _description(): String?

    private external fun _cameraInfo(): RoadCameraInfo?

    private external fun _lanes(): EnumSet<Lane>?

    private external fun _availableActions(): List<RoadEventAction>

    private external fun _author(): AuthorInfo?

    private external fun _remover(): Remover

    public companion object
}
