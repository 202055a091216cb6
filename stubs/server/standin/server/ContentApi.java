/*
 * Stand-in for the app's backend (the hospital's uac/ihealth/cms/phcs services), written for this
 * app: the CMS (article categories, banners, article lists in envelope C, article pages as small
 * HTML), its pictures (plain PNGs drawn from the seed's sizes and colours), the APK download and
 * the signing page.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static standin.server.StandInServer.*;

final class ContentApi {
    private ContentApi() {
    }

    static void register(StandInServer srv) {
        Store st = srv.store;
        JSONObject cms = st.seed.getJSONObject("cms");

        srv.cms("/LinkonCms/api", r -> {
            String method = r.s("method");
            JSONArray data = new JSONArray();
            if (method.equals("queryTaxonomyAllEx")) {
                for (JSONObject c : list(cms.getJSONArray("categories"))) {
                    data.add(pick(c, "id", "title"));
                }
            } else if (method.equals("queryBannerList")) {
                for (JSONObject b : list(cms.getJSONArray("banners"))) {
                    data.add(pick(b, "id", "thumbnail"));
                }
            } else if (method.equals("querySubContentEx")) {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject a : list(cms.getJSONArray("articles"))) {
                    if (s(a, "category").equals(r.s("id"))) {
                        l.add(pick(a, "id", "title", "slug", "created", "thumbnail"));
                    }
                }
                l.sort(Comparator.comparing((JSONObject a) -> s(a, "created")).reversed());
                data.addAll(StandInServer.page(l, r.num("page", 1), r.num("pagesize", 10)));
            } else {
                throw new Fail("unknown method");
            }
            return obj("errorCode", 0, "message", "", "data", data);
        });

        Handler article = r -> {
            for (JSONObject a : list(cms.getJSONArray("articles"))) {
                if (s(a, "id").equals(r.s("id"))) {
                    return Raw.html(200, page(s(a, "title"), "<p style=\"color:#999\">" + s(a, "created") + "</p>" + s(a, "html")));
                }
            }
            for (JSONObject b : list(cms.getJSONArray("banners"))) {
                if (s(b, "id").equals(r.s("id"))) {
                    return Raw.html(200, page(s(b, "title"), s(b, "html")));
                }
            }
            return Raw.html(404, page("404", "<p>文章不存在</p>"));
        };
        srv.pub("/cms/c", article);
        srv.pub("/LinkonCms/c", article);

        Handler image = r -> {
            String name = r.path.substring(1).replaceFirst("_192x145\\.", ".");
            JSONObject spec = cms.getJSONObject("images").getJSONObject(name);
            return spec == null ? Raw.html(404, page("404", ""))
                    : new Raw(200, "image/png", png(spec.getIntValue("w"), spec.getIntValue("h"), s(spec, "color")));
        };
        srv.prefix("/cms-files/", image);
        srv.prefix("/scheduler/", image);

        srv.prefix("/download/", r -> new Raw(200, "application/vnd.android.package-archive",
                ("stand-in apk placeholder " + r.path).getBytes(StandardCharsets.UTF_8)));

        srv.pub("/sign/apply", r -> Raw.html(200, page("签约申请",
                "<p>请到签约医院或通过\"实名签约\"提交签约申请。</p><button onclick=\"for(var k in window){try{"
                        + "if(window[k]&&typeof window[k].singComplete==='function'){window[k].singComplete();break;}}"
                        + "catch(e){}}\">完成</button>")));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body style=\"padding:12px\"><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /** A plain RGB PNG: the colour with a lighter band across the middle. */
    static byte[] png(int w, int h, String color) throws java.io.IOException {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            boolean band = y > h * 2 / 5 && y < h * 3 / 5;
            for (int x = 0; x < w; x++) {
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xff;
                    raw.write(band ? c + (255 - c) / 2 : c);
                }
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >> 24);
        out.write(n >> 16);
        out.write(n >> 8);
        out.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >> 24));
        out.write((int) (c >> 16));
        out.write((int) (c >> 8));
        out.write((int) c);
    }
}
