/*
 * Reads integer thresholds for the new-vacancy screen from the app's integer resources through the
 * injected Context. Each call looks the resource up again without caching, so the values follow
 * the qualifiers of the current configuration.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class NewVacancyIntegerProvider @Inject constructor(private val context: Context) {

    fun incrementThresholdHours() =
        context.resources.getInteger(R.integer.executors_increment_threshold_hours)

    fun decrementThresholdHours() =
        context.resources.getInteger(R.integer.executors_decrement_threshold_hours)

    fun minimumThresholdHours() =
        context.resources.getInteger(R.integer.minimal_shift_threshold_hours)

    fun startTimeThresholdHours() =
        context.resources.getInteger(R.integer.start_time_threshold_minutes)
}
