package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть раздел "Обучение"
 *
 * @property type Тип обучения - вопросник для анкет или стандартное обучение запросам
 * @property data Ключ обучения, взятый из type при создании ссылки
 */
data class SupplyTutorialDeeplink(val type: TutorialType, val data: String = type.data) : Deeplink(), SupplyDeeplink
