/*
 * Wraps a native directory record, held through the pointer passed to the internal constructor,
 * and exposes its fields as read-only properties. Each property getter forwards to a private
 * external function, so every read calls into native code again and nothing is cached on the
 * Kotlin side; reading the same property twice makes two native calls. The finalizer calls
 * close(), which ties release of the native record to garbage collection unless close() is called
 * earlier. formattedAddress is the only member that takes an argument, and its result may be null.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject

class DirectoryObject internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Overrides the JVM finalizer, so close() runs when the collector finalizes an unreachable
     * wrapper, in addition to any explicit close() call.
     */
    fun finalize() {
        close()
    }

    /**
     * Nullable, like most properties here; a null means the native side returned no address, so
     * callers must check before use.
     */
    @Throws()
    val address: ru.alneria.sdk.directory.Address? get() = _address()

    @Throws()
    val attributes: kotlin.collections.List<ru.alneria.sdk.directory.Attribute> get() = _attributes()

    @Throws()
    val buildingLevels: ru.alneria.sdk.directory.BuildingLevels? get() = _buildingLevels()

    @Throws()
    val contactInfos: kotlin.collections.List<ru.alneria.sdk.directory.ContactInfo> get() = _contactInfos()

    @Throws()
    val contextAttributes: kotlin.collections.List<ru.alneria.sdk.directory.Attribute> get() = _contextAttributes()

    @Throws()
    val id: ru.alneria.sdk.directory.DirectoryObjectId? get() = _id()

    @Throws()
    val levelId: ru.alneria.sdk.LevelId? get() = _levelId()

    @Throws()
    val markerPosition: ru.alneria.sdk.geometry.GeoPointWithElevation? get() = _markerPosition()

    @Throws()
    val openingHours: ru.alneria.sdk.directory.OpeningHours? get() = _openingHours()

    @Throws()
    val parkingInfo: ru.alneria.sdk.directory.ParkingInfo? get() = _parkingInfo()

    @Throws()
    val reviews: ru.alneria.sdk.directory.Reviews? get() = _reviews()

    /**
     * subtitle, title, timeZoneOffset and the list properties are declared non-null, so callers
     * need no null checks for them.
     */
    @Throws()
    val subtitle: String get() = _subtitle()

    @Throws()
    val timeZoneOffset: ru.alneria.sdk.Duration get() = _timeZoneOffset()

    @Throws()
    val title: String get() = _title()

    @Throws()
    val types: kotlin.collections.List<ru.alneria.sdk.directory.ObjectType> get() = _types()

    @Throws()
    val workStatus: ru.alneria.sdk.directory.WorkStatus? get() = _workStatus()

    /**
     * These are bound through JNI; the native library must be loaded before any getter runs,
     * otherwise the JVM throws UnsatisfiedLinkError.
     */
    @Throws()
    private external fun _address(): ru.alneria.sdk.directory.Address?

    @Throws()
    private external fun _attributes(): kotlin.collections.List<ru.alneria.sdk.directory.Attribute>

    @Throws()
    private external fun _buildingLevels(): ru.alneria.sdk.directory.BuildingLevels?

    @Throws()
    private external fun _contactInfos(): kotlin.collections.List<ru.alneria.sdk.directory.ContactInfo>

    @Throws()
    private external fun _contextAttributes(): kotlin.collections.List<ru.alneria.sdk.directory.Attribute>

    @Throws()
    private external fun _id(): ru.alneria.sdk.directory.DirectoryObjectId?

    @Throws()
    private external fun _levelId(): ru.alneria.sdk.LevelId?

    @Throws()
    private external fun _markerPosition(): ru.alneria.sdk.geometry.GeoPointWithElevation?

    @Throws()
    private external fun _openingHours(): ru.alneria.sdk.directory.OpeningHours?

    @Throws()
    private external fun _parkingInfo(): ru.alneria.sdk.directory.ParkingInfo?

    @Throws()
    private external fun _reviews(): ru.alneria.sdk.directory.Reviews?

    @Throws()
    private external fun _subtitle(): String

    @Throws()
    private external fun _timeZoneOffset(): ru.alneria.sdk.Duration

    @Throws()
    private external fun _title(): String

    @Throws()
    private external fun _types(): kotlin.collections.List<ru.alneria.sdk.directory.ObjectType>

    @Throws()
    private external fun _workStatus(): ru.alneria.sdk.directory.WorkStatus?

    @Throws()
    external fun formattedAddress(type: ru.alneria.sdk.directory.FormattingType): ru.alneria.sdk.directory.FormattedAddress?

    companion object {
    }
}
