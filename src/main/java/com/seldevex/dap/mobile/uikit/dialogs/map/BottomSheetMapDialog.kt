/*
 * Shows a bottom sheet listing apps that can handle an intent and reports the user's choice to the
 * host through fragment results. newInstance packs the app list, a title and a caller bundle into
 * the arguments. onViewCreated reads them back, keeps the caller bundle in argumentsSaved and
 * hands the list to the adapter. Every result (select, default, cancel, dismiss) carries
 * argumentsSaved, so the host can match the reply to its request. selectApp turns the chosen row
 * into an explicit intent, posts it and then dismisses, which posts a dismiss result as well.
 */
package com.seldevex.dap.mobile.uikit.dialogs.map

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.BottomDialogMapLayoutBinding
import com.seldevex.dap.mobile.uikit.dialogs.map.adapter.IntentApplicationsAdapter
import com.seldevex.dap.mobile.uikit.dialogs.map.data.IntentApplication
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class BottomSheetMapDialog : BottomSheetDialogFragment() {

    private lateinit var binding: BottomDialogMapLayoutBinding

    /**
     * Starts as an empty bundle so cancel and dismiss results always carry a bundle, even if the
     * dialog closes before onViewCreated has run.
     */
    private var argumentsSaved = bundleOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetResizableDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogMapLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intentApplications: List<IntentApplication> = getExtraArray(
            this.arguments, KEY_ITEM, IntentApplication::class.java
        )
        val title: String = this.arguments.getExtraString(KEY_TITLE)
        // A caller bundle missing from the arguments becomes an empty bundle rather than null.
        argumentsSaved = this.arguments?.getBundle(KEY_ARGUMENTS) ?: bundleOf()

        binding.apply {
            // The row callback passes its Boolean through as isDefault, which decides whether
            // selectApp posts under the default key or the select key.
            appsList.adapter = IntentApplicationsAdapter(intentApplications) { intentApplication, isDefault ->
                selectApp(intentApplication, isDefault)
            }
            titleText.text = title
            // The empty message is shown only when the list has no apps; with one or more apps it
            // stays hidden.
            emptyText.isVisible = intentApplications.isEmpty()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_CANCEL,
            bundleOf(
                RESULT_ARGUMENTS_KEY_BOTTOM_SHEET_MAP_DIALOG to argumentsSaved
            )
        )
    }

    /**
     * The dismiss result is posted before the dialog closes. dismissAllowingStateLoss lets this
     * run even after the host's state has been saved.
     */
    override fun dismiss() {
        setFragmentResult(
            RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_DISMISS,
            bundleOf(
                RESULT_ARGUMENTS_KEY_BOTTOM_SHEET_MAP_DIALOG to argumentsSaved
            )
        )
        dismissAllowingStateLoss()
    }

    private fun selectApp(intentApplication: IntentApplication, isDefault: Boolean) {
        // If the resolved entry has no activityInfo or package name, nothing is posted and the
        // sheet stays open.
        intentApplication.resolveInfo.activityInfo?.let {
            val packageName = it.applicationInfo?.packageName ?: return@let
            val componentName = ComponentName(packageName, it.name)
            // Copies the stored intent and pins it to the chosen activity, so only that app
            // receives it and the stored intent is left unchanged.
            val newIntent = Intent(intentApplication.intent).apply { component = componentName }
            val geoUri = intentApplication.intent.getNullableExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri::class.java
            )
            // When the intent carries an EXTRA_OUTPUT uri, the chosen package gets read and write
            // access to it before the intent is handed back.
            geoUri?.let { requireActivity().grantUriPermission(packageName, it, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            if (isDefault) {
                setFragmentResult(RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_DEFAULT, bundleOf(RESULT_SELECT_ITEM_KEY_BOTTOM_SHEET_MAP_DIALOG to newIntent, RESULT_ARGUMENTS_KEY_BOTTOM_SHEET_MAP_DIALOG to argumentsSaved))
            } else {
                setFragmentResult(RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_SELECT, bundleOf(RESULT_SELECT_ITEM_KEY_BOTTOM_SHEET_MAP_DIALOG to newIntent, RESULT_ARGUMENTS_KEY_BOTTOM_SHEET_MAP_DIALOG to argumentsSaved))
            }
            // This goes through the overridden dismiss, so the host receives a dismiss result
            // after the select or default result.
            dismiss()
        }
    }

    companion object {
        private const val KEY_ITEM = "item"
        private const val KEY_TITLE = "title"
        private const val KEY_ARGUMENTS = "arguments"

        const val RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_SELECT =
            "RESULT_SELECT_MAP_DIALOG"
        const val RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_DEFAULT =
            "RESULT_DEFAULT_MAP_DIALOG"
        const val RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_CANCEL =
            "RESULT_CANCEL_MAP_DIALOG"
        const val RESULT_KEY_BOTTOM_SHEET_MAP_DIALOG_DISMISS =
            "RESULT_DISMISS_MAP_DIALOG"

        const val RESULT_SELECT_ITEM_KEY_BOTTOM_SHEET_MAP_DIALOG =
            "RESULT_SELECT_ITEM_MAP_DIALOG"
        const val RESULT_ARGUMENTS_KEY_BOTTOM_SHEET_MAP_DIALOG =
            "RESULT_ARGUMENTS_MAP_DIALOG"

        /**
         * The caller's bundle is stored unchanged under KEY_ARGUMENTS and echoed back in every
         * result.
         */
        fun newInstance(intentApplications: ArrayList<IntentApplication>, title: String, arguments: Bundle = bundleOf()) = BottomSheetMapDialog().apply {
            this.arguments = bundleOf(KEY_ITEM to intentApplications, KEY_TITLE to title, KEY_ARGUMENTS to arguments)
        }
    }
}
