/*
 * Supplies the localized labels, messages and formatted values for the vacancy confirm screen.
 * Most methods read one fixed string resource through the injected Context. The two money methods
 * instead go through ResourcesManager, filling one shared money template with the amount as text.
 * compensationItem builds a SheetItem for a sheet from TaskPageModWindowPayResource, and date and
 * time turn vacancy data into display text. The class keeps no state beyond the Context, so its
 * methods can be called in any order.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskPageModWindowPayResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState

import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * The Context comes from the injection graph. Each getString call resolves against that Context's
 * current resources, so a locale change is picked up on the next call rather than cached.
 */
class CreateVacancyConfirmStringProvider @Inject constructor(private val context: Context) {

    fun createVacancyError() =
        context.getString(R.string.fragment_create_vacancy_confirm_create_error)

    fun createVacancySuccess() =
        context.getString(R.string.fragment_create_vacancy_confirm_change_success)

    fun createVacancyCancel() =
        context.getString(R.string.fragment_create_vacancy_confirm_cancel_creating)

    fun cancelButton() =
        context.getString(R.string.fragment_create_vacancy_confirm_cancel)

    fun okButton() =
        context.getString(R.string.fragment_create_vacancy_confirm_ok)

    fun vacancyShop() =
        context.getString(R.string.fragment_create_vacancy_confirm_shop)

    fun vacancyBrand() =
        context.getString(R.string.fragment_create_vacancy_confirm_brand)

    fun vacancyCategory() =
        context.getString(R.string.fragment_create_vacancy_confirm_category)

    fun vacancyTask() =
        context.getString(R.string.fragment_create_vacancy_confirm_task)

    fun vacancyAddress() =
        context.getString(R.string.fragment_create_vacancy_confirm_address)

    fun vacancyDays() =
        context.getString(R.string.fragment_create_vacancy_confirm_days_of_week)

    fun vacancyDate() =
        context.getString(R.string.fragment_create_vacancy_confirm_date)

    fun vacancyTime() =
        context.getString(R.string.fragment_create_vacancy_confirm_time)

    fun vacancyExecutors() =
        context.getString(R.string.fragment_create_vacancy_confirm_executors_count)

    fun vacancyContacts() =
        context.getString(R.string.fragment_create_vacancy_confirm_contacts)

    fun vacancyCost() =
        context.getString(R.string.fragment_create_vacancy_confirm_order_cost)

    fun vacancyCompensation() =
        context.getString(R.string.fragment_create_vacancy_confirm_compensation)

    /**
     * The salary is passed as Int.toString(), so 1500 is handed to the template as "1500", without
     * grouping separators. A negative value would keep its minus sign.
     */
    fun vacancyCostMoney(salary: Int) =
        ResourcesManager.get(
            R.string.fragment_create_vacancy_confirm_money,
            salary.toString()
        )

    /**
     * Uses the same template resource as vacancyCostMoney, so the cost and the compensation render
     * in the same format. For example, 300 and a salary of 300 produce identical text.
     */
    fun vacancyCompensationMoney(compensation: Int) =
        ResourcesManager.get(
            R.string.fragment_create_vacancy_confirm_money,
            compensation.toString()
        )

    fun monday() =
        context.getString(R.string.fragment_create_vacancy_confirm_mon)

    fun tuesday() =
        context.getString(R.string.fragment_create_vacancy_confirm_tue)

    fun wednesday() =
        context.getString(R.string.fragment_create_vacancy_confirm_wed)

    fun thursday() =
        context.getString(R.string.fragment_create_vacancy_confirm_thu)

    fun friday() =
        context.getString(R.string.fragment_create_vacancy_confirm_fri)

    fun saturday() =
        context.getString(R.string.fragment_create_vacancy_confirm_sat)

    fun sunday() =
        context.getString(R.string.fragment_create_vacancy_confirm_sun)

    fun compensationItem(
        compensation: Int
    ): SheetItem {
        // A new resource object is created on each call, so the title, text, button and image are
        // read again every time. Only the text depends on the compensation argument.
        val resource = TaskPageModWindowPayResource()
        // localImage is always the compensation drawable, and it is set alongside whatever image
        // the resource returns. The two image fields are filled independently.
        return SheetItem(
            title = resource.getTitle(),
            text = resource.text(compensation),
            buttonMain = resource.getButton(),
            image = resource.getImage(),
            localImage = R.drawable.ic_payment_compensation,
        )
    }

    /**
     * Formats the two instants as a full range through formatDate. Either end may be null, and how
     * a missing end is shown is decided inside formatDate.
     */
    fun date(startTime: ZonedDateTime?, endTime: ZonedDateTime?) =
        formatDate(DateState.RangeFull, context, startTime, endTime)

    /**
     * Returns the vacancy's timePeriod unchanged, with no formatting and no Context lookup, unlike
     * date.
     */
    fun time(vacancy: CreateVacancyData) = vacancy.timePeriod
}
