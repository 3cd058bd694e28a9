/*
 * Sealed outcome of a news fetch; subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.feature.components.news.domain.entity

sealed class NewsEntity
