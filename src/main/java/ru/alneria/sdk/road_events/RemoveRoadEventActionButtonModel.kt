/*
 * Button model for removing a road event, with a fixed name from resources, no icon, no count and
 * a negative highlight. A click starts the removal and reports its outcome on the shared channel.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.R
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.await

internal class RemoveRoadEventActionButtonModel(
    context: Context,
    private val remover: Remover,
    private val coroutineScope: CoroutineScope,
    private val removeCompletedChannel: MutableChannel<ActionResult>
) : RoadEventActionButtonModel {
    override val icon: RoadEventActionButtonModel.Icon? = null
    override val name: String? = context.getString(R.string.dgis_remove_road_event)
    override val countChannel: StatefulChannel<Int?> = MutableStatefulChannel(null)
    override val highlightChannel: StatefulChannel<RoadEventActionButtonModel.Highlight> =
        MutableStatefulChannel(RoadEventActionButtonModel.Highlight.Negative)

    /**
     * Each click launches a new coroutine in the given scope, so repeated clicks issue repeated
     * removal requests.
     */
    override fun onClicked() {
        coroutineScope.launch {
            val result = remover.remove().await()
            // The result is sent only after the removal future completes.
            removeCompletedChannel.send(result)
        }
    }
}
