/*
 * Base view that binds a subclass to an AddRoadEventCardModel only while a model is set and the
 * view is attached to a window. Subclasses add their subscriptions to closeables in attachToModel.
 * Leaving the window or replacing the model closes and clears them, and reattaching binds again.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base class for add road event application interface controls
 */
abstract class AddRoadEventControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    abstract fun attachToModel(model: AddRoadEventCardModel)

    fun detachFromModel() {
        closeables.forEach { it.close() }
        closeables.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.let {
            attachToModel(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachFromModel()
    }

    val closeables = mutableListOf<AutoCloseable>()

    /**
     * Model
     */
    var model: AddRoadEventCardModel? = null
        set(value) {
            // Assigning the same model again returns early, so no duplicate subscriptions are
            // made.
            if (field == value) {
                return
            }

            if (field != null) {
                detachFromModel()
            }

            field = value
            if (value != null && isAttachedToWindow) {
                attachToModel(value)
            }
        }
}
