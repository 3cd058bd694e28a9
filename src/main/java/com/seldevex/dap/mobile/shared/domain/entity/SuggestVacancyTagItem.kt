/*
 * Vacancy tag with an id, a name and a bonus flag.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class SuggestVacancyTagItem(private var id: Int, private var name: String, private var isBonusTag: Boolean)
