/*
 * Hosts a DeveloperSheet view and wires it to two view models: DeveloperViewViewModel, made by the
 * injected factory, emits states that the fragment forwards to DeveloperScreenViewModel, which is
 * handed to the sheet. The order of calls matters: injection must come before the factory-backed
 * view model is first read, and the screen data is cleared before the states for this view arrive.
 * Both the close and the save actions end in dismiss, so every exit goes through onDismiss.
 */
package com.seldevex.dap.mobile.developerview.presentation.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.seldevex.dap.mobile.developerview.R
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperScreenData
import com.seldevex.dap.mobile.developerview.presentation.view.viewModel.DeveloperScreenViewModel
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.DeveloperViewViewModel
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.SetupEnvironments
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.SetupName
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.SetupVersion
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.ShowError
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The developer view a shake opens: the backend environments to pick from, the user and the app
 * version. Closing it reports [DEVELOPER_VIEW_DIALOG_CLOSE] to the host activity.
 */
class DeveloperViewFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: DeveloperViewViewModel by viewModels { factory }

    /**
     * Uses the default factory, not the injected one, and is scoped to this fragment, so its data
     * outlives a recreated view.
     */
    private val screenViewModel: DeveloperScreenViewModel by viewModels()

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    override fun onAttach(context: Context) {
        // Runs before anything else so that factory is set before the lazy viewModel delegate can
        // read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and a translucent, untitled theme, so only the sheet's own layout is drawn over
        // the screen below.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DeveloperSheet(requireContext(), null).apply {
        screenData = DeveloperScreenData(button = getString(R.string.developer_view_ok_button))
        screenViewModel = this@DeveloperViewFragment.screenViewModel
        navigationClose = { dismiss() }
        // A null setting saves nothing, but the dialog still closes.
        navigationSave = { setting ->
            setting?.let { viewModel.saveEnvironment(it) }
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears data kept from an earlier view, since the screen view model outlives the view.
        screenViewModel.clearData()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupEnvironments -> screenViewModel.setSettings(state.environments)
                is SetupName -> screenViewModel.setUser(state.user)
                is SetupVersion -> screenViewModel.setVersion(state.version)
                is ShowError -> screenViewModel.setError(state.message)
            }
        }
        // Called only once the observer is attached, so the states it emits can reach the screen
        // view model.
        viewModel.setup()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty: the listener learns of the close from the key alone, whether the
        // user saved, closed or cancelled.
        setFragmentResult(DEVELOPER_VIEW_DIALOG_CLOSE, Bundle())
        super.onDismiss(dialog)
    }

    companion object {
        const val DEVELOPER_VIEW_DIALOG_CLOSE = "DEVELOPER_VIEW_DIALOG_CLOSE"
        const val TAG = "DeveloperViewFragment"
    }
}
