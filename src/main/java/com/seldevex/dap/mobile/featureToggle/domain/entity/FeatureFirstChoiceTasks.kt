package com.seldevex.dap.mobile.featureToggle.domain.entity

/**
 * если false - не отображаем блок "Выбирайте задания" в базе
 */
internal data object FeatureFirstChoiceTasks :
    FeatureToggle(key = "DAP_58802210_first_choice_tasks", minVersion = "8.24.0")
