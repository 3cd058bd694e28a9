package com.seldevex.dap.mobile.uikit.inputs.state

import keyboard.KeyboardSettings

// keyboard: input type and action codes; align: text alignment code
enum class InputKeyboardState(
    val id: Int,
    val mask: String,
    val keyboard: KeyboardSettings,
    val align: Int,
    val regex: Regex = Regex("")
) {
    /**
     * Ids run 0 to 13 in declaration order, so each id currently equals its ordinal. Keep them
     * unique when adding entries. Entries without a regex get Regex("").
     */
    Empty(
        0,
        "",
        KeyboardSettings.Default,
        5
    ),

    Phone(
        1,
        "+7 (###) ###-##-##",
        KeyboardSettings(type = 4, action = 7),
        5
    ),

    Time(
        2,
        "##:##",
        KeyboardSettings(type = 3),
        6
    ),

    BreakTime(
        3,
        "##",
        KeyboardSettings(type = 3),
        6
    ),

    Date(
        4,
        "## / ##",
        KeyboardSettings(type = 3),
        5
    ),

    Number(
        5,
        "#### #### #### #### ###",
        KeyboardSettings(type = 3),
        5
    ),

    /**
     * Accepts only ASCII letters, space and hyphen, with at least one character.
     */
    Name(
        6,
        "",
        KeyboardSettings(type = 1),
        5,
        Regex("[a-zA-Z -]+")
    ),

    Code(
        7,
        "",
        KeyboardSettings(type = 1),
        5,
        Regex("[a-zA-Z0-9]+")
    ),

    Email(
        8,
        "",
        KeyboardSettings(type = 6),
        5
    ),

    Snils(
        9,
        "### - ### - ### ##",
        KeyboardSettings(type = 8),
        5,
        Regex("[a-zA-Z0-9]+")
    ),

    /**
     * Same mask, keyboard and align as Phone; only the id differs.
     */
    PhoneInvite(
        10,
        "+7 (###) ###-##-##",
        KeyboardSettings(type = 4, action = 7),
        5
    ),

    Id(
        11,
        "",
        KeyboardSettings(type = 3),
        5
    ),

    /**
     * Unlike Phone, the first digit after the plus is editable rather than fixed.
     */
    PhoneLogin(
        12,
        "+# (###) ###-##-##",
        KeyboardSettings(type = 4, action = 7),
        5
    ),

    MedbookNumber(
        13,
        "№ ########",
        KeyboardSettings(type = 3),
        5
    );

    companion object
}
