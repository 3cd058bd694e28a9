package com.seldevex.dap.mobile.uikit.block;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchError {
    /**
     * Emits an empty group key to keep groups balanced, then returns the exception without throwing
     * it.
     */
    public static NoWhenBranchMatchedException newWhenBranchError(Composer composer, int key) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
