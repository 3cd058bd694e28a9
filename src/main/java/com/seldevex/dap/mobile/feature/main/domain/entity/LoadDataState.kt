/*
 * Sealed root for client data loading results, covering the success, push, deeplink and
 * undefined-user cases.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class LoadDataState
