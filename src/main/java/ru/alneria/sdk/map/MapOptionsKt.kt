@file:JvmName("MapOptionsKt")

package ru.alneria.sdk.map

import android.content.res.TypedArray

/**
 * Значение перечисления по порядковому номеру из [array] или [defaultValue], если значение не задано.
 */
internal inline fun <reified T : Enum<T>> getEnum(
    array: TypedArray,
    index: Int,
    defaultValue: T
): T {
    // -1 means the attribute is unset. Any other value is used as the ordinal, so XML enum values
    // must follow the declaration order of T.
    return array.getInt(index, -1).let { value ->
        if (value >= 0)
            enumValues<T>()[value]
        else
            defaultValue
    }
}
