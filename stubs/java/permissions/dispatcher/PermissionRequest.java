// Stand-in for the PermissionsDispatcher runtime (permissions.dispatcher), written for this app.
package permissions.dispatcher;

/** A pending permission request the user can go on with after a rationale. */
public interface PermissionRequest {
    void proceed();
}
