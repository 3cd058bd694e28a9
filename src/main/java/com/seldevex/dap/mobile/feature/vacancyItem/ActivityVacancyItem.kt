/*
 * Hosts the vacancy detail screen. newIntent packs the vacancy id, the state tag and two flags
 * into intent extras, and onCreate reads them back to build a FragmentVacancyItem inside the
 * fragment container. The extra keys written in newIntent and read in setupFragment must stay
 * identical, because each value reaches the fragment only through the intent.
 */
package com.seldevex.dap.mobile.feature.vacancyItem

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.vacancyItem.ui.FragmentVacancyItem
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class ActivityVacancyItem : BaseActivity() {

    companion object{
        fun newIntent(
            context: Context,
            id: Int = 0,
            state: VacancyState = VacancyState.DEFAULT,
            fromDeeplink : Boolean = false,
            recommenderVacancyDecline : Boolean = false
        ) = Intent(context, ActivityVacancyItem::class.java).also {
            it.putExtra("vacancyId", id)
            it.putExtra("vacancy_state", state.tag)
            it.putExtra("fromDeeplink", fromDeeplink)
            it.putExtra("recommender_vacancy_state", recommenderVacancyDecline)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vacancy_item)

        setupEdge(findViewById(R.id.vacancyItemActivity))

        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores the existing fragment, and replacing it would throw away its restored
        // state.
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment(){

        val vacancyId = intent.getExtraInt("vacancyId")
        val vacancyItem = intent.getNullableExtra("vacancy", VacancyItem::class.java)
        // When valueOf yields null for the stored tag, the screen falls back to
        // VacancyState.DEFAULT.
        val vacancyState = VacancyState.valueOf(intent.getExtraInt("vacancy_state")) ?: VacancyState.DEFAULT
        val fromDeeplink = intent.getExtraBoolean("fromDeeplink")
        val recommenderDecline = intent.getExtraBoolean("recommender_vacancy_state")

        // A passed vacancy object takes precedence over loading by id
        val fragment = if (vacancyItem is VacancyItem){
            FragmentVacancyItem.newInstance(vacancyItem, vacancyState)
        } else {
            // Intents built only by newIntent carry no "vacancy" extra, so they end up here and
            // the fragment loads by id, with the deeplink and decline flags passed along.
            FragmentVacancyItem.newInstance(vacancyId, vacancyState, fromDeeplink, recommenderDecline)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.vacancy_item_fragment_container, fragment).commit()
    }

}
