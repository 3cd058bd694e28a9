package com.seldevex.dap.mobile.uikit.block;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalContextReader {
    /**
     * Starts replace group key and leaves it open, so the caller must end it. Returns the current
     * LocalContext value as Object.
     */
    public static Object readLocalContext(Composer composer, int key) {
        composer.startReplaceGroup(key);
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }
}
