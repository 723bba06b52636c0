// Stand-in for the PermissionsDispatcher @OnPermissionDenied marker: the app annotates the
// method its helper calls after a denial; no processor reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the permissions whose denial the method handles. Inert: nothing reads it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {

    /** The permissions whose denial the method handles. */
    String[] value();
}
