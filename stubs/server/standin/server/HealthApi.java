/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: blood-pressure and glucose measurements — store, delete, history, day summaries, chart
 * series, glucose statistics, grading bands, symptoms, the weekly report and indicator trend
 * charts, all computed from the stored records.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.PersonApi.I;
import static standin.server.PersonApi.access;
import static standin.server.PersonApi.reach;
import static standin.server.StandInServer.*;

final class HealthApi {
    private HealthApi() {
    }

    /** Which value an entry holds: "sbp", "dbp", "hr", "glu" (by the configured code or the name). */
    static String kind(Store st, JSONObject e) {
        JSONObject c = st.cfg.getJSONObject("indexCodes");
        String en = s(e, "indexenglishname"), n = s(e, "indexname");
        for (String k : new String[]{"sbp", "dbp", "hr", "glu"}) {
            if (!en.isEmpty() && en.equalsIgnoreCase(s(c, k))) {
                return k;
            }
        }
        return n.contains("收缩") ? "sbp" : n.contains("舒张") ? "dbp" : n.contains("心率") ? "hr" : n.contains("血糖") ? "glu" : "";
    }

    static String value(Store st, JSONObject rec, String kind) {
        for (JSONObject e : list(rec.getJSONArray("infoList"))) {
            if (kind.equals(kind(st, e))) {
                return s(e, "indexvalue");
            }
        }
        return "";
    }

    static String status(JSONObject rec) {
        return s(rec.getJSONArray("infoList").getJSONObject(0), "indexstatus");
    }

    static String period(JSONObject rec) {
        return s(rec.getJSONArray("infoList").getJSONObject(0), "indexperiod");
    }

    /** Records of a type in [from, until), oldest first. */
    static List<JSONObject> records(JSONObject p, String type, LocalDateTime from, LocalDateTime until) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : list(arr(p, "records"))) {
            if ((type.isEmpty() || s(rec, "indextype").equals(type)) && in(s(rec, "indexdatetime"), from, until)) {
                out.add(rec);
            }
        }
        out.sort(Comparator.comparing((JSONObject x) -> s(x, "indexdatetime")).thenComparing(x -> s(x, "indexdatetimestamp")));
        return out;
    }

    static JSONObject shape(JSONObject rec) {
        return obj("infoList", rec.getJSONArray("infoList"), "symptomList", rec.getJSONArray("symptomList"));
    }

    /** Counts by record status 1..5 (index 0 = all records). */
    static int[] counts(List<JSONObject> recs) {
        int[] c = new int[6];
        for (JSONObject rec : recs) {
            c[0]++;
            String stt = status(rec);
            if (stt.matches("[1-5]")) {
                c[Integer.parseInt(stt)]++;
            }
        }
        return c;
    }

    static String pct(int n, int all) {
        return all == 0 || n == 0 ? "0%" : String.format("%.1f%%", n * 100.0 / all);
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on(I + "myindexinfo/addMyindexinfo", r -> {
            JSONArray info = r.arr("infoList");
            if (info.isEmpty()) {
                throw new Fail("参数错误: infoList");
            }
            JSONObject e0 = info.getJSONObject(0);
            JSONObject p = access(st, r, s(e0, "patientid"));
            String type = s(e0, "indextype");
            if (!type.matches("[12]")) {
                throw new Fail("参数错误: indextype");
            }
            LocalDateTime t = parse(s(e0, "indexdatetime"));
            if (t == null) {
                throw new Fail("参数错误: indexdatetime");
            }
            if (t.isAfter(now().plusMinutes(5))) {
                throw new Fail("测量时间不能晚于当前时间");
            }
            String id = st.stamp();
            JSONArray entries = new JSONArray();
            List<String> kinds = new ArrayList<>();
            for (JSONObject e : list(info)) {
                String k = kind(st, e);
                double v;
                try {
                    v = Double.parseDouble(s(e, "indexvalue"));
                } catch (NumberFormatException ex) {
                    throw new Fail("参数错误: indexvalue");
                }
                boolean okRange = k.equals("glu") ? v >= 0.5 && v <= 40 : k.equals("hr") ? v >= 30 && v <= 200
                        : !k.isEmpty() && v >= 30 && v <= 300 && v == Math.rint(v);
                if (!okRange) {
                    throw new Fail("测量值超出范围: " + s(e, "indexname"));
                }
                kinds.add(k);
                JSONObject c = e.clone();
                c.put("indexdatetimestamp", id);
                c.putIfAbsent("intervaltime", "");
                entries.add(c);
            }
            if (type.equals("1") && !(kinds.contains("sbp") && kinds.contains("dbp"))) {
                throw new Fail("请填写收缩压和舒张压");
            }
            JSONArray symptoms = new JSONArray();
            for (JSONObject sy : list(r.arr("symptomList"))) {
                if (!s(sy, "symptom").isEmpty()) {
                    symptoms.add(obj("id", Integer.parseInt(st.nextId("")), "indexdatetimestamp", id, "symptom", s(sy, "symptom")));
                }
            }
            arr(p, "records").add(obj("indexdatetimestamp", id, "indextype", type, "indexdatetime", fmt(t),
                    "infoList", entries, "symptomList", symptoms, "created", fmt(now())));
            return ok();
        });

        srv.on(I + "myindexinfo/deleteMyindexinfo", r -> {
            String id = r.need("id");
            for (JSONObject p : reach(st, r)) {
                if (arr(p, "records").removeIf(x -> s((JSONObject) x, "indexdatetimestamp").equals(id))) {
                    return ok();
                }
            }
            throw new Fail(NO_DATA);
        });

        srv.on(I + "myindexinfo/queryMyindexinfo", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            List<JSONObject> recs = records(p, r.s("type"), FAR_PAST, FAR_FUTURE);
            java.util.Collections.reverse(recs);
            int size = r.num("pageSize", 20);
            JSONArray out = new JSONArray();
            for (JSONObject rec : page(recs, r.num("page", 1), size)) {
                out.add(shape(rec));
            }
            return countsReply(ok("totalRecords", recs.size(), "totalPages", pages(recs.size(), size), "list", out), recs);
        });

        srv.on(I + "myindexinfo/getMyindexinfoDayLastDetail", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            LocalDateTime day = LocalDate.now().atStartOfDay();
            List<JSONObject> recs = records(p, r.s("type").isEmpty() ? "1" : r.s("type"), day, day.plusDays(1));
            JSONArray out = new JSONArray();
            if (!recs.isEmpty()) {
                out.add(shape(recs.get(recs.size() - 1)));
            }
            return countsReply(ok("totalRecords", recs.size(), "totalPages", recs.isEmpty() ? 0 : 1, "list", out), recs);
        });

        srv.on(I + "myindexinfo/getMyindexinfoSummary", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            LocalDateTime from = r.s("clkssj").isEmpty() ? LocalDate.now().atStartOfDay() : from(r.s("clkssj"));
            LocalDateTime until = r.s("cljssj").isEmpty() ? from.toLocalDate().plusDays(1).atStartOfDay() : until(r.s("cljssj"));
            List<JSONObject> recs = records(p, r.need("type"), from, until);
            return countsReply(ok("totalRecords", recs.size(), "totalPages", recs.isEmpty() ? 0 : 1, "list", new JSONArray()), recs);
        });

        srv.on(I + "myindexinfo/getMyindexinfoReport", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            LocalDateTime from = r.s("clkssj").isEmpty() ? LocalDate.now().atStartOfDay() : from(r.s("clkssj"));
            LocalDateTime until = r.s("cljssj").isEmpty() ? from.toLocalDate().plusDays(1).atStartOfDay() : until(r.s("cljssj"));
            String type = r.need("type");
            JSONArray all = new JSONArray(), fasting = new JSONArray(), after = new JSONArray();
            for (JSONObject rec : records(p, type, from, until)) {
                String when = s(rec, "indexdatetime");
                if (type.equals("1")) {
                    all.add(obj("cjsj", when, "ssy", value(st, rec, "sbp"), "szy", value(st, rec, "dbp")));
                } else {
                    String v = value(st, rec, "glu");
                    all.add(obj("cjsj", when, "xtz", v));
                    if (period(rec).equals("2")) {
                        fasting.add(obj("cjsj", when, "xtz", v, "kfxt", v));
                    } else if (period(rec).matches("[357]")) {
                        after.add(obj("cjsj", when, "xtz", v, "fkfxt", v));
                    }
                }
            }
            return ok("reportList", all, "kfxtReportList", fasting, "chxtReportList", after);
        });

        srv.on(I + "myindexinfo/getMyGlucoseStatistics", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            Map<String, JSONArray> days = new LinkedHashMap<>();
            List<JSONObject> recs = records(p, "2", from(r.s("clkssj")), r.s("cljssj").isEmpty() ? FAR_FUTURE : until(r.s("cljssj")));
            for (int i = recs.size() - 1; i >= 0; i--) {
                days.computeIfAbsent(s(recs.get(i), "indexdatetime").substring(0, 10), k -> new JSONArray());
            }
            for (JSONObject rec : recs) {
                JSONObject e = rec.getJSONArray("infoList").getJSONObject(0).clone();
                e.put("symptomList", rec.getJSONArray("symptomList"));
                days.get(s(rec, "indexdatetime").substring(0, 10)).add(e);
            }
            JSONArray out = new JSONArray();
            for (Map.Entry<String, JSONArray> d : days.entrySet()) {
                out.add(obj("rq", d.getKey(), "list", d.getValue()));
            }
            return ok("list", out);
        });

        srv.on(I + "myindexinfo/getMyGlucoseHypertensionBaseInfo", r -> {
            JSONObject o = ok();
            o.putAll(st.seed.getJSONObject("bands"));
            return o;
        });

        srv.on(I + "mbnorm/queryMbSymptom", r -> {
            JSONArray out = new JSONArray();
            JSONObject cat = st.seed.getJSONObject("symptoms").getJSONObject(r.s("cdid"));
            if (cat != null) {
                JSONArray names = cat.getJSONArray("items");
                for (int i = 0; i < names.size(); i++) {
                    out.add(obj("normid", r.s("cdid") + "0" + (i + 1), "normname", names.getString(i),
                            "cdid", r.s("cdid"), "cdname", s(cat, "name")));
                }
            }
            return ok("zzList", out);
        });

        srv.on(I + "weeklyihealthreport/report", r -> weekly(st, access(st, r, r.need("kh"))));

        srv.on(I + "slowDiseaseManagements/normchart", r -> {
            JSONObject p = st.person(r.s("kh"));
            if (p == null) {
                throw new Fail("此人没有指标数据");
            }
            p = access(st, r, r.s("kh"));
            LocalDateTime from = from(r.s("startDate")), until = r.s("endDate").isEmpty() ? FAR_FUTURE : until(r.s("endDate"));
            JSONArray charts = new JSONArray();
            if ("1".equals(r.s("isNorm"))) {
                JSONArray sbp = new JSONArray(), dbp = new JSONArray(), fasting = new JSONArray(), after = new JSONArray();
                for (JSONObject rec : records(p, "1", from, until)) {
                    sbp.add(obj("lxpgsj", s(rec, "indexdatetime"), "pgjg", value(st, rec, "sbp")));
                    dbp.add(obj("lxpgsj", s(rec, "indexdatetime"), "pgjg", value(st, rec, "dbp")));
                }
                for (JSONObject rec : records(p, "2", from, until)) {
                    JSONObject pt = obj("lxpgsj", s(rec, "indexdatetime"), "pgjg", value(st, rec, "glu"));
                    if (period(rec).equals("2")) {
                        fasting.add(pt);
                    } else if (period(rec).matches("[357]")) {
                        after.add(pt);
                    }
                }
                series(charts, "收缩压", "140", "mmHg", sbp);
                series(charts, "舒张压", "90", "mmHg", dbp);
                series(charts, "空腹血糖", "6.1", "mmol/L", fasting);
                series(charts, "餐后2h血糖", "7.8", "mmol/L", after);
                for (JSONObject x : list(p.getJSONArray("series"))) {
                    JSONArray pts = new JSONArray();
                    for (JSONObject pt : list(x.getJSONArray("points"))) {
                        if (in(s(pt, "lxpgsj"), from, until)) {
                            pts.add(pt);
                        }
                    }
                    pts.sort(Comparator.comparing(o -> s((JSONObject) o, "lxpgsj")));
                    series(charts, s(x, "normName"), s(x, "normalValue"), s(x, "normunit"), pts);
                }
            }
            if ("1".equals(r.s("isEvalute"))) {
                JSONArray pts = new JSONArray();
                for (JSONObject e : list(p.getJSONArray("evaluations"))) {
                    if (in(s(e, "lxpgsj"), from, until)) {
                        pts.add(obj("lxpgsj", s(e, "lxpgsj"), "pgjg", s(e, "score")));
                    }
                }
                pts.sort(Comparator.comparing(o -> s((JSONObject) o, "lxpgsj")));
                series(charts, "疗效评估", "60", "分", pts);
            }
            return ok("chartList", charts);
        });
    }

    private static void series(JSONArray charts, String name, String normal, String unit, JSONArray points) {
        if (!points.isEmpty()) {
            charts.add(obj("normName", name, "normalValue", normal, "normunit", unit, "normtList", points));
        }
    }

    private static JSONObject countsReply(JSONObject o, List<JSONObject> recs) {
        int[] c = counts(recs);
        o.put("clzcs", String.valueOf(c[0]));
        o.put("pdcs", String.valueOf(c[1]));
        o.put("zccs", String.valueOf(c[2]));
        o.put("gzcs", String.valueOf(c[3]));
        o.put("pgcs", String.valueOf(c[4]));
        o.put("yzcs", String.valueOf(c[5]));
        return o;
    }

    /** H24: the calendar week (Mon–Sun) containing today, computed from the stored records. */
    static JSONObject weekly(Store st, JSONObject p) {
        LocalDate mon = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDateTime from = mon.atStartOfDay(), until = mon.plusDays(7).atStartOfDay();
        JSONObject o = ok("start", fmt(mon), "end", fmt(mon.plusDays(6)), "hzxm", st.name(p), "kh", s(p, "key"));
        String[] names = {"pd", "zc", "gz", "pg", "yz"};
        for (String type : new String[]{"1", "2"}) {
            String x = type.equals("1") ? "xy" : "xt";
            List<JSONObject> recs = records(p, type, from, until);
            int[] c = counts(recs);
            o.put(x + "clzcs", String.valueOf(c[0]));
            for (int i = 0; i < 5; i++) {
                if (type.equals("2") && i == 2) {
                    continue;
                }
                o.put(x + names[i] + "cs", String.valueOf(c[i + 1]));
                o.put(x + names[i] + "cspercent", pct(c[i + 1], c[0]));
            }
            JSONArray pts = new JSONArray();
            String max = "";
            double maxV = -1;
            for (JSONObject rec : recs) {
                if (type.equals("1")) {
                    String sbp = value(st, rec, "sbp"), dbp = value(st, rec, "dbp");
                    pts.add(obj("cjsj", s(rec, "indexdatetime"), "ssy", sbp, "szy", dbp));
                    if (Double.parseDouble(sbp) > maxV) {
                        maxV = Double.parseDouble(sbp);
                        max = sbp + "/" + dbp;
                    }
                } else {
                    String v = value(st, rec, "glu");
                    pts.add(obj("cjsj", s(rec, "indexdatetime"), "xtz", v));
                    if (Double.parseDouble(v) > maxV) {
                        maxV = Double.parseDouble(v);
                        max = v;
                    }
                }
            }
            o.put(x + "list", pts);
            o.put(type.equals("1") ? "maxxyz" : "maxxtz", max);
            String level = c[0] == 0 ? null : c[5] > 0 && c[5] >= c[4] && c[5] >= c[1] ? "serious"
                    : c[4] > 0 && c[4] >= c[1] ? "high" : c[1] > 0 ? "low" : "normal";
            JSONObject adv = level == null ? new JSONObject()
                    : st.seed.getJSONObject("advice").getJSONObject(type.equals("1") ? "bp" : "glu").getJSONObject(level);
            for (String k : new String[]{"ts", "ys", "xl", "yy", "yd"}) {
                o.put(x + k, s(adv, k));
            }
        }
        return o;
    }
}
