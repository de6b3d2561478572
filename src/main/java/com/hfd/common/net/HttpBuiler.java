package com.hfd.common.net;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds GET, form POST and JSON POST requests. The system property "weather.server"
 * (e.g. "http://127.0.0.1:8123"), when set, replaces scheme, host and port of the URL.
 */
public class HttpBuiler {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, String> params;
    private String content;

    private HttpBuiler(String method, String url, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public static HttpBuiler getInfo(String url, Map<String, String> params) {
        return new HttpBuiler("GET", url, params);
    }

    public static HttpBuiler postInfo(String url, Map<String, String> params) {
        return new HttpBuiler("FORM", url, params);
    }

    public static HttpBuiler postString(String url) {
        return new HttpBuiler("JSON", url, null);
    }

    public HttpBuiler content(String json) {
        this.content = json;
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        String server = System.getProperty("weather.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.get();
        } else if ("FORM".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.post(form.build());
        } else {
            builder.post(RequestBody.create(content, JSON));
        }
        return new RequestCall(builder.url(urlBuilder.build()).build());
    }
}
