/*
 * Enum pairing each numeric id with a length value; entries that give none get Int.MAX_VALUE.
 */
package com.seldevex.dap.mobile.uikit.inputs.state

enum class InputLengthState(val id: Int, val length: Int = Int.MAX_VALUE) {
    Unspecified(0),
    Value5(1, 5),
    Value2000(2, 2000),
    ValueCard(3, 19),
    ValueCardName(4, 30),
    ValuePhone(5, 10),
    ValueComment(6, 250),
    ValueId(7, 30),
    ValuePhoneLogin(8, 11),
    Value6(9, 6),
    Value2(10, 2);

    companion object {
        /**
         * An unknown id, such as 42, falls back to Unspecified instead of throwing.
         */
        fun fromParams(id: Int) = entries.firstOrNull{ it.id == id } ?: Unspecified
    }
}
