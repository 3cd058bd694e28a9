package com.seldevex.dap.mobile.feature.project.projectSelectDirector.di

import javax.inject.Scope

/**
 * One instance per director-selection screen component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProjectSelectDirectorScope
