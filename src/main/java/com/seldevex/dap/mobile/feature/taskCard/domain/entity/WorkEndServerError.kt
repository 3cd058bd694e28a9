/*
 * EndWorkState singleton with no payload, reporting a server failure when ending work.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkEndServerError: EndWorkState()
