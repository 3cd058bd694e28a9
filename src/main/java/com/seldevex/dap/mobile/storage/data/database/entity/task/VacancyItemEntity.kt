/*
 * Persists detailed vacancy data as Room rows, with client company and brand flattened into
 * prefixed columns of the same table. The secondary constructor copies a DetailedVacancyItem into
 * a row tied to a given work, and toDetailedVacancyItem rebuilds the domain object from that row.
 * Company and brand pass through their own entity conversions in both directions, and a null on
 * either side stays null.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import androidx.room.Embedded
import androidx.room.Entity
import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import java.time.ZonedDateTime

/**
 * The composite key lets the same vacancy id appear once for each workId, so saving it under two
 * works gives two rows, while saving it twice under one work targets the same key.
 */
@Entity(tableName = "vacancy", primaryKeys = ["id", "workId"])
data class VacancyItemEntity(
    var id: Int = 0,
    var workId : Int = 0,
    @Embedded(prefix = "company_")
    var clientCompany: ClientCompanyEntity? = null,
    @Embedded(prefix = "brand")
    var brand: ProjectBrandEntity? = null,
    var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var startTime: ZonedDateTime? = ZonedDateTime.now(),
    var endTime: ZonedDateTime? = ZonedDateTime.now(),
    var title: String = "",
    var distance: Double? = 0.0,
    var access: Boolean = false,
    var approveStatus: ApproveVacancyStatus? = null,
    var status: VacancyRequestStatus = VacancyRequestStatus.CREATED,
    var place: String? = "",
    var salary: Int = 0,
    var projectDescription: String? = "",
    var salaryType: SalaryType? = SalaryType.NORMAL,
    var categoryName: String? = ""
) {

    /**
     * workId is not read from the vacancy; the caller decides which work the row belongs to.
     */
    constructor(data : DetailedVacancyItem, workId: Int) : this(
        id = data.id,
        workId = workId,
        clientCompany = data.clientCompany?.let { ClientCompanyEntity(it) },
        brand = data.brand?.let { ProjectBrandEntity(it) },
        latitude = data.latitude,
        longitude = data.longitude,
        startTime = data.startTime,
        endTime = data.endTime,
        title = data.title,
        distance = data.distance,
        access = data.access,
        approveStatus = data.approveStatus,
        status = data.status,
        place = data.place,
        salary = data.salary,
        projectDescription = data.projectDescription,
        salaryType = data.salaryType,
        categoryName = data.categoryName
    )

    /**
     * Starts from a default DetailedVacancyItem and overwrites each stored field; workId has no
     * counterpart there and is dropped, so a round trip loses which work the row came from.
     */
    fun toDetailedVacancyItem() = DetailedVacancyItem().also {
        it.id = id
        it.latitude = latitude
        it.longitude = longitude
        it.title = title
        it.distance = distance
        it.access = access
        it.approveStatus = approveStatus
        it.status = status
        it.clientCompany = clientCompany?.toClientCompany()
        it.startTime = startTime
        it.endTime = endTime
        it.place = place
        it.salary = salary
        it.projectDescription = projectDescription
        it.salaryType = salaryType
        it.categoryName = categoryName
        it.brand = brand?.toProjectBrand()
    }
}
