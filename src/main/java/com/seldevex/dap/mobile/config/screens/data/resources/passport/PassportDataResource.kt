/*
 * Gathers the labels of the passport data screen and packages them into a PassportDataScreenData.
 * Each label is a property that creates a RemoteResource keyed by PASSPORT_DATA and its own name,
 * with a local string resource supplied, and returns its value. getItem reads every property once,
 * so one call yields a snapshot of all nine texts.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.data.PassportDataScreenData

class PassportDataResource {

    private val screenType = RemoteScreenType.PASSPORT_DATA

    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.fragment_passport_data_passport_data)).value
    /**
     * This uses the same local string resource as title, fragment_passport_data_passport_data,
     * under its own key.
     */
    val addButtonTitle get() = RemoteResource(screenType, "AddButtonTitle", ResourcesManager.get(R.string.fragment_passport_data_passport_data)).value
    val addButtonText get() = RemoteResource(screenType, "AddButtonText", ResourcesManager.get(R.string.fragment_passport_data_add)).value
    val serialNumberLabel get() = RemoteResource(screenType, "SerialNumberLabel", ResourcesManager.get(R.string.fragment_passport_data_serial_number)).value
    val issuedLabel get() = RemoteResource(screenType, "IssuedLabel", ResourcesManager.get(R.string.fragment_passport_data_issued)).value
    val dateIssuedLabel get() = RemoteResource(screenType, "DateIssuedLabel", ResourcesManager.get(R.string.fragment_passport_data_issued_date)).value
    val departmentCodeLabel get() = RemoteResource(screenType, "DepartmentCodeLabel", ResourcesManager.get(R.string.fragment_passport_data_department_code)).value
    val addressLabel get() = RemoteResource(screenType, "AddressLabel", ResourcesManager.get(R.string.fragment_passport_data_registration_address)).value
    val dateLabel get() = RemoteResource(screenType, "DateLabel", ResourcesManager.get(R.string.fragment_passport_data_registration_date)).value

    /**
     * Arguments are passed by name, so reordering the screen data's constructor does not silently
     * swap labels.
     */
    fun getItem() = PassportDataScreenData(
        title = title,
        addButtonTitle = addButtonTitle,
        addButtonText = addButtonText,
        serialNumberLabel = serialNumberLabel,
        issuedLabel = issuedLabel,
        dateIssuedLabel = dateIssuedLabel,
        departmentCodeLabel = departmentCodeLabel,
        addressLabel = addressLabel,
        dateLabel = dateLabel
    )
}
