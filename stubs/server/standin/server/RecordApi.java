/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: clinical records of the seed patients (visits with costs, examination and lab reports, case
 * summary, efficacy evaluations), follow-ups and referrals with their changes, reason constants,
 * feedback, and uploads / stored images.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.PersonApi.I;
import static standin.server.PersonApi.access;
import static standin.server.PersonApi.age;
import static standin.server.PersonApi.reach;
import static standin.server.StandInServer.*;

final class RecordApi {
    private RecordApi() {
    }

    static final String[] FEES = {"zyf", "zlf", "zhf", "hlf", "shcf", "jcf", "hyf", "cpf", "tsf", "sxf", "syf", "xyf", "zcyf", "zcaf", "qt"};

    /** Items of a seed list of the person matching key=value pairs, newest first by the date key. */
    static List<JSONObject> find(JSONObject p, String listKey, String dateKey, String... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list(p.getJSONArray(listKey))) {
            boolean hit = true;
            for (int i = 0; i + 1 < kv.length; i += 2) {
                hit &= kv[i + 1].isEmpty() || s(x, kv[i]).equals(kv[i + 1]);
            }
            if (hit) {
                out.add(x);
            }
        }
        out.sort(Comparator.comparing((JSONObject x) -> s(x, dateKey)).reversed());
        return out;
    }

    static JSONObject one(List<JSONObject> l) {
        if (l.isEmpty()) {
            throw new Fail(NO_DATA);
        }
        return l.get(0);
    }

    /** Total of a visit: the sum of its fee items. */
    static BigDecimal total(JSONObject v) {
        BigDecimal t = BigDecimal.ZERO;
        for (String f : FEES) {
            t = t.add(dec(v.getJSONObject("fees"), f));
        }
        return t;
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on(I + "casesRead/visitHistoryNotNull", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            LocalDateTime from = from(r.s("kssj")), until = until(r.s("jssj"));
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject v : find(p, "visits", "jzksrq")) {
                if (v.getJSONObject("fees") != null && in(s(v, "jzksrq"), from, until)) {
                    JSONObject o = pick(v, "jzlsh", "yljgdm", "jzlx", "ysgh", "jzzdbm", "jzzdmc", "jzksmc", "jzksrq");
                    o.put("yljgmc", s(st.hospital(s(v, "yljgdm")), "yljgmc"));
                    o.put("ysxm", s(st.doctor(s(v, "ysgh")), "xm"));
                    o.put("zfy", money(total(v)));
                    o.put("kh", s(p, "key"));
                    all.add(o);
                }
            }
            int size = r.num("pageSize", 10);
            return ok("totalRecords", all.size(), "totalPages", pages(all.size(), size),
                    "hisList", page(all, r.num("page", 1), size));
        });

        srv.on(I + "visiting/cost/detail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject v = one(find(p, "visits", "jzksrq", "jzlsh", r.need("jzlsh"), "yljgdm", r.s("yljgdm")));
            JSONObject o = ok("sfmxid", "SF" + s(v, "jzlsh"), "xm", st.name(p),
                    "yljgmc", s(st.hospital(s(v, "yljgdm")), "yljgmc"), "jzlx", s(v, "jzlx"));
            BigDecimal t = total(v);
            for (String f : FEES) {
                o.put(f, money(dec(v.getJSONObject("fees"), f)));
            }
            BigDecimal tc = new BigDecimal(money(t.multiply(new BigDecimal(st.cfg("tcRatio")))));
            BigDecimal grzh = new BigDecimal(money(t.multiply(new BigDecimal(st.cfg("grzhRatio")))));
            o.put("zfy", money(t));
            o.put("ybfwze", money(t));
            o.put("ybfwzf", money(tc));
            o.put("ybzfbf", money(grzh));
            o.put("ybflzf", "0.00");
            o.put("grzf", money(t.subtract(tc).subtract(grzh)));
            o.put("sfsj", s(v, "jzksrq"));
            o.put("zfsj", s(v, "jzksrq"));
            return o;
        });

        srv.on(I + "casesRead/visitDetail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject v = one(find(p, "visits", "jzksrq", "jzlsh", r.need("jzlsh"), "yljgdm", r.s("jzyljgdm")));
            JSONObject doc = st.doctor(s(v, "ysgh"));
            JSONObject o = ok("gh", s(doc, "gh"), "xm", s(doc, "xm"), "yljgdm", s(v, "yljgdm"), "kh", s(p, "key"),
                    "jzlsh", s(v, "jzlsh"), "jzrq", s(v, "jzksrq"), "jzzdbm", s(v, "jzzdbm"), "jzzdmc", s(v, "jzzdmc"),
                    "yljgmc", s(st.hospital(s(v, "yljgdm")), "yljgmc"), "jzksmc", s(v, "jzksmc"),
                    "lxfs", s(p, "sjhm"), "zfy", v.getJSONObject("fees") == null ? "" : money(total(v)));
            o.putAll(v.getJSONObject("detail"));
            JSONArray cflb = new JSONArray();
            for (JSONObject l : list(v.getJSONArray("cflb"))) {
                JSONObject d = st.drugs.get(s(l, "code"));
                cflb.add(obj("cfh", "CF" + s(v, "jzlsh"), "mxfylb", s(l, "code"), "mxfybm", s(l, "code"),
                        "mxfymc", s(d, "name"), "drug_form", s(d, "drug_form"), "ypgg", s(d, "gg"),
                        "ypyy", s(d, "ypyy"), "yyjl", s(d, "yyjl"), "yypd", s(d, "yypd"), "qydw", s(d, "qydw"),
                        "qysl", s(l, "qysl"), "yydw", s(d, "qydw"), "yyts", s(l, "yyts")));
            }
            o.put("cflb", cflb);
            return o;
        });

        srv.on(I + "check/checklist", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONArray out = new JSONArray();
            for (JSONObject c : find(p, "checks", "jcsj")) {
                JSONObject o = pick(c, "yljgdm", "jzlsh", "jcbgdh", "jcsj", "jcmc");
                o.put("kh", s(p, "key"));
                o.put("yljgmc", s(st.hospital(s(c, "yljgdm")), "yljgmc"));
                out.add(o);
            }
            return ok("jclb", out);
        });

        srv.on(I + "check/checkdetail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject c = one(find(p, "checks", "jcsj", "jcbgdh", r.need("jcbgdh"), "jzlsh", r.s("jzlsh")));
            return ok("mzh", s(c, "jzlsh"), "xm", st.name(p), "xb", s(p, "xb"), "nl", age(s(p, "csrq")),
                    "jcysxm", s(c, "jcysxm"), "jcksmc", s(c, "jcksmc"), "jcxqlb", c.getJSONArray("items"));
        });

        srv.on(I + "assay/assaylist", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONArray out = new JSONArray();
            for (JSONObject a : find(p, "assays", "jysj")) {
                JSONObject o = pick(a, "yljgdm", "jzlsh", "jybgdh", "jysj", "jymc");
                o.put("kh", s(p, "key"));
                o.put("yljgmc", s(st.hospital(s(a, "yljgdm")), "yljgmc"));
                out.add(o);
            }
            return ok("jylb", out);
        });

        srv.on(I + "assay/assaydetail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject a = one(find(p, "assays", "jysj", "jybgdh", r.need("jybgdh"), "jzlsh", r.s("jzlsh")));
            return ok("xm", st.name(p), "xb", s(p, "xb"), "nl", age(s(p, "csrq")), "mzh", s(a, "jzlsh"),
                    "bbzl", s(a, "bbzl"), "ksmc", s(a, "ksmc"), "bbbh", s(a, "bbbh"), "zdmc", s(a, "zdmc"),
                    "jymc", s(a, "jymc"), "sjysxm", s(a, "sjysxm"), "jyxqlb", a.getJSONArray("items"));
        });

        srv.on(I + "slowDiseaseManagements/caseRequest", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject c = one(find(p, "cases", "jzrq", "jzlsh", r.s("jzlsh")));
            JSONObject o = ok("kh", s(p, "key"), "patientname", st.name(p),
                    "jzjgmc", s(st.hospital(s(c, "yljgdm")), "yljgmc"));
            o.putAll(c);
            return o;
        });

        srv.on(I + "contractdetails/efficacyevalQuery", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            LocalDateTime from = from(r.s("kssj")), until = until(r.s("jssj"));
            JSONArray out = new JSONArray();
            for (JSONObject e : find(p, "evaluations", "lxpgsj")) {
                if (in(s(e, "lxpgsj"), from, until)) {
                    JSONObject o = pick(e, "jzlsh", "yljgdm", "lxpgsj");
                    o.put("kh", s(p, "key"));
                    out.add(o);
                }
            }
            return ok("lxpglb", out);
        });

        srv.on(I + "contractdetails/efficacyevalDetail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject e = one(find(p, "evaluations", "lxpgsj", "jzlsh", r.need("jzlsh"), "yljgdm", r.s("yljgdm")));
            JSONArray core = new JSONArray(), outside = new JSONArray();
            boolean newest = find(p, "evaluations", "lxpgsj").get(0) == e;
            for (JSONObject n : list(e.getJSONArray("coreIndicators"))) {
                JSONObject c = n.clone();
                String latest = newest ? latest(st, p, s(c, "normenname")) : "";
                if (!latest.isEmpty()) {
                    c.put("normvalue", latest);
                }
                core.add(c);
                if (outside(c)) {
                    outside.add(c);
                }
            }
            JSONArray target = e.getJSONArray("targetindex");
            return ok("efficalevaList", e.getJSONArray("efficalevaList"), "coreIndicators", core,
                    "patientnormList", outside, "targetindex", target == null ? core : target,
                    "resultgrading", s(e, "resultgrading"));
        });

        // ---- follow-ups
        for (String kind : new String[]{"unfinished", "finish"}) {
            srv.on(I + "followup/" + kind, r -> {
                JSONObject p = access(st, r, r.need("kh"));
                String today = fmt(LocalDate.now());
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject f : find(p, "followups", "fzrq", "fzlx", r.s("fzlx"))) {
                    boolean done = "1".equals(s(f, "fzzt")) || s(f, "fzrq").compareTo(today) < 0;
                    if (done == kind.equals("finish")) {
                        JSONObject o = f.clone();
                        o.put("fzjgmc", s(st.hospital(s(f, "yljgdm")), "yljgmc"));
                        l.add(o);
                    }
                }
                if (kind.equals("unfinished")) {
                    java.util.Collections.reverse(l);
                }
                int size = r.num("pageSize", 10);
                List<JSONObject> pg = page(l, r.num("page", 1), size);
                JSONArray hzlb = new JSONArray();
                if (!pg.isEmpty()) {
                    hzlb.add(obj("kh", s(p, "key"), "xm", st.name(p), "fzlb", pg));
                }
                return ok("currPage", String.valueOf(r.num("page", 1)), "total", String.valueOf(l.size()),
                        "pageSize", String.valueOf(size), "totalPage", String.valueOf(pages(l.size(), size)), "hzlb", hzlb);
            });
        }

        srv.on(I + "followup/updatefollowup", r -> {
            String id = r.need("fzid");
            LocalDateTime date = parse(r.need("sqbgsj"));
            if (date == null) {
                throw new Fail("参数错误: sqbgsj");
            }
            for (JSONObject p : r.s("kh").isEmpty() ? reach(st, r) : List.of(access(st, r, r.s("kh")))) {
                for (JSONObject f : list(p.getJSONArray("followups"))) {
                    if (!s(f, "fzid").equals(id)) {
                        continue;
                    }
                    if ("1".equals(s(f, "fzzt"))) {
                        throw new Fail("该复诊已完成");
                    }
                    if (!date.toLocalDate().isAfter(LocalDate.now())) {
                        throw new Fail("变更后的时间不能早于当前时间");
                    }
                    String d = fmt(date.toLocalDate());
                    f.putAll(obj("sqbgrq", d, "sqbgyy", r.s("sqbgyy"), "sqsj", fmt(now()), "fzzt", "2"));
                    String what = "0".equals(s(f, "fzlx")) ? "复诊" : "随访";
                    if (!"false".equals(st.cfg("autoApproveFollowupChange"))) {
                        f.putAll(obj("fzrq", d, "tybgrq", d, "fzzt", "3"));
                        st.message(p, "3", "您的" + what + "时间已变更为 " + d);
                    } else {
                        st.message(p, "3", "您的" + what + "时间变更申请已提交，等待审核");
                    }
                    return ok();
                }
            }
            throw new Fail(NO_DATA);
        });

        // ---- referrals
        srv.on(I + "twoWayReferralRest/selecttransfertreat", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject z : find(p, "referrals", "zzrq", "zzlx", r.s("zzlx"), "zzbz", r.s("zzbz"))) {
                JSONObject o = z.clone();
                JSONObject a = st.accountOf(p);
                o.putAll(obj("kh", s(p, "key"), "xm", st.name(p), "xb", s(p, "xb"), "age", age(s(p, "csrq")),
                        "sjhm", s(p, "sjhm"), "mobile", a == null ? s(p, "sjhm") : s(a, "phone"), "mblx", s(p, "mblx"),
                        "zcyljgmc", s(st.hospital(s(z, "zcyljgdm")), "yljgmc"),
                        "zryljgmc", s(st.hospital(s(z, "zryljgdm")), "yljgmc")));
                l.add(o);
            }
            int size = r.num("pageSize", 10);
            return ok("currPage", String.valueOf(r.num("page", 1)), "total", String.valueOf(l.size()),
                    "pageSize", String.valueOf(size), "totalPage", String.valueOf(pages(l.size(), size)),
                    "jllb", page(l, r.num("page", 1), size));
        });

        srv.on(I + "twoWayReferralRest/updatetransfertreat", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            JSONObject z = one(find(p, "referrals", "zzrq", "zzid", r.need("zzid")));
            if ("1".equals(s(z, "zzbz"))) {
                throw new Fail("该转诊已结束");
            }
            z.putAll(obj("zzbz", "1", "zzjg", r.s("zzjg").isEmpty() ? "2" : r.s("zzjg"), "qxyy", r.s("yy"),
                    "qxr", st.name(st.self(r.account)), "jssj", fmt(now())));
            st.message(p, "3", "转诊已取消" + (r.s("yy").isEmpty() ? "" : "：" + r.s("yy")));
            return ok();
        });

        srv.on(I + "constants/constant", r -> ok("constants", st.constants(r.s("groupid"))));

        srv.on(I + "feedback/addYjfk", r -> {
            String text = r.s("fknr");
            if (text.isEmpty()) {
                throw new Fail("反馈内容不能为空");
            }
            if (text.length() > 200) {
                throw new Fail("反馈内容不能超过200字");
            }
            st.feedback.add(obj("userid", r.s("userid").isEmpty() ? s(r.account, "userid") : r.s("userid"),
                    "fknr", text, "time", fmt(now())));
            return ok();
        });

        // ---- uploads and images
        srv.pub(I + "upload/from/images", r -> {
            try {
                srv.auth(r);
            } catch (Fail f) {
                throw new Fail("0-00008", EXPIRED);
            }
            byte[] bytes = multipartFile(r);
            if (bytes == null || bytes.length == 0) {
                throw new Fail("上传文件为空");
            }
            if (bytes.length > 10 * 1024 * 1024) {
                throw new Fail("文件过大");
            }
            JSONArray ids = new JSONArray();
            ids.add(st.saveFile(bytes, s(r.account, "userid"), r.s("source")));
            return ok("fileids", ids);
        });

        srv.prefix(I + "upload/images/", r -> {
            Store.FileRec f = st.files.get(r.path.substring((I + "upload/images/").length()));
            return f == null ? Raw.html(404, "<h1>404</h1>") : new Raw(200, f.type, f.bytes);
        });
    }

    /** The first part's bytes of a multipart body (the boundary from the header; filename may be unquoted). */
    static byte[] multipartFile(Req r) {
        int bi = r.contentType.indexOf("boundary=");
        if (bi < 0) {
            return null;
        }
        String boundary = r.contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("--" + boundary);
        int head = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        if (head < 0) {
            return null;
        }
        int end = body.indexOf("\r\n--" + boundary, head + 4);
        if (end < 0) {
            end = body.length();
        }
        return body.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The latest stored value for an indicator code (ssy / szy / xl / kfxt / chxt); "" when none. */
    static String latest(Store st, JSONObject p, String code) {
        boolean glu = code.equals("kfxt") || code.equals("chxt");
        String kind = code.equals("ssy") ? "sbp" : code.equals("szy") ? "dbp" : code.equals("xl") ? "hr" : glu ? "glu" : "";
        if (kind.isEmpty()) {
            return "";
        }
        List<JSONObject> recs = HealthApi.records(p, glu ? "2" : "1", FAR_PAST, FAR_FUTURE);
        for (int i = recs.size() - 1; i >= 0; i--) {
            JSONObject rec = recs.get(i);
            if (glu && !(code.equals("kfxt") ? HealthApi.period(rec).equals("2") : HealthApi.period(rec).matches("[357]"))) {
                continue;
            }
            String v = HealthApi.value(st, rec, kind);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** An indicator is outside its target "<x" / ">x" / "a-b". */
    static boolean outside(JSONObject n) {
        try {
            double v = Double.parseDouble(s(n, "normvalue"));
            String t = s(n, "targetvalue");
            if (t.startsWith("<")) {
                return v >= Double.parseDouble(t.substring(1));
            }
            if (t.startsWith(">")) {
                return v <= Double.parseDouble(t.substring(1));
            }
            String[] ab = t.split("-");
            return ab.length == 2 && (v < Double.parseDouble(ab[0]) || v > Double.parseDouble(ab[1]));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
