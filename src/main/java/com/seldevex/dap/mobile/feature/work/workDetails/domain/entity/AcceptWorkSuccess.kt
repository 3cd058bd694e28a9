/*
 * Success result for accepting work, with no payload.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.domain.entity

data object AcceptWorkSuccess : AcceptWorkEntity()
