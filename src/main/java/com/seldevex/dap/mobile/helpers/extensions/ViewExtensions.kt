/*
 * Applies length limits to multiline fields and sets price subtitles on the navbar.
 */
package com.seldevex.dap.mobile.helpers.extensions

import android.text.InputFilter
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.ui.custom.fields.MultilineInputText
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar

fun MultilineInputText.setLengthFilter(max: Int) {
    setupInputFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(max)))
}

/**
 * An INCREASED salary goes through setupIncreasePrice; every other type uses the plain subtitle.
 */
fun Navbar.setupPriceSubtitle(type: SalaryType, subtitle: String) {
    when (type) {
        SalaryType.INCREASED -> setupIncreasePrice(subtitle)
        else -> setupSubtitle(subtitle)
    }
}
