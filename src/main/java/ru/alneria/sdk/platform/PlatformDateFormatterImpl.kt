/*
 * Implements the PlatformDateFormatter with format run in native code; finalize closes the native
 * object when it is collected.
 */
package ru.alneria.sdk.platform

import androidx.annotation.Keep

import ru.alneria.sdk.NativeObject

@Keep
internal class PlatformDateFormatterImpl(nativePtr: Long) :
    NativeObject(nativePtr),
    PlatformDateFormatter {

    override external fun format(month: Int, day: Int, language: String): String

    override fun finalize() {
        close()
    }

    companion object
}
