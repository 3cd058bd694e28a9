/*
 * Hosts the rating screen: it inflates the activity layout, places the rating fragment in its
 * container, and keeps the soft keyboard hidden each time the screen resumes.
 */
package com.seldevex.dap.mobile.ratingview.comment

import android.os.Bundle
import android.view.WindowManager
import com.seldevex.dap.mobile.ratingview.R
import com.seldevex.dap.mobile.ratingview.comment.presentation.view.AppRatingFragment
import dagger.android.support.DaggerAppCompatActivity

class AppRatingActivity : DaggerAppCompatActivity() {

    private fun setupFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.app_rating_fragment_container, AppRatingFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_rating)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and replacing it again would throw away the restored instance.
        if (savedInstanceState == null) setupFragment()
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

}
