/*
 * Sealed root for job photo outcomes; direct subtypes must share this package.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

sealed class WorkerJobPhotosEntity
