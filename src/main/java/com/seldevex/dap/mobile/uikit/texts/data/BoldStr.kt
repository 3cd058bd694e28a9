/*
 * Turns **bold** markup into plain text plus the index ranges of each bold run, and keeps [link]
 * and [/link] tags in the text. getBold finds the bold matches in the original text and strips the
 * link tags. It then removes each match's asterisks and records its range. Finally,
 * returnLinksTags puts the link tags back at their offsets from the original text.
 */
package com.seldevex.dap.mobile.uikit.texts.data

import com.seldevex.dap.mobile.uikit.utils.indexesOf

/** Helper task: Extract and recreate bold segments from **bold** syntax */
internal class BoldStr {

    companion object {

        /** Remove [link] and [/link] tags from text (used before processing bold). */
        private fun removeLinksTags(text: String): String =
            text.replace("[link]", "").replace("[/link]", "")

        /** Restore placeholder sequences after text has been processed (bold and link markers). */
        private fun returnLinksTags(
            boldIndexes: List<Pair<Int, Int>>,
            text: String,
            indexes: List<Pair<Int, Int>>
        ): String {
            var str = text
            var kolvoGot = 0
            // Stripping the markers from a bold run removes four characters. A two-character
            // placeholder is inserted at each end, shifted by kolvoGot to allow for placeholders
            // already added, so that offsets line up with the original text when the link tags go
            // back in. Example: with [link]**ab**[/link], bold range (0,2) and link positions 0
            // and 12, the text ab becomes ^~ab^~, then [link]^~ab^~[/link], and finally
            // [link]ab[/link].
            boldIndexes.forEach {
                val boldStart = it.first + kolvoGot
                if (boldStart in 0..str.length) str = StringBuilder(str).insert(boldStart, "^~").toString()
                kolvoGot += 2
                val boldEnd = it.second + kolvoGot
                if (boldEnd in 0..str.length) str = StringBuilder(str).insert(boldEnd, "^~").toString()
                kolvoGot += 2
            }
            // The offsets come from the original text, where the earlier tags were present, so
            // each insert assumes the previous tags are already back in place.
            indexes.forEach {
                val start = it.first
                val end = it.second
                if (start in 0..str.length) str = StringBuilder(str).insert(start, "[link]").toString()
                if (end in 0..str.length) str = StringBuilder(str).insert(end, "[/link]").toString()
            }
            if (boldIndexes.isNotEmpty()) {
                str = str.replace("^~", "")
            }
            str = str.replace("^*", "*")
            return str
        }

        /** Detect **bold** segments and return text without the markers plus bold index ranges */
        fun getBold(text: String): BoldInfo {
            // The lookarounds reject runs of three or more asterisks. The lazy .*? stops at the
            // nearest valid closing pair, and the dot does not cross line breaks.
            val pattern = Regex("""(?<!\*)\*\*(?!\*).*?(?<!\*)\*\*(?!\*)""")
            var match: MatchResult? = pattern.find(text)
            val boldIndexes: MutableList<Pair<Int, Int>> = mutableListOf()
            val bolds: MutableList<String> = mutableListOf()
            val linksIndexes: List<Pair<Int, Int>> = text.indexesOf("\\[link\\]").zip(text.indexesOf("\\[/link\\]"))
            var returnStr = removeLinksTags(text)
            while (match != null) {
                bolds.add(match.value)
                match = match.next()
            }

            var lastBoldEnd = 0; var boldText: String
            bolds.forEach {
                // Searching from the previous bold's end maps repeated identical matches to
                // successive positions.
                val start = returnStr.indexOf(it, lastBoldEnd)
                boldText = it.removeSurrounding("**")
                returnStr = returnStr.replaceFirst(it, boldText)

                if (start >= 0 && start < returnStr.length) {
                    // The range is measured on the text without link tags. For example, a **bc** d
                    // gives a bc d and the range (2,4).
                    lastBoldEnd = start + boldText.length
                    if (lastBoldEnd <= returnStr.length) {
                        boldIndexes.add(Pair(start, lastBoldEnd))
                    }
                }
            }
            returnStr = returnLinksTags(boldIndexes, returnStr, linksIndexes)

            return BoldInfo(returnStr, boldIndexes)
        }

    }
}
