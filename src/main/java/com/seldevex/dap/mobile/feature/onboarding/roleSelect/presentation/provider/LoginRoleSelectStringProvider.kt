/*
 * Builds the client onboarding story from drawable and string resources, resolving the text
 * through the injected Context each time it is called. Each call returns a new list.
 */
package com.seldevex.dap.mobile.feature.onboarding.roleSelect.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.storyView.data.StoryItem
import javax.inject.Inject

class LoginRoleSelectStringProvider @Inject constructor(private val context: Context){
    /**
     * Pages appear in the order they are added: client_1, client_2, then client_3.
     */
    fun getOnboardingItems(): ArrayList<StoryItem> {
        val items = ArrayList<StoryItem>()

        items.add(
            StoryItem(
                image = R.drawable.ic_client_story_1,
                title = context.getString(R.string.login_welcomeScreen_client_1_title),
                description = context.getString(R.string.login_welcomeScreen_client_1_text)
            )
        )

        items.add(
            StoryItem(
                image = R.drawable.ic_client_story_2,
                title = context.getString(R.string.login_welcomeScreen_client_2_title),
                description = context.getString(R.string.login_welcomeScreen_client_2_text)
            )
        )

        // Only this last page passes button, with its label taken from the registration string.
        // The first two leave that parameter at StoryItem's default.
        items.add(
            StoryItem(
                image = R.drawable.ic_client_story_3,
                title = context.getString(R.string.login_welcomeScreen_client_3_title),
                description = context.getString(R.string.login_welcomeScreen_client_3_text),
                button = context.getString(R.string.fragment_registration_client_button)
            )
        )

        return items
    }
}
