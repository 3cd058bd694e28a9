/*
 * Stores URLs for the current environment in the "base_url" preferences and builds service links
 * from them. When nothing is stored, the links fall back to the injected default URLs. The dap,
 * sdr and payment entries are keyed by the host of their injected URL, but the docs entry is keyed
 * by the full docs URL string, so each getter must derive its key exactly as saveUrls does.
 * Parsing with java.net.URL throws MalformedURLException if an injected URL is invalid.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import javax.inject.Named

internal class EnvironmentStorage @Inject constructor(
        context: Context,
        @Named("docsUrl") docsUrl: String,
        @Named("sdrUrl") sdrUrl: String,
        @Named("dapUrl") dapUrl: String,
        @Named("paymentUrl") paymentUrl: String,
) : BasePreferencesStorage(context, "base_url") {

    companion object {
        private const val NDA_URL = "https://docs-host.example/nda.html"
        private const val PROD_NDA_URL = "https://docs-host.example/PROD_NDA.html"
    }

    private val docsUrl: String
    private val sdrUrl: String
    private val dapUrl: String
    private val paymentUrl: String

    /**
     * Сохранение Url для текущего окружения
     */
    fun saveUrls(environment: EnvironmentItem) {
        putString(URL(dapUrl).host, environment.dap)
        putString(URL(sdrUrl).host, environment.sdr)
        putString(URL(paymentUrl).host, environment.payment)
        putString(docsUrl, environment.docs)
    }

    /**
     * Получение Url по ключу
     */
    fun getUrl(url: String): String? = getString(url)

    /**
     * Извлечение базового Url.
     */
    fun getBaseUrl(): String? = getString(URL(dapUrl).host)

    /**
     * Извлечение текущего окружения
     */
    fun getEnvironmentUrl(): String {
        // A missing value and an empty stored value both fall back to the injected dapUrl.
        var res = getString(URL(dapUrl).host)?.ifEmpty { dapUrl } ?: dapUrl
        // A trailing slash is always added, so callers can append relative paths directly.
        if (!res.endsWith("/")) res += "/"
        return res
    }

    /**
     * Ссылка на оферту для текущего окружения
     */
    fun getOffertaUrl(): String = "${getString(docsUrl)?.ifEmpty { docsUrl } ?: docsUrl}/offer?lang=ru"

    /**
     * Ссылка на соглашение
     */
    fun getAgreementUrl(): String = NDA_URL

    /**
     * Ссылка на NDA
     */
    fun getNdaUrl(): String = PROD_NDA_URL

    /**
     * Извлечение Url SDR для исполнителей
     */
    @Throws(MalformedURLException::class)
    fun getSdrUrl(): String = "${getString(URL(sdrUrl).host)?.ifEmpty { sdrUrl } ?: sdrUrl}/executors/"

    /**
     * Извлечение полного URL изображения
     */
    fun getImageUrl(url: String?): String {
        val dapBaseUrl = getString(URL(dapUrl).host)
        return when {
            url.isNullOrEmpty() -> ""
            url.startsWith("http") -> url
            dapBaseUrl.isNullOrEmpty() -> dapUrl + url
            else -> dapBaseUrl + url
        }
    }

    init {
        this.docsUrl = docsUrl
        this.sdrUrl = sdrUrl
        this.dapUrl = dapUrl
        this.paymentUrl = paymentUrl
    }
}
