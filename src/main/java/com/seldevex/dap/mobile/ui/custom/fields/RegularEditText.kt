package com.seldevex.dap.mobile.ui.custom.fields

import android.content.Context
import android.util.AttributeSet

/**
 * The text field of the app's form layouts (text_input_layout, multiline_text_field): a
 * [CustomEditText] in the regular text style.
 */
class RegularEditText(context: Context, attrs: AttributeSet) : CustomEditText(context, attrs)
