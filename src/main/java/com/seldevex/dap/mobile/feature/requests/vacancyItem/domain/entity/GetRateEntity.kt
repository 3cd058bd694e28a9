/*
 * Sealed root for the outcomes of loading a rate, so a when over them needs no else branch.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

sealed class GetRateEntity
