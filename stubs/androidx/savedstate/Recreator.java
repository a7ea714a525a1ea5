// Stand-in for androidx.savedstate's package-private Recreator: a plain lifecycle observer that
// SavedStateController adds to its owner's lifecycle.
package androidx.savedstate;

import androidx.lifecycle.LifecycleObserver;

import savedstate.SavedStateRegistryOwner;

public class Recreator implements LifecycleObserver {
    /**
     * Owner ignored; androidx's Recreator handles ON_CREATE.
     */
    public Recreator(SavedStateRegistryOwner owner) {
    }
}
