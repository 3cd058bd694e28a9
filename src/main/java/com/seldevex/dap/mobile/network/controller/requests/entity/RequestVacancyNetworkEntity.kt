/*
 * Sealed root of vacancy request results, subclassed by `RequestVacancyNetwork` and
 * `RequestVacancyNetworkError` for exhaustive matching.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

sealed class RequestVacancyNetworkEntity
