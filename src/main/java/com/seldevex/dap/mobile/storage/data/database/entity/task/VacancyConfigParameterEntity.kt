/*
 * Stores a vacancy's photo-work flags as a Room row, converting between the domain
 * VacancyConfigParameter and a row tied to one work.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.Entity
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyConfigParameter

@Entity(tableName = "vacancy_config_parameter", primaryKeys = ["id", "workId"])
data class  VacancyConfigParameterEntity (
    var id : Int = 0,
    var workId : Int = 0,
    var photoWork : Boolean = false,
    var endPhotoWork : Boolean = false,
){
    /**
     * The caller supplies workId, which the domain object lacks; together with id it forms the
     * key, so one id may repeat across works.
     */
    constructor(data : VacancyConfigParameter, workId: Int) : this(
        id = data.id,
        workId = workId,
        photoWork = data.photoWork,
        endPhotoWork = data.endPhotoWork,
    )

    fun toVacancyConfigParameter() = VacancyConfigParameter(
        id = id,
        photoWork = photoWork,
        endPhotoWork = endPhotoWork,
    )
}
