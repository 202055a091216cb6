/*
 * Role record with public fields that fastjson maps by their own names.
 */
package raldenor.linkon.com.raldenor.Model;

public class RoleModel {

    public String rolegroup;
    public String roleid;
    public String rolename;
}
