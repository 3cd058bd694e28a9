/*
 * A CompatEditText that uses the regular typeface from FontManager and has no background, while
 * keeping the parent's change reporting.
 */
package com.seldevex.dap.mobile.uikit.inputs.editTexts

import android.content.Context
import android.util.AttributeSet
import com.seldevex.dap.mobile.uikit.utils.FontManager

class RegularEditText(context: Context, attrs: AttributeSet?) : CompatEditText(context, attrs) {

    init {
        this.typeface = FontManager.getRegular(context)
        this.background = null
    }
}
