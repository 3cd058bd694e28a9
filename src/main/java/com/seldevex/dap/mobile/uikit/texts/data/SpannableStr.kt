/*
 * Extends SpannableString so that each span accepted by setSpan is also recorded with its range.
 * This lets getLinkInfos run Linkify on a fresh instance and read back every recorded URLSpan as a
 * LinkInfo. removeSpan drops the matching records, so the list follows the spans added and removed
 * through this class.
 */
package com.seldevex.dap.mobile.uikit.texts.data

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * Custom SpannableString that tracks added spans and provides link (URL) extraction helpers
 */
class SpannableStr(source: CharSequence) : SpannableString(source) {

    private val spanList: MutableList<Data> = mutableListOf()

    /**
     * Recomputed on each access. It keeps only URLSpan records, in the order they were added.
     */
    private val linkInfos: List<LinkInfo>
        get() {
            val urlSpans: MutableList<Data> = mutableListOf()
            spanList.forEach {
                if (it.what is URLSpan) {
                    urlSpans.add(it)
                }
            }
            return urlSpans.map {
                val url = (it.what as URLSpan).url
                LinkInfo(url, it.start, it.end)
            }
        }

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Removes every record whose object equals what, so repeated additions of the same span
        // object are removed together.
        spanList.removeAll { it.what == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        // An invalid range is dropped silently, without being recorded and without calling the
        // base class. For example, start 3 with end 2 is ignored.
        if (start < 0 || end < 0 || end < start || start > this.length || end > this.length) return
        super.setSpan(what, start, end, flags)
        spanList.add(Data(what, start, end))
    }

    inner class Data(
        val what: Any?,
        val start: Int,
        val end: Int,
    )

    companion object {
        /**
         * Creates a spannable from [text], runs Android [Linkify] with provided [linksTypes]
         * and returns extracted [LinkInfo] list.
         */
        fun getLinkInfos(text: String, linksTypes: Int): List<LinkInfo> {
            val string = SpannableStr(text)
            // Both branches add their link spans through the overridden setSpan, which is how they
            // end up in spanList.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(string, linksTypes) { url ->
                    URLSpan(url)
                }
            } else {
                @Suppress("DEPRECATION")
                Linkify.addLinks(string, linksTypes)
            }
            return string.linkInfos
        }
    }
}
