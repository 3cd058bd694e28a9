/*
 * Fills the form from an optional request, starting with the project or the address and position.
 * When editing or quick-repeating, it copies the request's dates and times into view-model fields
 * and publishes them. Contacts and rate load at the end in every case.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

internal fun NewVacancyViewModel.applyRequestSetup(
    isProject: Boolean,
    request: VacancyRequestItem?,
) {
    if (isProject) {
        _state.value = SetupProject(project)
    } else {
        _state.value = SetupAddressAndPosition(
            address = request?.address ?: "",
            position = request?.position?.name ?: "",
        )
    }

    // In change mode the start date is published later, from the request, and only when a request
    // is given.
    if (!changeMode) {
        _state.value = SetupStartDate(selectedDate)
    }

    request?.let {
        _state.value = SetupRequest(it, changeMode)

        if (changeMode || fastRepeatMode) {
            // Keeps the previous selected date when the request has no start time.
            selectedDate = it.startTime ?: selectedDate
            selectedEndDate = it.endTime
            startTime = it.startTime
            endTime = it.endTime

            initialVacancyRequestItem = it
            vacancyRequest = CreateVacancyRequestItem(it).apply {
                // Sets the new item's times to the selected dates and attaches the project's code.
                startTime = selectedDate
                endTime = selectedEndDate
                uuidCode = project.uuidCode
            }

            _state.value = SetupStartDate(selectedDate)
            _state.value = SetupEndDate(selectedEndDate)

            _state.value = SetupStartTime(startTime)
            _state.value = SetupEndTime(endTime)

            _state.value = SetupCount(it.executorsCount)

            setupInvites()

            changeSaveEnabled()
        } else {
            // Outside edit and repeat modes, the request only seeds the item and fills no date or
            // time fields.
            vacancyRequest = CreateVacancyRequestItem(it).apply {
                uuidCode = project.uuidCode
            }
        }
    }

    // These run even with a null request, so the screen still gets contacts and rate.
    setupContacts()
    getRate()
}
