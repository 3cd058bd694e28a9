/*
 * Full-screen dialog fragment that shows info messages one per page in a ViewPager2 with swiping
 * disabled. It reports every event to its parent through fragment results keyed by string
 * constants. `newInstance` packs the items into the arguments, and `setupNews` reads them back in
 * `onViewCreated`. Paging is driven only by the adapter's listener calls. `cancel` moves to the
 * next page or closes on the last one. `open` sends the item with a close callback and sets
 * `itemOpened`. The next `onResume` then advances or closes the same way. `counter` mirrors the
 * selected page so `onResume` knows where to go next.
 */
package com.seldevex.dap.mobile.uikit.infoMessages

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.dap.mobile.uikit.databinding.ViewInfoMessageBinding
import com.seldevex.dap.mobile.uikit.dialogs.help.base.BaseDialogFragment
import com.seldevex.dap.mobile.uikit.infoMessages.adapter.InfoMessagesAdapter
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.listener.IInfoMessagesListener
import com.seldevex.dap.mobile.uikit.utils.IntentListener
import com.seldevex.dap.mobile.uikit.utils.getExtraArray

class InfoMessagesView : BaseDialogFragment(), IInfoMessagesListener {

    /**
     * Assigned in onCreateView, so it must not be touched before that callback.
     */
    private lateinit var binding: ViewInfoMessageBinding
    /**
     * Replaced in setupNews, and the adapter receives this same list instance.
     */
    private var items: MutableList<InfoMessageItem> = mutableListOf()
    /**
     * Index of the page last reported by onPageSelected. onResume pre-increments it to move
     * forward.
     */
    private var counter = 0
    /**
     * Set by open and cleared on every page selection, so one opened item causes at most one
     * advance in onResume.
     */
    private var itemOpened = false

    companion object {
        /**
         * Copies the items into an ArrayList under the "items" key, which setupNews later reads
         * back with getExtraArray.
         */
        fun newInstance(items: List<InfoMessageItem>): InfoMessagesView {
            return InfoMessagesView().apply {
                arguments = bundleOf(
                    "items" to arrayListOf<InfoMessageItem>().apply {
                        addAll(items)
                    }
                )
            }
        }
    }

    /**
     * Emits the close result before dismissing. dismissAllowingStateLoss lets this run even after
     * the host has saved its state.
     */
    private fun closeView() {
        setFragmentResult(
            "RESULT_INFO_MESSAGES_DIALOG_CLOSE",
            bundleOf()
        )
        this@InfoMessagesView.dismissAllowingStateLoss()
    }

    private fun setupNews() {
        items = getExtraArray<InfoMessageItem>(
            arguments,
            "items",
            InfoMessageItem::class.java
        ).toMutableList()

        binding.viewPager.apply {
            adapter = InfoMessagesAdapter(items, this@InfoMessagesView)
            // Pages change only through setCurrentItem calls in cancel and onResume.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    itemOpened = false
                    // Keeps counter aligned with the visible page, whichever path changed it.
                    counter = position

                    this@InfoMessagesView.setFragmentResult(
                        "RESULT_INFO_MESSAGES_DIALOG_SHOW",
                        bundleOf(
                            "RESULT_INFO_MESSAGES_DIALOG_SHOW_VALUE" to items[position]
                        )
                    )
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // The safe cast leaves childView null if the first child is not a RecyclerView, and
        // over-scroll is then left unchanged.
        val childView = binding.viewPager.getChildAt(0) as? RecyclerView
        childView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    /**
     * The IntentListener in the result lets the receiver close this dialog through closeView.
     */
    override fun open(item: InfoMessageItem) {
        itemOpened = true

        this@InfoMessagesView.setFragmentResult(
            "RESULT_INFO_MESSAGES_DIALOG_OPEN",
            bundleOf(
                "RESULT_INFO_MESSAGES_DIALOG_OPEN_VALUE" to item,
                "RESULT_INFO_MESSAGES_DIALOG_OPEN_ACTION" to
                        IntentListener { closeView() }
            )
        )
    }

    override fun cancel(item: InfoMessageItem, position: Int) {
        // With 3 items, position 1 sends the cancel result and jumps to page 2. Position 2 closes
        // the dialog without sending a cancel result.
        if (position < items.size - 1) {
            setFragmentResult(
                "RESULT_INFO_MESSAGES_DIALOG_CANCEL",
                bundleOf(
                    "RESULT_INFO_MESSAGES_DIALOG_CANCEL_VALUE" to item
                )
            )
            binding.viewPager.apply {
                setCurrentItem(position + 1, false)
            }
        } else {
            closeView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Back presses and outside touches will not dismiss the dialog, leaving closeView as the
        // way out.
        dialog?.setCancelable(false)

        binding = ViewInfoMessageBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dialog window stays full-screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Runs on return after open. With 3 items, counter 0 moves to page 1, and counter 2 closes
        // the dialog.
        if (itemOpened) {
            if (counter < items.size - 1) {
                binding.viewPager.apply {
                    setCurrentItem(++counter, false)
                }
            } else {
                closeView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Binding already exists from onCreateView. Pages are set up before the pager's inner
        // RecyclerView is adjusted.
        setupNews()
        setupViews()
    }
}
