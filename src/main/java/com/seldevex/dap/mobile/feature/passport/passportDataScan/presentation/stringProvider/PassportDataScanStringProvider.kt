/*
 * Supplies the passport data scan screen's texts: the cancel dialog title and subtitle come from a
 * TerminateScreenResource, while gender labels and types, a none type and the two passport date
 * format patterns are read from Android string resources through the injected context.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PassportDataScanStringProvider @Inject constructor(context: Context) {
    private val context = context
    /**
     * One resource instance per provider, created at construction.
     */
    private val resource = TerminateScreenResource()

    fun getCancelDialogTitle() = resource.title
    fun getCancelDialogSubtitle() = resource.subtitle

    fun getMaleText() = context.getString(R.string.passport_data_scan_string_provider_male_text)
    fun getFemaleText() = context.getString(R.string.passport_data_scan_string_provider_female_text)
    fun getMaleType() = context.getString(R.string.passport_data_scan_string_provider_male_type)
    fun getFemaleType() = context.getString(R.string.passport_data_scan_string_provider_female_type)
    fun getNoneType() = context.getString(R.string.passport_data_scan_string_provider_none_type)

    fun dateFromFormat() = context.getString(R.string.date_format_passport_from)
    fun dateToFormat() = context.getString(R.string.date_format_passport_to)
}
