/*
 * Stateless singleton outcome meaning the check found the user is not self-employed.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

data object UserNotSelfEmployment : CheckSelfEmploymentEntity()
