/*
 * Map source built from a search result by the static factory, which also takes a screen distance
 * and a maximum zoom. It keeps a set of highlighted directory objects. setHighlighted changes that
 * set, and both the list getter and the stateful channel read it back from native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObject
import ru.alneria.sdk.directory.SearchResult

class SearchResultMarkerSource internal constructor(nativePtr: Long) : Source(nativePtr) {

  override fun finalize() {
    close()
  }

  val highlightedObjects: List<DirectoryObject>
    get() = _highlightedObjects()

  val highlightedObjectsChannel: StatefulChannel<List<DirectoryObject>>
    get() = _highlightedObjectsChannel()

  /**
   * Marks or unmarks every listed object in one call, depending on highlighted.
   */
  external fun setHighlighted(directoryObjects: List<DirectoryObject>, highlighted: Boolean)

  private external fun _highlightedObjects(): List<DirectoryObject>

  private external fun _highlightedObjectsChannel(): StatefulChannel<List<DirectoryObject>>

  companion object {
    @JvmStatic
    external fun createSearchResultMarkerSource(context: Context, searchResult: SearchResult, distanceMm: ScreenDistance, maxZoom: Zoom): SearchResultMarkerSource
  }
}
