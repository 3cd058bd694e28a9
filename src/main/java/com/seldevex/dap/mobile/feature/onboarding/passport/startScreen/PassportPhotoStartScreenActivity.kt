/*
 * Hosts the passport capture flow in one activity. onCreate inflates the layout and applies edge
 * setup. It then builds the passport navigation graph with the start-screen fragment set as its
 * start destination. Back presses go to whichever fragment the NavHostFragment is showing. Each
 * known passport step opens its cancel dialog, and any other fragment only produces a log line.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.ui.PassportPhotoStartScreenFragment
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.view.FragmentPassportDataScan
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.ui.FragmentPassportRegistrationScan
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.ui.FragmentPassportSelfieDescription
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.ui.FragmentPersonalSignature
import com.seldevex.dap.mobile.helpers.extensions.passportNavController
import timber.log.Timber

class PassportPhotoStartScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passport_photo_start_screen)
        setupEdge(
            view = findViewById(R.id.passportDescriptionActivity),
            false,
        )
        setupFragment()
    }

    /**
     * Clears view models when the activity is destroyed for good; a configuration change keeps them.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    private fun setupFragment() {
        passportNavController().run {
            val graph = navInflater.inflate(R.navigation.navigation_passport_graph)
            // Setting the start destination on the inflated graph before setGraph opens the flow
            // on the start-screen fragment, whatever the graph file's default is. An empty bundle
            // is passed as the start arguments.
            graph.setStartDestination(R.id.passportPhotoStartScreenFragment)
            setGraph(graph, bundleOf())
        }
    }

    override fun onHandleOnBackPressed() {
        // This is the destination fragment held by the NavHostFragment. The result is null when
        // there is no host or no child, and null falls to the else branch.
        val fragment = supportFragmentManager.fragments
            .firstOrNull { it is NavHostFragment }
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()
        // No branch pops the back stack or finishes the activity. Leaving the flow from a known
        // step is left to its cancel dialog.
        when (fragment) {
            is PassportPhotoStartScreenFragment -> {
                fragment.setupCancelDialog()
            }

            is FragmentPassportDataScan -> {
                fragment.setupCancelDialog()
            }

            is FragmentPassportRegistrationScan -> {
                fragment.setupCancelDialog()
            }

            is FragmentPassportSelfieDescription -> {
                fragment.setupCancelDialog()
            }

            is FragmentPersonalSignature -> {
                fragment.setupCancelDialog()
            }

            else -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            // The intent carries no extras, since the start destination is fixed in setupFragment.
            return Intent(context, PassportPhotoStartScreenActivity::class.java)
        }

    }
}
