package com.seldevex.dap.mobile.network.protocol.configuration

/**
 * Hosts and ids the network layer uses. Every host is read from one setting that points at this
 * machine: the system property `dap.backend.url`, else the environment variable `DAP_BACKEND_URL`,
 * else [DEFAULT_BACKEND_URL]. The DAP and SDR path sets do not collide, so one server serves both.
 * The SDR and payment addresses name this machine otherwise (localhost, [::1]), as EnvironmentStorage
 * keys each stored address by its host.
 * The environment name callers pass ("production") selects nothing else.
 */
object NetworkApiConfiguration {

    const val BACKEND_URL_PROPERTY = "dap.backend.url"
    const val BACKEND_URL_ENV = "DAP_BACKEND_URL"
    const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8089/"

    private const val SNILS_ID = 1
    private const val MED_BOOK_ID = 2
    private const val DEFAULT_RECAPTCHA_KEY = "dap-recaptcha-site-key"

    private fun backendUrl(): String {
        val url = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(BACKEND_URL_ENV)?.takeIf { it.isNotBlank() }
            ?: DEFAULT_BACKEND_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    fun getBaseUrl(environment: String): String = backendUrl()

    fun getSdrUrl(environment: String): String = onHost("localhost")

    fun getPaymentUrl(environment: String): String = onHost("[::1]") + "payment/"

    private fun onHost(host: String): String = backendUrl().replaceFirst(Regex("(?<=//)[^/:]+"), host)

    fun getDocsUrl(environment: String): String = backendUrl() + "docs"

    fun getTelemetryCollectorUrl(environment: String): String = backendUrl() + "v1/metrics"

    fun getSnilsId(environment: String): Int = SNILS_ID

    fun getMedBookId(environment: String): Int = MED_BOOK_ID

    fun getDefaultRecaptchaKey(): String = DEFAULT_RECAPTCHA_KEY
}
