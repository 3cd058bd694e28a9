package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.user.ShortPosition
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import kotlinx.parcelize.Parcelize

/**
 * A position of a project (a job with its category, documents and assigned employee), passed
 * between screens; projectCreate.Position is its create-model counterpart.
 */
@Parcelize
data class Position(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val categoryItem: CategoryItem,
    @SerializedName("employee")
    val employee: UserData? = null,
    @SerializedName("requirementDocuments")
    val requirementDocuments: List<RequirementDocument>? = emptyList(),
    @SerializedName("descriptionWizard")
    var descriptionWizard: DescriptionWizard? = null,
) : Parcelable {

    /** The same position without its employee. */
    fun convertToShort() = ShortPosition(
        id = id,
        name = name,
        categoryItem = categoryItem,
        requirementDocuments = requirementDocuments,
        descriptionWizard = descriptionWizard
    )
}
