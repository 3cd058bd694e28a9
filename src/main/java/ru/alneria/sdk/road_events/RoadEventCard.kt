/*
 * A FrameLayout that shows one road event. It inflates the card layout once, and while attached to
 * a window it binds the current event through a RoadEventCardModel, filling the text views, the
 * photo and the action buttons. Every model, subscription and listener created while binding goes
 * into closeables. These are closed on each rebind and on detach, so only the current event's
 * channels reach the views. The photo view's laid-out size is pushed into photoSize, which is
 * handed to the model.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.platform.DirectUiThreadExecutor
import ru.alneria.sdk.ui.setTextAndVisibility

public class RoadEventCard @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    public var event: RoadEvent? = null
        set(value) {
            // An event equal by == causes no rebind; while detached the value is only stored, and
            // binding waits for onAttachedToWindow.
            if (field == value) return
            field = value
            if (isAttachedToWindow) attachToEvent(value)
        }
    /**
     * The callbacks are read when each result arrives, so replacing them after binding takes
     * effect without a rebind.
     */
    public var onActionCompleted: ((RoadEventAction, ActionResult) -> Unit)? = null
    public var onRemoveCompleted: ((ActionResult) -> Unit)? = null

    /**
     * Starts at a default ScreenSize and is updated by the photo layout listener; the same
     * instance is passed to every model this card creates.
     */
    private val photoSize = MutableStatefulChannel(ScreenSize())
    private val closeables = mutableListOf<AutoCloseable>()

    private val nameView: TextView
    private val descriptionView: TextView
    private val lanesView: TextView
    private val scheduleView: TextView
    private val timestampAndUserView: TextView
    private val photoView: ImageView
    private val actionsView: ViewGroup

    init {
        inflate(context, R.layout.dgis_road_event_card, this)
        nameView = findViewById(R.id.dgisRoadEventCardName)
        descriptionView = findViewById(R.id.dgisRoadEventCardDescription)
        lanesView = findViewById(R.id.dgisRoadEventCardLanes)
        scheduleView = findViewById(R.id.dgisRoadEventCardSchedule)
        timestampAndUserView = findViewById(R.id.dgisRoadEventCardTimestampAndUser)
        photoView = findViewById(R.id.dgisRoadEventPhoto)
        actionsView = findViewById(R.id.dgisRoadEventCardActions)
    }

    private fun attachToEvent(event: RoadEvent?) {
        // Previous bindings are closed first so the old event's channels stop updating these
        // views.
        closeables.forEach { it.close() }
        closeables.clear()
        actionsView.removeAllViews()
        actionsView.visibility = View.GONE

        // A null event clears every field and leaves the actions container hidden and empty.
        if (event == null) {
            nameView.setTextAndVisibility(null)
            descriptionView.setTextAndVisibility(null)
            lanesView.setTextAndVisibility(null)
            scheduleView.setTextAndVisibility(null)
            timestampAndUserView.setTextAndVisibility(null)
            photoView.setImageBitmap(null)
            return
        }

        val model = RoadEventCardModel(event, photoSize, context)
        closeables.add(model)

        nameView.setTextAndVisibility(model.name)
        descriptionView.setTextAndVisibility(model.description)
        lanesView.setTextAndVisibility(model.lanes)
        scheduleView.setTextAndVisibility(model.schedule)
        // Only the non-null parts are joined with the default ", " separator; when both parts are
        // null an empty string is passed, not null.
        timestampAndUserView.setTextAndVisibility(
            listOfNotNull(model.creationTime, model.author).joinToString()
        )
        // Bitmaps are applied through the UI-thread executor because they change an ImageView.
        closeables.add(model.photoChannel.connect(DirectUiThreadExecutor) {
            photoView.setImageBitmap(it)
        })

        closeables.add(model.actionCompletedChannel.connect {
            onActionCompleted?.invoke(it.first, it.second)
        })

        closeables.add(model.removeCompletedChannel.connect {
            onRemoveCompleted?.invoke(it)
        })

        // Each button gets weight 1, so the buttons share the container's width equally; the
        // container is shown only when there is at least one action.
        if (model.actions.isNotEmpty()) {
            model.actions.forEach { actionModel ->
                val button = RoadEventActionButton(actionModel, context)
                actionsView.addView(button, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                ))
            }
            actionsView.visibility = View.VISIBLE
        }

        // The size is right minus left and bottom minus top; for example, left 0 and right 300
        // give a width of 300.
        val layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
            photoSize.setValue(ScreenSize(right - left, bottom - top))
        }
        photoView.addOnLayoutChangeListener(layoutListener)
        // Removal is registered as a closeable so that each rebind drops the old listener instead
        // of stacking another.
        closeables.add(AutoCloseable { photoView.removeOnLayoutChangeListener(layoutListener) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachToEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The views keep their last content; on reattach, onAttachedToWindow binds the event
        // again.
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
