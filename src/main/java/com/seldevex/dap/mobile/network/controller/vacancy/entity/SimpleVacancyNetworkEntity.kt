/*
 * Sealed outcome of a vacancy call whose success returns no data.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class SimpleVacancyNetworkEntity
