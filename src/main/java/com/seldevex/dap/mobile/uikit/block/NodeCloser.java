/*
 * Ends the two innermost open Compose nodes, one after the other, and then returns whether
 * ComposerKt reports a composition trace in progress.
 */
package com.seldevex.dap.mobile.uikit.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class NodeCloser {
    public static boolean endNodesAndCheckTrace(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
