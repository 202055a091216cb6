/*
 * Groups registration inputs as public fields. type is an int and reads 0 until set, while every
 * String field starts as null.
 */
package raldenor.linkon.com.raldenor.Model;

/**
 * 注册用户参数
 */

public class UserInfoReqModel {
    public String userName;

    public int type;

    public String telephone;
    public String idcard;

    public String password;
    public String repeatPass;

    public String deptcode;
    public String deptname;
    public String xm;
    public String xb;
    public String gh;
    public String email;
}
