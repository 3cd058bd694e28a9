/*
 * Dagger module binding IMultipartRepository to a new MultipartRepository, which needs no
 * dependencies; being unscoped, each injection gets its own.
 */
package com.seldevex.dap.mobile.core.di

import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.core.multipart.data.MultipartRepository
import dagger.Provides
import dagger.Module

@Module
class MultipartModule {

    @Provides
    fun provideMultipartRepository(): IMultipartRepository {
        return MultipartRepository()
    }
}
