/*
 * Base FrameLayout for controls placed inside a map view. On window attach it finds the enclosing
 * map view, requests the map asynchronously and hands it to attachToMap. On window detach it calls
 * detachFromMap with the same map, so subclasses can pair their setup and teardown.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MapControl
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var map: Map? = null

    override fun onAttachedToWindow() {
        val mapView = findMapView()
            ?: throw RuntimeException("MapControl should be placed inside MapView")
        super.onAttachedToWindow()
        mapView.getMapAsync { map ->
            if (this.isAttachedToWindow) {
                this.map = map
                attachToMap(this.map!!)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // detachFromMap runs only if a map was actually delivered, so it always follows a matching
        // attachToMap.
        map?.let { detachFromMap(it) }
        map = null
        super.onDetachedFromWindow()
    }

    abstract fun attachToMap(map: Map)

    abstract fun detachFromMap(map: Map)
}
