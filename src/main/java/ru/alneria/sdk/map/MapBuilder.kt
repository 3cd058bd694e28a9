/*
 * A chained builder over a native object: each setter returns a MapBuilder so configuration calls
 * can be chained, and createMap produces the map asynchronously as a Future<Map>. The no-argument
 * constructor first passes 0L to the primary constructor, then calls _constructor to create the
 * native counterpart. The constructor taking a pointer wraps an existing native object. Style,
 * size, camera position, zoom limits, device metrics and attributes are all passed straight
 * through to native methods. The native handle is closed on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.File
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize

public class MapBuilder(nativePtr: Long): NativeObject(nativePtr) {public companion object {}
    /**
     * The native object does not exist until _constructor runs, so it must be called before any
     * other method.
     */
    public constructor() : this(0L) {
        _constructor()
    }
    
    private external fun _constructor()
    external public fun addSource(source: ru.alneria.sdk.map.Source): ru.alneria.sdk.map.MapBuilder
    /**
     * Returns at once; the map is delivered through the Future and needs the SDK Context.
     */
    external public fun createMap(context: ru.alneria.sdk.Context): ru.alneria.sdk.Future<ru.alneria.sdk.map.Map>
    external public fun setAttribute(name: kotlin.String, value: ru.alneria.sdk.map.AttributeValue): ru.alneria.sdk.map.MapBuilder
    /**
     * Takes a whole name-to-value map, compared with setAttribute, which sets one entry.
     */
    external public fun setAttributes(values: kotlin.collections.MutableMap<kotlin.String, ru.alneria.sdk.map.AttributeValue>): ru.alneria.sdk.map.MapBuilder
    external public fun setBackgroundColor(color: ru.alneria.sdk.map.Color): ru.alneria.sdk.map.MapBuilder
    external public fun setBehaviour(behaviour: ru.alneria.sdk.map.CameraBehaviour): ru.alneria.sdk.map.MapBuilder
    /**
     * PPI and density are always supplied together in one call.
     */
    external public fun setDevicePpi(devicePpi: ru.alneria.sdk.map.DevicePpi, deviceDensity: ru.alneria.sdk.map.DeviceDensity): ru.alneria.sdk.map.MapBuilder
    external public fun setFollowController(followController: ru.alneria.sdk.map.FollowController): ru.alneria.sdk.map.MapBuilder
    external public fun setFontIconSizeMultiplier(fontIconSizeMultiplier: kotlin.Float): ru.alneria.sdk.map.MapBuilder
    external public fun setPosition(position: ru.alneria.sdk.map.CameraPosition): ru.alneria.sdk.map.MapBuilder
    external public fun setPositionPoint(positionPoint: ru.alneria.sdk.map.CameraPositionPoint): ru.alneria.sdk.map.MapBuilder
    external public fun setSize(size: ru.alneria.sdk.ScreenSize): ru.alneria.sdk.map.MapBuilder
    /**
     * A style needs both the SDK Context and the File to load it from.
     */
    external public fun setStyle(context: ru.alneria.sdk.Context, file: ru.alneria.sdk.File): ru.alneria.sdk.map.MapBuilder
    external public fun setSystemFontIconSizeMultiplier(fontIconSizeMultiplier: kotlin.Float): ru.alneria.sdk.map.MapBuilder
    external public fun setVisibilityState(state: ru.alneria.sdk.map.MapVisibilityState): ru.alneria.sdk.map.MapBuilder
    external public fun setZoomRestrictions(zoomRestrictions: ru.alneria.sdk.map.CameraZoomRestrictions): ru.alneria.sdk.map.MapBuilder
    
    override fun finalize() {
        close()
    }
}
