/*
 * Holds the display strings for the project-creation screen: titles, input hints, labels and
 * button captions. Each one defaults to an empty string, so an instance can be built with only the
 * fields that are known.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.data

/**
 * descriptionButton is the only var, so it alone can be reassigned after construction. Doing that
 * also changes what equals and hashCode return for the instance.
 */
data class ProjectScreenViewModelItem(
    val title: String = "",
    val subtitle: String = "",
    val projectNameHint: String = "",
    val categoryNameHint: String = "",
    val brandNameHint: String = "",
    val outletTitle: String = "",
    val outletNameHint: String = "",
    val outletAddressHint: String = "",
    val outletShopHint: String = "",
    val projectTitle: String = "",
    val projectDescriptionHint: String = "",
    val projectTimeAcceptLabel: String = "",
    val projectQrFlowLabel: String = "",
    val projectHowWorkQrLabel: String = "",
    val projectPhotoStartHint: String = "",
    val projectPhotoEndHint: String = "",
    val archiveButton: String = "",
    var descriptionButton: String = "",
    val outletButton: String = "",
    val saveButton: String = "",
    val requirementTitle: String = "",
    val preScreeningHint: String = "",
    val genderHint: String = "",
    val ageHint: String = "",
    val documentsTitle: String = "",
    val directorTitle: String = ""
)
