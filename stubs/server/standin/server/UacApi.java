/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: the uac service (/uac/v1/) — SMS codes, register, login by password or code, passwords,
 * phone change, logout, app versions.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.*;

final class UacApi {
    private UacApi() {
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.pub("/uac/v1/uac/sendMessage", r -> {
            String phone = r.s("phone");
            if (!phone.matches("\\d{11}")) {
                throw new Fail("100015");
            }
            long now = System.currentTimeMillis();
            for (JSONObject c : st.codes) {
                if (s(c, "phone").equals(phone) && now - c.getLongValue("sent") < st.cfgInt("smsResendSeconds") * 1000L) {
                    throw new Fail("105147");
                }
            }
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.codes.add(obj("phone", phone, "buscode", r.s("buscode"), "code", code, "sent", now));
            return ok("code", code);
        });

        srv.pub("/uac/v1/uac/userLogin", r -> {
            String account = r.need("account");
            JSONObject a = st.account(account);
            if (r.s("password").isEmpty() && !r.s("code").isEmpty()) {
                st.useCode(account, r.s("buscode"), r.s("code"));
                if (a == null) {
                    if (!account.matches("\\d{11}")) {
                        throw new Fail("账号不存在");
                    }
                    a = st.newAccount(account, null);
                }
            } else {
                if (a == null) {
                    throw new Fail("账号不存在");
                }
                if (r.s("password").isEmpty() || !r.s("password").equals(s(a, "password"))) {
                    throw new Fail("密码错误");
                }
            }
            JSONObject o = ok("token", st.issueToken(a), "userid", s(a, "userid"), "phone", s(a, "phone"),
                    "exist", s(a, "exist").isEmpty() ? (s(a, "password").isEmpty() ? "0" : "1") : s(a, "exist"));
            if (!s(a, "kh").isEmpty()) {
                o.put("cardid", s(a, "kh"));
            }
            return o;
        });

        srv.pub("/uac/v1/uac/userRegister", r -> {
            String phone = r.need("telephone");
            String pwd = r.need("password");
            st.useCode(phone, r.s("buscode"), r.need("code"));
            if (st.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            JSONObject a = st.newAccount(phone, pwd);
            st.message(st.self(a), "1", "欢迎注册，您可以在这里记录血压、血糖，管理用药。");
            return ok();
        });

        srv.pub("/uac/v1/uac/updateNoLoginPwd", r -> {
            String pwd = r.need("newPwd");
            JSONObject a;
            if (!r.s("code").isEmpty()) {
                String phone = r.s("phone").isEmpty() ? r.s("accountName") : r.s("phone");
                st.useCode(phone, r.s("buscode"), r.s("code"));
                a = st.account(phone);
                if (a == null) {
                    a = st.account(r.s("accountName"));
                }
                if (a == null) {
                    throw new Fail("账号不存在");
                }
            } else {
                srv.auth(r, r.s("token").isEmpty() ? r.token : r.s("token"));
                a = r.account;
            }
            a.put("password", pwd);
            a.put("exist", "1");
            return ok();
        });

        srv.on("/uac/v1/uac/validateContactInfo", r -> {
            String phone = r.need("phone");
            st.useCode(phone, r.s("buscode"), r.need("code"));
            JSONObject a = st.byPhone(phone);
            if (a == null) {
                throw new Fail(NO_DATA);
            }
            return ok("userid", s(a, "userid"));
        });

        srv.on("/uac/v1/uac/updateContactInfo", r -> {
            String phone = r.need("phone");
            if (!phone.matches("\\d{11}")) {
                throw new Fail("请输入正确的手机号码");
            }
            st.useCode(phone, r.s("buscode"), r.need("code"));
            JSONObject a = r.s("userid").isEmpty() ? r.account : st.byUserid(r.s("userid"));
            if (a == null) {
                throw new Fail(NO_DATA);
            }
            JSONObject other = st.byPhone(phone);
            if (other != null && other != a) {
                throw new Fail("该手机号已被绑定");
            }
            st.changePhone(a, phone);
            return ok();
        });

        srv.pub("/uac/v1/uac/logout", r -> {
            Store.Tok t = st.tokens.get(r.token);
            if (t != null) {
                t.revoked = true;
            }
            return ok();
        });

        srv.on("/uac/v1/uac/modifypass", r -> {
            JSONObject a = st.account(r.s("userName"));
            if (a == null || a != r.account) {
                throw new Fail("账号不存在");
            }
            if (!r.need("password").equals(s(a, "password"))) {
                throw new Fail("原密码错误");
            }
            String pwd = r.need("repeatPass");
            if (pwd.equals(s(a, "password"))) {
                throw new Fail("新密码不能与旧密码相同");
            }
            a.put("password", pwd);
            a.put("exist", "1");
            return ok();
        });

        srv.pub("/uac/v1/version/queryVersion", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject v : list(st.seed.getJSONArray("versions"))) {
                if (r.s("effective").isEmpty() || r.s("effective").equals(s(v, "effective"))) {
                    out.add(v);
                }
            }
            return ok("versionList", out);
        });
    }
}
