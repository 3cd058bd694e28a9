/*
 * A user's category entry that Parcelize makes parcelable. isUser has no SerializedName, so Gson
 * matches it by its field name, and it defaults to false.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCategoryItem(
    @SerializedName("description")
    var description: String? = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    var isUser: Boolean = false
) : Parcelable
