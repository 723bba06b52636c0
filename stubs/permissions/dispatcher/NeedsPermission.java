// Stand-in for the PermissionsDispatcher @NeedsPermission marker: the app annotates the methods
// its hand-written permission helpers call once access is granted; no processor reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the permissions a method needs before it may run. Inert: nothing reads it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {

    /** The permissions the method needs, e.g. {@code Manifest.permission.WRITE_EXTERNAL_STORAGE}. */
    String[] value();
}
