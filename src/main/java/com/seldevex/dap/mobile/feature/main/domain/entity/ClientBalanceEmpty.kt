/*
 * ClientBalanceState case with no payload, standing for missing balance data.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object ClientBalanceEmpty : ClientBalanceState()
