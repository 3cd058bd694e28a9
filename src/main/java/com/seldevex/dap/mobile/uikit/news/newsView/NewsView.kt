/*
 * Shows a full-screen, non-cancelable dialog that pages through news items handed over in its
 * arguments. newInstance stores the list under "items", and onViewCreated reads it back in
 * setupNews before wiring the views. Swiping is disabled, so the adapter moves the pager and
 * closes the dialog by calling next() and cancel() through the listener this fragment implements.
 * Closing always posts a fragment result before dismissing.
 */
package com.seldevex.dap.mobile.uikit.news.newsView

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.uikit.databinding.ViewNewsBinding
import com.seldevex.dap.mobile.uikit.news.newsView.adapter.NewsAdapter
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import com.seldevex.dap.mobile.uikit.news.newsView.listener.INewsViewListener
import com.seldevex.dap.mobile.uikit.utils.getExtraArray

class NewsView : DialogFragment(), INewsViewListener {
    private lateinit var binding: ViewNewsBinding

    /**
     * Tracks the pager index. next() takes it from the pager's current page before advancing it.
     */
    private var counter = 0

    private fun setupNews() {
        // Reads back the list stored by newInstance under the same key.
        val list = getExtraArray(arguments, "items", NewsItem::class.java)

        binding.newsViewPager.adapter = NewsAdapter(list, this)
        // With swiping off, the page changes only through next().
        binding.newsViewPager.isUserInputEnabled = false
        // The progress indicator and close button appear only for two or more items; a single or
        // empty list hides the close button.
        if (list.size > 1) {
            binding.newsProgressView.attachToViewPager(binding.newsViewPager)
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // The pager's first child is taken as its inner RecyclerView; if the cast fails,
        // overscroll is left as is.
        val child = binding.newsViewPager.getChildAt(0)
        val recyclerView = child as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.closeButton.setOnClickListener {
            cancel()
        }
    }

    override fun cancel() {
        // Listeners on this key receive an empty bundle; dismissAllowingStateLoss lets the
        // dismissal go through even after state has been saved.
        setFragmentResult("RESULT_INFO_MESSAGES_DIALOG_CANCEL", bundleOf())
        dismissAllowingStateLoss()
    }

    override fun next() {
        // Re-reading currentItem keeps counter in step with the pager, so on page 2 the pager
        // animates to page 3.
        counter = binding.newsViewPager.currentItem
        binding.newsViewPager.setCurrentItem(++counter, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not dismiss, so the close button or adapter must call
        // cancel().
        dialog?.setCancelable(false)
        binding = ViewNewsBinding.inflate(inflater)

        return (binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume so the dialog window fills the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNews()
        setupViews()
    }

    companion object {
        fun newInstance(items: List<NewsItem>): NewsView {
            val instance = NewsView()
            instance.arguments = bundleOf(
                "items" to items.toMutableList()
            )
            return instance
        }
    }
}
