/*
 * Holds the story pages for a player screen as observable state. setStories writes a new list into
 * the private flow, and collectors of the read-only storiesData receive it.
 */
package com.seldevex.dap.mobile.feature.components.story.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.block.data.StoryPageItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StoryPlayerScreenViewModel : ViewModel() {
    private val stories : MutableStateFlow<List<StoryPageItem>> = MutableStateFlow(emptyList())

    val storiesData : StateFlow<List<StoryPageItem>> = stories.asStateFlow()

    fun setStories(stories : List<StoryPageItem>) {
        viewModelScope.launch {
            // The write runs in a coroutine on viewModelScope, so it is skipped once the ViewModel
            // is cleared. StateFlow also ignores a list equal to the current one.
            this@StoryPlayerScreenViewModel.stories.value = stories
        }
    }

}
