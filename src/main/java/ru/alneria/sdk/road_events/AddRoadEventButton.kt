/*
 * A button that inflates a text view and, once bound to an AddRoadEventCardModel, forwards clicks
 * to the model's send action. It dims its text colour while the model reports that sending is not
 * allowed. Binding registers closeables in the base class list, so detaching removes both the
 * click listener and the channel subscription.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import q4.a_2

import ru.alneria.sdk.R
import ru.alneria.sdk.platform.DirectUiThreadExecutor

/**
 * Control for placing [AddRoadEventCardModel] in the custom layouts
 */
class AddRoadEventButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AddRoadEventControl(context, attrs, defStyle) {

    override fun attachToModel(model: AddRoadEventCardModel) {
        view.setOnClickListener { model.onSendClicked() }
        // Registering the listener removal as a closeable lets detachFromModel clear it, so clicks
        // stop reaching a model the button was detached from.
        closeables.add(AutoCloseable {
            view.setOnClickListener(null)
        })
        closeables.add(model.canSendChannel.connect(DirectUiThreadExecutor) { onAddButtonEnabledStateChanged(it) })
    }

    private val view: TextView

    init {
        View.inflate(context, R.layout.dgis_add_road_event_button, this)
        // This lookup can only happen after inflation, because the child view exists only once the
        // layout is inflated into this container.
        view = findViewById(R.id.dgisAddRoadEventButton)
    }

    private fun onAddButtonEnabledStateChanged(isEnabled: Boolean) {
        view.setTextColor(
            a_2.b(
                context,
                if (isEnabled) R.color.dgis_on_secondary
                else R.color.dgis_on_secondary_dimmed
            )
        )
    }
}
