/*
 * Hosts the Compose screen for editing a contact's name and phone. It pairs an injected view model
 * that holds the logic with a screen view model that only holds displayed data. Contacts arrive as
 * an intent extra and are loaded once on first composition. Edits and button taps go to the logic
 * view model, whose state is observed and turned into screen data or error messages.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.config.screens.data.resources.project.TaskContactPersonEditResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.VacancyContactsScreen
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.viewModel.VacancyContactsScreenViewModel
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel.SetupContacts
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel.ShowErrorEmpty
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel.ShowErrorPhone
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel.VacancyContactsViewModel
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class VacancyContactsActivity: BaseActivity() {

    private val viewModel: VacancyContactsViewModel by viewModels { viewModelFactory }
    /**
     * Built with the default factory, unlike viewModel, and only receives data that this activity
     * pushes into it.
     */
    private val viewModelScreen by viewModels<VacancyContactsScreenViewModel>()

    private val resource = TaskContactPersonEditResource()

    companion object {

        fun newIntent(context: Context, contacts: ProjectContacts?): Intent {
            val intent = Intent(context, VacancyContactsActivity::class.java)
            // The key must match the one read in setupFragment. A null contacts value is allowed
            // and is later replaced by an empty ProjectContacts.
            intent.putExtra("contacts", contacts)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resizes the window when the keyboard opens, so the input fields stay visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setupFragment()

        observeState()
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is SetupContacts -> {
                    viewModelScreen.setData(name = state.name, phone = state.phone)
                }

                // ShowErrorPhone and ShowErrorEmpty are matched as single objects, so each only
                // chooses which resource text is shown.
                ShowErrorPhone -> {
                    showErrorMessage(error = resource.errorPhone)
                }

                ShowErrorEmpty -> {
                    showErrorMessage(error = resource.errorEmpty)
                }
            }
        }
    }

    private fun setupFragment(){
        val contacts = intent.getNullableExtra("contacts", ProjectContacts::class.java)

        setContent {
            // Keyed on Unit, so this block runs once when the content first enters composition,
            // not on every recomposition. The screen item is set before the contacts.
            LaunchedEffect(Unit) {
                setupData()
                viewModel.openScreen()
                // A missing extra falls back to a default ProjectContacts, so setupContacts never
                // receives null.
                viewModel.setupContacts(contacts = contacts ?: ProjectContacts())
            }

            VacancyContactsScreen(
                viewModel = viewModelScreen,
                navigationBack = { viewModel.navigateBack() },
                navigationSave = { viewModel.navigateSave() },
                changeName = { viewModel.setupName(it) },
                changePhone = { viewModel.setupPhone(it) }
            )
        }
    }

    private fun setupData(){
        val item = viewModel.screenItem()
        viewModelScreen.setItem(item = item)
    }
}
