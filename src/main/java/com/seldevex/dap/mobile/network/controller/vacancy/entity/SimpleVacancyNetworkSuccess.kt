/*
 * Data object success: no payload, one shared instance, generated toString and equals.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

data object SimpleVacancyNetworkSuccess : SimpleVacancyNetworkEntity()
