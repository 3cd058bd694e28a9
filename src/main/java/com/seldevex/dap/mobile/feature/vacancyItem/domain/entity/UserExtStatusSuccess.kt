/*
 * Success result carrying one ExecutorProfile, compared by value because it is a data class.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile

data class UserExtStatusSuccess(val executor: ExecutorProfile): UserExtStatusEntity()
