/*
 * Stateless singleton outcome for a self-employment check that could not complete.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

data object CheckSelfEmploymentError : CheckSelfEmploymentEntity()
