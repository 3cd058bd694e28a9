/*
 * Navigation contract for leaving the director picker without a result, with one director, or with
 * several.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData

interface IProjectSelectDirectorRouter {

    fun routBack()

    fun routBack(director: DirectorData)

    fun routBack(directors: List<DirectorData>)
}
