/*
 * Tagged union over four vendor-config sources: none, an asset, a file or a string. Each public
 * constructor stores its payload in value and a byte tag from 0 to 3 in index. Every is- check,
 * getAs- getter, match, equals and hashCode branches on that tag, so they always agree with the
 * constructor used.
 */
package ru.alneria.sdk

/**
 * Vendor id and certificate
 */
class VendorConfig private constructor(
    val value: Any?,
    private val index: Byte
) {

    /**
     * The empty variant stores Unit as its payload, so any two such configs compare equal.
     */
    constructor() : this(Unit, 0)

    /**
     * Read vendor config from Android asset
     **/
    constructor(fromAsset: VendorConfigFromAsset) : this(fromAsset, 1)

    /**
     * Read vendor config from file
     **/
    constructor(fromFile: VendorConfigFromFile) : this(fromFile, 2)

    /**
     * Read vendor config from string
     **/
    constructor(fromString: VendorConfigFromString) : this(fromString, 3)

    fun isNone(): Boolean =
        index == 0.toByte()
    
    fun isFromAsset(): Boolean =
        index == 1.toByte()
    
    fun isFromFile(): Boolean =
        index == 2.toByte()
    
    fun isFromString(): Boolean =
        index == 3.toByte()
    

    fun getAsFromAsset(): VendorConfigFromAsset? =
        if (index == 1.toByte())
            value as VendorConfigFromAsset?
        else
            null
    
    fun getAsFromFile(): VendorConfigFromFile? =
        if (index == 2.toByte())
            value as VendorConfigFromFile?
        else
            null
    
    fun getAsFromString(): VendorConfigFromString? =
        if (index == 3.toByte())
            value as VendorConfigFromString?
        else
            null
    

    /**
     * Calls only the handler whose tag matches index, passing the cast payload; an index outside 0
     * to 3 throws.
     */
    fun <T> match(none: () -> T, fromAsset: (VendorConfigFromAsset) -> T, fromFile: (VendorConfigFromFile) -> T, fromString: (VendorConfigFromString) -> T): T =
        when (index.toInt()) {
            0 -> none()
            1 -> fromAsset(value as VendorConfigFromAsset)
            2 -> fromFile(value as VendorConfigFromFile)
            3 -> fromString(value as VendorConfigFromString)
            else -> throw RuntimeException("Invalid variant index")
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VendorConfig) {
            return false
        }
        return index == other.index && value == other.value
    }

    /**
     * Mixing in index separates a file and an asset with the same path, whose data-class hashes
     * are equal.
     */
    override fun hashCode(): Int =
        index * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String =
        "VendorConfig($value)"

	companion object {
    	}
}
