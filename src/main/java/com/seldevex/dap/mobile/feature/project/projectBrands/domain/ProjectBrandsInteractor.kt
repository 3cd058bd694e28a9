/*
 * Domain logic for the brands screen: it loads brands for the current user's client company,
 * filters an already loaded list by a search string, and forwards back navigation to the router.
 * The token and company id are read from StorageManager on every load, not cached here.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsInteractor
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRepository
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class ProjectBrandsInteractor @Inject constructor(
    private val repository: IProjectBrandsRepository,
    private val router: IProjectBrandsRouter,
    private val storageManager: StorageManager
) : IProjectBrandsInteractor {

    override suspend fun getBrands(): ProjectBrandsEntity {
        // A user without a client company is sent as clientId 0 instead of failing.
        val id = storageManager.getUserData().clientCompany?.id ?: 0
        return repository.getBrands(uuid = getUuid(), clientId = id)
    }

    override fun getSearchBrand(query: String, brands: ArrayList<ProjectBrand>): List<ProjectBrand> {
        // An empty query returns the given list itself, not a copy; a blank query such as " " is
        // not empty and still filters.
        return if (query.isEmpty()) {
            brands
        } else {
            val array = arrayListOf<ProjectBrand>()
            brands.forEach {
                // Case-insensitive substring match in the default locale that keeps input order,
                // so query "co" matches the titles "Coca" and "Taco".
                if (it.title.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    array.add(it)
                }
            }
            array
        }
    }

    override fun goBack(brand: ProjectBrand) {
        router.routBack(brand = brand)
    }

    override fun goBack() {
        router.routBack()
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
