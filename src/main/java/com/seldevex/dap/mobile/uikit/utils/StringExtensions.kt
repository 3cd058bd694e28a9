/*
 * Helpers for plain strings: upper-casing the first character, removing link prefixes, collecting
 * href values, locating text between bracket tags, finding match offsets, and removing href values
 * and rel attributes from markup. removeLinksFromHrefs reuses getHtmlLinks, so it deletes exactly
 * the values that scan returns.
 */
package com.seldevex.dap.mobile.uikit.utils

import com.seldevex.dap.mobile.uikit.texts.data.LinkInfo
import java.util.Locale
import java.util.regex.Pattern

/**
 * String extension функция  для приведения первой буквы к заглавной
 */
fun String.capitalize() =
    if (isNotEmpty()) {
        StringBuilder().apply {
            val char = this@capitalize[0]
            // Only a lowercase first character is title-cased with the default locale, and any
            // other first character is kept.
            if (char.isLowerCase()) {
                append(
                    char.titlecase(
                        Locale.getDefault()
                    )
                )
            } else {
                append(char)
            }
            append(this@capitalize.substring(1))
        }.toString()
    } else {
        this
    }


/**
 * String extension функция  для очищения ссылки от протокола и www
 */
fun String.clearLink(): String {
    val regex = "^(http[s]?://www\\.|http[s]?://|www\\.)".toRegex()
    return this.replaceFirst(regex, "").substringAfter(":")
}

/**
 * String extension функция  для кастомного поиска ссылок
 */
fun String.getHtmlLinks(): MutableList<String> {
    // The lazy group stops at the first closing quote and returns double-quoted href values in
    // order.
    return Pattern.compile("href=\"(.*?)\"").run {
        matcher(this@getHtmlLinks).run {
            mutableListOf<String>().apply {
                while (find()) {
                    add(group(1).orEmpty())
                }
            }
        }
    }
}

fun String.getLinks(links: List<String>, tag: String): List<LinkInfo> {
    val openTagRegex = "\\[$tag\\]"
    val closeTagRegex = "\\[/$tag\\]"
    // The lookarounds keep the tags out of each match, and tag is not escaped.
    val linkPattern = Pattern.compile("(?<=$openTagRegex)(.*?)(?=$closeTagRegex)")

    val segments = mutableListOf<String>().apply {
        val linksMatches = linkPattern.matcher(this@getLinks)
        while(linksMatches.find()) {
            add(linksMatches.group())
        }
    }
    val linkText = this.replace("[$tag]", "").replace("[/$tag]", "")
    var end = 0

    // Offsets refer to the text with tags removed, and each search starts at the previous end. "Go
    // [a]here[/a] or [a]there[/a]" gives 3..7 and 11..16. A missing links entry gives "".
    return segments.mapIndexed { index, linkMatch ->
        val start = linkText.indexOf(linkMatch, end).takeIf { it > 0 } ?: 0
        end = start + linkMatch.length
        LinkInfo(
            if (index in links.indices) links[index] else "",
            start, end
        )
    }
}


fun ignoreCaseOpt(ignoreCase: Boolean): Set<RegexOption> = when {
    ignoreCase -> setOf(RegexOption.IGNORE_CASE)
    else -> setOf()
}

fun String?.indexesOf(pat: String, ignoreCase: Boolean = true): List<Int> {
    // pat is a regex, not literal text, and a null receiver is searched as "".
    return pat.toRegex(ignoreCaseOpt(ignoreCase))
        .findAll(this ?: "").map { it.range.first }.toList()
}

/**
 * String extension функция  для очищения ссылок для href
 */
fun String.removeLinksFromHrefs(): String {
    var result = this
    // Each value is replaced anywhere in the text, and the href="" attribute stays.
    this.getHtmlLinks().forEach {
        result = result.replace(it, "")
    }
    return result
}

/**
 * String extension функция  для удаления атрибутов rel
 */
fun String.removeRelTags(): String {
    return "\\s*rel\\s*=\\s*[\"'][^\"']*[\"']".toRegex().replace(this, "")
}
