package ru.alneria.sdk.map

/**
 * Tagged union. The index records which constructor built the value: 0 is empty, then 1 to 7 for
 * boolean through map. Every check, accessor and branch of match relies on this numbering, so
 * renumbering one variant means renumbering all of them.
 */
class AttributeValue private constructor(val value: Any?, private val index: Byte) {
    /**
     * The empty variant stores Unit rather than null, so every public constructor leaves value
     * non-null.
     */
    constructor(): this(Unit, 0)
    constructor(boolean: Boolean): this(boolean, 1)
    constructor(number: Double): this(number, 2)
    constructor(integer: Long): this(integer, 3)
    constructor(string: String): this(string, 4)
    constructor(data: ByteArray): this(data, 5)
    constructor(array: List<AttributeValue>): this(array, 6)
    constructor(item: Map<String, AttributeValue>): this(item, 7)
    
    /**
     * Checks if the value holds a Boolean.
     */
    fun isBoolean(): Boolean = index.toInt() == 1
    
    /**
     * Checks if the value holds a Double.
     */
    fun isNumber(): Boolean = index.toInt() == 2
    
    /**
     * Checks if the value holds a Long.
     */
    fun isInteger(): Boolean = index.toInt() == 3
    
    /**
     * Checks if the value holds a String.
     */
    fun isString(): Boolean = index.toInt() == 4
    
    /**
     * Checks if the value holds a ByteArray.
     */
    fun isData(): Boolean = index.toInt() == 5
    
    /**
     * Checks if the value holds a list of values.
     */
    fun isArray(): Boolean = index.toInt() == 6
    
    /**
     * Checks if the value holds a map of values.
     */
    fun isObject(): Boolean = index.toInt() == 7

    fun isEmpty(): Boolean = index.toInt() == 0

    fun <T> match(
            empty: () -> T,
            boolean: (Boolean) -> T,
            number: (Double) -> T,
            integer: (Long) -> T,
            string: (String) -> T,
            data: (ByteArray) -> T,
            array: (List<AttributeValue>) -> T,
            item: (Map<String, AttributeValue>) -> T
    ): T {
        // These casts hold only because the private constructor pairs each index with one type. An
        // index outside 0..7 throws.
        return when(index.toInt()) {
            0 -> empty()
            1 -> boolean(value as Boolean)
            2 -> number(value as Double)
            3 -> integer(value as Long)
            4 -> string(value as String)
            5 -> data(value as ByteArray)
            6 -> array(value as List<AttributeValue>)
            7 -> item(value as Map<String, AttributeValue>)
            else -> throw RuntimeException("Invalid variant index")
            }
    }
    
    /**
     * Returns the value as a Boolean, or null if it holds another type.
     */
    val asBoolean: Boolean? get() = if (index.toInt() == 1) value as Boolean else null
    
    /**
     * Returns the value as a Double, or null if it holds another type.
     */
    val asNumber: Double? get() = if (index.toInt() == 2) value as Double else null
    
    /**
     * Returns the value as a Long, or null if it holds another type.
     */
    val asInteger: Long? get() = if (index.toInt() == 3) value as Long else null
    
    /**
     * Returns the value as a String, or null if it holds another type.
     */
    val asString: String? get() = if (index.toInt() == 4) value as String else null
    
    /**
     * Returns the value as a ByteArray, or null if it holds another type.
     */
    val asData: ByteArray? get() = if (index.toInt() == 5) value as ByteArray else null
    
    /**
     * Returns the value as a list of values, or null if it holds another type.
     */
    val asArray: List<AttributeValue>? get() = if (index.toInt() == 6) value as List<AttributeValue> else null
    
    /**
     * Returns the value as a map of values, or null if it holds another type.
     */
    val asObject: Map<String, AttributeValue>? get() = if (index.toInt() == 7) value as Map<String, AttributeValue> else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeValue) return false
        return index == other.index && value == other.value
    }

    /**
     * The index is mixed in so that equal payloads in different variants can hash apart. For an
     * integer the result is 93 plus the hash of the Long.
     */
    override fun hashCode(): Int {
        var result = index.toInt()
        result = 31 * result + (value.hashCode())
        return result
    }


    /**
     * Shows only the payload, so 1L prints as AttributeValue(1) and 1.0 as AttributeValue(1.0). An
     * empty value prints as AttributeValue(kotlin.Unit).
     */
    override fun toString(): String {
        return "AttributeValue($value)"
    }

    companion object {}
}
