/*
 * Failed director lookup, with the message held in a field named error.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity

data class GetDirectorsError(val error: String) : GetDirectorsEntity()
