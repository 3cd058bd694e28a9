/*
 * Implements the interactor contract by holding a router and a repository that Dagger supplies
 * through the constructor. It has no members of its own, so it adds no behaviour over them.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.domain

import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateInteractor
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRepository
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRouter
import javax.inject.Inject

class ForceUpdateInteractor @Inject constructor(
    private val router: IForceUpdateRouter,
    private val repository: IForceUpdateRepository,
) : IForceUpdateInteractor
