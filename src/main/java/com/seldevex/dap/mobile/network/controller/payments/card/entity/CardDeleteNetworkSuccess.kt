/*
 * Singleton success outcome of deleting a card; it carries no data.
 */
package com.seldevex.dap.mobile.network.controller.payments.card.entity

data object CardDeleteNetworkSuccess: CardDeleteNetworkEntity()
