package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *       Класс бренда проекта
 */
@Parcelize
data class ProjectBrand(
    var id: Int = 0,
    var name: String = "",
    var title: String = "",
    var archived: Boolean = false,
    var brandByDefault: Boolean = false,
    var logoByDefault: Boolean = false,
    var logo: ProjectBrandImage? = ProjectBrandImage(),
    var selected: Boolean = false,
): Parcelable
