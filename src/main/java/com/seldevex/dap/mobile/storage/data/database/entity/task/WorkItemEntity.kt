/*
 * Splits a domain WorkItem into a task entity plus separate vacancy-related entities for storage,
 * stamping each child with the work item's id, and later reassembles them. The secondary
 * constructor fills the fields from the domain object, and toWorkItem rebuilds the object starting
 * from the task, nesting the config, report steps, tags and wizard back in.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.task

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

data class WorkItemEntity(
    var task: TaskEntity = TaskEntity(),

    var vacancyConfigParameter: VacancyConfigParameterEntity? = null,

    var reportSteps: List<ReportStepEntity>? = null,

    var vacancy: VacancyItemEntity? = null,

    var vacancyTags: List<TagDataEntity> = ArrayList(),

    var vacancyDescriptionContacts: ProjectContactsEntity = ProjectContactsEntity(),

    var vacancyDescriptionSteps: List<DescriptionWizardStepEntity> = listOf()
) {
    /**
     * Starts from the default values, then overwrites them; report steps are read through the
     * config parameter, so they stay null whenever the config is null.
     */
    constructor(data: WorkItem) : this() {
        task = TaskEntity(data)
        vacancyConfigParameter = data.vacancyConfigParameter?.let {
            VacancyConfigParameterEntity(it, data.id)
        }
        reportSteps = data.vacancyConfigParameter?.reportSteps?.let { steps ->
            steps.map { item ->
                ReportStepEntity(item, data.id)
            }
        }
        vacancy = data.vacancy?.let {
            VacancyItemEntity(it, data.id)
        }
        // A missing vacancy or missing tags give an empty list, not null, unlike reportSteps.
        vacancyTags = data.vacancy?.tags?.map {
            TagDataEntity(it, data.id)
        } ?: listOf()
        vacancyDescriptionSteps = data.vacancy?.descriptionWizard?.steps?.map {
            DescriptionWizardStepEntity(it, data.id)
        } ?: listOf()

        // Missing contacts store a default ProjectContactsEntity instead of null.
        vacancyDescriptionContacts = data.vacancy?.descriptionWizard?.contacts?.let {
            ProjectContactsEntity(it, data.id)
        } ?: ProjectContactsEntity()
    }

    fun toWorkItem() = task.toWorkItem().apply {
        // Report steps are attached only when a config parameter entity exists.
        vacancyConfigParameter = this@WorkItemEntity.vacancyConfigParameter?.toVacancyConfigParameter()?.apply {
            reportSteps = this@WorkItemEntity.reportSteps?.map {
                it.toReportStep()
            }
        }
        // Tags and the wizard are attached only when a vacancy exists; a vacancy saved without a
        // wizard comes back with one built from empty steps and default contacts.
        vacancy = this@WorkItemEntity.vacancy?.toDetailedVacancyItem()?.apply {
            tags = this@WorkItemEntity.vacancyTags.map {
                it.toTagData()
            }.toMutableList()
            descriptionWizard = DescriptionWizard(
                steps = this@WorkItemEntity.vacancyDescriptionSteps.map {
                    it.toDescriptionWizardStep()
                },
                contacts = this@WorkItemEntity.vacancyDescriptionContacts.toProjectContacts()
            )
        }
    }
}
