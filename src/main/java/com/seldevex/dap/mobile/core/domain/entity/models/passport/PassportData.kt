/*
 * Holds passport fields as plain strings; id is the only nullable field.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.passport

/**
 * Every parameter has a default, so PassportData() yields empty strings, null id, gender NONE and
 * recognized "0".
 */
data class PassportData(
	val authority: String = "",
	val authorityCode: String = "",
	val birthdate: String = "",
	val birthplace: String = "",
	val dateRegistration: String = "",
	val fullMrz: String = "",
	val gender: String = "NONE",
	val id: Int? = null,
	val issueDate: String = "",
	val name: String = "",
	val patronymic: String = "",
	val series: String = "",
	val surname: String = "",
	val page2: String = "",
	val page3: String = "",
	val recognized: String = "0"
)
