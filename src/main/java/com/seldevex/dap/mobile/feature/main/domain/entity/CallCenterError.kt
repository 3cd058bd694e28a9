/*
 * CallCenterEntity case with no payload, marking a failed call-center result.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object CallCenterError : CallCenterEntity()
