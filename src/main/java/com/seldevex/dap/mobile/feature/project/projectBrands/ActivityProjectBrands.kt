/*
 * Hosts the brand screen. newIntent packs a ProjectBrand as an extra, and onCreate inflates the
 * layout and applies edge setup to the root view. On a fresh start it places a
 * FragmentProjectBrands built from that extra into the container.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.projectBrands.ui.FragmentProjectBrands
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ActivityProjectBrands : BaseActivity() {
    companion object {
        fun newIntent(context: Context, brand:ProjectBrand): Intent {
            val intent = Intent(context, ActivityProjectBrands::class.java)
            // This key must match the one read back in setupFragment.
            intent.putExtra("projectBrand", brand)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_brand)

        val view = findViewById<View>(R.id.projectBrandActivity)
        setupEdge(view)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        val extras = intent.getExtra<ProjectBrand>("projectBrand", ProjectBrand::class.java)
        val fragment: Fragment = FragmentProjectBrands.newInstance(brand = extras)
        supportFragmentManager.beginTransaction().replace(R.id.project_brand_fragment_container, fragment).commit()
    }
}
