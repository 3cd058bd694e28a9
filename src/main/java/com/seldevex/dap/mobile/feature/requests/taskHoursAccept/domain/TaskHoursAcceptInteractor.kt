/*
 * Loads a completed work activity, either through its vacancy or directly by activity id, and
 * returns a WorkSuccess or WorkError holding the activity, its worked minutes and its photos
 * sorted by update time. It also checks the client's entered start and end times and minute total
 * against the stored times, and recomputes the client's minutes from the entered clock times less
 * a break. Confirm, adjust and rate calls go straight to the repository, and navigation goes to
 * the router. Each repository call reads the access token from storage at call time, so no request
 * state is kept between calls.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptInteractor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRepository
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRouter
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkChangeHoursState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkChangedHours
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkError
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursClient
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursError
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursExecutor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkNoChangedHours
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkState
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkSuccess
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider.TaskHoursAcceptStringProvider
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.user.data.UserItem
import com.seldevex.dap.mobile.uikit.utils.getRating
import timber.log.Timber
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import javax.inject.Inject

/**
[TaskHoursAcceptInteractor] Обработка ответов сервера
 */
class TaskHoursAcceptInteractor @Inject constructor(
    private val repository: ITaskHoursAcceptRepository,
    private val router: ITaskHoursAcceptRouter,
    private val stringProvider: TaskHoursAcceptStringProvider,
    private val storageManager: StorageManager
) : ITaskHoursAcceptInteractor {

    companion object {
        private const val TAG = "TaskHoursAcceptInteractor - "
        /**
         * The pattern is applied with matches, so the whole string must fit: the hour is 0 to 23
         * with an optional leading digit, and the minutes are 00 to 59. For example, "9:05" and
         * "23:59" pass, but "24:00" and "12:5" do not.
         */
        private const val REGEX_TIME = "^([01]?[0-9]|2[0-3]):[0-5][0-9]"
    }

    /** Запрашивает информацию о вакансии */
    override suspend fun getVacancyById(id: Int): WorkState {
        // The result type depends only on whether message is non-empty. If no activity matches,
        // the result is a WorkSuccess with a default WorkItem, 0 minutes and no images.
        var message = ""
        var workItem = WorkItem()
        var images: List<PhotoJobData> = listOf()
        var hours = 0
        when (val response = repository.getClientRequestVacancy(getUuid(), id)) {
            is GetRequestsVacancyError -> {
                message = (response).message
            }
            is GetRequestsVacancySuccess -> {
                // The vacancy response may hold several activities. Only completed ones are kept,
                // and the first whose vacancy id equals the requested id is used.
                val foundWork = response.item.workActivities?.filter {
                    it.workStatus == WorkStatus.WORK_COMPLETE
                }?.find {
                    it.vacancy?.id== id
                }
                foundWork?.let { work ->
                    workItem = work
                    hours = getHours(work)
                    // Photos are fetched with a second repository call, made only when a matching
                    // activity was found.
                    images = getImages(work.id)
                }
            }
            else -> Timber.d("${TAG}getVacancyById - no need action ")
        }
        return when {
            message.isNotEmpty() -> {
                WorkError(message)
            }
            else -> WorkSuccess(workItem, hours, images)
        }
    }

    /**
     * Works the same way as getVacancyById, but the activity comes straight from the response,
     * with no filter on completion status.
     */
    override suspend fun getActivityById(activityId: Int): WorkState {
        var message = ""
        var workItem = WorkItem()
        var images: List<PhotoJobData> = listOf()
        var hours = 0
        when (val response = repository.getActivityById(getUuid(), activityId)) {
            is WorkerActivityError -> {
                message = (response).message
            }
            is WorkerActivitySuccess -> {
                workItem = response.item
                hours = getHours(workItem)
                images = getImages(workItem.id)
            }
            else -> Timber.d("${TAG}getActivityById - no need action ")
        }
        return when {
            message.isNotEmpty() -> {
                WorkError(message)
            }
            else -> WorkSuccess(workItem, hours, images)
        }
    }

    /** Запрашивает изображения работы */
    private suspend fun getImages(workActivityId: Int): List<PhotoJobData> {
        // Any response other than success gives an empty list, so a failed photo request never
        // turns the activity result into an error.
        return when (val jobPhotos = repository.getImages(getUuid(), workActivityId)) {
            is WorkerJobPhotosSuccess -> jobPhotos.items.sortedBy { it.updateDate }
            else -> {
                listOf()
            }
        }
    }

    /** Возвращает часы работы */
    private fun getHours(workItem: WorkItem): Int {
        // The result is in minutes, not hours. Each missing time counts as minute 0 of the day.
        // For example, 09:30 to 17:15 gives 1035 - 570 = 465. The difference is negative when the end
        // falls past midnight, in which case one day of minutes is added.
        val startTimeMinutes =  workItem.startTimeWork?.let { (it.hour * 60) + it.minute } ?: 0
        val endTimeMinutes =  workItem.endTimeWork?.let { (it.hour * 60) + it.minute } ?: 0
        val minutes = endTimeMinutes - startTimeMinutes
        return if (minutes < 0) minutes + 24 * 60 else minutes
    }

    /** Подтверждает отработанные часы */
    override suspend fun confirmHours(id: Int): WorkerConfirmHoursEntity {
        // Sends the token with the activity id and passes the repository's result back unchanged.
        return repository.confirmHours(getUuid(), id)
    }

    /** Корректирует отработанные часы */
    override suspend fun adjustHours(
        id: Int,
        hours: Int,
        breakTime: Int,
        comment: String
    ): WorkerAdjustHoursEntity {
        // The hours argument is sent as the hour field. breakTime and comment are passed through
        // without any check.
        return repository.adjustHours(
            getUuid(),
            id,
            AdjustJobData(
                hour = hours,
                comments = comment,
                breakTime = breakTime,
            )
        )
    }

    /** Поставить рейтинг исполнителю */
    override suspend fun rateWorker(
        id: Int,
        rating: Int,
        description: String
    ): WorkerRateEntity {
        // The entered rating is scaled by 20 before sending, so a rating of 4 is sent as 80.
        return repository.rateWorker(
            getUuid(),
            RatingRequest(
                activityId = id,
                rating = rating * 20,
                description = description
            )
        )
    }

    /** Возвращает модель пользователя для модалки взаимодействия */
    override fun getUser(userData: UserData): UserItem {
        val phoneRaw = userData.phone
        val name = stringProvider.userName(userData)
        // The short rating becomes a float for the dialog. The long rating text is built from
        // getRating, or from an empty string when the rating is null.
        val shortRating = userData.shortRating.toFloat()
        val rating = stringProvider.userRating(
            userData.rating?.getRating() ?: ""
        )
        // A plus sign is added when missing, then the regex splits the text into two characters
        // and digit groups of 3, 3, 2 and 2. For example, "+12345678901" becomes "+1 (234)
        // 567-89-01". Text that does not fit the pattern is kept unchanged.
        val userPhone = if (!phoneRaw.startsWith("+")) {
            "+$phoneRaw"
        } else {
            phoneRaw
        }.replace("(.{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex(), "$1 ($2) $3-$4-$5")
        return UserItem(
            name = name,
            phone = userPhone,
            ratingInfo = rating,
            rating = shortRating
        )
    }

    /** Проверка часов */
    override fun checkHours(clientHours: Int, work: WorkItem, startTime: String, endTime: String): WorkHoursState {
        // The branches are checked in order. An empty time string skips the format check.
        // clientHours is compared with getHours in minutes: with 465 worked, a client value of 480
        // gives WorkHoursClient, 0 gives WorkHoursError, and 465 gives WorkHoursExecutor. When
        // both values are 0, the result is WorkHoursExecutor.
        return when {
            /** Проверка на ввод времени */
            startTime.isNotEmpty() && !Regex(REGEX_TIME).matches(startTime) -> {
                WorkHoursError
            }
            endTime.isNotEmpty() && !Regex(REGEX_TIME).matches(endTime) -> {
                WorkHoursError
            }
            /** Проверка на корректность введенных часов */
            clientHours < 0 -> {
                WorkHoursError
            }
            /** Количество часов не совпадает, но клиент произвел корректировку */
            getHours(work) != clientHours && clientHours > 0 -> {
                WorkHoursClient
            }
            /** Количество часов не совпадает и клиент не произвел корректировку */
            getHours(work) != clientHours && clientHours == 0 -> {
                WorkHoursError
            }
            /** Количество часов совпадает с отработанными */
            else -> WorkHoursExecutor
        }
    }

    /** Считает минуты клиента по введённому времени с вычетом перерыва */
    override fun getClientHours(work: WorkItem, startTime: String, endTime: String, breakTime: String): WorkChangeHoursState {
        // The work's stored start and end moments serve as base dates, and the current moment is
        // used when either is missing. An entered time that passes the format check replaces the
        // clock time on that base.
        val workTimeHours = getHours(work)
        val timeStart = work.startTimeWork?.let {
            getFormattedZoneDate(it)
        } ?: getDefaultZonedDate()
        val start = getFormattedTime(timeStart, startTime)
        val timeEnd = work.endTimeWork?.let {
            getFormattedZoneDate(it)
        } ?: getDefaultZonedDate()
        // Comparing the month and year as well catches ends that cross a month or year boundary.
        // For example, Jan 31 to Feb 1 has a smaller day of month but a larger month.
        val runningPastMidnight = timeEnd.dayOfMonth > timeStart.dayOfMonth
                || timeEnd.month.value > timeStart.month.value
                || timeEnd.year > timeStart.year
        // The end is moved back to the start's date, and then moved forward a day only if the
        // entered end falls before the entered start. For example, for a 22:00 to 06:00 shift with
        // "22:00" and "06:30" entered, the end lands on the next day, giving 510 minutes.
        val defaultEndWorkTime = if (runningPastMidnight) {
            timeEnd.minusDays(1)
        } else {
            timeEnd
        }
        var end = getFormattedTime(defaultEndWorkTime, endTime)
        if (end.isBefore(start)) {
            end = getFormattedTime(defaultEndWorkTime, endTime, true)
        }
        // An empty break counts as 0 minutes. Any other text goes through toInt, which throws
        // NumberFormatException if the text is not an integer.
        val breakMinutes = if (breakTime.isNotEmpty()) breakTime.toInt() else 0
        val difference = TimeInNumbers.fromZonedDateTime(start, end)
        // The days, hours and minutes fields of the difference are combined as absolute values
        // into total minutes, and the break is then subtracted. Continuing the example, 510 minus
        // a break of 30 gives 480.
        val hours =
            abs(difference.days) * 24 * 60 +
                    abs(difference.hours) * 60 +
                    abs(difference.minutes) -
                    breakMinutes
        // WorkChangedHours is returned only for a positive total that differs from the stored
        // minutes. A total of zero or below, for example when the break is longer than the span,
        // gives WorkNoChangedHours.
        return if (hours != workTimeHours && hours > 0) {
            WorkChangedHours(hours, breakMinutes)
        } else WorkNoChangedHours(hours, breakMinutes)
    }


    /** Кликнули на фото, перейти к просмотру фотографии */
    override fun goToImage(image: PhotoJobData) {
        // A photo without a link is passed to the router as an empty string.
        router.routZoomImage(image.link ?: "", image.updateDate)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goBackWithSuccess() {
        router.routBackWithSuccess()
    }

    /** Токен доступа*/
    private fun getUuid(): String {
        // This token is the first argument of every repository call in this class.
        return storageManager.getToken()
    }

    private fun getDefaultZonedDate(): ZonedDateTime {
        // Used as the base when the activity lacks a start or end time, so the entered times are
        // placed on today's date.
        return ZonedDateTime.now()
    }

    /**
     * The base is moved to the device zone. Its hour and minute are replaced only by a time that
     * passes REGEX_TIME, and any other input keeps the stored clock time. Seconds and nanoseconds
     * are always zeroed, and nextDay adds one calendar day.
     */
    private fun getFormattedTime(workTime: ZonedDateTime, time: String, nextDay: Boolean = false): ZonedDateTime {
        var formattedTime = getFormattedZoneDate(workTime)
        if (time.isNotEmpty() && Regex(REGEX_TIME).matches(time)) {
            val hourTime = getLocalTime(time)
            formattedTime = formattedTime
                .withHour(hourTime.hour)
                .withMinute(hourTime.minute)
        }
        formattedTime = formattedTime
            .withSecond(0)
            .withNano(0)
        return if (nextDay) {
            formattedTime.plusDays(1)
        } else {
            formattedTime
        }
    }

    private fun getLocalTime(time: String): LocalTime {
        // The pattern comes from the string provider. A value that passed REGEX_TIME parses only
        // if that pattern also accepts it, for example a single-digit hour.
        return LocalTime.parse(time, DateTimeFormatter.ofPattern(stringProvider.timeFormat()))
    }

    private fun getFormattedZoneDate(zonedDateTime: ZonedDateTime): ZonedDateTime {
        // Keeps the same instant but shows it in the device's default zone, so the day and hour
        // comparisons above use local clock values.
        return zonedDateTime.toInstant().atZone(ZoneId.systemDefault())
    }
}
