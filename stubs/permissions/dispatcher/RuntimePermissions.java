// Stand-in for the PermissionsDispatcher @RuntimePermissions marker: the app's activities and
// fragments carry it, but no annotation processor runs, so it only documents intent.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose permission flow is handled by a hand-written helper (for example
 * {@code StoragePermissions}). Inert: nothing reads it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
