/*
 * Holds either a RoadEvent or an AddEventError, tagged by a private byte index that each public
 * constructor sets: 0 for an event, 1 for an error. Callers branch with match or with the is/as
 * properties. Equality and hashing combine the tag with the held value.
 */
package ru.alneria.sdk.road_events

class AddEventResult private constructor(val value: Any?, private val index: Byte) {
    constructor(event: RoadEvent) : this(event, 0)
    constructor(error: AddEventError) : this(error, 1)

    /**
     * Exactly one of the two lambdas runs, chosen by the tag, and its result is returned.
     */
    fun <T> match(event: (RoadEvent) -> T, error: (AddEventError) -> T): T = when (index) {
        0.toByte() -> event(value as RoadEvent)
        1.toByte() -> error(value as AddEventError)
        else -> throw RuntimeException("Invalid variant index")
    }

    val isEvent get() = index == 0.toByte()
    val isError get() = index == 1.toByte()
    /**
     * asEvent and asError return null when the other variant is held instead of failing a cast.
     */
    val asEvent get() = if (index == 0.toByte()) value as RoadEvent? else null
    val asError get() = if (index == 1.toByte()) value as AddEventError? else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddEventResult) return false
        return index == other.index && value == other.value
    }

    override fun hashCode(): Int = index * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "AddEventResult($value)"

    companion object
}
