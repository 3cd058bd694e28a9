package com.seldevex.dap.mobile.feature.payments.paymentsList

import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEntity

/**
 * [IPaymentsRepository] - интерфейс, описывающий методы для получения данных
 */

interface IPaymentsRepository {

    /**
     * Метод возвращает информацию о требуется ли запрос на оценку приложения
     * @param uuid - [String] - идентификатор
     * @return [RatingNeedEntity] - информация о том требуется ли провести оценку приложения
     */
    suspend fun checkNeedRating(uuid: String): RatingNeedEntity

    /**
     * Функция возвращает список выплат по агентским договорам
     * @param uuid - [String] - идентификатор
     * @param offset - [Int] - смещение
     * @param take - [Int] - количество запросов, которое получает пользователь
     * @return [PaymentsAgreementEntity] - список выплат агентских договоров с параметрами
     */
    suspend fun getPaymentsAgreement(uuid: String, offset: Int, take: Int): PaymentsAgreementEntity

    /**
     * Функция возвращает список выплат
     * @param entityId - [Int] - id сущности
     * @param entityType - [String] - тип сущности
     * @param page - [Int] - выбранная страница
     * @param size - [Int] - количество получаемых запросов
     * @param sort - [String] - параметры сортировки для данного запроса
     * @return [PaymentsHistoryEntity] - параметр, содержаший информацию о истории запроса
     */
    suspend fun getPaymentsHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryEntity

    /**
     * Функция возвращает список выплат
     * @param uuid - [String] - идентификатор
     * @param page - [Int] - выбранная страница
     * @param size - [Int] - количество получаемых запросов
     * @param sort - [String] - параметры сортировки для данного запроса
     * @return [PaymentsHistoryEntity] - параметр, содержаший информацию о истории запроса
     */
    suspend fun getPaymentsHistory(
        uuid: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryEntity

    /**
     * Функция возвращает данные об обрабатывающимся запросе
     * @param entityId - [Int] - id сущности
     * @param entityType - [String] - тип сущности
     * @param page - [Int] - выбранная страница
     * @param size - [Int] - количество получаемых запросов
     * @param sort - [String] - параметры сортировки для данного запроса
     * @return [PaymentsHistoryEntity] - параметр, содержаший информацию о запросе на выплату
     */
    suspend fun getTransferHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String
    ): PaymentsHistoryEntity

    /**
     * Функция выполняет запрос об исполнителях, которые ожидают получить или возврат средств
     * @param entityId - [Int] - id сущности
     * @param entityType - [String] - тип сущности
     * @param sort - [String] - параметры сортировки для данного запроса
     * @param type - [String] - тип
     * @return [GetPendingHistoryState] - исполнители, которые ожидают получить или вернуть средства
     */
    suspend fun getPendingHistory(
        entityId: Int,
        entityType: String,
        sort: String,
        type: String
    ): GetPendingHistoryState

    /**
     * Функция позволяет получить список запросов на вывод средств
     * @param uuid - [String] - идентификатор
     * @param page - [Int] - выбранная страница
     * @param size - [Int] - количество получаемых запросов
     * @return [PaymentsRequestsEntity] - запросы на вывод средств
     */
    suspend fun getTransferRequests(uuid: String, page: Int, size: Int): PaymentsRequestsEntity

    /**
     * Функция позволяет получить список доступных к выплате карт
     * @param executorId - [Int] - id исполнителя
     * @return [CardsEntity] - список доступных к выплате карт
     */
    suspend fun getCards(executorId: Int): CardsEntity
}
