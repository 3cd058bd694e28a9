/*
 * Maps a client company to a Room row keyed by the domain id and back, copying all four fields in
 * both directions.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany

@Entity
data class ClientCompanyEntity(
    @PrimaryKey var id: Int = 0,
    var name: String = "",
    var orgId: String = "",
    var preScreening: Boolean = false,
) {

    constructor(data: ClientCompany) : this(
        id = data.id,
        name = data.name,
        orgId = data.orgId,
        preScreening = data.preScreening
    )

    fun toClientCompany(): ClientCompany {
        return ClientCompany(
            name = name,
            id = id,
            orgId = orgId,
            preScreening =  preScreening
        )
    }
}
