// Stand-in for androidx.savedstate's package-private SavedStateRegistry$1: a plain lifecycle
// observer that SavedStateController adds for its registry.
package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

import savedstate.SavedStateRegistry;

public class SavedStateRegistry$1 implements LifecycleObserver {
    public SavedStateRegistry$1(SavedStateRegistry registry) {
    }
}
