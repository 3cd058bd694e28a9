/*
 * Sealed result of creating a vacancy request, returned by both createVacancyRequest and
 * createVacancyRequestV2.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class CreateRequestNetworkEntity
