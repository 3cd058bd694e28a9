// Stand-in for the document recognition SDK's engine (com.smartengines.id), plus DocumentCamera,
// a device stand-in for the camera. The stand-in does no OCR: a frame a run provides (a test or
// a step file, through DocumentCamera.show) carries the document held up to the camera, and a
// session reads that document's fields off the frame. Plain camera frames show no readable
// document and give non-terminal, empty results.
package com.smartengines.id

import com.smartengines.common.Image
import com.smartengines.common.OcrString
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * A document as it appears in a frame: its kind (e.g. "rus.passport.national"), its text fields,
 * its image fields as Base64 pictures and its forensic checks, each keyed by field name.
 */
class IdDocument @JvmOverloads constructor(
    val type: String,
    val textFields: Map<String, String>,
    val imageFields: Map<String, String> = emptyMap(),
    val checkFields: Map<String, IdCheckStatus> = emptyMap(),
)

class IdEngine private constructor() {
    /** A session looks for one kind of document (mode) with the given engine version. */
    fun SpawnSession(mode: String, version: String): IdSession = IdSession(mode, version)

    companion object {
        @JvmStatic
        fun Create(): IdEngine = IdEngine()
    }
}

class IdSession internal constructor(private val mode: String, val version: String) {
    /**
     * A frame showing a document ends the session: its fields come back if it is the session's
     * kind of document, else the result is terminal with an empty document type. A frame without
     * a document gives a non-terminal, empty result.
     */
    fun Process(frame: Image): IdResult {
        val document = frame.document ?: return IdResult("", false)
        if (document.type != mode) return IdResult("", true)
        val accepted = IdBaseFieldInfo(true)
        return IdResult(
            documentType = document.type,
            terminal = true,
            textFields = document.textFields.map { (key, value) -> key to IdTextField(OcrString(value), accepted) },
            checkFields = document.checkFields.map { (key, value) -> key to IdCheckField(value, accepted) },
            imageFields = document.imageFields.map { (key, value) -> key to IdImageField(Image(value), accepted) },
        )
    }
}

/**
 * Device stand-in for the camera: hands the frames a run provides to whoever watches it (the
 * recognition view while it recognises). A frame shown while nobody watches waits for the next
 * watcher.
 */
object DocumentCamera {
    private class Watcher(val executor: Executor, val onFrame: (Image) -> Unit)

    private val watchers = CopyOnWriteArrayList<Watcher>()
    private val waiting = mutableListOf<Image>()

    /** Holds up a document; picture is the frame's own Base64 picture (may be empty). */
    @JvmStatic
    @JvmOverloads
    fun show(document: IdDocument, picture: String = "") = show(Image(picture, document))

    @JvmStatic
    @Synchronized
    fun show(frame: Image) {
        if (watchers.isEmpty()) waiting.add(frame) else watchers.forEach { w -> w.executor.execute { w.onFrame(frame) } }
    }

    @Synchronized
    fun watch(executor: Executor, onFrame: (Image) -> Unit): AutoCloseable {
        val watcher = Watcher(executor, onFrame)
        watchers.add(watcher)
        waiting.forEach { frame -> executor.execute { onFrame(frame) } }
        waiting.clear()
        return AutoCloseable { watchers.remove(watcher) }
    }
}
