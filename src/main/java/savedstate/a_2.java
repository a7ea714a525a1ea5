package savedstate;

import android.os.Bundle;

/**
 * The saved-state registry that SavedStateController restores and saves: b holds the state taken
 * from the restored bundle, c tells whether a restore has happened.
 */
public class a_2 {
    public Bundle b;
    public boolean c;

    public void a(Bundle outBundle) {
        Bundle components = new Bundle();
        if (b != null) {
            components.putAll(b);
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
