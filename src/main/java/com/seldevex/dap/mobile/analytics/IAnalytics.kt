package com.seldevex.dap.mobile.analytics

import com.seldevex.dap.mobile.analytics.domain.entity.User

/**
 * Implemented by each tracker and by the aggregating Analytics. The suspend getters return an
 * empty string when no id is available, and the aggregator then asks the next tracker.
 */
interface IAnalytics {

    /**
     * Метод отсылает событие, нацеленное на домен: например, пополнение счета, активация карты.
     */
    fun domainEvent(eventName: String, params: Map<String, String>)

    /**
     * Метод отсылает событие, нацеленное на UI: например, нажатие кнопки "Пополнить", тоггл кнопки (переключение), выбор элемента.
     */
    fun uiEvent(eventName: String, params: Map<String, String>)

    /**
     * Метод отсылает событие, нацеленное на состояние системы или приложения: например, ответ от сервера, регистрация фоновой задачи.
     */
    fun systemEvent(eventName: String, params: Map<String, String>)

    /**
     * Метод обновления профиля пользователя во всех трекерах аналитики
     */
    fun updateProfile(user: User)

    /**
     * Метод обновления телефона пользователя во всех трекерах аналитики
     */
    fun updatePhone(phone: String)

    /**
     * Метод для получения AD_ID
     */
    suspend fun getAdId(): String

    /**
     * Метод для получения DeviceId приложения
     */
    suspend fun getDeviceId(): String

    /**
     * Метод принудительно отсылает события на отправку
     */
    fun forceEventsSend()
}
