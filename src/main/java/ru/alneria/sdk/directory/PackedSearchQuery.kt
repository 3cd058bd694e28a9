/*
 * Wraps a native search query in a packed form that can be turned into bytes and converted to and
 * from SearchQuery. Outside native code, instances come from the companion factories fromBytes and
 * fromSearchQuery, which return nullable results, so callers must handle null. Each property reads
 * one query field through JNI on every access, so nothing is cached in Kotlin.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class PackedSearchQuery internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
  fun finalize() {
    close()
  }
  
  @Throws()
  val allowedResultTypes: kotlin.collections.List<ru.alneria.sdk.directory.ObjectType> get() =
      _allowedResultTypes()
  
  @Throws()
  val areaOfInterest: ru.alneria.sdk.coordinates.GeoRect? get() = _areaOfInterest()
  
  @Throws()
  val directoryFilter: ru.alneria.sdk.directory.DirectoryFilter? get() = _directoryFilter()
  
  @Throws()
  val location: ru.alneria.sdk.coordinates.GeoPoint? get() = _location()
  
  /**
   * Non-null Int, unlike the nullable sorting type, location, area and filter properties.
   */
  @Throws()
  val pageSize: Int get() = _pageSize()
  
  @Throws()
  val queryText: String get() = _queryText()
  
  @Throws()
  val sortingType: ru.alneria.sdk.directory.SortingType? get() = _sortingType()
  
  @Throws()
  val spatialRestriction: kotlin.collections.List<ru.alneria.sdk.coordinates.GeoPoint> get() =
      _spatialRestriction()
  
  @Throws()
  private external fun _allowedResultTypes(): kotlin.collections.List<ru.alneria.sdk.directory.ObjectType>
  
  @Throws()
  private external fun _areaOfInterest(): ru.alneria.sdk.coordinates.GeoRect?
  
  @Throws()
  private external fun _directoryFilter(): ru.alneria.sdk.directory.DirectoryFilter?
  
  @Throws()
  private external fun _location(): ru.alneria.sdk.coordinates.GeoPoint?
  
  @Throws()
  private external fun _pageSize(): Int
  
  @Throws()
  private external fun _queryText(): String
  
  @Throws()
  private external fun _sortingType(): ru.alneria.sdk.directory.SortingType?
  
  @Throws()
  private external fun _spatialRestriction(): kotlin.collections.List<ru.alneria.sdk.coordinates.GeoPoint>
  
  /**
   * Produces a ByteArray from native code; the companion's fromBytes is the matching entry point
   * and returns a nullable query.
   */
  @Throws()
  external fun toBytes(): ByteArray
  
  @Throws()
  external fun toSearchQuery(): ru.alneria.sdk.directory.SearchQuery
  
  companion object {
    @Throws()
    @JvmStatic external fun fromBytes(data: ByteArray): ru.alneria.sdk.directory.PackedSearchQuery?
    
    @Throws()
    @JvmStatic external
        fun fromSearchQuery(searchQuery: ru.alneria.sdk.directory.SearchQuery)
        : ru.alneria.sdk.directory.PackedSearchQuery?
  }
}
