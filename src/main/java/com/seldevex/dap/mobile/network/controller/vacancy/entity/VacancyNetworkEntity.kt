/*
 * Sealed base for vacancy request results, matched by subclass in when expressions.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class VacancyNetworkEntity
