/*
 * Coordinates the work-accept screen. Vacancy loads go to the repository, with the stored token
 * passed as the uuid. Time text is built from patterns and pieces that the string provider
 * supplies, and navigation requests go to the router. The class keeps no state of its own; each
 * call reads what it needs from its arguments or injected collaborators.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptInteractor
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRepository
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRouter
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.provider.WorkAcceptStringProvider
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class WorkAcceptInteractor @Inject constructor(
    private val repository: IWorkAcceptRepository,
    private val router: IWorkAcceptRouter,
    private val stringProvider: WorkAcceptStringProvider,
    private val storageManager: StorageManager,
): IWorkAcceptInteractor {
    /**
     * The token is read from storage on every call, not cached.
     */
    override suspend fun getVacancyById(id: Int): VacancyEntity {
        return repository.getVacancyById(getUuid(), id)
    }

    override fun getVacancyTime(vacancy: DetailedVacancyItem): String {
        val dayMonthPattern = stringProvider.dayMonthFormat()
        val fullTimePattern = stringProvider.dateTimeFormat()
        val emptySymbol = stringProvider.zeroTime()
        val nullTime = stringProvider.defaultTime()
        // Only the day label uses the provider's locale; start and end go through
        // formatWithLocalTime with just the pattern.
        val dayMonthFormatter = DateTimeFormatter.ofPattern(dayMonthPattern).withLocale(Locale.forLanguageTag(stringProvider.locale()))

        // With no start time, the day label shows today's date instead.
        val day = dayMonthFormatter.format(vacancy.startTime ?: ZonedDateTime.now())
        // Five-character times starting with the zero symbol lose that prefix
        val start = vacancy.startTime?.formatWithLocalTime(fullTimePattern) ?: nullTime
        // The length check is on the unadjusted string. If zeroTime() returned "0", "09:30" would
        // become "9:30", while "10:30" or a longer "09:30 PM" would stay as is. The defaultTime()
        // fallback goes through the same check.
        val startAdjusted = if (start.startsWith(emptySymbol) && start.length == 5) start.removePrefix(emptySymbol) else start
        val end = vacancy.endTime?.formatWithLocalTime(fullTimePattern) ?: nullTime
        val endAdjusted = if (end.startsWith(emptySymbol) && end.length == 5) end.removePrefix(emptySymbol) else end

        return stringProvider.vacancyTime(day, startAdjusted, endAdjusted)
    }

    override fun goToCalendar(vacancy: DetailedVacancyItem) {
        val startTime = vacancy.startTime?.toInstant()?.toEpochMilli()
        val endTime = vacancy.endTime?.toInstant()?.toEpochMilli()
        val title = vacancy.category?.name ?: ""
        val description = vacancy.category?.description ?: ""
        val location = vacancy.place ?: ""
        // Nothing happens unless both times exist and the category name is non-empty; an empty
        // description or place is still allowed.
        if (startTime != null && endTime != null && title.isNotEmpty()) {
            routCalendar(startTime, endTime, title, description, location)
        }
    }

    override fun goToMain() {
        router.routMainBottomNav()
    }

    private fun routCalendar(startTime: Long, endTime: Long, title: String, description: String, place: String) {
        router.routCalendarBottomNav(startTime, endTime, title, description, place)
    }
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
