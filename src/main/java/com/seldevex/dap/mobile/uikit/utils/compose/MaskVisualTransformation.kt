/*
 * Rewrites the typed text through the mask for display only and maps cursor offsets both ways
 * between raw and shown text.
 */
package com.seldevex.dap.mobile.uikit.utils.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw characters placed into the '#' slots of [mask]; the other mask characters are
 * drawn between them as typing reaches them.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val slots = mask.count { it == '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Characters beyond the slot count are not shown, and a literal appears only once a
        // character follows it: mask "##-##" with "12" shows "12", with "123" shows "12-3".
        val raw = text.text.take(slots)
        val out = StringBuilder()
        var index = 0
        for (char in mask) {
            if (index >= raw.length) break
            if (char == '#') out.append(raw[index++]) else out.append(char)
        }
        val masked = out.toString()
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Walks the mask to the offset-th slot: in "12-3" raw offset 3 maps to 4 and raw 2
                // to 2, and offsets past the shown slots land at the end.
                if (offset <= 0) return 0
                var seen = 0
                for (i in masked.indices) {
                    if (mask[i] == '#') {
                        seen++
                        if (seen == offset) return i + 1
                    }
                }
                return masked.length
            }

            override fun transformedToOriginal(offset: Int): Int =
                mask.take(offset.coerceAtMost(masked.length)).count { it == '#' }.coerceAtMost(raw.length)
        }
        return TransformedText(AnnotatedString(masked), offsetMapping)
    }
}
