package com.seldevex.dap.mobile.uikit.block;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchError {
    /**
     * Emits an empty group i to keep groups balanced, then returns the exception without throwing
     * it.
     */
    public static NoWhenBranchMatchedException newWhenBranchError(Composer composer, int i) {
        composer.startReplaceGroup(i);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
