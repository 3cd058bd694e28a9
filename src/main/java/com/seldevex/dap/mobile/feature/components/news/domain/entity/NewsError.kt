/*
 * Singleton outcome meaning the news request failed; it carries no detail.
 */
package com.seldevex.dap.mobile.feature.components.news.domain.entity

data object NewsError : NewsEntity()
