/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: own medication plans with reminder times, the pill board (药板: scan, replace, cells, take
 * status, reminders switch, server clock), drug leaflets, and the phcs smart pill box plates.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.server.PersonApi.I;
import static standin.server.PersonApi.access;
import static standin.server.PersonApi.reach;
import static standin.server.StandInServer.*;

final class MedicineApi {
    private MedicineApi() {
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        // ---- own medication plans
        srv.on(I + "mymedicationplan/addorupdatemymedicationplaninfo", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            String name = r.need("drugname");
            JSONArray me = r.arr("melist");
            if (me.isEmpty()) {
                throw new Fail("参数错误: melist");
            }
            Set<String> seen = new HashSet<>();
            for (JSONObject m : list(me)) {
                LocalDateTime t = parse(s(m, "remindtime"));
                if (t == null) {
                    throw new Fail("参数错误: remindtime");
                }
                if (!seen.add(t.toLocalTime().toString())) {
                    throw new Fail("不能添加相同时间的服药提醒");
                }
            }
            JSONObject plan = null;
            if (!r.s("id").isEmpty()) {
                for (JSONObject x : list(arr(p, "plans"))) {
                    if (s(x, "id").equals(r.s("id"))) {
                        plan = x;
                    }
                }
                if (plan == null) {
                    throw new Fail(NO_DATA);
                }
            } else {
                plan = obj("id", st.nextId(""), "kh", s(p, "key"), "createdate", fmt(now()));
                arr(p, "plans").add(plan);
            }
            plan.put("drugname", name);
            plan.put("drugspec", r.s("drugspec"));
            plan.put("medicationfrequency", r.s("medicationfrequency"));
            plan.put("isremind", r.s("isremind").isEmpty() ? "1" : r.s("isremind"));
            plan.put("memo", r.s("memo"));
            JSONArray dm = new JSONArray();
            for (JSONObject m : list(me)) {
                dm.add(obj("id", st.nextId(""), "planid", s(plan, "id"), "dose", s(m, "dose"), "unit", s(m, "unit"),
                        "remindtime", s(m, "remindtime")));
            }
            plan.put("dmlist", dm);
            return ok();
        });

        srv.on(I + "mymedicationplan/deletemymedicationplan", r -> {
            String id = r.need("id");
            for (JSONObject p : reach(st, r)) {
                if (arr(p, "plans").removeIf(x -> s((JSONObject) x, "id").equals(id))) {
                    return ok();
                }
            }
            throw new Fail(NO_DATA);
        });

        srv.on(I + "mymedicationplan/getmymedicationplanlist", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            List<JSONObject> plans = list(arr(p, "plans"));
            if (plans.isEmpty()) {
                throw new Fail(NO_DATA);
            }
            String nowHm = now().toLocalTime().toString().substring(0, 5);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject plan : plans) {
                JSONObject next = null, first = null;
                for (JSONObject m : list(plan.getJSONArray("dmlist"))) {
                    String hm = hm(m);
                    if (first == null || hm.compareTo(hm(first)) < 0) {
                        first = m;
                    }
                    if (hm.compareTo(nowHm) > 0 && (next == null || hm.compareTo(hm(next)) < 0)) {
                        next = m;
                    }
                }
                JSONObject o = plan.clone();
                JSONObject m = next != null ? next : first;
                o.put("day", next != null ? "0" : "1");
                o.put("fysj", hm(m));
                o.put("dose", s(m, "dose"));
                out.add(o);
            }
            out.sort(Comparator.comparing((JSONObject o) -> s(o, "day")).thenComparing(o -> s(o, "fysj")));
            return ok("totalRecords", out.size(), "totalPages", 1, "lists", out);
        });

        // ---- pill board
        srv.on(I + "mymedicationplan/getIsDevice", r -> {
            JSONObject p = access(st, r, r.need("patientid"));
            return ok("isUsed", s(p, "device").isEmpty() ? "0" : s(p, "device"));
        });

        srv.on(I + "medicinePlanInfoByPlateNo/query", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            String code = r.s("drugboxid");
            JSONObject b = st.activeBoard(p);
            if (!code.isEmpty()) {
                JSONObject scanned = freeOrOwn(st, code, p);
                if (scanned != b) {
                    if (b != null) {
                        throw new Fail("您目前有使用中的药板");
                    }
                    st.bindBoard(scanned, p, firstDay(scanned), "1");
                    b = scanned;
                }
            }
            if (b == null) {
                return ok("bs", "1", "fysjd", "", "iskqfyjh", "0", "systemtime", fmt(now()),
                        "drugboxfyjlVo", new JSONArray(), "drugtaskdetail", new JSONArray());
            }
            st.refreshBoard(b);
            JSONObject rx = p.getJSONObject("prescription");
            JSONObject hos = st.hospital(rx == null ? s(p, "yljgdm") : s(rx, "yljgdm"));
            JSONArray detail = new JSONArray();
            for (JSONObject d : list(b.getJSONArray("drugs"))) {
                JSONObject drug = st.drugs.get(s(d, "code"));
                JSONObject line = line(p, s(d, "cfmxid"));
                detail.add(obj("cfmxid", s(d, "cfmxid"), "mxxmbm", s(drug, "code"), "mxxmmc", s(drug, "name"),
                        "ypgg", s(drug, "gg"), "ypyf", s(line, "ypyy").isEmpty() ? s(drug, "ypyy") : s(line, "ypyy"),
                        "yypd", s(line, "yypd").isEmpty() ? s(drug, "yypd") : s(line, "yypd"),
                        "yyjl", s(line, "yyjl").isEmpty() ? s(drug, "yyjl") : s(line, "yyjl"),
                        "yydw", s(drug, "qydw"), "yyl", s(d, "dose"), "yyts", "", "sccj", s(drug, "sccj"),
                        "yxrq", s(drug, "ypyxq"), "drugForm", s(drug, "drug_form"), "instructions", s(drug, "instructions"),
                        "isfull", s(d, "isfull"), "blfy", "", "sjsyl", "", "xxxmsl", "", "ypdj", s(drug, "fydj"),
                        "ypzl", "西药", "yytsxx", "", "ztmc", ""));
            }
            return ok("bs", "", "fysjd", s(b, "fysjd"), "iskqfyjh", s(b, "iskqfyjh"), "systemtime", fmt(now()),
                    "cfh", rx == null ? "" : s(rx, "cfh"), "yljgmc", s(hos, "yljgmc"), "yljgdm", s(hos, "yljgdm"),
                    "hzxm", st.name(p), "hzkh", s(p, "key"), "drugboxfyjlVo", b.getJSONArray("cells"),
                    "drugtaskdetail", detail);
        });

        srv.on(I + "medicinePlanInfoByPlateNo/getIsBoardAbandon", r -> {
            JSONObject b = st.boards.get(r.need("boardtid"));
            if (b == null) {
                throw new Fail("无效的药板编码");
            }
            return ok("isabandon", abandoned(b) ? "1" : "0", "isNew", "0", "isUsed", "free".equals(s(b, "status")) ? "0" : "1");
        });

        srv.on(I + "medicinePlanInfoByPlateNo/changeboardt", r -> {
            JSONObject p = access(st, r, r.need("patientid"));
            JSONObject cur = st.activeBoard(p);
            JSONObject b = freeOrOwn(st, r.need("boardtid"), p);
            boolean free = "free".equals(s(b, "status"));
            String ab = abandoned(b) ? "1" : "0";
            if (b != cur) {
                String remind = "1";
                if (cur != null) {
                    cur.put("status", "abandoned");
                    remind = s(cur, "iskqfyjh");
                }
                st.bindBoard(b, p, firstDay(b), remind);
            }
            return ok("isNew", free ? "1" : "0", "isUsed", free ? "0" : "1", "isabandon", ab);
        });

        srv.on(I + "medicinePlanInfoByPlateNo/iskqfyjh", r -> {
            JSONObject b = st.activeBoard(access(st, r, r.need("kh")));
            if (b == null) {
                throw new Fail(NO_DATA);
            }
            b.put("iskqfyjh", "0".equals(r.s("iskqfyjh")) ? "0" : "1");
            return ok();
        });

        srv.on(I + "medicinePlanInfoByPlateNo/time", r -> ok("time", fmt(now())));

        srv.on(I + "mymedicationplan/updateBoardTakeStatus", r -> {
            String id = r.need("drugbofyjlid");
            List<JSONObject> mine = reach(st, r);
            for (JSONObject b : st.boards.values()) {
                if (mine.stream().noneMatch(x -> x == b.get("_p"))) {
                    continue;
                }
                for (JSONObject c : list(b.getJSONArray("cells"))) {
                    if (s(c, "drugbofyjlid").equals(id)) {
                        if ("1".equals(s(c, "istaked"))) {
                            return ok();
                        }
                        LocalDateTime plan = parse(s(c, "plantime"));
                        if (now().isBefore(plan.minusMinutes(30)) || now().isAfter(plan.plusMinutes(30))) {
                            throw new Fail("已超过服药时间");
                        }
                        c.put("istaked", "1");
                        c.put("takedstatus", "1");
                        c.put("recordtime", fmt(now()));
                        c.put("updatedate", fmt(now()));
                        return ok();
                    }
                }
            }
            throw new Fail(NO_DATA);
        });

        srv.on(I + "medicine/details", r -> {
            JSONObject drug = st.drugs.get(st.cfmx.get(r.need("cfmxid")));
            if (drug == null) {
                throw new Fail(NO_DATA);
            }
            return ok("dManageVo", obj("sdrugkey", s(drug, "name"), "guige", s(drug, "gg"), "cjmc", s(drug, "sccj"),
                    "pzwh", s(drug, "pzwh"), "ypyxq", s(drug, "ypyxq"), "sdrugtbts", s(drug, "sdrugtbts"),
                    "sdrugjinji", s(drug, "sdrugjinji"), "sdrugindication", s(drug, "sdrugindication")));
        });

        // ---- phcs smart pill box
        srv.on("/phcs/ws/imBoxQueryService/queryPlate", r -> {
            JSONObject p = access(st, r, r.need("idCardNo"));
            JSONArray out = new JSONArray();
            for (JSONObject plate : list(p.getJSONArray("plates"))) {
                out.add(pick(plate, "barCode", "eleCode", "insideCode", "makedate", "plant", "price", "seq", "status", "times"));
            }
            return ok("infos", out);
        });

        srv.on("/phcs/ws/imBoxQueryService/queryPlateDetail", r -> {
            String code = r.s("boardCode");
            JSONArray out = new JSONArray();
            for (JSONObject p : reach(st, r)) {
                for (JSONObject plate : list(p.getJSONArray("plates"))) {
                    if (!code.isEmpty() && s(plate, "barCode").equals(code)) {
                        for (JSONObject c : list(plate.getJSONArray("cells"))) {
                            JSONObject o = c.clone();
                            o.put("cellStatus", cellStatus(c));
                            o.put("status", s(plate, "status"));
                            out.add(o);
                        }
                    }
                }
            }
            return ok("infos", out);
        });
    }

    /** A new board starts today, or tomorrow when today's first take time (+30 min) has passed. */
    private static LocalDate firstDay(JSONObject b) {
        LocalDateTime first = LocalDate.now().atTime(java.time.LocalTime.parse(s(b, "fysjd").split("\\|")[0]));
        return now().isAfter(first.plusMinutes(30)) ? LocalDate.now().plusDays(1) : LocalDate.now();
    }

    private static String hm(JSONObject reminder) {
        LocalDateTime t = parse(s(reminder, "remindtime"));
        return t == null ? "" : t.toLocalTime().toString().substring(0, 5);
    }

    private static JSONObject line(JSONObject p, String cfmxid) {
        JSONObject rx = p.getJSONObject("prescription");
        for (JSONObject l : list(rx == null ? null : rx.getJSONArray("lines"))) {
            if (s(l, "cfmxid").equals(cfmxid)) {
                return l;
            }
        }
        return new JSONObject();
    }

    /** A scanned board code: a free board, or the person's own active one; else the errors of H30. */
    private static JSONObject freeOrOwn(Store st, String code, JSONObject p) {
        JSONObject b = st.boards.get(code);
        if (b == null) {
            throw new Fail("无效的药板编码");
        }
        if ("free".equals(s(b, "status")) || ("active".equals(s(b, "status")) && b.get("_p") == p)) {
            return b;
        }
        throw new Fail("active".equals(s(b, "status")) ? "该药板已被他人使用" : "该药板已停用");
    }

    /** Abandoned, or active with its last cell more than half an hour past. */
    private static boolean abandoned(JSONObject b) {
        if ("active".equals(s(b, "status"))) {
            JSONArray cells = b.getJSONArray("cells");
            return parse(s(cells.getJSONObject(cells.size() - 1), "plantime")).plusMinutes(30).isBefore(now());
        }
        return "abandoned".equals(s(b, "status"));
    }

    /** 1 按时, 2 漏服, 3 当前待服, 4 提前, 5 未到时间, 6 补服, 7 空格. */
    private static String cellStatus(JSONObject c) {
        if (c.getJSONArray("drugs") == null || c.getJSONArray("drugs").isEmpty()) {
            return "7";
        }
        LocalDateTime plan = parse(s(c, "planTime")), taken = parse(s(c, "takeTime"));
        if (taken != null) {
            return taken.isBefore(plan.minusMinutes(30)) ? "4" : taken.isAfter(plan.plusMinutes(30)) ? "6" : "1";
        }
        LocalDateTime now = now();
        return now.isAfter(plan.plusMinutes(30)) ? "2" : now.isBefore(plan.minusMinutes(30)) ? "5" : "3";
    }
}
