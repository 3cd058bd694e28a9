/*
 * Holds a position that Gson reads from the JSON keys id, name, category, requirementDocuments and
 * descriptionWizard. The Parcelize-generated Parcelable lets it pass between Android components.
 * convertToCreateSortPosition copies it into the project-creation ShortPosition model, rebuilding
 * the category and the documents as their project-creation types.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.RequirementDocument
import kotlinx.parcelize.Parcelize
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CategoryItem as CategoryItemForCreateModel
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.RequirementDocument as RequirementDocumentForCreateModel
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition as ShortPositionForCreateModel

@Parcelize
data class ShortPosition(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("category")
    val categoryItem: CategoryItem,
    @SerializedName("requirementDocuments")
    val requirementDocuments: List<RequirementDocument>? = emptyList(),
    @SerializedName("descriptionWizard")
    var descriptionWizard: DescriptionWizard? = null,
) : Parcelable {

    /**
     * Category fields go in by position, in the order description, id, name, timeToClose, so they
     * must match the order of the create-model constructor. A null requirementDocuments list stays
     * null in the result. The same descriptionWizard object is passed on without being copied.
     */
    fun convertToCreateSortPosition(): ShortPositionForCreateModel {
        return ShortPositionForCreateModel(
            id,
            name,
            CategoryItemForCreateModel(
                categoryItem.description,
                categoryItem.id,
                categoryItem.name,
                categoryItem.timeToClose
            ),
            requirementDocuments?.map {
                RequirementDocumentForCreateModel(
                    it.id,
                    it.name
                )
            },
            descriptionWizard
        )
    }
}
