/*
 * EndWorkState singleton meaning that ending work succeeded; it carries no data.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkEndSuccess: EndWorkState()
