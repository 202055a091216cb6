/*
 * Bundles a user name, a password and its repeat for a password change as public fields set by one
 * constructor, with no JSON key mapping.
 */
package raldenor.linkon.com.raldenor.Model;

public class ModifypassEntity {
    public String userName;
    public String password;
    public String repeatPass;

    public ModifypassEntity(String userName, String password, String repeatPass){
        this.userName = userName;
        this.password = password;
        this.repeatPass = repeatPass;
    }
}
