/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: continued prescription (一键续药) — offer, re-pricing, order submit, order detail and list,
 * payment choice and cancel with order progress — plus the price list, the prescription days and
 * the personal medicine bottle.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.PersonApi.I;
import static standin.server.PersonApi.access;
import static standin.server.PersonApi.reach;
import static standin.server.StandInServer.*;

final class OrderApi {
    private OrderApi() {
    }

    /** Prices of one drug for some weeks, split by the insurance ratios; adds to totals[4]. */
    static JSONObject price(Store st, String code, int weeks, BigDecimal[] totals) {
        BigDecimal every = dec(st.drugs.get(code), "weekPrice").multiply(BigDecimal.valueOf(weeks));
        BigDecimal tc = new BigDecimal(money(every.multiply(new BigDecimal(st.cfg("tcRatio")))));
        BigDecimal grzh = new BigDecimal(money(every.multiply(new BigDecimal(st.cfg("grzhRatio")))));
        BigDecimal gr = every.subtract(tc).subtract(grzh);
        BigDecimal[] parts = {every, tc, grzh, gr};
        for (int i = 0; i < 4; i++) {
            totals[i] = totals[i].add(parts[i]);
        }
        return obj("ypbm", code, "everyPrice", money(every), "tc", money(tc), "grzh", money(grzh), "gr", money(gr));
    }

    static JSONObject totals(JSONObject o, BigDecimal[] t, String ps) {
        o.put("totalPrice", money(t[0]));
        o.put("tc", money(t[1]));
        o.put("grzh", money(t[2]));
        o.put("gr", money(t[3]));
        o.put("ps", ps);
        return o;
    }

    static BigDecimal[] zero() {
        return new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
    }

    static List<JSONObject> lines(JSONObject p) {
        JSONObject rx = p.getJSONObject("prescription");
        return list(rx == null ? null : rx.getJSONArray("lines"));
    }

    static LocalDate due(JSONObject rx) {
        return parse(s(rx, "date")).toLocalDate().plusDays(7L * rx.getIntValue("weeks"));
    }

    /** The order progress rule (§8), applied whenever an order is read. */
    static void progress(Store st, JSONObject p, JSONObject o) {
        JSONArray nodes = o.getJSONArray("statuslist");
        LocalDateTime created = parse(s(o, "created"));
        if ("0".equals(s(o, "xybz")) && !created.plusSeconds(st.cfgInt("orderApproveAfterSeconds")).isAfter(now())) {
            o.put("xybz", "12");
            o.put("ddzt", "2");
            nodes.getJSONObject(1).putAll(obj("jdsj", fmt(now()), "jdzt", "1"));
            nodes.add(obj("jdmc", "支付", "jdsj", "", "jdzt", "2"));
            st.message(p, "2", "您的续药申请（" + s(o, "ddbsf") + "）已审核通过，请选择支付方式");
        }
        LocalDateTime paid = parse(s(o, "_paid"));
        if ("12".equals(s(o, "xybz")) && paid != null
                && !paid.plusSeconds(st.cfgInt("orderPickupAfterSeconds")).isAfter(now())) {
            o.put("xybz", "3");
            o.put("ddzt", "6");
            nodes.getJSONObject(nodes.size() - 1).putAll(obj("jdsj", fmt(now()), "jdzt", "1"));
            nodes.add(obj("jdmc", "已完成", "jdsj", fmt(now()), "jdzt", "1"));
            JSONObject rx = p.getJSONObject("prescription");
            if (rx != null) {
                rx.put("date", fmt(LocalDate.now()));
                rx.put("weeks", o.getIntValue("_weeks"));
            }
            st.message(p, "2", "您的续药订单（" + s(o, "ddbsf") + "）已取药完成");
        }
    }

    static boolean open(JSONObject o) {
        return "0".equals(s(o, "xybz")) || "1".equals(s(o, "xybz")) || "12".equals(s(o, "xybz"));
    }

    static JSONObject openOrder(Store st, JSONObject p) {
        for (JSONObject o : list(arr(p, "orders"))) {
            progress(st, p, o);
            if (open(o)) {
                return o;
            }
        }
        return null;
    }

    /** Checks shared by the offer and the submit; returns the refusal text or null. */
    static String refusal(Store st, JSONObject p) {
        if (!Store.signed(p)) {
            return "非签约患者不能续药";
        }
        if (lines(p).isEmpty()) {
            return "暂无可续用的处方";
        }
        return openOrder(st, p) != null ? "您有未完成的续药订单" : null;
    }

    static JSONObject line(JSONObject p, String code) {
        for (JSONObject l : lines(p)) {
            if (s(l, "code").equals(code)) {
                return l;
            }
        }
        throw new Fail("药品不在当前处方中: " + code);
    }

    static int weeks(String v) {
        int w;
        try {
            w = (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: qysl");
        }
        if (w < 1 || w > 4) {
            throw new Fail("续药周期超出范围");
        }
        return w;
    }

    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on(I + "continuation/ispassed", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            return openOrder(st, p) != null ? ok("ischeck", "1", "errMsg", "您有未完成的续药订单，请勿重复申请") : ok("ischeck", "0");
        });

        srv.on(I + "continuation/checkcontinuedrug", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            String no = refusal(st, p);
            if (no != null) {
                return ok("ischeck", "0", "errMsg", no);
            }
            JSONObject rx = p.getJSONObject("prescription");
            int weeks = rx.getIntValue("weeks");
            LocalDate due = due(rx), today = LocalDate.now();
            int slack = st.cfgInt("onTimeDays");
            String state = today.isBefore(due.minusDays(slack)) ? "0" : today.isAfter(due.plusDays(slack)) ? "2" : "1";
            long used = ChronoUnit.DAYS.between(parse(s(rx, "date")).toLocalDate(), today);
            BigDecimal[] t = zero();
            JSONArray drugs = new JSONArray(), prices = new JSONArray();
            for (JSONObject l : lines(p)) {
                JSONObject d = st.drugs.get(s(l, "code"));
                int amount = l.getIntValue("amount");
                int left = (int) Math.max(0, amount * weeks - amount * used / 7);
                prices.add(price(st, s(l, "code"), weeks, t));
                drugs.add(obj("sdrugid", s(l, "code"), "sdrugcommonname", s(d, "name"), "ypgg", s(d, "gg"),
                        "ypyy", s(l, "ypyy"), "yypd", s(l, "yypd"), "yyjl", s(l, "yyjl"), "qydw", s(l, "qydw"),
                        "price", dec(d, "weekPrice").doubleValue(), "qysl", weeks, "dcqyl", amount * weeks,
                        "ndqyzl", amount * 52, "ypsyl", left, "sjsyl", left, "drug_form", s(d, "drug_form"),
                        "drugPacking", s(d, "drugPacking"), "instructions", s(d, "instructions"), "fyzt", "正常",
                        "yjfywc", fmt(due), "kfsj", s(rx, "date"), "xcqysj", fmt(due), "pdbm", "", "hosid", s(rx, "yljgdm"),
                        "ybnzf", "", "ybwzf", "", "ybzf", "", "ycx", "", "ypje", s(prices.getJSONObject(prices.size() - 1), "everyPrice"),
                        "ztbl", "", "ztid", "", "ztmc", ""));
            }
            JSONObject o = ok("ischeck", "1", "state", state, "yjxysj", fmt(due), "xcxysj", fmt(due.plusDays(7L * weeks)),
                    "takeMedicine", weeks, "drugbox", drugs, "priceList", prices, "allAddress", addresses(st, p),
                    "constants", st.constants("continuationChangeDateReason"),
                    "addcount", st.constants("continuationChangeNumberReason_add"),
                    "reducecount", st.constants("continuationChangeNumberReason_decrease"));
            return totals(o, t, st.cfg("deliveryFee"));
        });

        srv.on(I + "continuation/cost/calculate", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            BigDecimal[] t = zero();
            JSONArray prices = new JSONArray();
            for (JSONObject y : list(r.arr("yplb"))) {
                String code = s(line(p, s(y, "mxfylb")), "code");
                prices.add(price(st, code, weeks(s(y, "qysl")), t));
            }
            if (prices.isEmpty()) {
                throw new Fail("参数错误: yplb");
            }
            return totals(ok("priceList", prices), t, st.cfg("deliveryFee"));
        });

        srv.on(I + "slowDiseaseManagements/addmedicine", r -> {
            JSONObject p = access(st, r, r.need("kh"));
            String no = refusal(st, p);
            if (no != null) {
                throw new Fail(no);
            }
            JSONObject rx = p.getJSONObject("prescription");
            BigDecimal[] t = zero();
            JSONArray cflb = new JSONArray();
            int maxWeeks = 0;
            for (JSONObject y : list(r.arr("yplb"))) {
                JSONObject l = line(p, s(y, "mxfylb"));
                JSONObject d = st.drugs.get(s(l, "code"));
                int w = weeks(s(y, "qysl"));
                maxWeeks = Math.max(maxWeeks, w);
                JSONObject pr = price(st, s(l, "code"), w, t);
                cflb.add(obj("mxfylb", s(l, "code"), "mxfymc", s(d, "name"), "qysl", w * 7, "zj", s(pr, "everyPrice"),
                        "ypgg", s(d, "gg"), "ypyy", s(l, "ypyy"), "yypd", s(l, "yypd"), "yyjl", s(l, "yyjl"),
                        "qydw", s(l, "qydw")));
            }
            if (cflb.isEmpty()) {
                throw new Fail("参数错误: yplb");
            }
            JSONObject hos = st.hospital(s(rx, "yljgdm"));
            String id = "XY" + now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%02d", Integer.parseInt(st.nextId("")) % 100);
            JSONObject o = obj("ddbsf", id, "ddlx", "0", "ddzt", "1", "xybz", "0", "zffs", "", "zfzt", "0",
                    "kh", s(p, "key"), "xm", st.name(p), "yljgdm", s(hos, "yljgdm"), "yljgmc", s(hos, "yljgmc"),
                    "ysxm", s(st.doctor(s(rx, "gh")), "xm"), "dateState", r.s("dateState"),
                    "changeDateReason", r.s("changeDateReason"), "numberState", r.s("numberState"),
                    "changeNumberReason", r.s("changeNumberReason"), "dzlx", r.s("dzlx"), "xxdzbm", r.s("xxdzbm"),
                    "shengdm", r.s("shengdm"), "shengmc", r.s("shengmc"), "shidm", r.s("shidm"), "shimc", r.s("shimc"),
                    "xiandm", r.s("xiandm"), "xianmc", r.s("xianmc"), "xxdz", r.s("xxdz"), "yb", r.s("yb"),
                    "zqjgdm", r.s("zqjgdm"), "lxr", r.s("lxr"), "lxrTelephone", r.s("lxrTelephone"),
                    "illustrate", r.s("illustrate"), "isofflinepay", r.s("isofflinepay"), "cflb", cflb,
                    "created", fmt(now()), "_weeks", maxWeeks, "qxyy", "");
            totals(o, t, st.cfg("deliveryFee"));
            JSONArray nodes = new JSONArray();
            nodes.add(obj("jdmc", "提交申请", "jdsj", fmt(now()), "jdzt", "1"));
            nodes.add(obj("jdmc", "医生审核", "jdsj", "", "jdzt", "2"));
            o.put("statuslist", nodes);
            arr(p, "orders").add(o);
            st.message(p, "2", "您的续药申请已提交，订单号 " + id);
            progress(st, p, o);
            return ok("ddbsf", id);
        });

        srv.on(I + "continuation/orderformal", r -> {
            JSONObject[] po = order(st, r, r.need("ddbsf"));
            return ok().fluentPutAll(po[1]);
        });

        srv.on(I + "slowDiseaseManagements/updateOrders", r -> {
            JSONObject[] po = order(st, r, r.need("ddbsf"));
            JSONObject p = po[0], o = po[1];
            JSONArray nodes = o.getJSONArray("statuslist");
            if ("5".equals(r.s("ddzt"))) {
                if (!open(o) || !"0".equals(s(o, "zfzt"))) {
                    throw new Fail("当前订单状态不可取消");
                }
                o.put("xybz", "2");
                o.put("ddzt", "5");
                o.put("qxyy", r.s("qxyy"));
                nodes.add(obj("jdmc", "已取消" + (r.s("qxyy").isEmpty() ? "" : "：" + r.s("qxyy")), "jdsj", fmt(now()), "jdzt", "0"));
                st.message(p, "2", "您的续药订单（" + s(o, "ddbsf") + "）已取消");
                return ok();
            }
            if (!"12".equals(s(o, "xybz")) || !s(o, "zffs").isEmpty()) {
                throw new Fail("当前订单状态不可支付");
            }
            o.put("ddzt", r.s("ddzt").isEmpty() ? "4" : r.s("ddzt"));
            o.put("zffs", r.s("zffs").isEmpty() ? "1" : r.s("zffs"));
            o.put("zfzt", r.s("zfzt").isEmpty() ? "0" : r.s("zfzt"));
            o.put("_paid", fmt(now()));
            nodes.getJSONObject(nodes.size() - 1).putAll(obj("jdmc", "支付方式：线下支付", "jdsj", fmt(now()), "jdzt", "1"));
            nodes.add(obj("jdmc", "取药", "jdsj", "", "jdzt", "2"));
            st.message(p, "2", "您的续药订单（" + s(o, "ddbsf") + "）已选择线下支付，请到取药点取药");
            return ok();
        });

        srv.on(I + "continuation/orderlist", r -> {
            boolean wantOpen = !"201".equals(r.s("type"));
            LocalDateTime from = from(r.s("kssj")), until = until(r.s("jssj"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : r.s("kh").isEmpty() ? reach(st, r) : List.of(access(st, r, r.s("kh")))) {
                for (JSONObject o : list(arr(p, "orders"))) {
                    progress(st, p, o);
                    if (open(o) == wantOpen && in(s(o, "created"), from, until)) {
                        JSONObject x = o.clone();
                        x.put("yymc", s(o, "yljgmc"));
                        x.put("jzrq", s(o, "created"));
                        x.put("jzlsh", "");
                        x.put("jsrq", "");
                        out.add(x);
                    }
                }
            }
            out.sort(Comparator.comparing((JSONObject o) -> s(o, "created")).reversed());
            return ok("totalRecords", out.size(), "jzlist", out);
        });

        srv.on(I + "continuation/prescriptdays", r -> {
            JSONObject rx = st.self(r.account).getJSONObject("prescription");
            return ok("minDays", String.valueOf(7 * (rx == null ? 1 : Math.max(1, rx.getIntValue("weeks")))));
        });

        srv.on(I + "slowDiseaseManagements/patMedMana", r -> {
            JSONArray hzlb = new JSONArray();
            for (JSONObject p : r.s("kh").isEmpty() ? reach(st, r) : List.of(access(st, r, r.s("kh")))) {
                JSONObject rx = p.getJSONObject("prescription");
                if (rx == null) {
                    continue;
                }
                JSONObject hos = st.hospital(s(rx, "yljgdm"));
                LocalDate due = due(rx);
                long used = ChronoUnit.DAYS.between(parse(s(rx, "date")).toLocalDate(), LocalDate.now());
                JSONArray box = new JSONArray();
                JSONObject board = st.activeBoard(p);
                int missed = 0;
                if (board != null) {
                    st.refreshBoard(board);
                    for (JSONObject c : list(board.getJSONArray("cells"))) {
                        missed += "2".equals(s(c, "takedstatus")) ? 1 : 0;
                    }
                }
                for (JSONObject l : lines(p)) {
                    JSONObject d = st.drugs.get(s(l, "code"));
                    int amount = l.getIntValue("amount"), total = amount * rx.getIntValue("weeks");
                    int should = (int) Math.max(0, total - amount * used / 7);
                    box.add(obj("sdrugid", s(l, "code"), "sdrugcommonname", s(d, "name"), "ypgg", s(d, "gg"),
                            "ypyy", s(l, "ypyy"), "yyjl", s(l, "yyjl"), "yypd", s(l, "yypd"), "qydw", s(l, "qydw"),
                            "qysl", total, "dcqyl", total, "ndqyzl", amount * 52, "ypsyl", should,
                            "sjsyl", should + missed, "yjfywc", fmt(due), "fyzt", missed == 0 ? "正常" : "漏服" + missed + "次",
                            "price", dec(d, "weekPrice").floatValue(),
                            "ypje", dec(d, "weekPrice").multiply(BigDecimal.valueOf(rx.getIntValue("weeks"))).floatValue(),
                            "drugPacking", s(d, "drugPacking"), "ksfysj", s(rx, "date"),
                            "tzfysj", fmt(due), "instructions", s(d, "instructions"), "kfsj", s(rx, "date"), "pdbm", "",
                            "drug_form", s(d, "drug_form"), "xcqysj", fmt(due)));
                }
                hzlb.add(obj("kh", s(p, "key"), "xm", st.name(p), "cjsj", s(rx, "date"), "yljgdm", s(hos, "yljgdm"),
                        "yljgmc", s(hos, "yljgmc"), "gh", s(rx, "gh"), "ysmc", s(st.doctor(s(rx, "gh")), "xm"),
                        "kfsj", s(rx, "date"), "xcxysj", fmt(due), "instructions", "", "mblx", s(p, "mblx"),
                        "fzlb", new JSONArray(), "drugbox", box));
            }
            return ok("hzlb", hzlb);
        });

        srv.on(I + "cost/chargingstandard", r -> {
            String type = r.s("type").isEmpty() ? "1" : r.s("type");
            List<JSONObject> all = new ArrayList<>();
            if (type.equals("1")) {
                for (JSONObject d : st.drugs.values()) {
                    all.add(obj("type", "1", "fyxh", s(d, "code"), "fymc", s(d, "name"), "pybm", s(d, "pybm"),
                            "gg", s(d, "gg"), "fydj", s(d, "fydj"), "fydw", s(d, "fydw"), "sccj", s(d, "sccj")));
                }
            } else {
                for (JSONObject c : list(st.seed.getJSONArray("chargingStandards"))) {
                    if (s(c, "type").equals(type)) {
                        all.add(c);
                    }
                }
            }
            String name = r.s("fymc"), py = r.s("pybm").toUpperCase();
            JSONArray out = new JSONArray();
            all.sort(Comparator.comparing(c -> s(c, "fyxh")));
            for (JSONObject c : all) {
                boolean hit = !name.isEmpty() ? s(c, "fymc").contains(name)
                        : py.isEmpty() || s(c, "pybm").toUpperCase().contains(py);
                if (hit && out.size() < 50) {
                    out.add(pick(c, "fyxh", "fymc", "gg", "fydj", "fydw", "sccj"));
                }
            }
            return ok("fylb", out);
        });
    }

    /** {person, order} of an order the caller may see, progressed. */
    static JSONObject[] order(Store st, Req r, String id) {
        for (JSONObject p : reach(st, r)) {
            for (JSONObject o : list(arr(p, "orders"))) {
                if (s(o, "ddbsf").equals(id)) {
                    progress(st, p, o);
                    return new JSONObject[]{p, o};
                }
            }
        }
        throw new Fail(NO_DATA);
    }

    /** Pickup addresses: the seed sites of the signing hospital (or the hospital itself). */
    static JSONArray addresses(Store st, JSONObject p) {
        JSONObject rx = p.getJSONObject("prescription");
        String hosCode = s(p, "yljgdm").isEmpty() ? s(rx, "yljgdm") : s(p, "yljgdm");
        JSONObject doc = st.doctor(s(p, "gh"));
        JSONArray out = new JSONArray();
        List<JSONObject> sites = new ArrayList<>();
        for (JSONObject site : list(st.seed.getJSONArray("pickupSites"))) {
            if (s(site, "yljgdm").equals(hosCode)) {
                sites.add(site);
            }
        }
        if (sites.isEmpty()) {
            JSONObject h = st.hospital(hosCode);
            JSONObject site = h.clone();
            site.put("clinddressid", "A" + hosCode);
            sites.add(site);
        }
        for (JSONObject site : sites) {
            JSONObject h = st.hospital(s(site, "yljgdm"));
            JSONObject o = pick(site, "clinddressid", "sheng", "shengbm", "shi", "shibm", "xian", "xianbm", "xxdz", "yb", "yljgdm");
            o.put("yljgmc", s(h, "yljgmc"));
            o.put("yljglxdh", s(site, "yljglxdh").isEmpty() ? s(h, "yljglxdh") : s(site, "yljglxdh"));
            o.put("qyysxm", s(doc, "xm"));
            o.put("qyysGh", s(doc, "gh"));
            o.put("qyyssjhm", s(doc, "sjhm"));
            o.put("qyysdhhm", s(doc, "dhhm"));
            out.add(o);
        }
        return out;
    }
}
