/*
 * Singleton accept-task outcome with no message, distinct from AcceptTaskErrorBadRequest.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object AcceptTaskErrorRecommenderBadRequest : AcceptTaskEntity()
