// Stands for an internal of the iZooto SDK (not served by any registry): sends one HTTP request with headers and a JSON body and reports the outcome.
package app.adapter;

import app.network.EventCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpTask implements Runnable {
    public final String url;
    public final String method;
    public final Map headers;
    public final JSONObject body;
    public final EventCallback callback;
    public final int timeoutMs;

    public HttpTask(String url, String method, Map headers, JSONObject body, EventCallback callback, int timeoutMs) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (callback != null) {
                if (code < 400) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(code, text);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, String.valueOf(e));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
