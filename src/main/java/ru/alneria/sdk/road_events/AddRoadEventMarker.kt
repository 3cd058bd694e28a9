/*
 * Displays a road-event marker whose image follows the model's event type and whose on-screen
 * position follows the model's marker position channel. Both subscriptions are added to closeables
 * so they can be closed later.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ru.alneria.sdk.R
import ru.alneria.sdk.platform.DirectUiThreadExecutor

class AddRoadEventMarker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AddRoadEventControl(context, attrs, defStyle) {

    private val imageView: ImageView

    init {
        View.inflate(context, R.layout.dgis_add_road_event_marker, this)

        imageView = findViewById(R.id.dgisAddRoadEventMarker)
    }

    override fun attachToModel(model: AddRoadEventCardModel) {
        closeables.add(model.eventTypeChannel.connect(DirectUiThreadExecutor) {
            imageView.setImageResource(it.toMarkerImage())
        })

        // Anchor the marker's bottom centre at the reported screen point
        closeables.add(model.markerPositionChannel.connect(DirectUiThreadExecutor) {
            // For a point at (200, 500) on a 40×60 view, the translation becomes (180, 440).
            translationX = it.x - width * 0.5f
            translationY = it.y - height
        })
    }
}
