/*
 * Ends the brand-picking activity, either returning the chosen brand under the "projectBrand"
 * extra with RESULT_OK or just finishing.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter

class ProjectBrandsRouter(
    private val activity: Activity
) : IProjectBrandsRouter {


    override fun routBack(brand: ProjectBrand) {
        val data = Intent()
        data.putExtra("projectBrand", brand)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /**
     * No result is set here, so the caller gets RESULT_CANCELED unless a result was set earlier.
     */
    override fun routBack() {
        activity.finish()
    }
}
