/*
 * Renders one road event action button from a model and keeps it bound to that model while the
 * view is in a window. Attaching sets the icon and name once and subscribes to the count and
 * highlight channels. Detaching closes those subscriptions and drops the click listener, so a
 * reattached view binds again from scratch.
 */
package ru.alneria.sdk.road_events

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import compat.ColorCompat
import ru.alneria.sdk.R
import ru.alneria.sdk.platform.DirectUiThreadExecutor
import ru.alneria.sdk.ui.setResourceAndVisibility
import ru.alneria.sdk.ui.setTextAndVisibility

@SuppressLint("ViewConstructor")
public class RoadEventActionButton(
    public val model: RoadEventActionButtonModel,
    context: Context
) : FrameLayout(context) {

    private val iconView: ImageView
    private val nameView: TextView
    private val countView: TextView
    /**
     * Holds the subscriptions opened on attach. It is emptied on detach, so a later detach never
     * closes them again.
     */
    private val closeables = mutableListOf<AutoCloseable>()

    init {
        View.inflate(context, R.layout.dgis_road_event_action_button, this)

        iconView = findViewById(R.id.dgisRoadEventActionIcon)
        nameView = findViewById(R.id.dgisRoadEventActionName)
        countView = findViewById(R.id.dgisRoadEventActionCount)

        isClickable = true
    }

    private fun attachToModel() {
        // Icon and name are read once per attach and are not observed, so later changes to them
        // show only after a reattach.
        iconView.setResourceAndVisibility(model.icon?.toResourceId())
        nameView.setTextAndVisibility(model.name?.uppercase())
        closeables.add(model.countChannel.connect(DirectUiThreadExecutor) {
            countView.setTextAndVisibility(it?.toString())
        })
        // Without a highlight the default card colors are used
        closeables.add(model.highlightChannel.connect(DirectUiThreadExecutor) {
            val color = it?.toColorId()
            iconView.imageTintList = ColorCompat.getColorStateList(color ?: R.color.dgis_card_icon, context)
            nameView.setTextColor(ColorCompat.getColor(context, color ?: R.color.dgis_card_text))
            countView.backgroundTintList = ColorCompat.getColorStateList(color ?: R.color.dgis_card_overlay, context)
            // With a highlight, the count text turns white over the highlight-tinted background.
            // Without one, it uses the dimmed card text colour.
            countView.setTextColor(
                ColorCompat.getColor(
                    context,
                    if (it != null) android.R.color.white else R.color.dgis_card_text_dimmed
                )
            )
        })
        setOnClickListener {
            model.onClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attachToModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        closeables.forEach {
            it.close()
        }
        closeables.clear()

        this.setOnClickListener(null)
    }
}
