/*
 * Holds the localized texts for the passport data screen: its title, the add button's title and
 * text, and a label for each passport field.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.data

data class PassportDataScreenData(
    val title: String,
    val addButtonTitle: String,
    val addButtonText: String,

    val serialNumberLabel: String,
    val issuedLabel: String,
    val dateIssuedLabel: String,
    val departmentCodeLabel: String,
    val addressLabel: String,
    val dateLabel: String,
)
