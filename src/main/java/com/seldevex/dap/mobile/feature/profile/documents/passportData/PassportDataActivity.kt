/*
 * Hosts the passport data page in a sheet activity and picks between two UIs. When
 * viewModel.isComposeScreens is true, it shows the Compose PassportDataScreen. In that mode, the
 * main view model's state LiveData drives the loader and errors, and forwards mode and passport
 * data into the separate screen view model that the composable reads. Otherwise it only places
 * PassportDataFragment into a container. In Compose mode, loadStatus runs on every resume, so the
 * data is fetched after the observer is registered in onCreate.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.PassportDataResource
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.PassportDataFragment
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.PassportDataScreen
import com.seldevex.dap.mobile.feature.profile.documents.passportData.ui.viewmodel.PassportDataScreenViewModel
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.PassportDataViewModel
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.SetupMode
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.SetupPassportData
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.ShowError
import com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel.ShowLoader

class PassportDataActivity : BaseSheetActivity() {

    companion object {

        fun newIntent(context: Context): Intent = Intent(
            context, PassportDataActivity::class.java
        )
    }

    /**
     * Built with the inherited viewModelFactory, while the screen view model below uses the
     * default factory.
     */
    private val viewModel by viewModels<PassportDataViewModel> { viewModelFactory }
    /**
     * Gets its data only through setupMode and setupPassportData calls from observeState, never
     * directly from loading.
     */
    private val viewModelScreen by viewModels<PassportDataScreenViewModel>()
    private val resource = PassportDataResource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated in both branches, because the fragment path looks up the root view and
        // container ids from this layout.
        setContentView(R.layout.activity_passport_data)

        // The same flag is checked again in onResume, so loadStatus runs only when this observer
        // has been registered.
        if (viewModel.isComposeScreens)
        {
            setupScreen()
            observeState()
        }
        else
        {
            setupFragment()
        }
    }

    private fun setupFragment()
    {
        val fragment = PassportDataFragment.newInstance()
        val view = findViewById<View>(R.id.passportDataActivity)
        setupEdge(view)
        // After recreation the restored fragment stays.
        if (supportFragmentManager.findFragmentById(R.id.passport_data_fragment_container) == null)
            supportFragmentManager.beginTransaction().replace(R.id.passport_data_fragment_container, fragment).commit()
    }


    private fun setupScreen()
    {
        setContentWithLinkHandler {
            PassportDataScreen(resource.getItem(), viewModel, viewModelScreen)
        }
    }

    private fun observeState()
    {
        viewModel.state.observe(this) {
            // Any state other than the four matched ones falls to the else branch and hides the
            // loader.
            when (it)
            {
                is ShowLoader -> showLoader()
                is ShowError -> showError(it.message)
                is SetupMode ->  viewModelScreen.setupMode(it.mode)
                is SetupPassportData -> viewModelScreen.setupPassportData(it.passportData)
                else ->  hideLoader()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isComposeScreens)
        {
            // Runs on every resume, including the first after onCreate, so coming back to the
            // activity reloads the status.
            viewModel.loadStatus()
        }
    }
}
