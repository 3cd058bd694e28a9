/*
 * Holds one requirement and its selectable values, filled by Gson from "id", "requirement" and
 * "requirementValues" and parcelled by the Parcelize plugin.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requirement

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RequirementData(
    @SerializedName(value = "id") var id: Int = 0,
    @SerializedName(value = "requirement") var requirement: String = "",
    @SerializedName(value = "requirementValues") var requirementValues: List<RequirementValue> = arrayListOf(),
    var selectedId: Int = 0
) : Parcelable {

    override fun toString(): String {
        return "RequirementData(id=$id, requirement='$requirement', requirementValues=$requirementValues, selectedId=$selectedId)"
    }

    /**
     * Combines all four properties with the factor 31, so two objects that differ only in
     * selectedId hash differently.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + requirement.hashCode()
        result = 31 * result + requirementValues.hashCode()
        result = 31 * result + selectedId
        return result
    }
}
