/*
 * Dagger module that builds one shared StorageManager from the database and preferences
 * interactors, and derives from it the stored user phone, provided under the name UserPhoneNumber.
 */
package com.seldevex.dap.mobile.storage.di

import com.seldevex.dap.mobile.storage.IStorageDatabaseInteractor
import com.seldevex.dap.mobile.storage.IStoragePreferencesInteractor
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhoneEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class StorageManagerModule {
    @Singleton
    @Provides
    fun bindStorageManager(
        storageDatabaseInteractor: IStorageDatabaseInteractor,
        storagePreferencesInteractor: IStoragePreferencesInteractor
    ) = StorageManager(storageDatabaseInteractor, storagePreferencesInteractor)

    /**
     * This provider is unscoped, so the phone is read from storage again at each injection. A
     * LocalPhoneEmpty result becomes null, so consumers must accept a nullable value.
     */
    @Provides
    @Named("UserPhoneNumber")
    fun bindUserPhone(storage: StorageManager) = when (val phone = storage.getPhone()) {
        is LocalPhone -> phone.phone
        LocalPhoneEmpty -> null
    }
}
