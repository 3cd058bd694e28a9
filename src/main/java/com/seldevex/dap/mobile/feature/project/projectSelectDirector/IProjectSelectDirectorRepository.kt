/*
 * Data contract that loads directors for a given uuid and installation id as a result entity.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector

import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsEntity

interface IProjectSelectDirectorRepository {

    suspend fun getDirectors(uuid: String, installationId: String): GetDirectorsEntity
}
