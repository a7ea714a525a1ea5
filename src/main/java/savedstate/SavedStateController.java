/*
 * Connects an owner's lifecycle to a SavedStateRegistry. performRestore must run while the
 * lifecycle is still INITIALIZED, and at most once. It attaches a Recreator and a registry
 * observer, loads the restored bundle stored under a fixed key, and marks the registry restored.
 * performSave passes the outgoing bundle to the registry.
 */
package savedstate;

import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

public final class SavedStateController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        // restored is set at the end, so a second restore throws instead of overwriting restoredState.
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle leaves restoredState as it was.
        if (savedState != null) {
            // getBundle yields null when the key is absent, so restoredState can end up null even
            // with a bundle.
            registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        // Set last, after both observers are attached.
        registry.restored = true;
    }

    public void performSave(Bundle outBundle) {
        this.registry.performSave(outBundle);
    }
}
