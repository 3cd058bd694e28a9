/*
 * EndWorkState singleton with no payload, reporting a load failure when ending work.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkEndLoadError: EndWorkState()
