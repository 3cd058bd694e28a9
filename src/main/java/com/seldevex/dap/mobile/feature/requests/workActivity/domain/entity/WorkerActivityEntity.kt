/*
 * Sealed root whose subtypes report a failed or successful worker activity load.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity

sealed class WorkerActivityEntity
