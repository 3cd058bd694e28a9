/*
 * Shows a bottom sheet that lists distance options passed in the fragment arguments, and reports
 * which one the user tapped through the fragment result API. onCreateView inflates the layout and
 * builds the binding. onViewCreated then reads the title and items, builds a DistanceAdapter whose
 * three callbacks each set a result under their own key and close the sheet, and gives the items
 * to the list. The binding must exist before onViewCreated runs, and the adapter exists only from
 * onViewCreated on.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundles.BundleFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.dialogs.distance.adapter.DistanceAdapter
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.DistanceViewItem
import com.seldevex.dap.mobile.uikit.texts.Text
import databinding.DialogDistanceBinding
import extensions.getStringValue
import extensions.getTypedValue
import kotlin.collections.a_2
import touch.RootTouchListener
import views.ViewFinder

class DistanceDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: DialogDistanceBinding
    /**
     * Created in onViewCreated, so it has no value between onCreateView and that call.
     */
    lateinit var adapter: DistanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because a dialog fragment reads it when it builds its dialog,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetResizableDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_distance, container, false)
        // Binds the layout's views, reporting the first required one that is missing
        var missingId = R.id.background
        if (ViewFinder.findChildViewById<View>(view, R.id.background) != null) {
            missingId = R.id.bottom_space
            if (ViewFinder.findChildViewById<Space>(view, R.id.bottom_space) != null) {
                missingId = R.id.distance_from_list
                // Only the list and the title are kept in the binding; the other views are only
                // checked for presence.
                val distanceFromList = ViewFinder.findChildViewById<RecyclerView>(view, R.id.distance_from_list)
                if (distanceFromList != null) {
                    missingId = R.id.dragbar
                    if (ViewFinder.findChildViewById<View>(view, R.id.dragbar) != null) {
                        missingId = R.id.end_space
                        if (ViewFinder.findChildViewById<Space>(view, R.id.end_space) != null) {
                            missingId = R.id.start_space
                            if (ViewFinder.findChildViewById<Space>(view, R.id.start_space) != null) {
                                missingId = R.id.title
                                val title = ViewFinder.findChildViewById<Text>(view, R.id.title)
                                if (title != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    binding = DialogDistanceBinding(root, distanceFromList, title)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments.getStringValue("title")
        // When there are no arguments or no items entry, the list falls back to an empty
        // ArrayList.
        val items: List<DistanceViewItem> =
            arguments?.getTypedValue("items", Array<DistanceViewItem>::class.java)?.let { a_2.I(it) }
                ?: ArrayList()
        // Each callback sets its result before dismissing. Only the address callback carries data:
        // the tapped item's address string under the value key. The other two send empty bundles,
        // so listeners tell all three apart by request key.
        adapter = DistanceAdapter(onSelectAddressClick = {
            setFragmentResult("RESULT_SELECT_ADDRESS_DISTANCE_DIALOG", BundleFactory.empty())
            dismiss()
        }, onAddressClick = { address ->
            setFragmentResult(
                "RESULT_ADDRESS_DISTANCE_DIALOG",
                BundleFactory.of("RESULT_ADDRESS_VALUE_DISTANCE_DIALOG" to address.address)
            )
            dismiss()
        }, onCurrentLocationClick = {
            setFragmentResult("RESULT_CURRENT_LOCATION_DISTANCE_DIALOG", BundleFactory.empty())
            dismiss()
        })
        binding.root.setOnTouchListener(RootTouchListener(binding))
        binding.title.text = title
        with(binding.distanceFromList) {
            // Qualified because inside with, the bare name adapter refers to the RecyclerView's
            // own property.
            adapter = this@DistanceDialogFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // Stops the list from dispatching nested scroll events to its parent.
            isNestedScrollingEnabled = false
        }
        // Assigned last, after the list has its adapter; the adapter starts with an empty list, so
        // this change is compared against that empty list.
        adapter.items = items
    }

    companion object {
        const val defaultState = 0
    }

}
