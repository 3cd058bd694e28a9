package ru.alneria.sdk

/**
 * Interface to locale manager
 *
 * You can get corresponding objects using [getLocaleManager] function
 */
class LocaleManager internal constructor(nativePtr: NativePtr)
    : NativeObject(nativePtr) {

    /**
     * Releases the native handle when the garbage collector finalizes this wrapper.
     */
    fun finalize() {
        close()
    }

    /**
     * Currently used locales list
     */
    val locales: List<String>
        get() = _locales()

    /**
     * Each read makes a fresh native call, and nothing is stored on the Kotlin side.
     */
    val localesChannel: StatefulChannel<List<String>>
        get() = _localesChannel()

    /**
     * Overrides the currently used locales.
     */
    external fun overrideLocales(locales: List<String>)

    /**
     * Device locales.
     */
    val systemLocales: List<String>
        get() = _systemLocales()

    /**
     * Like localesChannel, this is fetched from native code on every access.
     */
    val systemLocalesChannel: StatefulChannel<List<String>>
        get() = _systemLocalesChannel()

    private external fun _locales(): List<String>

    private external fun _localesChannel(): StatefulChannel<List<String>>

    private external fun _systemLocales(): List<String>

    private external fun _systemLocalesChannel(): StatefulChannel<List<String>>

    companion object
}
