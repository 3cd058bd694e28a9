/*
 * Holds one of three address variants (street with house number, house number alone, or location)
 * as an untyped value tagged by a byte index. Each public constructor fixes that index, and the
 * private constructor keeps callers from pairing an index with the wrong value type. The as and is
 * accessors and match all read the index and cast the value.
 */
package ru.alneria.sdk.directory

/**
 * Компонент адреса: улица с номером дома, номер дома или локация.
 */
class AddressComponent private constructor(
    val value: Any,
    private val index: Byte
) {
    val asStreetAddress: AddressStreet?
        get() = if (this.isStreetAddress) value as AddressStreet else null

    constructor(streetAddress: AddressStreet) : this(streetAddress, 0)

    val asNumber: AddressNumber?
        get() = if (this.isNumber) value as AddressNumber else null

    constructor(number: AddressNumber) : this(number, 1)

    val asLocation: AddressLocation?
        get() = if (this.isLocation) value as AddressLocation else null

    constructor(location: AddressLocation) : this(location, 2)

    val isStreetAddress: Boolean
        get() = this.index == 0.toByte()

    val isNumber: Boolean
        get() = this.index == 1.toByte()

    val isLocation: Boolean
        get() = this.index == 2.toByte()

    /**
     * Calls only the handler picked by the index and returns its result; a component built from
     * AddressNumber runs number.
     */
    fun <T> match(
        streetAddress: (AddressStreet) -> T,
        number: (AddressNumber) -> T,
        location: (AddressLocation) -> T,
    ): T =
        when (this.index) {
            0.toByte() -> {
                streetAddress(value as AddressStreet)
            }

            1.toByte() -> {
                number(value as AddressNumber)
            }

            2.toByte() -> {
                location(value as AddressLocation)
            }

            else -> {
                throw RuntimeException("Invalid variant index")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AddressComponent) {
            return false
        }

        // Components are equal only when both index and value match.
        return if (index != other.index) {
            false
        } else value == other.value
    }

    override fun hashCode(): Int {
        // Mixing in the index makes equal values under different variants hash differently; index
        // 1 adds 31.
        var result = 31 * index
        result += value.hashCode()
        return result
    }

    override fun toString(): String = "AddressComponent($value)"

    companion object
}
