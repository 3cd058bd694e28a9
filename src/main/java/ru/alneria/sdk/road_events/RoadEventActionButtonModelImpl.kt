/*
 * Wraps one road-event action as a button model: LIKE and DISLIKE get an icon, while APPROVE and
 * REMOVE get a text name instead. Count and highlight are derived from the action's info channel.
 * A click toggles the action inside the given scope and publishes the action with its result to
 * the shared completion channel.
 */
package ru.alneria.sdk.road_events

import coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.await
import ru.alneria.sdk.map

internal class RoadEventActionButtonModelImpl(
    private val action: RoadEventAction,
    private val coroutineScope: CoroutineScope,
    private val actionCompletedChannel: MutableChannel<Pair<RoadEventAction, ActionResult>>
) : RoadEventActionButtonModel {

    override val highlightChannel: StatefulChannel<RoadEventActionButtonModel.Highlight?>
    override val countChannel: StatefulChannel<Int?>

    private val type = action.type

    override val icon: RoadEventActionButtonModel.Icon? = when(type) {
        RoadEventActionType.LIKE -> RoadEventActionButtonModel.Icon.Like
        RoadEventActionType.DISLIKE -> RoadEventActionButtonModel.Icon.Dislike
        RoadEventActionType.APPROVE ->  null
        RoadEventActionType.REMOVE -> null
    }
    /**
     * A name is exposed only when there is no icon, so LIKE has icon Like and name null, while
     * APPROVE has a null icon and the action's name.
     */
    override val name: String? = when(icon) {
        null -> action.name
        else -> null
    }

    init {
        // A zero count becomes null: a count of 0 gives null, 5 gives 5, and null stays null.
        countChannel = action.infoChannel.map { it.count?.takeIf { it != 0 } }
        highlightChannel = action.infoChannel.map { info ->
            if (info.state != RoadEventActionState.SET) return@map null
            when (type) {
                RoadEventActionType.LIKE -> RoadEventActionButtonModel.Highlight.Positive
                RoadEventActionType.DISLIKE -> RoadEventActionButtonModel.Highlight.Negative
                RoadEventActionType.APPROVE -> RoadEventActionButtonModel.Highlight.Positive
                RoadEventActionType.REMOVE -> RoadEventActionButtonModel.Highlight.Negative
            }
        }
    }

    override fun onClicked() {
        coroutineScope.launch {
            val future =
                if (action.info.state == RoadEventActionState.SET) action.reset() else action.set()
            // The send happens only after the future completes, so listeners get the final result
            // paired with its action.
            actionCompletedChannel.send(action to future.await())
        }
    }
}
