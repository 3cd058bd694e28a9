package com.seldevex.dap.mobile.storage

import android.location.Location
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageData
import com.seldevex.dap.mobile.core.domain.entity.models.filter.AvailableTasksFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageWithFiles
import java.time.ZonedDateTime

/**
 * Интерфейс для работы с базами данных пользователя и приложения (для чтения/записи)
 */
interface IStorageDatabaseInteractor {
    //region User
    /** Получение данных авторизированного пользователя из бд */
    fun getUserData(): UserData
    /** Получение токена авторизированного пользователя из бд */
    fun getToken(): String
    /** Получение имени авторизированного пользователя из бд */
    fun getUserName(): String
    /** Получение флага нового пользователя из бд */
    fun isNewUser(): Boolean
    /** Установка данных авторизированного пользователя */
    fun saveUser(userData: UserData)
    /**  Установка данных новоиспеченного пользователя */
    fun saveRegUser(user: UserActivationData)
    /** Установка текущего раздела пользователя */
    fun saveUserRole(role: UserRole)
    /** Установка статуса работы исполнителя */
    fun saveUserExecutorStatus(status: ExecutorStatus)
    /** Установка статуса пользователя */
    fun saveUserStatus(status: UserStatus)
    /** Установка телефона пользователя */
    fun saveUserPhone(phone: String)
    /** Установка ИД пользователя в системе galvenor */
    fun saveGalvenorId(id: String)
    /** Очистка данных пользователя (выход) */
    fun logout()
    /** Очистка данных пользователя (выход, сохранение фильтров) */
    fun logoutWithoutFilters()

    /** Получение сообщений чата по смене */
    fun getShiftChatMessages(roomId: String?): List<ChatMessageWithFiles>
    /** Сохранение сообщения тех. поддержки */
    fun saveSupportChatMessage(message: ChatMessageData)
    /** Сохранение сообщения по смене */
    fun saveShiftChatMessage(message: ChatMessageData, roomId: String)
    /** Очистка сообщений в чатах */
    fun clearChatMessages()
    /** Получение push-токена */
    fun getPushToken(): String
    /** Сохранение push-токена */
    fun savePushToken(token: String)
    /** Удаление push-токена */
    fun clearPushToken()
//endregion
    //region Perfomer
    /** Получение данных исполнителя */
    fun getPerformer(): PerformerRegistrationData
    /** Сохранение данных исполнителя */
    fun savePerformer(performer: PerformerRegistrationData)
    //endregion
    //region Фильтры офферов
    /** Получение фильтров (для экрана фильтров) */
    fun getOfferFilters(type: FiltersType = FiltersType.Saved): OffersFilterData
    /** Получение фильтров (в зависимости от экрана, необходимо приводить к UI-ориентированной структуре данных) */
    fun getOfferFiltersByViewType(type: FiltersViewType = FiltersViewType.Main): OffersFilterData
    /** Установка фильтров */
    fun saveOfferFilters(
        data: OffersFilterData,
        type: FiltersType = FiltersType.Saved
    )
    /** Установка фильтров (в зависимости от экрана, необходимо приводить к системной структуре данных) */
    fun saveOfferFiltersByViewType(data: OffersFilterData, type: FiltersViewType = FiltersViewType.Main)
    /** Сброс только быстрых фильтров */
    fun clearOfferQuickFilters(type: FiltersViewType? = null)
    /** Сброс всех фильтров (в зависимости от экрана, или всех сразу) */
    fun clearOfferFilters(type: FiltersViewType? = null)
    /** Установка фильтров по умолчанию */
    fun saveDefaultOfferFilters(type: FiltersViewType = FiltersViewType.Main)
    /** Получение фильтров по умолчанию (в зависимости от экрана, или всех сразу) */
    fun getDefaultOfferFilters(type: FiltersViewType = FiltersViewType.Main): OffersFilterData
    //endregion

    //region Available Tasks
    /** Отмечено ли задание как необходимое, для отправки на анализ */
    fun checkTaskNeedSend(id: Int, workType: WorkType): Boolean
    /** Сохранение информации о необходимости отправки в анализ */
    fun saveTaskNeedSend(id: Int, workType: WorkType, needSend: Boolean)
    /** Получение фильтров Доступных Задач */
    fun getAvailableTasksFilter(): AvailableTasksFilterData
    /** Сохранение фильтров Доступных Задач */
    fun saveAvailableTasksFilter(filterData: AvailableTasksFilterData)
    /** Очистка фильтров Доступных Задач */
    fun clearAvailableTasksFilter()
    //endregion
    //region Projects
    /** Получение фильтров Проектов */
    fun getProjectsFilter(): ProjectsFilterData
    /** Сохранение фильтров Проектов */
    fun saveProjectsFilter(filterData: ProjectsFilterData)
    //endregion
    //region Tasks
    /** Сохранение задачи */
    fun saveTask(workItem: WorkItem)
    /** Получение массива задач */
    fun getTasks(): List<WorkItem>
    /** Получение задачи по ID */
    fun getTask(id: Int): WorkItem?
    /** Отметка задачи как отправленной */
    fun saveTaskSended(id: Int, workType: WorkType, sended: Boolean)
    /** Сохранение GPS-меток по задаче */
    fun saveTaskLocation(id: Int, workType: WorkType, location: Location)
    /** Получение GPS-меток по задаче */
    fun getTaskLocation(id: Int, workType: WorkType): Location?
    /** Получение путей до сохраненных фото (id команды, список путей) */
    fun getTaskPhotos(id: Int, workType: WorkType): Map<Int, List<String>>
    /** Сохранение путей до сохраненных фото (id команды, список путей) */
    fun saveTaskPhotos(id: Int, workType: WorkType, photos: Map<Int, List<String>>)
    /** Получение даты из мета-данных задания */
    fun getTaskDate(id: Int, workType: WorkType): ZonedDateTime

    /** Удаляем новые задачи, отправленные */
    fun clearSendedTasks()
    //endregion
}
