/*
 * Bundles active job vacancy items with an optional executor. The data is read from JSON and
 * passed between components as a Parcelable. The count comes from the JSON "length" field, not
 * from items.size.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListActiveJobs(
    @SerializedName("length")
    var count: Int,
    @SerializedName("vacancyList")
    var items: List<JobDetailVacancyItem>,
    @SerializedName("executor")
    var executor: UserData?,
) : Parcelable
