/*
 * Dagger bindings that map storage interfaces to their concrete interactor classes. The module has
 * no construction logic of its own.
 */
package com.seldevex.dap.mobile.storage.di

import com.seldevex.dap.mobile.core.auth.IAuthStorageInteractor
import com.seldevex.dap.mobile.storage.IStorageDatabaseInteractor
import com.seldevex.dap.mobile.storage.IStoragePreferencesInteractor
import com.seldevex.dap.mobile.storage.domain.StorageDatabaseInteractor
import com.seldevex.dap.mobile.storage.domain.StoragePreferencesInteractor
import dagger.Binds
import dagger.Module

@Module
abstract class StorageModule {
    @Binds
    abstract fun bindDatabaseInteractor(
        interactor: StorageDatabaseInteractor
    ): IStorageDatabaseInteractor

    @Binds
    internal abstract fun bindPreferencesInteractor(interactor: StoragePreferencesInteractor): IStoragePreferencesInteractor

    /**
     * StorageDatabaseInteractor backs both IStorageDatabaseInteractor and IAuthStorageInteractor.
     * Neither binding is scoped here, so whether the two share one instance depends on that
     * class's own scope.
     */
    @Binds
    abstract fun bindDatabaseAuthInteractor(interactor: StorageDatabaseInteractor): IAuthStorageInteractor
}
