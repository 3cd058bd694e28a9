/*
 * Turns one road event into display-ready text and live channels for a card: its preview photo and
 * the results of its actions. The text fields are worked out once, when the card is built. The
 * action buttons all share one main-thread scope and report into the private channels held here.
 * Each new photo size cancels the previous download and starts a new one, which publishes its
 * bitmap to photoChannel. close() cancels that scope, then closes everything collected in
 * closeables.
 */
package ru.alneria.sdk.road_events

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import ru.alneria.sdk.Channel
import ru.alneria.sdk.Logger
import ru.alneria.sdk.MutableChannel
import ru.alneria.sdk.MutableStatefulChannel
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel

class RoadEventCardModel(
    event: RoadEvent,
    photoSize: StatefulChannel<ScreenSize>,
    context: Context
) : AutoCloseable {

    val name: String = event.name

    /**
     * An empty description becomes null, so callers only need to check for null.
     */
    val description: String? = event.description.takeUnless { it.isEmpty() }

    val lanes: String? = event.lanes.toUiString(context)

    val schedule: String? = event.schedule?.toUiString(context)

    val creationTime: String? = event.timestamp?.toUiString(context)

    val author: String? = event.author.toUiString().takeUnless { it.isEmpty() }

    private val _photoChannel = MutableStatefulChannel<Bitmap?>(null)
    val photoChannel: StatefulChannel<Bitmap?> = _photoChannel
    private var photoLoadingJob: Job? = null

    private val _actionCompletedChannel = MutableChannel<Pair<RoadEventAction, ActionResult>>()
    val actionCompletedChannel: Channel<Pair<RoadEventAction, ActionResult>> =
        _actionCompletedChannel

    private val _removeCompletedChannel = MutableChannel<ActionResult>()
    val removeCompletedChannel: Channel<ActionResult> = _removeCompletedChannel

    private val closeables: MutableList<AutoCloseable> = mutableListOf()

    private val coroutineScope = MainScope()

    /**
     * A remover takes precedence: when it is present, availableActions are ignored and the card
     * shows only the remove button.
     */
    val actions: List<RoadEventActionButtonModel> = event.remover.let { remover ->
        if (remover != null) {
            closeables.add(remover)
            listOf(
                RemoveRoadEventActionButtonModel(
                    context,
                    remover,
                    coroutineScope,
                    _removeCompletedChannel
                )
            )
        } else {
            event.availableActions.map { action ->
                closeables.add(action)
                RoadEventActionButtonModelImpl(action, coroutineScope, _actionCompletedChannel)
            }
        }
    }

    /**
     * This init block runs after coroutineScope and actions are initialised, so loadPhoto can
     * launch even if connect calls back at once.
     */
    init {
        closeables.add(
            photoSize.connect { photoSize -> loadPhoto(event, photoSize) }
        )
    }

    override fun close() {
        // The scope is cancelled first, so running photo and button coroutines stop before the
        // objects they use are closed.
        coroutineScope.cancel()
        closeables.forEach { it.close() }
        closeables.clear()
    }

    private fun loadPhoto(event: RoadEvent, size: ScreenSize) {
        // Cancelling the earlier job keeps a slower load for an old size from overwriting the
        // bitmap for the newer size.
        photoLoadingJob?.cancel()
        photoLoadingJob = coroutineScope.launch {
            try {
                // A null URL (bad size or no photos) leaves the current bitmap unchanged.
                val previewUrl = event.getPreviewUrl(size) ?: return@launch
                val bitmap = previewUrl.loadBitmap()
                _photoChannel.value = bitmap
            } catch (e: Throwable) {
                // On failure the error is only logged, and photoChannel keeps its previous value.
                Logger.w("Failed to load RoadEvent photo:", e)
            }
        }
    }
}
