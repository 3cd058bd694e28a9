package com.seldevex.dap.mobile.di;

/**
 * Placeholder seen only by kotlinc (pom.xml: kotlin-maven-plugin sourceDirs), so that DapApplication's call
 * compiles before Dagger has run. javac never compiles it: the real DaggerAppComponent is written by the
 * Dagger step (build-support/dagger_step.py) after kotlinc and javac. Keep its signatures in step with
 * what the Kotlin code calls.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static AppComponent.Factory factory() {
        throw new UnsupportedOperationException("placeholder; the Dagger step writes the real class");
    }
}
