/*
 * Singleton accept-task outcome with no payload, separate from
 * AcceptTaskErrorRecommenderBadRequest.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

data object AcceptTaskErrorRecommender : AcceptTaskEntity()
