/*
 * Groups a user id and two password strings as bare public fields.
 */
package raldenor.linkon.com.raldenor.Model;

public class UpdateUserPassModel {

    public String userId;
    public String password;
    public String pwdNow;
}
