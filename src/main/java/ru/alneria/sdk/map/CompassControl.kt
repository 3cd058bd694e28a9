package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import kotlin.jvm.JvmOverloads

import ru.alneria.sdk.R
import ru.alneria.sdk.ui.FadeAnimator

/**
 * Compass control for map.
 *
 * In order to display the compass control on the screen, you should add this view to the map.
 *
 * ```kotlin
 * map.addView(
 *    CompassControl(context, attrs),
 *    MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
 *       .apply { setMargins(16.dp) }
 *)
 * ```
 */
class CompassControl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MapControl(context, attrs, defStyle) {

    private val closeables = mutableListOf<AutoCloseable>()
    private val control: View
    private val fadeAnimator: FadeAnimator

    init {
        inflate(context, R.layout.dgis_compas_control, this)
        control = findViewById(R.id.dgis_compass)
        (control as ImageButton).visibility = View.INVISIBLE
        fadeAnimator = FadeAnimator(control)
    }

    /**
     * Everything registered here goes into closeables and is released in detachFromMap.
     */
    override fun attachToMap(map: Map) {
        val model = CompassControlModel(map)
        control.setOnClickListener { model.onClicked() }
        closeables.add(model)
        closeables.add(model.bearingChannel.connect {
            // Negated so the icon turns against the map; a bearing of 90 gives rotation -90.
            control.rotation = -it.value.toFloat()
            // Hidden only when the bearing is exactly 0.0; any other value fades the control in.
            fadeAnimator.setVisible(it.value != 0.0)
        })
    }

    override fun detachFromMap(map: Map) {
        control.setOnClickListener(null)
        // Closes both the native model and the bearing subscription, then clears the list so a
        // later attach starts with an empty list.
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
