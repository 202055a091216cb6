/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: the in-memory state of the stand-in server (accounts, tokens, SMS codes, people with their
 * measurements, plans, binds, messages, orders, follow-ups; pill boards; files) and the reference
 * data read from seed.json at start. Seed dates are written as day offsets ("-14d 08:30").
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.StandInServer.*;

final class Store {
    static final String[] KINDS = {"", "lkzs", "ddxx", "sfxx", "pgxx", "fyjc"};

    static final class Tok {
        String userid;
        long expires;
        boolean revoked;
    }

    static final class FileRec {
        byte[] bytes;
        String type, owner, source, created;
    }

    final SecureRandom random = new SecureRandom();
    final JSONObject seed, cfg;
    final List<JSONObject> accounts = new ArrayList<>();
    final Map<String, Tok> tokens = new LinkedHashMap<>();
    final List<JSONObject> codes = new ArrayList<>();
    /** People by key: card number (kh) for patients, the phone for an account without a card. */
    final Map<String, JSONObject> persons = new LinkedHashMap<>();
    /** Pill boards by their QR code; an assigned board holds its owner under "_p". */
    final Map<String, JSONObject> boards = new LinkedHashMap<>();
    final Map<String, FileRec> files = new LinkedHashMap<>();
    final Map<String, JSONObject> drugs = new LinkedHashMap<>();
    /** Prescription line id (cfmxid) -> drug code. */
    final Map<String, String> cfmx = new LinkedHashMap<>();
    final List<JSONObject> applications = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    private long seq = 5000;
    private long lastStamp;

    static Store load() throws IOException {
        return new Store(JSON.parseObject(readSeed(), Feature.OrderedField));
    }

    /** seed.json from the class path, else -Dstandin.seed, else the source tree beside this class. */
    private static String readSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<File> tries = new ArrayList<>();
        if (System.getProperty("standin.seed") != null) {
            tries.add(new File(System.getProperty("standin.seed")));
        }
        String rel = "stubs/server/standin/server/seed.json";
        tries.add(new File(rel));
        try {
            File d = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParentFile()) {
                tries.add(new File(d, rel));
            }
        } catch (Exception ignored) {
        }
        for (File f : tries) {
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("seed.json not found (class path, -Dstandin.seed or " + rel + ")");
    }

    private Store(JSONObject raw) {
        seed = (JSONObject) relDates(raw);
        cfg = seed.getJSONObject("config");
        for (JSONObject d : list(seed.getJSONArray("drugs"))) {
            drugs.put(s(d, "code"), d);
        }
        for (JSONObject a : list(seed.getJSONArray("accounts"))) {
            accounts.add(a);
        }
        for (JSONObject p : list(seed.getJSONArray("patients"))) {
            p.put("key", s(p, "kh"));
            persons.put(s(p, "kh"), p);
            JSONObject rx = p.getJSONObject("prescription");
            if (rx != null) {
                for (JSONObject l : list(rx.getJSONArray("lines"))) {
                    cfmx.put(s(l, "cfmxid"), s(l, "code"));
                }
            }
            for (JSONObject m : list(arr(p, "messages"))) {
                m.put("xxid", "M" + (++seq));
                m.put("xxlxone", s(m, "xxlx"));
                m.putIfAbsent("xxzt", "0");
            }
            JSONArray recs = new JSONArray();
            for (JSONObject m : list(p.getJSONArray("measurements"))) {
                if (!parse(s(m, "t")).isAfter(now())) {
                    recs.add(seedRecord(p, m));
                }
            }
            p.remove("measurements");
            p.put("records", recs);
            for (JSONObject plate : list(p.getJSONArray("plates"))) {
                plateCells(plate);
            }
        }
        for (JSONObject b : list(seed.getJSONArray("boards"))) {
            b.put("status", "free");
            boards.put(s(b, "drugboxid"), b);
            JSONObject owner = persons.get(s(b, "kh"));
            if (owner != null) {
                bindBoard(b, owner, parse(s(b, "start")).toLocalDate(), "1");
                JSONArray skip = b.getJSONArray("skip");
                List<JSONObject> cells = list(b.getJSONArray("cells"));
                for (int i = 0; i < cells.size(); i++) {
                    JSONObject c = cells.get(i);
                    LocalDateTime pt = parse(s(c, "plantime"));
                    if (pt.plusMinutes(30).isBefore(now()) && (skip == null || !skip.contains(i))) {
                        c.put("istaked", "1");
                        c.put("takedstatus", "1");
                        c.put("recordtime", fmt(pt.plusMinutes(4)));
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- seed helpers

    private static final Pattern REL = Pattern.compile("([+-]?\\d+)d(?: (\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");

    /** Turns every "-14d" / "-14d 08:30" string into a date / datetime relative to today. */
    private static Object relDates(Object o) {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (Map.Entry<String, Object> e : j.entrySet()) {
                e.setValue(relDates(e.getValue()));
            }
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, relDates(a.get(i)));
            }
        } else if (o instanceof String) {
            Matcher m = REL.matcher((String) o);
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
                if (m.group(2) == null) {
                    return fmt(d);
                }
                return fmt(d.atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                        m.group(4) == null ? 0 : Integer.parseInt(m.group(4))));
            }
        }
        return o;
    }

    /** A seed reading {t, bp "sys/dia[/hr]" | glu, period} as the app would have saved it. */
    private JSONObject seedRecord(JSONObject p, JSONObject m) {
        String t = s(m, "t");
        String id = stamp();
        JSONArray info = new JSONArray();
        JSONObject codesCfg = cfg.getJSONObject("indexCodes");
        if (!s(m, "bp").isEmpty()) {
            String[] v = s(m, "bp").split("/");
            String st = String.valueOf(gradeBp(Integer.parseInt(v[0]), Integer.parseInt(v[1])));
            info.add(entry(p, "舒张压", s(codesCfg, "dbp"), v[1], "mmHg", st, "1", s(m, "period"), t, id, m));
            info.add(entry(p, "收缩压", s(codesCfg, "sbp"), v[0], "mmHg", st, "1", s(m, "period"), t, id, m));
            if (v.length > 2) {
                info.add(entry(p, "心率", s(codesCfg, "hr"), v[2], "次/分", st, "1", s(m, "period"), t, id, m));
            }
        } else {
            String st = String.valueOf(gradeGlucose(Double.parseDouble(s(m, "glu")), s(m, "period")));
            info.add(entry(p, "血糖", s(codesCfg, "glu"), s(m, "glu"), "mmol/L", st, "2", s(m, "period"), t, id, m));
        }
        return obj("indexdatetimestamp", id, "indextype", s(info.getJSONObject(0), "indextype"), "indexdatetime", t,
                "infoList", info, "symptomList", new JSONArray());
    }

    private static JSONObject entry(JSONObject p, String name, String code, String value, String unit, String status,
                                    String type, String period, String time, String id, JSONObject m) {
        return obj("patientid", s(p, "kh"), "indexname", name, "indexenglishname", code, "indexperiod", period,
                "indexdatetime", time, "indexvalue", value, "indexvalueunit", unit, "indexstatus", status,
                "indextype", type, "indexsource", "1", "istakemedicine", m.getString("med") == null ? "1" : s(m, "med"),
                "memo", s(m, "memo"), "indexdatetimestamp", id, "intervaltime", "");
    }

    private int band(double v, String prefix, String suffix) {
        JSONObject b = seed.getJSONObject("bands");
        if (v <= bound(b, prefix + "pd" + suffix, "max")) {
            return 1;
        }
        if (b.containsKey(prefix + "gz" + suffix) && v >= bound(b, prefix + "gz" + suffix, "min")
                && v <= bound(b, prefix + "gz" + suffix, "max")) {
            return 3;
        }
        if (v >= bound(b, prefix + "yz" + suffix, "min")) {
            return 5;
        }
        return v >= bound(b, prefix + "pg" + suffix, "min") ? 4 : 2;
    }

    private static double bound(JSONObject b, String key, String end) {
        return Double.parseDouble(s(b.getJSONArray(key).getJSONObject(0), end));
    }

    /** The more severe of the two grades (severe > high > low > high-normal > normal). */
    int gradeBp(int sys, int dia) {
        int a = band(sys, "pressure_", ""), b = band(dia, "diastolic_", "");
        String order = "23145";
        return order.indexOf('0' + a) >= order.indexOf('0' + b) ? a : b;
    }

    int gradeGlucose(double v, String period) {
        return band(v, "glucose_", "2".equals(period) ? "_1" : "_2");
    }

    String cfg(String k) {
        return s(cfg, k);
    }

    int cfgInt(String k) {
        return cfg.getIntValue(k);
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** Unique epoch-millisecond text (the record id indexdatetimestamp). */
    String stamp() {
        long t = Math.max(System.currentTimeMillis(), lastStamp + 1);
        lastStamp = t;
        return String.valueOf(t);
    }

    // ---------------------------------------------------------------- accounts, tokens, codes

    JSONObject byUserid(String id) {
        for (JSONObject a : accounts) {
            if (s(a, "userid").equals(id)) {
                return a;
            }
        }
        return null;
    }

    JSONObject byPhone(String phone) {
        for (JSONObject a : accounts) {
            if (!phone.isEmpty() && s(a, "phone").equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** An account by its phone or by its linked card number. */
    JSONObject account(String key) {
        JSONObject a = byPhone(key);
        if (a == null && !key.isEmpty()) {
            for (JSONObject x : accounts) {
                if (s(x, "kh").equals(key)) {
                    return x;
                }
            }
        }
        return a;
    }

    JSONObject newAccount(String phone, String password) {
        JSONObject a = obj("userid", nextId(""), "phone", phone, "password", password == null ? "" : password,
                "exist", password == null ? "0" : "1", "sftg", "0", "nickname", "", "sex", "", "birthday", "",
                "headshot", "", "truename", "", "idcard", "", "height", "", "weight", "", "kh", "",
                "created", fmt(now()));
        accounts.add(a);
        return a;
    }

    String issueToken(JSONObject a) {
        if ("true".equals(cfg("singleSession"))) {
            for (Tok t : tokens.values()) {
                if (t.userid.equals(s(a, "userid"))) {
                    t.revoked = true;
                }
            }
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        Tok t = new Tok();
        t.userid = s(a, "userid");
        t.expires = System.currentTimeMillis() + cfgInt("tokenTtlDays") * 86400000L;
        tokens.put(sb.toString(), t);
        return sb.toString();
    }

    /** Checks and uses up a code sent to phone (buscode checked when given and not -1). */
    void useCode(String phone, String buscode, String code) {
        long now = System.currentTimeMillis();
        for (JSONObject c : codes) {
            if (s(c, "phone").equals(phone) && s(c, "code").equals(code) && !c.getBooleanValue("used")
                    && (buscode.isEmpty() || "-1".equals(buscode) || s(c, "buscode").equals(buscode))
                    && now - c.getLongValue("sent") <= cfgInt("smsCodeTtlMinutes") * 60000L) {
                c.put("used", true);
                return;
            }
        }
        throw new Fail("验证码错误或已过期");
    }

    // ---------------------------------------------------------------- people

    /** A person by card number or phone (§0.6); null when neither resolves. */
    JSONObject person(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        JSONObject p = persons.get(key);
        if (p != null) {
            return p;
        }
        JSONObject a = byPhone(key);
        return a == null ? null : self(a);
    }

    /** The account's person: its linked patient, else its own record under the phone. */
    JSONObject self(JSONObject a) {
        JSONObject p = s(a, "kh").isEmpty() ? null : persons.get(s(a, "kh"));
        if (p == null) {
            p = persons.get(s(a, "phone"));
        }
        if (p == null) {
            p = obj("key", s(a, "phone"), "kh", "", "sjhm", s(a, "phone"), "qyzt", "0", "mblx", "", "device", "0");
            persons.put(s(a, "phone"), p);
        }
        return p;
    }

    /** The account that owns a person (linked card, or the phone record). */
    JSONObject accountOf(JSONObject p) {
        for (JSONObject a : accounts) {
            if (persons.get(s(a, "kh").isEmpty() ? s(a, "phone") : s(a, "kh")) == p) {
                return a;
            }
        }
        return null;
    }

    /** Shown name of a person: patient name, else the account's real name or nickname. */
    String name(JSONObject p) {
        if (!s(p, "xm").isEmpty()) {
            return s(p, "xm");
        }
        JSONObject a = accountOf(p);
        return a == null ? "" : !s(a, "truename").isEmpty() ? s(a, "truename") : s(a, "nickname");
    }

    static boolean signed(JSONObject p) {
        return "1234789".contains(s(p, "qyzt")) && !s(p, "qyzt").isEmpty();
    }

    /** Links an account to a patient card; the phone record's data moves to the card's person. */
    void link(JSONObject a, JSONObject patient) {
        JSONObject old = persons.get(s(a, "phone"));
        a.put("kh", s(patient, "kh"));
        if (old != null && old != patient) {
            persons.remove(s(a, "phone"));
            for (String k : new String[]{"records", "plans", "binds", "messages", "orders"}) {
                arr(patient, k).addAll(arr(old, k));
            }
            for (JSONObject b : boards.values()) {
                if (b.get("_p") == old) {
                    b.put("_p", patient);
                }
            }
        }
    }

    /** After a phone change the phone record (if any) moves to the new key. */
    void changePhone(JSONObject a, String phone) {
        JSONObject p = persons.remove(s(a, "phone"));
        if (p != null) {
            p.put("key", phone);
            p.put("sjhm", phone);
            persons.put(phone, p);
        }
        a.put("phone", phone);
    }

    void message(JSONObject p, String kind, String text) {
        arr(p, "messages").add(obj("xxid", nextId("M"), "xxlx", kind, "xxlxone", kind, "xxnr", text,
                "xxrq", fmt(now()), "xxzt", "0"));
    }

    JSONObject hospital(String code) {
        for (JSONObject h : list(seed.getJSONArray("hospitals"))) {
            if (s(h, "yljgdm").equals(code)) {
                return h;
            }
        }
        return new JSONObject();
    }

    JSONObject doctor(String gh) {
        for (JSONObject d : list(seed.getJSONArray("doctors"))) {
            if (s(d, "gh").equals(gh)) {
                return d;
            }
        }
        return new JSONObject();
    }

    JSONArray constants(String group) {
        JSONArray out = new JSONArray();
        for (JSONObject g : list(seed.getJSONArray("constants"))) {
            if (s(g, "groupid").equals(group)) {
                for (JSONObject i : list(g.getJSONArray("items"))) {
                    out.add(obj("cnname", s(i, "cnname"), "contantsname", s(i, "contantsname"),
                            "constantvalue", s(i, "constantvalue"), "groupid", s(g, "groupid"),
                            "groupname", s(g, "groupname")));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- pill boards and box plates

    /** Assigns a board: 24 cells laid out by the number of daily take times (§2.7). */
    void bindBoard(JSONObject b, JSONObject p, LocalDate start, String remind) {
        String[] times = s(b, "fysjd").split("\\|");
        int k = times.length;
        int days = k >= 3 ? 6 : k == 2 ? 12 : 24;
        JSONArray cells = new JSONArray();
        for (int d = 0; d < days; d++) {
            for (int slot = 0; slot < k; slot++) {
                int row = k >= 3 ? slot : k == 2 ? slot + 2 * (d / 6) : d / 6;
                int col = k == 1 ? d % 6 : k == 2 ? d % 6 : d;
                cells.add(obj("drugbofyjlid", s(b, "drugboxid") + "-" + (cells.size() + 1),
                        "drugboxid", s(b, "drugboxid"), "drugboxcolnum", String.valueOf(row),
                        "drugboxrownum", String.valueOf(col),
                        "plantime", fmt(start.plusDays(d).atTime(LocalTime.parse(times[slot]))),
                        "istaked", "0", "takedstatus", "0", "kh", s(p, "key"), "isnodrug", "0", "isreminded", "0",
                        "recordtime", "", "updatedate", "", "updateman", "", "updaterecordtime", "",
                        "updatetakedstatus", ""));
            }
        }
        b.put("cells", cells);
        b.put("status", "active");
        b.put("start", fmt(start));
        b.put("iskqfyjh", remind);
        b.put("_p", p);
        JSONObject rx = p.getJSONObject("prescription");
        for (JSONObject d : list(b.getJSONArray("drugs"))) {
            String line = null;
            for (JSONObject l : list(rx == null ? null : rx.getJSONArray("lines"))) {
                if (s(l, "code").equals(s(d, "code"))) {
                    line = s(l, "cfmxid");
                }
            }
            if (line == null) {
                line = s(b, "drugboxid") + "-D" + s(d, "code");
                cfmx.put(line, s(d, "code"));
            }
            d.put("cfmxid", line);
        }
    }

    JSONObject activeBoard(JSONObject p) {
        for (JSONObject b : boards.values()) {
            if (b.get("_p") == p && "active".equals(s(b, "status"))) {
                return b;
            }
        }
        return null;
    }

    /** Overdue open cells become missed ("2"), each with one 服药监测 message. */
    void refreshBoard(JSONObject b) {
        JSONObject p = (JSONObject) b.get("_p");
        for (JSONObject c : list(b.getJSONArray("cells"))) {
            if ("0".equals(s(c, "istaked")) && parse(s(c, "plantime")).plusMinutes(30).isBefore(now())) {
                c.put("takedstatus", "2");
                if (!c.getBooleanValue("_notified") && p != null) {
                    c.put("_notified", true);
                    message(p, "5", "您" + s(c, "plantime").substring(0, 16) + "的药物未按时服用，请注意按时服药");
                }
            }
        }
    }

    /** Box plate cells from the seed template {start, takePoints[4], drugs, skip}. */
    private void plateCells(JSONObject plate) {
        JSONArray pts = plate.getJSONArray("takePoints");
        LocalDate start = parse(s(plate, "start")).toLocalDate();
        JSONArray skip = plate.getJSONArray("skip");
        JSONArray cells = new JSONArray();
        for (int no = 1; no <= 24; no++) {
            int slot = (no % 4 + 3) % 4;
            LocalDateTime plan = start.plusDays((no - 1) / 4).atTime(LocalTime.parse(pts.getString(slot)));
            boolean taken = plan.plusMinutes(30).isBefore(now()) && (skip == null || !skip.contains(no));
            cells.add(obj("cellNo", String.valueOf(no), "takePoint", pts.getString(slot), "planTime", fmt(plan),
                    "takeTime", taken ? fmt(plan.plusMinutes(6)) : "", "method", "口服", "frequencyId", new String[]{"QD", "BID", "TID", "QID"}[pts.size() - 1],
                    "frequencyDes", "每日" + pts.size() + "次", "drugs", plate.getJSONArray("drugs")));
        }
        plate.put("cells", cells);
    }

    // ---------------------------------------------------------------- files

    String saveFile(byte[] bytes, String owner, String source) {
        FileRec f = new FileRec();
        f.bytes = bytes;
        f.owner = owner;
        f.source = source;
        f.created = fmt(now());
        f.type = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                : bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png"
                : "application/octet-stream";
        String id = nextId("F");
        files.put(id, f);
        return id;
    }
}
