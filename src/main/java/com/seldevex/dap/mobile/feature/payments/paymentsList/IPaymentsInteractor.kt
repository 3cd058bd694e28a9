package com.seldevex.dap.mobile.feature.payments.paymentsList

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

/**
 * [IPaymentsInteractor] - интерфейс обеспечивает менеджеру возможность работать со списком выплат.
 */
interface IPaymentsInteractor {

    /**
     * Функция проверяет требуется ли в зависимости от запроса отображение всплывающего окна диалога для оцеки приложения
     * @param type - [PaymentsStatus] - тип статуса запроса
     */
    suspend fun checkNeedRating(type: PaymentsStatus): RatingNeedEntity

    /**
     * Функция дает переход на экран с окошком для оценки приложения
     * @param needRating - [Boolean] - требуется ли оценка приложения
     * @param type - [PaymentsStatus] - тип статуса запроса
     */
    fun goToAppRating(needRating: Boolean, type: PaymentsStatus)
    /**
     * Variant of goToAppRating that is given the NavHostController to use as an argument. The
     * two-argument form above has no controller parameter, so callers that already hold a host
     * controller use this one.
     */
    fun goToAppRating(
        needRating: Boolean,
        type: PaymentsStatus,
        hostController: NavHostController
    )

    /**
     * Метод предоставляет дополнительные параметры событий
     * @return [Map] - дополнительные параметры событий
     */
    fun getEventParams(): Map<String, String>

    /**
     * Метод загружает страницу списка выплат с указанным статусом
     * @param page - [Int] - загружаемая страница
     * @param status - [PaymentsStatus] - статус запроса
     * @return [PaymentsState]- данные с полученным списком запросов
     */
    suspend fun loadPayments(page: Int = 0, status: PaymentsStatus): PaymentsState

    /**
     * Функция возвращает сегменты для отображения вкладок в процессе
     * @param type - [PaymentsStatus] - статус обработки запроса
     * @return [List] - список доступных сегментов
     */
    suspend fun loadSegments(type: PaymentsStatus): List<SegmentItem>

    /**
     * Функция возвращает данные об исполнителе на текущий момент
     * @return [UserEntity] - данные об исполнителе
     */
    suspend fun getExecutor(): UserEntity?

    /**
     * Функция возвращает данные об ожидаемом выплате
     * @param user - [UserData] - данные пользователя
     * @return [PaymentsInfoItem] - данные о выплате
     */
    fun getBannerInfo(user: UserData): PaymentsInfoItem

    /**
     * Метод позволяет осуществить запросы необходимосте отображения диалога информации
     * @param type - [HelpType] - тип сообщения
     * @return [Boolean] - требуется ли отображение
     */
    fun checkNeedShowHelpDialog(type: HelpType): Boolean

    /**
     * Метод позволяет скрыть всплывающее сообщение с информацией
     * @param type - [HelpType] - тип сообщения
     */
    fun updateHelpDialogState(type: HelpType)

    /**
     * Функция производит запрос истории обработки запроса или история выполнения общего запроса
     * @param item - [PaymentsItem] - данные об одном запросе
     */
    suspend fun processPaymentCheck(item: PaymentsItem): PaymentsHistoryState

    /**
     * Функция производит запрос списка карт
     * @return [CardsState] - данные о картах
     */
    suspend fun getCards(): CardsState

    /**
     * Функция позволяет очистить сохраненные данные о выплатах
     */
    fun clearPayments()
}
