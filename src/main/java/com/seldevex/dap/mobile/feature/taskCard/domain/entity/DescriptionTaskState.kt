package com.seldevex.dap.mobile.feature.taskCard.domain.entity

/**
 * Empty sealed base; Kotlin allows its subclasses only in this package and module.
 */
sealed class DescriptionTaskState {

}
