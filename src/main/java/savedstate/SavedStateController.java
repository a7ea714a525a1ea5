package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import savedstate.a_2;
import savedstate.c;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

public final class SavedStateController {
    public final c owner;
    public final a_2 registry;

    public SavedStateController(c owner) {
        this.owner = owner;
        this.registry = new a_2();
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.a();
        // Restore is accepted only while the lifecycle state is still INITIALIZED; any later call
        // throws before an observer is added.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        a_2 stateRegistry = this.registry;
        // Flag c is set at the end, so a second restore throws instead of overwriting b.
        if (stateRegistry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle leaves b as it was.
        if (savedState != null) {
            stateRegistry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(stateRegistry));
        stateRegistry.c = true;
    }

    public void performSave(Bundle outBundle) {
        this.registry.a(outBundle);
    }
}
