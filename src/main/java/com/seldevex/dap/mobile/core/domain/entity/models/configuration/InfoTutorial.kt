package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * Information about tutorial
 * @param title title
 * @param pages list of info pages
 */
data class InfoTutorial(val title: String = "", val pages: List<TutorialPage> = emptyList())
