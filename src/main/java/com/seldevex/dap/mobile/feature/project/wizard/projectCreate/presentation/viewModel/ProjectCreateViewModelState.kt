/*
 * Defines a closed set of instructions that a project-creation screen can be given. Parameterless
 * data objects toggle the loader or reset the screen. Dialog classes carry their texts, button
 * flags and a callback for the positive action. The Setup* classes each carry a single field
 * value, a flag or a list. Because the class is sealed, an exhaustive `when` over it must handle
 * every subtype, so adding one breaks those call sites until they cover it.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.data.ProjectScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.project.data.DirectorItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState

/**
 * Every subtype extends this class directly, so consumers can switch on the concrete type with no
 * fallback branch.
 */
sealed class ProjectCreateViewModelState {

    /**
     * Data objects compare equal by type alone and print their own name, so two emissions of the
     * same object cannot be told apart.
     */
    data object ClearState : ProjectCreateViewModelState()

    data object ShowLoader : ProjectCreateViewModelState()

    data object HideLoader : ProjectCreateViewModelState()

    /**
     * Carries only a message string; `ShowError` has the same shape, so the consumer decides how
     * each is displayed.
     */
    data class ShowErrorSnackbar(val message: String) : ProjectCreateViewModelState()

    /**
     * The `action` lambda takes part in generated equals and hashCode by reference, so two
     * instances with the same message equal each other only when they share the same lambda
     * instance.
     */
    data class ShowProjectDeleteDialog(
        val message: String,
        val hasNegative: Boolean,
        val action: () -> Unit
    ) : ProjectCreateViewModelState()

    /**
     * Unlike the delete dialog, this also carries button captions and a cancelable flag, so the
     * consumer needs no default texts.
     */
    data class ShowProjectCancelCreateDialog(
        val message: String,
        val cancelable: Boolean,
        val hasNegative: Boolean,
        val negativeText: String,
        val positiveText: String,
        val action: () -> Unit,
    ) : ProjectCreateViewModelState()

    data class ShowError(val message: String) : ProjectCreateViewModelState()

    data class SetupProjectName(val name: String) : ProjectCreateViewModelState()
    data class SetupCategory(val name: String) : ProjectCreateViewModelState()
    /**
     * Despite the name, the value arrives as a String, not a Boolean like the neighbouring enabled
     * flags.
     */
    data class SetupMenuEnabled(val name: String) : ProjectCreateViewModelState()
    data class SetupBrandEnabled(val enabled: Boolean) : ProjectCreateViewModelState()
    data class SetupGender(val name: String) : ProjectCreateViewModelState()
    data class SetupAge(val name: String) : ProjectCreateViewModelState()
    data class SetupOutlet(val item: OutletSuggestItem) : ProjectCreateViewModelState()
    data class SetupBrand(val brand: ProjectBrandItem) : ProjectCreateViewModelState()
    data class SetupDirector(val item: DirectorItem) : ProjectCreateViewModelState()
    data class SetupDirectorEnabled(val enabled: Boolean) : ProjectCreateViewModelState()
    data class SetupProjectQrFlowEnabled(val enabled: Boolean) : ProjectCreateViewModelState()

    data class SetupPreScreening(val name: String) : ProjectCreateViewModelState()
    data class SetupButtonEnabled(val enabled: Boolean) : ProjectCreateViewModelState()
    data class SetupPhotoEnd(val name: String) : ProjectCreateViewModelState()
    data class SetupPhotoStart(val name: String) : ProjectCreateViewModelState()
    /**
     * Both this and `SetupState` pair a payload with a `ProjectState`, so the consumer renders the
     * payload according to that state.
     */
    data class SetupDescription(val item: DescriptionWizard, val state: ProjectState) : ProjectCreateViewModelState()
    data class SetupState(val item: ProjectScreenViewModelItem, val state: ProjectState) : ProjectCreateViewModelState()
    /**
     * Carries the whole document list, so a consumer would render it as the full set of items.
     */
    data class SetupDocs(val items: List<ProjectDocItem>) : ProjectCreateViewModelState()
    data class SetupQrFlowName(val name: String) : ProjectCreateViewModelState()
    data class SetupQrFlowFeatureToggleEnabled(val enabled: Boolean): ProjectCreateViewModelState()

    /**
     * As with the other dialogs, the callback makes equality depend on lambda identity.
     */
    data class ShowDocDialog(
        val message: String,
        val cancelable: Boolean,
        val hasNegative: Boolean,
        val positiveText: String,
        val action: () -> Unit
    ) : ProjectCreateViewModelState()
    class ShowProjectWasEditedDialog protected constructor() : ProjectCreateViewModelState() {
        val message: String
            get() = throw NullPointerException()

        val action: () -> Unit
            get() = throw NullPointerException()

        val hasNegative: Boolean
            get() = throw NullPointerException()
    }
    class ShowCancelDialog protected constructor() : ProjectCreateViewModelState() {
        val message: String
            get() = throw NullPointerException()

        val cancelable: Boolean
            get() = throw NullPointerException()

        val hasNegative: Boolean
            get() = throw NullPointerException()

        val negativeText: String
            get() = throw NullPointerException()
        val positiveText: String
            get() = throw NullPointerException()

        val action: () -> Unit
            get() = throw NullPointerException()


    }
}
