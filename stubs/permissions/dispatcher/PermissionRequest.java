// Stand-in for the PermissionsDispatcher PermissionRequest: the app's permission helpers keep one
// pending request and either re-ask (proceed) or drop it (cancel).
package permissions.dispatcher;

/**
 * A permission request that is waiting for the user.
 */
public interface PermissionRequest {

    /** Asks for the permissions again. */
    void proceed();

    /** Gives up on the request. */
    void cancel();
}
