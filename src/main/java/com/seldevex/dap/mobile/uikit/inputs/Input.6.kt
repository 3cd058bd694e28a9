package com.seldevex.dap.mobile.uikit.inputs

import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState

fun formatPhoneNumber(input: String): String {
    val digitsOnly = input.filter { it.isDigit() }

    // Otherwise digit-free input would still return "+7 (".
    if (digitsOnly.isEmpty()) return ""

    // The first digit is the country code and is always shown as "+7"
    val formattedNumber = buildString {
        append("+7 (")
        // Index 0 has no branch, so the first digit is dropped: "79161234567" gives "+7 (916)
        // 123-45-67". Digits past eleven are ignored.
        digitsOnly.take(11).forEachIndexed { index, char ->
            when (index) {
                in 1..3 -> append(char)
                4 -> append(") $char")
                in 5..6 -> append(char)
                7 -> append("-$char")
                8 -> append(char)
                9 -> append("-$char")
                10 -> append(char)
            }
        }
    }

    return formattedNumber
}

fun format(
    state: InputKeyboardState,
    data: String,
    length: Int
): String {
    return when (state) {
        InputKeyboardState.PhoneLogin -> {
            data.filter(Char::isDigit).take(length)
        }

        InputKeyboardState.PhoneInvite,
        InputKeyboardState.Phone -> {
            // Keeps the last length digits, where PhoneLogin keeps the first; a negative length
            // throws.
            data.filter(Char::isDigit).takeLast(length)
        }

        InputKeyboardState.BreakTime,
        InputKeyboardState.Number,
        InputKeyboardState.Date -> {
            data.filter { it.isDigit() }
        }

        InputKeyboardState.Name -> {
            data.replace(Regex("[^a-zA-Z ]+"), "")
        }

        InputKeyboardState.Code -> {
            data.replace(Regex("[^a-zA-Z0-9]+"), "").lowercase()
        }

        else -> data
    }
}
