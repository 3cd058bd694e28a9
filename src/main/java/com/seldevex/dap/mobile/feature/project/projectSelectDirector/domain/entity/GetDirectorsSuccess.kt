/*
 * Successful director lookup holding the loaded DirectorData list.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData

data class GetDirectorsSuccess(val list: List<DirectorData>) : GetDirectorsEntity()
