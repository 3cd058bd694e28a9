package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

import android.os.Parcelable
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * count comes from the JSON "length" field and is kept apart from items, so the two may differ.
 */
@Parcelize
data class ListActiveJobs(
    @JsonName("length")
    var count: Int,
    @JsonName("vacancyList")
    var items: List<JobDetailVacancyItem>,
    @JsonName("executor")
    var executor: UserData?,
) : Parcelable
