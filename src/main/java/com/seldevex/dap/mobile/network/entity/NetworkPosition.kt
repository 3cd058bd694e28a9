/*
 * Gson data carrier for one position that nests its category, an optional employee, a list of
 * requirement documents and an optional description wizard.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard

/**
 * The category defaults to an empty item rather than null; requirementDocuments starts empty but
 * stays nullable, so an explicit JSON null still sets it to null.
 */
data class NetworkPosition(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("category")
    val categoryItem: NetworkCategoryItem = NetworkCategoryItem(),
    @SerializedName("employee")
    val employee: NetworkUserData? = null,
    @SerializedName("requirementDocuments")
    val requirementDocuments: List<NetworkRequirementDocument>? = emptyList(),
    @SerializedName("descriptionWizard")
    var descriptionWizard: NetworkDescriptionWizard? = null,
)
