/*
 * Success case of GetUserCategoriesEntity, holding the loaded UserCategoriesData in data.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCategoriesData

data class GetUserCategoriesSuccess(val data: UserCategoriesData) : GetUserCategoriesEntity()
