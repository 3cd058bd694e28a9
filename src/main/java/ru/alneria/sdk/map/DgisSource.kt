package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObjectId

/**
 * Source from a map with [DgisMapObject] elements.
 * @constructor
 */
class DgisSource internal constructor(
    nativePtr: NativePtr
) : Source(nativePtr) {
    /**
     * Releases the native source when the wrapper is collected.
     */
    override fun finalize() {
        close()
    }

    /**
     * Highlights passed objects.
     * @param directoryObjectIds IDs of objects to be highlighted
     * @param highlighted  If objects should be highlighted
     */
    external fun setHighlighted(directoryObjectIds: List<DirectoryObjectId>, highlighted: Boolean)

    /**
     * Getter for selected objects.
     * @return Selected objects.
     */
    val highlightedObjects: List<DirectoryObjectId>
        get() = _highlightedObjects()

    /**
     * Each read of highlightedObjects fetches a fresh list from native code.
     */
    private external fun _highlightedObjects(): List<DirectoryObjectId>

    /**
     * Channel that publishes a collection of objects set for the source.
     */
    val highlightedObjectsChannel: StatefulChannel<List<DirectoryObjectId>>
        get() = _highlightedObjectsChannel()

    /**
     * Each read returns the channel the native side provides for highlighted objects.
     */
    private external fun _highlightedObjectsChannel(): StatefulChannel<List<DirectoryObjectId>>

    /**
     * createOnlineDgisSource is declared as returning Source, not DgisSource.
     */
    companion object {
        /**
         * Creates an map layer with map objects from the server.
         * @param context the context of the 2GIS SDK
         */
        @JvmStatic
        external fun createOnlineDgisSource(context: Context): Source
    }
}
