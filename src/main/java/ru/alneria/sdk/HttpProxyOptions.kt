package ru.alneria.sdk

/**
 * Http proxy options.
 */
data class HttpProxyOptions(
        /**
         * Proxy host.
         */
        val host: String,

        /**
         * Port
         */
        val port: Int = 0
) {
    /**
     * Port defaults to 0 when omitted; host has no default and is required.
     */
    companion object
}
