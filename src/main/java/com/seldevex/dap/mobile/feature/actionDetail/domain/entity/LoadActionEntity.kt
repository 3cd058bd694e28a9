/*
 * Sealed root for the result of loading an action; its subclasses must stay in this package and
 * module.
 */
package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

sealed class LoadActionEntity
