/*
 * Converts project models between two parallel class families: the projectCreate-package types and
 * their counterparts in the project, category, user, simpleEntities, payment and document
 * packages. Every toParcel extension starts from a projectCreate type, and every fromParcel except
 * the one for CardData produces one. The CreateProjectItem and ProjectData converters copy scalar
 * fields as they are and hand positions, shift configs and persons to the helpers below. Those
 * helpers in turn convert categories and requirement documents. Because both families share simple
 * class names, Kotlin picks each helper by its receiver type, which is why one side of each pair
 * is written fully qualified.
 */
package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectShiftConfig
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Person
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.RequirementDocument
import com.seldevex.dap.mobile.core.domain.entity.models.user.ShortPosition

/**
 * Holds no state. Each call builds new target objects from its receiver, so the converters can be
 * called in any order.
 */
object MapParcelEntity {

    /**
     * A null position stays null. Shift configs are converted one by one into a new mutable list
     * in the same order, so two configs in give a list of two converted configs. Person is called
     * without a safe call, so it is non-null on this type. The id lists and directorIds are handed
     * over as the same references, with no copy made here.
     */
    fun CreateProjectItem.toParcel() = com.seldevex.dap.mobile.core.domain.entity.models.project.CreateProjectItem(
        id = id,
        address = address,
        timezone = timezone,
        uuidCode = uuidCode,
        position = position?.toParcel(),
        name = name,
        description = description,
        preScreening = preScreening,
        projectShiftConfigs = projectShiftConfigs.map { it.toParcel() }.toMutableList(),
        countOfActivityVacancies = countOfActivityVacancies,
        amountVacancy = amountVacancy,
        amountOfApproved = amountOfApproved,
        amountOfRequired = amountOfRequired,
        archive = archive,
        latitude = latitude,
        longitude = longitude,
        person = person.toParcel(),
        idRequirementDocuments = idRequirementDocuments,
        numberShop = numberShop,
        brand = brand,
        descriptionWizard = descriptionWizard,
        geocoding = geocoding,
        outletId = outletId,
        employeeId = employeeId,
        employeeName = employeeName,
        qrFlowEnabled = qrFlowEnabled,
        directorIds = directorIds
    )

    /**
     * Mirrors toParcel field for field with no defaults or renames at this level. A there-and-back
     * conversion therefore carries the same values, and nested objects come back as new instances.
     */
    fun com.seldevex.dap.mobile.core.domain.entity.models.project.CreateProjectItem.fromParcel() = CreateProjectItem(
        id = id,
        address = address,
        timezone = timezone,
        uuidCode = uuidCode,
        position = position?.fromParcel(),
        name = name,
        description = description,
        preScreening = preScreening,
        projectShiftConfigs = projectShiftConfigs.map { it.fromParcel() }.toMutableList(),
        countOfActivityVacancies = countOfActivityVacancies,
        amountVacancy = amountVacancy,
        amountOfApproved = amountOfApproved,
        amountOfRequired = amountOfRequired,
        archive = archive,
        latitude = latitude,
        longitude = longitude,
        person = person.fromParcel(),
        idRequirementDocuments = idRequirementDocuments,
        numberShop = numberShop,
        brand = brand,
        descriptionWizard = descriptionWizard,
        geocoding = geocoding,
        outletId = outletId,
        employeeId = employeeId,
        employeeName = employeeName,
        qrFlowEnabled = qrFlowEnabled,
        directorIds = directorIds
    )

    /**
     * Unlike CreateProjectItem, person is optional here and a null person stays null. Logo is
     * passed on as is, including null. Outlet, directors and requirementDocumentsProject are not
     * converted, so both classes must declare compatible types for them.
     */
    fun ProjectData.toParcel() = com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData(
        id = id,
        address = address,
        timezone = timezone,
        uuidCode = uuidCode,
        position = position?.toParcel(),
        name = name,
        description = description,
        preScreening = preScreening,
        projectShiftConfigs = projectShiftConfigs.map { it.toParcel() }.toMutableList(),
        countOfActivityVacancies = countOfActivityVacancies,
        amountVacancy = amountVacancy,
        amountOfApproved = amountOfApproved,
        amountOfRequired = amountOfRequired,
        archive = archive,
        latitude = latitude,
        longitude = longitude,
        person = person?.toParcel(),
        logo = logo,
        requirementDocumentsProject = requirementDocumentsProject,
        anyActivitiesNeedConfirm = anyActivitiesNeedConfirm,
        anyActivitiesNeedConfirmInCompletedVacancies = anyActivitiesNeedConfirmInCompletedVacancies,
        brand = brand,
        descriptionWizard = descriptionWizard,
        outlet = outlet,
        idRequirementDocuments = idRequirementDocuments,
        employeeId = employeeId,
        employeeName = employeeName,
        numberShop = numberShop,
        qrFlowEnabled = qrFlowEnabled,
        directors = directors,
        directorIds = directorIds
    )

    /**
     * This is the one place where the two directions differ. A null logo becomes an empty string,
     * so a ProjectData with logo = null comes back with a non-null logo after toParcel and then
     * fromParcel.
     */
    fun com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData.fromParcel() = ProjectData(
        id = id,
        address = address,
        timezone = timezone,
        uuidCode = uuidCode,
        position = position?.fromParcel(),
        name = name,
        description = description,
        preScreening = preScreening,
        projectShiftConfigs = projectShiftConfigs.map { it.fromParcel() }.toMutableList(),
        countOfActivityVacancies = countOfActivityVacancies,
        amountVacancy = amountVacancy,
        amountOfApproved = amountOfApproved,
        amountOfRequired = amountOfRequired,
        archive = archive,
        latitude = latitude,
        longitude = longitude,
        person = person?.fromParcel(),
        logo = logo ?: "",
        requirementDocumentsProject = requirementDocumentsProject,
        anyActivitiesNeedConfirm = anyActivitiesNeedConfirm,
        anyActivitiesNeedConfirmInCompletedVacancies = anyActivitiesNeedConfirmInCompletedVacancies,
        brand = brand,
        descriptionWizard = descriptionWizard,
        outlet = outlet,
        idRequirementDocuments = idRequirementDocuments,
        employeeId = employeeId,
        employeeName = employeeName,
        numberShop = numberShop,
        qrFlowEnabled = qrFlowEnabled,
        directors = directors,
        directorIds = directorIds
    )

    /**
     * The source field category becomes categoryItem. A null requirementDocuments list stays null,
     * and an empty one maps to an empty list. Employee passes through unconverted.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Position.toParcel() = Position(
        id = id,
        name = name,
        categoryItem = category.toParcel(),
        requirementDocuments = requirementDocuments?.map { it.toParcel() },
        employee = employee,
        descriptionWizard = descriptionWizard
    )

    /**
     * Same mapping as the Position helper but without employee, and the target is the user-package
     * ShortPosition.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition.toParcel() = ShortPosition(
        id = id,
        name = name,
        categoryItem = category.toParcel(),
        requirementDocuments = requirementDocuments?.map { it.toParcel() },
        descriptionWizard = descriptionWizard
    )

    /**
     * Only this direction exists here. The values pass through unchanged.
     */
    fun com.seldevex.dap.mobile.core.domain.entity.models.document.CardData.fromParcel() = CardData(
        expiredAt = expiredAt,
        openCardNumber = openCardNumber,
        owner = owner,
        uuid = uuid,
        paymentSystem = paymentSystem,
        id = id
    )

    /**
     * Used by the ProjectData and CreateProjectItem fromParcel converters. The age bounds are
     * copied without checking that minAge is at most maxAge.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.user.Person.fromParcel() = Person(
        gender = gender,
        minAge = minAge,
        maxAge = maxAge
    )

    /**
     * Public inverse of the projectCreate ShortPosition toParcel helper. categoryItem is renamed
     * back to category, and each requirement document goes through the private converter below.
     */
    fun ShortPosition.fromParcel() = com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition(
        id = id,
        name = name,
        category = categoryItem.fromParcel(),
        requirementDocuments = requirementDocuments?.map { it.fromParcel() },
        descriptionWizard = descriptionWizard
    )

    /**
     * Public inverse of the projectCreate Position toParcel helper. Employee is carried through
     * unchanged, and a null requirementDocuments list stays null.
     */
    fun Position.fromParcel() = com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Position(
        id = id,
        name = name,
        category = categoryItem.fromParcel(),
        requirementDocuments = requirementDocuments?.map { it.fromParcel() },
        employee = employee,
        descriptionWizard = descriptionWizard
    )

    /**
     * Renames the field: name on this side maps to nameRequirementDocument on the projectCreate
     * side.
     */
    private fun RequirementDocument.fromParcel() = com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.RequirementDocument(
        id = id,
        nameRequirementDocument = name
    )

    /**
     * Copies all four category fields, with timeToClose passed through as is.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem.fromParcel() = CategoryItem(
        id = id,
        description = description,
        name = name,
        timeToClose = timeToClose
    )

    /**
     * startShift and endShift are copied verbatim, with no time-zone or format change, even though
     * the owning project carries a timezone.
     */
    private fun ProjectShiftConfig.fromParcel() = com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectShiftConfig(
        id = id,
        projectShiftConfig = projectShiftConfig,
        name = name,
        startShift = startShift,
        endShift = endShift
    )

    /**
     * Exact inverse of the category fromParcel helper above.
     */
    private fun CategoryItem.toParcel() = com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem(
        id = id,
        description = description,
        name = name,
        timeToClose = timeToClose
    )

    /**
     * Requires a non-null Person. ProjectData reaches it only through a safe call, while
     * CreateProjectItem always calls it.
     */
    private fun Person.toParcel() = com.seldevex.dap.mobile.core.domain.entity.models.user.Person(
        gender = gender,
        minAge = minAge,
        maxAge = maxAge
    )

    /**
     * Inverse of the shift-config fromParcel helper. It is what the projectShiftConfigs map calls
     * in both toParcel converters.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectShiftConfig.toParcel() = ProjectShiftConfig(
        id = id,
        projectShiftConfig = projectShiftConfig,
        name = name,
        startShift = startShift,
        endShift = endShift
    )

    /**
     * Renames nameRequirementDocument back to name, the reverse of the fromParcel helper above.
     */
    private fun com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.RequirementDocument.toParcel() = RequirementDocument(
        id = id,
        name = nameRequirementDocument
    )
}
