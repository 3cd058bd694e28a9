/*
 * Declares the single method that hands out the support interactor.
 */
package com.seldevex.dap.mobile.shared.feature.zendesk.di

import com.seldevex.dap.mobile.shared.support.ISupportInteractor

interface ISupportModuleFactory {
    fun provideInteractor(): ISupportInteractor
}
