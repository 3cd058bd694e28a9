/*
 * Enum mapping a numeric id to three flags (single-line, label, clear); ids 0 to 7 cover all eight
 * combinations.
 */
package com.seldevex.dap.mobile.uikit.inputs.state

enum class InputState(val id: Int, val singleLine: Boolean, val hasLabel: Boolean, val hasClear: Boolean) {
    Single(0, true, false, false),
    SingleClear(1, true, false, true),
    SingleLabel(2,true, true, false),
    SingleLabelClear(3, true, true, true),
    Multiple( 4, false, false, false),
    MultipleClear(5, false, false, true),
    MultipleLabel(6, false, true, false),
    MultipleLabelClear(7, false, true, true);

    companion object {
        /**
         * An unmatched id, such as -1, resolves to Single, so the lookup never returns null.
         */
        fun fromParams(id: Int): InputState = entries.firstOrNull{ it.id == id } ?: Single
    }
}
