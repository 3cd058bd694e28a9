package com.seldevex.dap.mobile.ui.custom.fields

/**
 * Integer tags for the two age-bound fields, used in shared callbacks.
 */
enum class TextInputFieldType(val tag: Int) {
    AGE_FROM(0),
    AGE_TO(1)
}
