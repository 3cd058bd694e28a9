package ru.alneria.sdk

/**
 * Every field has a default, so HttpOptions() is valid; null means the option is not set.
 */
data class HttpOptions(
        /**
         * The list of extra certificates.
         */
        val certificates: List<Certificate>? = null,

        /**
         * Whether to use HTTP cache. It is true by default.
         */
        val useCache: Boolean = true,

        /**
         * External path where http cache should be stored.
         */
        val cacheStoragePath: String? = null,

        /**
         * Maximum size of the cache.
         */
        val cacheMaxSize: Long? = null,

        /**
         * HTTP proxy for requests.
         */
        val proxy: HttpProxyOptions? = null
) {
    /**
     * An empty companion object lets extensions be declared on HttpOptions.Companion.
     */
    companion object
}
