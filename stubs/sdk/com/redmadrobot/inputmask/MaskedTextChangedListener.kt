// Stand-in for the input-mask library (com.redmadrobot.inputmask): a TextWatcher that formats an
// EditText's text with a mask such as "+7 ([000]) [000]-[00]-[00]" and reports the extracted value.
// Mask syntax: text outside brackets is shown but not extracted; inside [] "0" is a digit, "9" an
// optional digit, "A"/"a" a letter (optional), "_"/"-" a letter or digit (optional), "…" repeats the
// slot before it; text inside {} is shown and extracted.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener @JvmOverloads constructor(
    format: String,
    private val field: EditText,
    private val autocomplete: Boolean = true,
    private val valueListener: ValueListener? = null,
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = Mask(format)
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Empty in this stub, so where the edit happened and what kind of edit it was are ignored. The
     * input-mask library's listener formats in onTextChanged and turns autocomplete off when
     * characters were only deleted. Here, afterTextChanged adds trailing literals back after a
     * deletion as well.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val result = mask.apply(s.toString(), autocomplete)
        if (result.formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, result.formatted)
            formatting = false
            // In this stub the caret always goes to the end of the text, while the library places
            // it at the edit position as the mask maps it.
            field.setSelection(s.length)
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }
}

internal class Mask(format: String) {
    class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private sealed interface Element
    private class Literal(val char: Char, val extracted: Boolean) : Element
    private class Slot(val accepts: (Char) -> Boolean, val optional: Boolean, var repeats: Boolean = false) : Element

    private val elements: List<Element> = parse(format)

    fun apply(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var input = 0
        var complete = true
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            if (input >= text.length) {
                // Out of input: trailing literals only when autocompleting; mandatory slots left open.
                if (element is Literal && autocomplete && formatted.isNotEmpty()) {
                    formatted.append(element.char)
                    if (element.extracted) extracted.append(element.char)
                    index++
                    continue
                }
                if (elements.drop(index).any { it is Slot && !it.optional && !it.repeats }) complete = false
                break
            }
            when (element) {
                is Literal -> {
                    formatted.append(element.char)
                    if (element.extracted) extracted.append(element.char)
                    if (text[input] == element.char) input++
                    index++
                }

                is Slot -> {
                    // Mandatory slots skip input the slot does not take; optional ones stay empty.
                    while (input < text.length && !element.accepts(text[input]) && !element.optional) input++
                    if (input < text.length && element.accepts(text[input])) {
                        formatted.append(text[input])
                        extracted.append(text[input])
                        input++
                        if (!element.repeats) index++
                    } else if (element.optional || element.repeats) {
                        if (element.repeats) input++ else index++
                    }
                }
            }
        }
        return Result(formatted.toString(), extracted.toString(), complete)
    }

    private fun parse(format: String): List<Element> {
        val result = mutableListOf<Element>()
        var mode = ' '
        for (char in format) {
            when {
                mode == ' ' && (char == '[' || char == '{') -> mode = char
                mode == '[' && char == ']' || mode == '{' && char == '}' -> mode = ' '
                mode == '[' && char == '…' -> (result.lastOrNull() as? Slot)?.repeats = true
                mode == '[' -> result.add(slot(char))
                else -> result.add(Literal(char, extracted = mode == '{'))
            }
        }
        return result
    }

    private fun slot(char: Char): Element = when (char) {
        '0' -> Slot(Char::isDigit, optional = false)
        '9' -> Slot(Char::isDigit, optional = true)
        'A' -> Slot(Char::isLetter, optional = false)
        'a' -> Slot(Char::isLetter, optional = true)
        '_' -> Slot(Char::isLetterOrDigit, optional = false)
        '-' -> Slot(Char::isLetterOrDigit, optional = true)
        else -> Literal(char, extracted = true)
    }
}
