// Stand-in for permission.request.Action (an unserved permission-request library), written for this app.
package permission.request;

/** Something to run once a permission step goes on. */
public interface Action {
    void run();
}
