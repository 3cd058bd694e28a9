/*
 * Hosts the map in a SurfaceView. The holder callback tracks the current Surface and passes it to
 * the attached MapSurfaceProvider, while touches go to the gesture engine. The surface and the map
 * can become ready in either order, so attachToMap pushes a surface that is already known, and
 * surfaceChanged pushes a new one to whichever provider is attached.
 */
package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import ru.alneria.sdk.ScreenSize

public class MapSurfaceView(context: Context) :
    SurfaceView(context), MapViewImpl, SurfaceHolder.Callback {
    private var gestureRecognitionManager: MapGestureRecognitionManager? = null
    private var surfaceProvider: MapSurfaceProvider? = null
    private var surface: Surface? = null

    init {
        holder.addCallback(this)
    }

    override fun attachToMap(
        surfaceProvider: MapSurfaceProvider,
        mapGestureRecognitionManager: MapGestureRecognitionManager
    ) {
        this.surfaceProvider = surfaceProvider
        gestureRecognitionManager = mapGestureRecognitionManager
        // Covers the case where the surface was created before the map attached.
        surface?.let {
            surfaceProvider.setSurface(it, ScreenSize(width, height))
        }
    }

    override fun detachFromMap() {
        // The asynchronous destroy is used here and its returned Future is not kept.
        surfaceProvider?.destroySurfaceAsync()
        surfaceProvider = null
        gestureRecognitionManager = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureRecognitionManager?.gestureRecognitionEngine?.processMotionEvent(event)
            ?: false
    }

    override fun surfaceCreated(holder: SurfaceHolder) = Unit

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The same Surface object means only its size changed, so it is resized rather than set
        // again.
        if (surface == holder.surface) {
            surfaceProvider?.resizeSurface(ScreenSize(width, height))
        } else {
            // A different surface replaces the old one, which is destroyed first.
            if (surface != null) {
                surfaceProvider?.destroySurface()
            }

            val newSurface = holder.surface
            surface = newSurface

            surfaceProvider?.setSurface(
                envAndSurface = newSurface,
                size = ScreenSize(width, height),
            )
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        surfaceProvider?.destroySurface()
    }

    override fun getView(): View = this
}
