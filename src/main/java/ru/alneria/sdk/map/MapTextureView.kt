/*
 * A TextureView that hands its drawing surface to a map's surface provider and forwards touch
 * events to the map's gesture engine. The surface can appear before or after attachToMap, so each
 * of those two paths passes it with the current size once both the surface and the provider exist.
 * On teardown, the Surface and SurfaceTexture are released only after the provider's asynchronous
 * destroy reports a result, or at once when no provider is attached.
 */
package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View

import ru.alneria.sdk.ScreenSize

internal class MapTextureView(
    context: Context,
) : TextureView(context), TextureView.SurfaceTextureListener, MapViewImpl {

    private var surfaceProvider: MapSurfaceProvider? = null
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null

    private var surface: Surface? = null

    override val view: View
        get() = this

    init {
        surfaceTextureListener = this
    }

    override fun attachToMap(
        surfaceProvider: MapSurfaceProvider,
        mapGestureRecognitionManager: MapGestureRecognitionManager
    ) {
        this.surfaceProvider = surfaceProvider
        this.gestureRecognitionManager = mapGestureRecognitionManager
        // If the texture became available before attaching, the surface already exists and is
        // passed here; otherwise onSurfaceTextureAvailable passes it later.
        surface?.let {
            surfaceProvider.setSurface(it, ScreenSize(width, height))
        }
    }

    override fun detachFromMap() {
        // The Surface field is kept, so a later attachToMap can hand the same surface to a new
        // provider.
        surfaceProvider?.destroySurfaceAsync()
        surfaceProvider = null
        gestureRecognitionManager = null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        surfaceProvider?.setSurface(surface!!, ScreenSize(width, height))
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surfaceProvider?.resizeSurface(ScreenSize(width, height))
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        val surfaceToRelease = surface
        // The field is cleared first so an attach during teardown does not pass a surface that is
        // about to be released.
        surface = null

        val provider = surfaceProvider
        if (provider != null) {
            // Release waits for the provider's destroy result, so the surface is not freed while
            // the provider may still hold it.
            provider.destroySurfaceAsync().onResult {
                surfaceToRelease?.release()
                surfaceTexture.release()
            }
        } else {
            surfaceToRelease?.release()
            surfaceTexture.release()
        }
        // Returning false tells TextureView that this listener releases the SurfaceTexture itself,
        // as both branches above do.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an attached manager or engine, the event is reported as not handled.
        return gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event) ?: false
    }
}
