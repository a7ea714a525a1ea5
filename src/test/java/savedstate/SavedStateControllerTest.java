/*
 * Checks that SavedStateController restores a registry from a bundle and saves it back under the
 * same key. It also checks that the controller refuses a second restore, or a restore after the
 * lifecycle has reached CREATED.
 */
package savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    /**
     * The lambda reads the lifecycle field only when it is called, so it can refer to a field that
     * is initialized on the next line.
     */
    private final LifecycleOwner lifecycleOwner = () -> this.lifecycle;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(lifecycleOwner);
    private final SavedStateController controller = new SavedStateController(() -> lifecycle);

    @Test
    public void restoreThenSaveGivesTheStateBack() {
        Bundle state = new Bundle();
        state.putString("name", "Maryam");
        Bundle saved = new Bundle();
        saved.putBundle(KEY, state);

        controller.performRestore(saved);
        // A restore adds two observers to the owner's lifecycle.
        assertEquals(2, lifecycle.getObserverCount());

        Bundle out = new Bundle();
        controller.performSave(out);
        assertEquals("Maryam", out.getBundle(KEY).getString("name"));
    }

    @Test
    public void restoreTwiceOrAfterInitializedThrows() {
        controller.performRestore(null);
        assertThrows(IllegalStateException.class, () -> controller.performRestore(null));

        lifecycle.markState(Lifecycle.State.CREATED);
        int observers = lifecycle.getObserverCount();
        // A fresh controller on the same CREATED lifecycle still throws, and it adds no observer
        // before throwing.
        SavedStateController late = new SavedStateController(() -> lifecycle);
        assertThrows(IllegalStateException.class, () -> late.performRestore(new Bundle()));
        assertEquals(observers, lifecycle.getObserverCount());
    }
}
