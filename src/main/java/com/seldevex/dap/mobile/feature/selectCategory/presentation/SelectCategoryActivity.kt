/*
 * Hosts the category selection flow. On creation it sets the layout, applies edge setup to the
 * root view and, on a first launch, places FragmentSelectCategory in the fragment container. Later
 * screens replace that container's content through SelectCategoryRouter.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.FragmentSelectCategory

class SelectCategoryActivity : BaseActivity() {

    companion object {
        /**
         * Callers start this screen with this intent; it carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, SelectCategoryActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)
        val rootView = findViewById<View>(R.id.selectCategoryActivity)
        setupEdge(rootView, false)
        // Runs only on first creation; after recreation the restored fragments are kept.
        if (savedInstanceState == null) {
            setupFragment()
        }
    }

    private fun setupFragment() {
        val fragment: Fragment = FragmentSelectCategory.newInstance()
        // Uses replace, so the container holds only this fragment. The transaction is not added to
        // the back stack, so Back leaves the activity instead of emptying the container.
        supportFragmentManager.beginTransaction().replace(
            R.id.select_category_fragment_container,
            fragment
        ).commit()
    }
}
