/*
 * Declares native top-level functions: one builds a Context from the SDK options, and the rest
 * read managers and settings from such a Context.
 */
@file:JvmName("Global")

package ru.alneria.sdk

/**
 * JvmName gives this function a dollar-prefixed JVM name.
 */
@JvmName("\$createContext")
external fun createContext(applicationContext: Any?, apiKeys: ApiKeys, appInfo: VendorAppInfo,
                           httpOptions: HttpOptions, logOptions: LogOptions, vendorConfig: VendorConfig,
                           dataCollectionConsent: PersonalDataCollectionConsent): Context

@JvmName("\$getAudioDriverSettings")
external fun getAudioDriverSettings(context: Context): AudioDriverSettings

external fun getHttpCacheManager(context: Context): HttpCacheManager

external fun getLocaleManager(context: Context): LocaleManager

external fun getSystemMemoryManager(context: Context): SystemMemoryManager
