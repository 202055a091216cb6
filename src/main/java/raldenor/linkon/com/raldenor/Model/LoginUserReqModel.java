/*
 * Holds a login's user name and password as public String fields with no accessors.
 */
package raldenor.linkon.com.raldenor.Model;

/***
 * 登录请求报文Model
 *
 */
public class LoginUserReqModel {

    public  String userName;//用户名

    public  String password;//密码

}
