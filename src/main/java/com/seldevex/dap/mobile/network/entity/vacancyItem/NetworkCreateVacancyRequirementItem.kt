package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName

//создание требования при создании вакансии
data class NetworkCreateVacancyRequirementItem(

    @SerializedName("requirementId") var id: Int = 0,

    @SerializedName("requirementValueIds") var requirementValues: MutableList<Int> = mutableListOf()

)
