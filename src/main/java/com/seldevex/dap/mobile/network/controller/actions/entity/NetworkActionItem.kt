/*
 * Describes one action item as parsed from JSON with Gson. Each property is bound to a JSON key by
 * @SerializedName. Every property has a default, so absent keys leave empty strings, a null date
 * or ActionType.Active.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import java.time.ZonedDateTime

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, which Gson can use before filling in the fields found in the JSON.
 */
data class NetworkActionItem(
	@SerializedName("id") val id: String = "",
	@SerializedName("type") val status: ActionType = ActionType.Active,
	@SerializedName("date") val date: ZonedDateTime? = null,
	@SerializedName("title") val title: String = "",
	@SerializedName("titleBold") val titleBold: String = "",
	@SerializedName("titleAdditional") val titleAdditional: String = "",
	@SerializedName("image") val image: String = "",
	@SerializedName("mobileImage") val mobileImage: String = "",
	@SerializedName("brandImage") val brandImage: String = "",
	@SerializedName("backgroundColor") val backgroundColor: String = "",
	@SerializedName("detailTitle") val detailTitle: String = "",
	@SerializedName("detailTitleSecond") val detailTitleSecond: String = "",
	@SerializedName("detailText") val detailText: String = "",
	@SerializedName("detailButton") val detailButton: String = "",
	@SerializedName("detailButtonLink") val detailButtonLink: String = ""
) {
	/**
	 * Folds the hashes of all fifteen constructor properties in declaration order, the same
	 * properties the generated equals compares, so equal items hash alike.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		// Each step multiplies the running value by 31 before adding, so field order affects the
		// result and Int overflow simply wraps.
		result = 31 * result + status.hashCode()
		// A null date contributes 0 at this step.
		result = 31 * result + (date?.hashCode() ?: 0)
		result = 31 * result + title.hashCode()
		result = 31 * result + titleBold.hashCode()
		result = 31 * result + titleAdditional.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + mobileImage.hashCode()
		result = 31 * result + brandImage.hashCode()
		result = 31 * result + backgroundColor.hashCode()
		result = 31 * result + detailTitle.hashCode()
		result = 31 * result + detailTitleSecond.hashCode()
		result = 31 * result + detailText.hashCode()
		result = 31 * result + detailButton.hashCode()
		result = 31 * result + detailButtonLink.hashCode()
		return result
	}
}
