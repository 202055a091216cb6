/*
 * Holds a login reply's token, status code and role list as public fields read directly.
 */
package raldenor.linkon.com.raldenor.Model;

import java.util.List;

/***
 * 登录响应报文Model
 *
 */
public class LoginUserResModel {

    public String token;//用户token

    public String statusCode;//状态码

    public List<RoleModel> roles;
}
