/*
 * Mutable form of a vacancy item, mapped to JSON by Gson. Its secondary constructor copies a
 * VacancyItem, turning null notes and place into empty strings and null times into the current
 * moment. isEmpty then reports whether a required field is still missing.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.project

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyItem
import java.time.ZonedDateTime
import com.google.gson.annotations.SerializedName

class CreateVacancyItem() {
    @field:SerializedName("position") var position: Position? = null
    @field:SerializedName("place") var place: String = ""
    @field:SerializedName("endTime") var endTime: ZonedDateTime? = null
    @field:SerializedName("id") var id: Int = 0
    @field:SerializedName("startTime") var startTime: ZonedDateTime? = null
    @field:SerializedName("notes") var notes: String = ""
    @field:SerializedName("salary") var salary: Int = 0

    constructor(item: VacancyItem): this() {
        this.notes = item.notes ?: ""
        this.salary = item.salary
        this.id = item.id
        this.position = item.position
        this.place = item.place ?: ""
        // Missing times become now, so a copied item always has both times and isEmpty can only be
        // true because of position or place.
        this.startTime = item.startTime ?: ZonedDateTime.now()
        this.endTime = item.endTime ?: ZonedDateTime.now()
    }

    val isEmpty: Boolean
        get() {
            // For example, a position whose categoryItem is null, or a place of "", makes the item
            // count as empty even when both times are set.
            return position?.categoryItem == null || place.isEmpty() || endTime == null || startTime == null
        }
}
