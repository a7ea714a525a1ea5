/*
 * Saves the registry's state: performSave copies restoredState, when set, into a new bundle and
 * puts that bundle into outBundle under the registry key.
 */
package savedstate;

import android.os.Bundle;

/**
 * The saved-state registry that SavedStateController restores and saves: restoredState holds the
 * state taken from the restored bundle, restored tells whether a restore has happened.
 */
public class SavedStateRegistry {
    public Bundle restoredState;
    public boolean restored;

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        // With nothing restored, an empty bundle is still written.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
