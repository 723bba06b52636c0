// Stand-in for the PermissionsDispatcher GrantableRequest: the app's helpers store one of these
// and call grant() from onRequestPermissionsResult once every permission was granted.
package permissions.dispatcher;

/**
 * A pending request that can also run the guarded action once access is granted.
 */
public interface GrantableRequest extends PermissionRequest {

    /** Runs the action that needed the permissions. */
    void grant();
}
