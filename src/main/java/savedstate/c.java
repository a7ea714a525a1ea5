package savedstate;

import androidx.lifecycle.Lifecycle;

/**
 * The owner of a SavedStateController: a() returns its Lifecycle.
 */
public interface c {
    Lifecycle a();
}
