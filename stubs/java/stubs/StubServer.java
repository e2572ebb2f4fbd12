// Shared by the stand-ins of outside SDKs: posts JSON to the stub server named by api.url in assets/app.properties.
package stubs;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Scanner;

public final class StubServer {
    public static String baseUrl(Context context) {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("app.properties")) {
            p.load(in);
        } catch (IOException ignored) {
        }
        return p.getProperty("api.url", "http://127.0.0.1:8686/");
    }

    public static JSONObject post(Context context, String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl(context) + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.hasNext() ? s.next() : "");
        } finally {
            c.disconnect();
        }
    }
}
