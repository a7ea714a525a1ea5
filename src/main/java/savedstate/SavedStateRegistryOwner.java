/*
 * It has one method, so tests pass a lambda returning a Lifecycle.
 */
package savedstate;

import androidx.lifecycle.Lifecycle;

/**
 * The owner of a SavedStateController: getLifecycle() returns its Lifecycle.
 */
public interface SavedStateRegistryOwner {
    Lifecycle getLifecycle();
}
