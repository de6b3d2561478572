// Stand-in for the app's server: ad settings, user report, weather and feedback, served on 127.0.0.1 from cities.json.
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvalix.weather.utils.Utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final Pattern LAT_LNG = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private final HttpServer http;
    private final JsonObject data;
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    private WeatherServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(WeatherServer.class.getResourceAsStream("cities.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static WeatherServer start(int port) {
        try {
            return new WeatherServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Users reported by saveAppUserInfo (form fields). */
    public synchronized List<Map<String, String>> users() {
        return new ArrayList<>(users);
    }

    /** Feedback kept by feedback/submit. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> out;
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            switch (path) {
                case "/momotianqi/system/advertisement/nameAndAppName":
                    out = ads(form(ex.getRequestURI().getRawQuery()));
                    break;
                case "/weash-api/appUser/saveAppUserInfo":
                    out = saveUser(form(body));
                    break;
                case "/momotianqi/api/weather/today":
                    out = today(str(json(body), "query"));
                    break;
                case "/momotianqi/api/weather/sevenDay":
                    out = sevenDay(str(json(body), "query"));
                    break;
                case "/momotianqi/system/feedback/submit":
                    out = submitFeedback(json(body));
                    break;
                default:
                    status = 404;
                    out = result(404, "接口不存在：" + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = result(500, "服务器错误：" + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    // ad settings of every entry whose name contains the brand; page is sent as a JSON string
    private Map<String, Object> ads(Map<String, String> q) {
        String brand = q.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            String name = ad.get("name").getAsString();
            if (name.toLowerCase(Locale.ROOT).contains(brand)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", name);
                item.put("page", GSON.toJson(ad.get("page")));
                list.add(item);
            }
        }
        Map<String, Object> out = result(200, "成功");
        out.put("data", list);
        return out;
    }

    private synchronized Map<String, Object> saveUser(Map<String, String> f) {
        users.add(f);
        return result(200, "保存成功");
    }

    private Map<String, Object> today(String query) {
        JsonObject city = city(query);
        if (city == null) {
            return notFound(query);
        }
        JsonObject d = city.getAsJsonArray("days").get(0).getAsJsonObject();
        LocalDate date = LocalDate.now();
        String aqi = d.get("aqi").getAsString();
        Map<String, Object> day = dayFields(city, d, date);
        day.put("area", city.get("name").getAsString());
        day.put("real", Math.round((d.get("low").getAsInt() + d.get("high").getAsInt()) / 2.0) + "℃");
        day.put("aqi", aqi);
        day.put("quality", Utils.getQuality(aqi).trim());
        day.put("pcpn", d.get("pcpn").getAsString());
        Map<String, Object> out = result(200, "成功");
        out.put("data", day);
        return out;
    }

    // seven days from today, the city's week in order
    private Map<String, Object> sevenDay(String query) {
        JsonObject city = city(query);
        if (city == null) {
            return notFound(query);
        }
        JsonArray days = city.getAsJsonArray("days");
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            LocalDate date = today.plusDays(i);
            Map<String, Object> day = dayFields(city, d, date);
            day.put("date", date.toString());
            day.put("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            day.put("lowest", d.get("low").getAsInt() + "℃");
            day.put("highest", d.get("high").getAsInt() + "℃");
            day.put("uv_index", d.get("uv").getAsString());
            list.add(day);
        }
        Map<String, Object> out = result(200, "成功");
        out.put("data", list);
        return out;
    }

    // the fields that today and the seven days share
    private static Map<String, Object> dayFields(JsonObject city, JsonObject d, LocalDate date) {
        Map<String, Object> day = new LinkedHashMap<>();
        for (String key : new String[]{"weather", "humidity", "wind", "windsc", "tips", "vis"}) {
            day.put(key, d.get(key).getAsString());
        }
        day.put("sunrise", sun(city, date, true));
        day.put("sunset", sun(city, date, false));
        return day;
    }

    private synchronized Map<String, Object> submitFeedback(JsonObject b) {
        if (str(b, "suggestion") == null || str(b, "suggestion").trim().isEmpty()) {
            return result(400, "反馈内容不能为空");
        }
        if (str(b, "contactInfo") == null || str(b, "contactInfo").trim().isEmpty()) {
            return result(400, "联系方式不能为空");
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String key : new String[]{"suggestion", "contactInfo", "appId", "appName"}) {
            f.put(key, str(b, key));
        }
        feedback.add(f);
        return result(200, "提交成功");
    }

    private Map<String, Object> notFound(String query) {
        if (query == null || query.trim().isEmpty()) {
            return result(400, "缺少城市参数 query");
        }
        return result(404, "未找到城市：" + query);
    }

    // a city name, or "lat,lng" meaning the nearest city in the data
    private JsonObject city(String query) {
        if (query == null) {
            return null;
        }
        Matcher m = LAT_LNG.matcher(query);
        boolean byPlace = m.matches();
        double lat = byPlace ? Double.parseDouble(m.group(1)) : 0;
        double lng = byPlace ? Double.parseDouble(m.group(2)) : 0;
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!byPlace) {
                if (c.get("name").getAsString().equals(query.trim())) {
                    return c;
                }
                continue;
            }
            double dLat = c.get("lat").getAsDouble() - lat;
            double dLng = (c.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double dist = dLat * dLat + dLng * dLng;
            if (dist < bestDist) {
                bestDist = dist;
                best = c;
            }
        }
        return best;
    }

    // sunrise or sunset as "HH:mm" in China Standard Time (NOAA approximation)
    private static String sun(JsonObject city, LocalDate date, boolean rise) {
        double lat = Math.toRadians(city.get("lat").getAsDouble());
        double lng = city.get("lng").getAsDouble();
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double cosHa = Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl);
        double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHa))));
        long minutes = Math.round(720 - 4 * (lng + (rise ? ha : -ha)) - eqTime + 8 * 60);
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    private static JsonObject json(String body) {
        JsonElement e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
