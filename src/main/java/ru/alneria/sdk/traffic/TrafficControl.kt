/*
 * Map control button that shows traffic on or off, with an optional score. attachToMap creates a
 * TrafficControlModel for the map and subscribes update to its state channel. Each state then
 * restyles the button, the score circle, the score text and the loading spinner. Clicks go to the
 * model's onClicked, and detachFromMap closes the model and the subscription. Until it is
 * attached, the control stays invisible.
 */
package ru.alneria.sdk.traffic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.alneria.sdk.R
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapControl

/**
 * Контрол пробок для карты.
 *
 * Управляет отображением пробок на карте.
 */
public class TrafficControl
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MapControl(context, attrs, defStyleAttr) {

    // Holds the model and its channel subscription so detachFromMap can close both; the list is
    // cleared afterwards so a later detach closes nothing twice.
    private val closeables: MutableList<AutoCloseable> = mutableListOf()
    // Null while not attached; the click listener's safe call makes taps before attach or after
    // detach do nothing.
    private var model: TrafficControlModel? = null

    init {
        View.inflate(context, R.layout.dgis_traffic_control, this)

        val trafficControlButton = findViewById<ImageButton>(R.id.dgisTrafficControlButton)
        trafficControlButton.setOnClickListener { model?.onClicked() }

        // Stays hidden until a state other than HIDDEN arrives.
        findViewById<View>(R.id.dgisTrafficControl).visibility = INVISIBLE
    }

    // Maps a state onto the views. DISABLED with score 5 gives a score-colored button, normal icon
    // tint, a circle in the normal background tint and the text "5" in the normal foreground
    // color. ENABLED with score 5 gives a normal button, a score-colored circle and white text.
    // ENABLED with no score tints the icon blue and hides the circle and the text.
    private fun update(state: TrafficControlState) {
        val control = findViewById<View>(R.id.dgisTrafficControl)
        when (state.status) {
            TrafficControlStatus.HIDDEN -> {
                control.visibility = INVISIBLE
                // Only the spinner's animation is stopped here and its visibility is left as it
                // is, since the whole control is already invisible.
                control.findViewById<View>(R.id.dgisTrafficControlLoadingIndicator).clearAnimation()
            }
            else -> {
                control.visibility = VISIBLE
                val selected = state.status == TrafficControlStatus.ENABLED

                val trafficControlButton = findViewById<ImageButton>(R.id.dgisTrafficControlButton)
                // Only a disabled control with a known score takes the score color as its
                // background.
                val trafficControlButtonBackground =
                        if (state.status == TrafficControlStatus.DISABLED && state.score != null)
                                state.score.toTrafficColor()
                        else R.color.dgis_map_control_background_normal
                trafficControlButton.backgroundTintList =
                        ContextCompat.getColorStateList(trafficControlButton.context, trafficControlButtonBackground)

                val trafficControlButtonForeground =
                        if (selected && state.score == null) R.color.dgis_blue
                        else R.color.dgis_map_control_foreground_normal
                ImageViewCompat.setImageTintList(
                        trafficControlButton,
                        ContextCompat.getColorStateList(trafficControlButton.context, trafficControlButtonForeground),
                )

                val trafficControlCircle = findViewById<View>(R.id.dgisTrafficControlCircle)
                if (state.score == null) {
                    trafficControlCircle.visibility = GONE
                } else {
                    trafficControlCircle.visibility = VISIBLE

                    val trafficControlCircleTint =
                            if (selected) state.score.toTrafficColor()
                            else R.color.dgis_map_control_background_normal
                    trafficControlCircle.backgroundTintList =
                            ContextCompat.getColorStateList(trafficControlCircle.context, trafficControlCircleTint)
                }

                val trafficControlText = findViewById<TextView>(R.id.dgisTrafficControlText)
                if (state.score == null) {
                    trafficControlText.visibility = GONE
                } else {
                    trafficControlText.visibility = VISIBLE
                    trafficControlText.text = state.score.toString()

                    val trafficControlTextColor =
                            if (selected) android.R.color.white else R.color.dgis_map_control_foreground_normal
                    trafficControlText.setTextColor(
                            ContextCompat.getColor(trafficControlText.context, trafficControlTextColor)
                    )
                }

                val trafficControlLoadingIndicator =
                        findViewById<View>(R.id.dgisTrafficControlLoadingIndicator)
                // Only LOADING shows the spinner: one full turn every 2500 ms around the view
                // center, linear and endless. Each LOADING state starts a new animation from 0
                // degrees.
                if (state.status == TrafficControlStatus.LOADING) {
                    trafficControlLoadingIndicator.visibility = VISIBLE
                    val rotateAnimation =
                            RotateAnimation(
                                            0f,
                                            360f,
                                            Animation.RELATIVE_TO_SELF,
                                            0.5f,
                                            Animation.RELATIVE_TO_SELF,
                                            0.5f,
                                    )
                                    .apply {
                                        duration = 2500
                                        repeatCount = Animation.INFINITE
                                        interpolator = LinearInterpolator()
                                    }
                    trafficControlLoadingIndicator.startAnimation(rotateAnimation)
                } else {
                    trafficControlLoadingIndicator.visibility = GONE
                    trafficControlLoadingIndicator.clearAnimation()
                }
            }
        }
    }

    // Both the model and the subscription are stored so detach can release them; the subscription
    // calls update with each state the channel delivers.
    override fun attachToMap(map: Map) {
        model = TrafficControlModel(map).also {
            closeables.add(it)
            closeables.add(it.stateChannel.connect { state -> update(state) })
        }
    }

    override fun detachFromMap(map: Map) {
        // Closes the objects in the order they were added, the model first and then the
        // subscription; setting model to null makes later clicks do nothing.
        closeables.forEach { it.close() }
        closeables.clear()
        model = null
    }
}
