/*
 * Declares formatting of a month and day into a string for a language.
 */
package ru.alneria.sdk.platform

interface PlatformDateFormatter {
    fun format(month: Int, day: Int, language: String): String
}
