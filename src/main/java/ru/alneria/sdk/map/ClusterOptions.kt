package ru.alneria.sdk.map

/**
 * Cluster options.
 */
data class ClusterOptions(
    /** Arbitrary attributes. */
    val attributes: Map<String, AttributeValue>,
    /** Arbitrary user data. */
    val userData: Any? = null
) {
    /**
     * Data class equality includes userData, so it relies on that object's equals.
     */
    companion object
}
