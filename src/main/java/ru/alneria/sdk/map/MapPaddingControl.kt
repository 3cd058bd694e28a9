/*
 * Keeps the camera padding equal to the gaps between this control and the view returned by
 * findMapView, recomputing them after each global layout while attached. attachToMap saves the
 * camera's old padding and registers the listener; detachFromMap unregisters it, restores that
 * padding and closes the camera.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

public class MapPaddingControl
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(context, attrs, defStyle), ViewTreeObserver.OnGlobalLayoutListener {
    private var camera: Camera? = null
    private var prevPadding: Padding? = null

    private fun applyPadding(camera: Camera) {
        findMapView(this)?.let {
            camera.setPadding(getPadding(this@MapPaddingControl, it))
        }
    }

    override fun attachToMap(map: Map) {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        val camera = map.camera
        // Captured before the first applyPadding so that detaching can put it back.
        prevPadding = camera.padding
        applyPadding(camera)
        this.camera = camera
    }

    override fun detachFromMap(map: Map) {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        camera?.let { camera ->
            prevPadding?.let { padding ->
                camera.setPadding(padding)
            }
            this.camera = null
            prevPadding = null
            camera.close()
        }
    }

    override fun onGlobalLayout() {
        camera?.let(::applyPadding)
    }
}
