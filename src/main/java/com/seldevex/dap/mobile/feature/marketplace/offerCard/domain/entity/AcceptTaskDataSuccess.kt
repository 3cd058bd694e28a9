/*
 * Accept-task data success; private vacancyId still counts in equals and toString.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data class AcceptTaskDataSuccess(
    private val vacancyId: Int,
) : AcceptTaskDataEntity()
