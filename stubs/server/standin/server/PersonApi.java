/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: who-am-I, account profile, real-name signing, family binding, patient lookups and messages,
 * plus the access rule every per-person endpoint uses.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.StandInServer.*;

final class PersonApi {
    private PersonApi() {
    }

    static final String HEADSHOT_URL = "http://api.ps.health-app.example/ihealth/v1/upload/images/";
    static final String I = "/ihealth/v1/";

    /** The caller's own person and every person the caller has an approved bind to. */
    static List<JSONObject> reach(Store st, Req r) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject me = st.self(r.account);
        out.add(me);
        for (JSONObject b : list(arr(me, "binds"))) {
            JSONObject p = st.persons.get(s(b, "bindid"));
            if ("1".equals(s(b, "ischeck")) && p != null && out.stream().noneMatch(x -> x == p)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The person the key names, which the caller may see; else "没有查询到数据" / "无权查看". */
    static JSONObject access(Store st, Req r, String key) {
        JSONObject p = st.person(key);
        if (p == null) {
            throw new Fail(NO_DATA);
        }
        for (JSONObject x : reach(st, r)) {
            if (x == p) {
                return p;
            }
        }
        throw new Fail("无权查看");
    }

    static String age(String birthday) {
        LocalDateTime b = parse(birthday);
        return b == null ? "" : String.valueOf(Period.between(b.toLocalDate(), LocalDate.now()).getYears());
    }

    static String mbmc(String mblx) {
        return "1".equals(mblx) ? "高血压" : "2".equals(mblx) ? "糖尿病" : "3".equals(mblx) ? "高血压,糖尿病" : "";
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on(I + "patientInfo/queryByUserid", r -> {
            JSONObject a = st.byUserid(r.s("userid"));
            if (a == null) {
                throw new Fail("用户不存在");
            }
            JSONObject p = st.self(a);
            String birthday = s(a, "birthday").isEmpty() ? s(p, "csrq") : s(a, "birthday");
            JSONObject doc = st.doctor(s(p, "gh"));
            return ok("userid", s(a, "userid"), "username", s(a, "phone"), "kh", s(a, "kh"), "xm", s(p, "xm").isEmpty() ? s(a, "truename") : s(p, "xm"),
                    "nickname", s(a, "nickname"), "headshot", s(a, "headshot"),
                    "xb", s(a, "sex").isEmpty() ? s(p, "xb") : s(a, "sex"), "csrq", birthday, "age", age(birthday),
                    "sftg", s(a, "sftg"), "qyzt", s(p, "qyzt").isEmpty() ? "0" : s(p, "qyzt"), "mblx", s(p, "mblx"),
                    "mbmc", mbmc(s(p, "mblx")), "qyysgh", s(doc, "gh"), "qyysxm", s(doc, "xm"),
                    "qyysjgdm", s(p, "yljgdm"), "hyzk", s(p, "hyzk"),
                    "height", s(a, "height").isEmpty() ? s(p, "height") : s(a, "height"),
                    "weight", s(a, "weight").isEmpty() ? s(p, "weight") : s(a, "weight"), "bmi", s(p, "bmi"),
                    "sfyj", s(p, "drink"), "khzt", "1", "apartment", "", "sfcy", s(p, "smoke"), "weixin", "", "qq", "",
                    "mobilephone", s(a, "phone"), "email", "");
        });

        srv.on(I + "accountinfo/sftg", r -> {
            JSONObject a = st.account(r.s("username"));
            if (a == null) {
                throw new Fail(NO_DATA);
            }
            a.put("sftg", r.s("sftg").isEmpty() ? "1" : r.s("sftg"));
            return ok();
        });

        srv.on(I + "accountinfo/getmyaccountinfo", r -> {
            JSONObject a = st.account(r.s("username"));
            if (a == null) {
                throw new Fail(NO_DATA);
            }
            JSONArray l = new JSONArray();
            l.add(obj("username", s(a, "phone"), "nickname", s(a, "nickname"), "sex", s(a, "sex"),
                    "birthday", s(a, "birthday"), "age", age(s(a, "birthday")), "sftg", s(a, "sftg"),
                    "truename", s(a, "truename"), "idcard", s(a, "idcard"),
                    "headshot", s(a, "headshot").isEmpty() ? "" : HEADSHOT_URL + s(a, "headshot"),
                    "height", s(a, "height"), "weight", s(a, "weight")));
            return ok("lists", l);
        });

        srv.on(I + "accountinfo/addupdatemyaccountinfo", r -> {
            JSONObject a = st.account(r.s("username"));
            if (a == null) {
                throw new Fail(NO_DATA);
            }
            if (!r.s("sex").isEmpty() && !r.s("sex").matches("[012]")) {
                throw new Fail("参数错误: sex");
            }
            if (!r.s("birthday").isEmpty()) {
                LocalDateTime b = parse(r.s("birthday"));
                if (b == null || b.isAfter(now())) {
                    throw new Fail("出生日期不正确");
                }
            }
            if (!r.s("idcard").isEmpty() && !r.s("idcard").matches("\\d{15}|\\d{17}[0-9Xx]")) {
                throw new Fail("身份证号码格式不正确");
            }
            if (!r.s("headshot").isEmpty() && !st.files.containsKey(r.s("headshot"))) {
                throw new Fail("头像文件不存在");
            }
            for (String k : new String[]{"nickname", "sex", "birthday", "headshot", "idcard", "truename", "height", "weight"}) {
                if (!r.s(k).isEmpty()) {
                    a.put(k, k.equals("birthday") ? fmt(parse(r.s(k)).toLocalDate()) : r.s(k));
                }
            }
            return ok("errMsg", "修改成功");
        });

        // ---- real-name signing
        srv.on(I + "initiateBindMobile/validate", r -> {
            JSONObject patient = patient(st, r.s("name"), r.s("idcard"));
            if (patient == null) {
                return ok("bsf", "0", "frontfileid", "", "thebackfileid", "");
            }
            JSONObject app = application(st, r.s("sjh"), r.account);
            if (app != null && "pending".equals(s(app, "status"))) {
                return ok("bsf", "2", "frontfileid", s(app, "frontfileid"), "thebackfileid", s(app, "thebackfileid"));
            }
            return ok("bsf", "1", "frontfileid", "", "thebackfileid", "");
        });

        srv.on(I + "initiateBindMobile/initiate", r -> {
            JSONObject patient = patient(st, r.s("name"), r.s("idcard"));
            if (patient == null) {
                throw new Fail("未找到签约患者信息");
            }
            for (String k : new String[]{"frontfileid", "thebackfileid"}) {
                if (!st.files.containsKey(r.need(k))) {
                    throw new Fail("证件照片不存在，请重新上传");
                }
            }
            JSONObject a = r.s("userid").isEmpty() ? r.account : st.byUserid(r.s("userid"));
            if (a == null) {
                throw new Fail("用户不存在");
            }
            JSONObject app = obj("id", st.nextId("S"), "sjh", r.s("sjh"), "userid", s(a, "userid"),
                    "name", r.s("name"), "idcard", r.s("idcard"), "frontfileid", r.s("frontfileid"),
                    "thebackfileid", r.s("thebackfileid"), "status", "pending", "time", fmt(now()));
            st.applications.add(app);
            if ("true".equals(st.cfg("autoApproveSigning"))) {
                app.put("status", "approved");
                st.link(a, patient);
                st.message(patient, "1", "签约审核通过");
            }
            return ok();
        });

        srv.on(I + "initiateBindMobile/queryInfo", r -> {
            JSONObject app = application(st, r.s("sjh"), r.account);
            if (app == null) {
                return ok("bsf", "0");
            }
            String bsf = "pending".equals(s(app, "status")) ? "1" : "approved".equals(s(app, "status")) ? "2" : "3";
            return ok("bsf", bsf, "name", s(app, "name"), "idcard", s(app, "idcard"),
                    "frontfileid", s(app, "frontfileid"), "thebackfileid", s(app, "thebackfileid"));
        });

        // ---- family binding
        srv.on(I + "family/querypa", r -> {
            JSONObject me = access(st, r, r.need("dlkh"));
            JSONArray out = new JSONArray();
            for (JSONObject b : list(arr(me, "binds"))) {
                JSONObject m = st.persons.get(s(b, "bindid"));
                JSONObject o = pick(b, "id", "loginid", "loginxm", "flag", "bindid", "bindxm", "bindType", "ischeck", "relation");
                o.put("mblx", m == null ? "" : s(m, "mblx"));
                o.put("lxpg", m == null ? "" : latestScore(m));
                String[] adh = m == null ? new String[]{"", ""} : adherence(st, m);
                o.put("ycxzt", adh[0]);
                o.put("ycxjf", adh[1]);
                out.add(o);
            }
            return ok("patients", out);
        });

        srv.on(I + "family/bind", r -> {
            JSONObject me = access(st, r, r.need("loginid"));
            JSONObject m = st.persons.get(r.need("bindid"));
            if (m == null || s(m, "kh").isEmpty() || !s(m, "xm").equals(r.s("bindxm"))) {
                throw new Fail("没有查询到该患者");
            }
            if (m == me) {
                throw new Fail("不能绑定自己");
            }
            for (JSONObject b : list(arr(me, "binds"))) {
                if (s(b, "bindid").equals(s(m, "kh")) && !"2".equals(s(b, "ischeck"))) {
                    throw new Fail("该患者已绑定");
                }
            }
            arr(me, "binds").add(obj("id", st.nextId("B"), "loginid", r.s("loginid"), "loginxm", r.s("loginxm"),
                    "flag", r.s("flag"), "bindid", s(m, "kh"), "bindxm", s(m, "xm"),
                    "bindType", r.s("bindtype").isEmpty() ? "1" : r.s("bindtype"), "relation", r.s("relation"),
                    "ischeck", "false".equals(st.cfg("autoApproveBind")) ? "0" : "1", "created", fmt(now())));
            return ok();
        });

        srv.on(I + "family/cancelbind", r -> {
            JSONObject me = access(st, r, r.need("loginid"));
            String id = r.need("bindid");
            if (!arr(me, "binds").removeIf(b -> s((JSONObject) b, "bindid").equals(id))) {
                throw new Fail(NO_DATA);
            }
            return ok("errMsg", "解绑成功");
        });

        srv.on(I + "patient/baseinfo", r -> {
            JSONObject m = st.persons.get(r.s("kh"));
            if (m != null && !s(m, "kh").isEmpty() && s(m, "xm").equals(r.s("xm"))) {
                return ok("kh", s(m, "kh"), "xm", s(m, "xm"));
            }
            return ok();
        });

        srv.on(I + "patient/norminfo", r -> {
            JSONObject p = access(st, r, r.s("kh"));
            JSONObject a = st.accountOf(p);
            String birthday = !s(p, "csrq").isEmpty() ? s(p, "csrq") : a == null ? "" : s(a, "birthday");
            return ok("kh", s(p, "key"), "sjhm", !s(p, "sjhm").isEmpty() ? s(p, "sjhm") : a == null ? "" : s(a, "phone"),
                    "xm", st.name(p), "icon", a == null || s(a, "headshot").isEmpty() ? "" : HEADSHOT_URL + s(a, "headshot"),
                    "xb", !s(p, "xb").isEmpty() ? s(p, "xb") : a == null ? "" : s(a, "sex"), "age", age(birthday),
                    "birthday", birthday, "hyzk", s(p, "hyzk"), "smoke", s(p, "smoke"), "drink", s(p, "drink"),
                    "height", s(p, "height"), "weight", s(p, "weight"), "bmi", s(p, "bmi"), "grxy", s(p, "grxy"));
        });

        // ---- messages
        srv.on(I + "messageclassify/getzxx", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject o = ok();
            for (int k = 1; k <= 5; k++) {
                List<JSONObject> ms = messages(p, String.valueOf(k));
                String key = Store.KINDS[k];
                o.put(key + "one", ms.isEmpty() ? "" : s(ms.get(0), "xxnr"));
                o.put(key + "xxsj", ms.isEmpty() ? "" : s(ms.get(0), "xxrq").substring(0, 16));
                o.put(key, String.valueOf(ms.stream().filter(m -> "0".equals(s(m, "xxzt"))).count()));
            }
            return o;
        });

        srv.on(I + "messageclassify/getxxfl", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            String kind = r.need("xxlx");
            int size = r.num("pageSize", 20);
            List<JSONObject> ms = messages(p, kind);
            JSONArray out = new JSONArray();
            for (JSONObject m : page(ms, r.num("page", 1), size)) {
                m.put("xxzt", "1");
                out.add(pick(m, "xxid", "xxnr", "xxrq"));
            }
            int k = Integer.parseInt(kind);
            return ok("totalPages", pages(ms.size(), size), k >= 1 && k <= 5 ? Store.KINDS[k] : "list", out);
        });

        srv.on(I + "notes/queryNotes", r -> {
            JSONObject p = access(st, r, r.need("targetbm"));
            JSONArray kinds = r.arr("xxlxoneList");
            JSONArray notes = new JSONArray();
            for (JSONObject m : list(arr(p, "messages"))) {
                if ((kinds.isEmpty() || kinds.contains(s(m, "xxlx")))
                        && (r.s("xxzt").isEmpty() || r.s("xxzt").equals(s(m, "xxzt")))) {
                    JSONObject n = pick(m, "xxid", "xxnr", "xxzt", "xxlxone");
                    n.put("xxsj", s(m, "xxrq"));
                    n.put("xxlxtwo", "");
                    n.put("targetbm", s(p, "key"));
                    notes.add(n);
                }
            }
            return ok("totalRecords", String.valueOf(notes.size()), "totalPages", notes.isEmpty() ? "0" : "1", "notes", notes);
        });
    }

    /** A seed patient (with a card) by name and ID number. */
    static JSONObject patient(Store st, String name, String idcard) {
        for (JSONObject p : st.persons.values()) {
            if (!s(p, "kh").isEmpty() && !name.isEmpty() && s(p, "xm").equals(name) && s(p, "idcard").equalsIgnoreCase(idcard)) {
                return p;
            }
        }
        return null;
    }

    /** The latest signing application of the account sjh names (or the caller's). */
    static JSONObject application(Store st, String sjh, JSONObject caller) {
        JSONObject a = st.account(sjh);
        String uid = s(a == null ? caller : a, "userid");
        JSONObject last = null;
        for (JSONObject app : st.applications) {
            if (s(app, "userid").equals(uid) || (!sjh.isEmpty() && s(app, "sjh").equals(sjh))) {
                last = app;
            }
        }
        return last;
    }

    /** Messages of one kind, newest first (among equal times the later made, by the id's number). */
    static List<JSONObject> messages(JSONObject p, String kind) {
        List<JSONObject> ms = new ArrayList<>();
        for (JSONObject m : list(arr(p, "messages"))) {
            if (s(m, "xxlx").equals(kind)) {
                ms.add(m);
            }
        }
        ms.sort(Comparator.comparing((JSONObject m) -> s(m, "xxrq"))
                .thenComparingLong(m -> Long.parseLong(s(m, "xxid").substring(1))).reversed());
        return ms;
    }

    static String latestScore(JSONObject p) {
        String best = "", when = "";
        for (JSONObject e : list(p.getJSONArray("evaluations"))) {
            if (s(e, "lxpgsj").compareTo(when) > 0) {
                when = s(e, "lxpgsj");
                best = s(e, "score");
            }
        }
        return best;
    }

    /** Adherence of the person's pill board: {text, score} from taken ÷ planned cells so far. */
    static String[] adherence(Store st, JSONObject p) {
        JSONObject b = st.activeBoard(p);
        if (b == null) {
            return new String[]{"", ""};
        }
        st.refreshBoard(b);
        int planned = 0, taken = 0;
        for (JSONObject c : list(b.getJSONArray("cells"))) {
            if (!parse(s(c, "plantime")).isAfter(now())) {
                planned++;
                if ("1".equals(s(c, "istaked"))) {
                    taken++;
                }
            }
        }
        if (planned == 0) {
            return new String[]{"", ""};
        }
        int score = Math.round(taken * 100f / planned);
        return new String[]{score >= 90 ? "良好" : score >= 70 ? "一般" : "较差", String.valueOf(score)};
    }
}
