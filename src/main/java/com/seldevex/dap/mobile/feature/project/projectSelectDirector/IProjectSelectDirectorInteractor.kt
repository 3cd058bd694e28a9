/*
 * Business contract for the director picker: it fetches the director list, reports whether several
 * directors may be chosen, and leaves the screen through one of three back routes: with nothing,
 * with one director, or with a list.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsEntity

interface IProjectSelectDirectorInteractor {

    fun routBack()

    fun routBack(director: DirectorData)

    fun routBack(directors: List<DirectorData>)

    fun isSeveralDirectorsEnabled(): Boolean

    suspend fun getDirectors(): GetDirectorsEntity
}
