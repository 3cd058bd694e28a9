/*
 * Shows an image button inflated from a layout and ties it to a MyLocationControlModel for the map
 * it is attached to. attachToMap builds the model, copies the model's enabled channel onto the
 * button's enabled state and forwards clicks to onClicked. detachFromMap undoes these steps and
 * closes the model.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import ru.alneria.sdk.R

/**
 * Кнопка, возвращающая камеру в позицию пользователя
 */
public class MyLocationControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MapControl(context, attrs, defStyle) {
    private var model: MyLocationControlModel? = null
    private var enabledChannelCloseable: AutoCloseable? = null

    init {
        View.inflate(context, R.layout.dgis_my_location_control, this)
    }

    override fun attachToMap(map: Map) {
        val model = MyLocationControlModel(map)
        val myLocationButton: ImageButton = findViewById(R.id.dgis_my_location)
        // The closeable returned by connect is stored so that detachFromMap can close it and end
        // the updates to the button.
        enabledChannelCloseable = model.isEnabledChannel.connect {
            myLocationButton.isEnabled = it
        }
        myLocationButton.setOnClickListener {
            model.onClicked()
        }

        this.model = model
    }

    override fun detachFromMap(map: Map) {
        // The click listener is removed before the model is closed, so a later click cannot reach
        // a closed model.
        findViewById<ImageButton>(R.id.dgis_my_location).setOnClickListener(null)
        enabledChannelCloseable?.close()
        enabledChannelCloseable = null
        model?.close()
    }
}
