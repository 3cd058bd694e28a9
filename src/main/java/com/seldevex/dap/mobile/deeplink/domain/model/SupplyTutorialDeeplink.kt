package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Открыть раздел "Обучение"
 *
 * @property type Тип обучения - вопросник для анкет или стандартное обучение запросам
 */
data class SupplyTutorialDeeplink(val type: TutorialType) : Deeplink(), SupplyDeeplink
