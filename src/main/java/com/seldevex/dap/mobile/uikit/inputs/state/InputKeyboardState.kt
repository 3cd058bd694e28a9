/*
 * Defines fixed presets for text inputs. Each entry bundles a numeric id, a mask string, Compose
 * KeyboardOptions, a TextAlign and a Regex. A preset can be rebuilt from its stored id through
 * fromParams, which falls back to Empty.
 */
package com.seldevex.dap.mobile.uikit.inputs.state

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

// keyboard: keyboard type and IME action; align: text alignment
enum class InputKeyboardState(
    val id: Int,
    val mask: String,
    val keyboard: KeyboardOptions,
    val align: TextAlign,
    val regex: Regex = Regex("")
) {
    /**
     * Neutral preset with no mask and default keyboard options.
     */
    Empty(
        0,
        "",
        KeyboardOptions.Default,
        TextAlign.Start
    ),

    Phone(
        1,
        "+7 (###) ###-##-##",
        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        TextAlign.Start
    ),

    /**
     * Time and BreakTime are the only entries aligned to the end.
     */
    Time(
        2,
        "##:##",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.End
    ),

    BreakTime(
        3,
        "##",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.End
    ),

    Date(
        4,
        "## / ##",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.Start
    ),

    Number(
        5,
        "#### #### #### #### ###",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.Start
    ),

    /**
     * Name, Code and Snils are the only entries that pass their own Regex; the rest keep the
     * constructor default.
     */
    Name(
        6,
        "",
        KeyboardOptions(keyboardType = KeyboardType.Text),
        TextAlign.Start,
        Regex("[a-zA-Z -]+")
    ),

    Code(
        7,
        "",
        KeyboardOptions(keyboardType = KeyboardType.Text),
        TextAlign.Start,
        Regex("[a-zA-Z0-9]+")
    ),

    Email(
        8,
        "",
        KeyboardOptions(keyboardType = KeyboardType.Email),
        TextAlign.Start
    ),

    Snils(
        9,
        "### - ### - ### ##",
        KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        TextAlign.Start,
        Regex("[a-zA-Z0-9]+")
    ),

    /**
     * Same mask, keyboard and alignment as Phone; only the id, 10, tells the two apart.
     */
    PhoneInvite(
        10,
        "+7 (###) ###-##-##",
        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        TextAlign.Start
    ),

    Id(
        11,
        "",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.Start
    ),

    /**
     * Unlike Phone, the mask has a # where Phone has a fixed 7.
     */
    PhoneLogin(
        12,
        "+# (###) ###-##-##",
        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        TextAlign.Start
    ),

    MedbookNumber(
        13,
        "№ ########",
        KeyboardOptions(keyboardType = KeyboardType.Number),
        TextAlign.Start
    );

    companion object {
        /**
         * Scans entries in declaration order. Ids 0 to 13 are unique, so each maps to one entry,
         * and any other id, such as 14 or -1, returns Empty instead of throwing.
         */
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Empty
    }
}
