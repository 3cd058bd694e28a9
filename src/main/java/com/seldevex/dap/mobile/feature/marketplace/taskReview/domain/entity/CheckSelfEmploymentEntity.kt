/*
 * Sealed root for the outcome of a self-employment check, letting a when over its subclasses be
 * exhaustive.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity

sealed class CheckSelfEmploymentEntity
