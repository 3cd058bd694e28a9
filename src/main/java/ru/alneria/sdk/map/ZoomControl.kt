/*
 * Zoom buttons view that drives a native zoom model. attachToMap creates a ZoomControlModel for
 * the map and wires each inflated button to it. The model's enabled channel toggles the button,
 * and touch events report press and release back to the model. Subscriptions are kept in
 * closeables so that detachFromMap can remove the touch listeners, close them and then close the
 * model.
 */
package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageButton
import ru.alneria.sdk.R

/**
 * Виджет управления изменением масштаба карты. Управление осуществляется кнопками + и -.
 *
 * Для отображения виджета нужно добавить компонент ZoomControl в XML-разметку и присоединить его к карте:
 * ```
 * <ru.alneria.sdk.map.ZoomControl
 *   android:id="@+id/zoom_control"
 *   android:layout_width="wrap_content"
 *   android:layout_height="wrap_content" />
 * ```
 *
 * ```
 * binding.zoomControl.invokeOnMapInit { zoomControl ->
 *   zoomControl.attachToMap(map)
 * }
 * ```
 */
@Suppress("unused")
class ZoomControl
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  MapControl(context, attrs, defStyle) {
  private var model: ZoomControlModel? = null
  private val closeables: MutableList<AutoCloseable> = mutableListOf()

  init {
    // The layout must supply the dgis_zoom_in and dgis_zoom_out buttons that are looked up by id.
    inflate(context, R.layout.dgis_zoom_control, this)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun attachButton(id: Int, button: ZoomControlButton) {
    model!!.let { model ->
      val buttonControl = findViewById<ImageButton>(id)

      closeables +=
        model.isEnabled(button).connect { isEnabled ->
          buttonControl.isEnabled = isEnabled
          // A disabled view stops passing touches to the listener below, so the release would
          // never arrive; the press is cleared here instead.
          if (!isEnabled) {
            model.setPressed(button, false)
          }
        }
      buttonControl.setOnTouchListener { _, event ->
        when (event.action) {
          MotionEvent.ACTION_DOWN -> model.setPressed(button, true)
          MotionEvent.ACTION_UP,
          MotionEvent.ACTION_CANCEL -> model.setPressed(button, false)
        }
        // Returning false leaves the event unconsumed, so the ImageButton still handles it itself.
        return@setOnTouchListener false
      }
    }
  }

  public override fun attachToMap(map: Map) {
    model = ZoomControlModel(map)
    attachButton(R.id.dgis_zoom_in, ZoomControlButton.ZOOM_IN)
    attachButton(R.id.dgis_zoom_out, ZoomControlButton.ZOOM_OUT)
  }

  @SuppressLint("ClickableViewAccessibility")
  public override fun detachFromMap(map: Map) {
    findViewById<ImageButton>(R.id.dgis_zoom_in).setOnTouchListener(null)
    findViewById<ImageButton>(R.id.dgis_zoom_out).setOnTouchListener(null)
    closeables.forEach { it.close() }
    closeables.clear()
    model?.close()
  }
}
