/*
 * Singleton success outcome of adding a card; it carries no data.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data object CardAddNetworkSuccess: CardAddNetworkEntity()
