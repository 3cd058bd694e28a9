package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

/**
 *       Класс категории
 */
data class CategoryItem (
    var description: String? = "",
    var id: Int = 0,
    var name: String = "",
    var timeToClose: Int = 0
)
