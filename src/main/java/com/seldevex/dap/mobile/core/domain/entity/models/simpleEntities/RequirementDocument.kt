package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A document an executor must have for a position. */
@Parcelize
data class RequirementDocument(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
) : Parcelable
