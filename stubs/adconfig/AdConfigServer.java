// Stand-in for the ad config server that SDKMgr asks for its strategy (the real one can't be
// reached here). An HTTP server on 127.0.0.1, on a free port, that looks up the posted
// packageName in a strategies file: a JSON object from package name to its list of strategies
// ({platform, banner, video, insert, appkey}). A known package gets code 0 with its list, an
// unknown one a non-zero code and no strategy, and a body that isn't JSON gets HTTP 400.
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdConfigServer {
    public static final String DEFAULT_STRATEGIES = "stubs/adconfig/strategies.json";
    private final JSONObject strategies;
    private final HttpServer server;

    public AdConfigServer(String strategiesFile) throws IOException, JSONException {
        strategies = new JSONObject(new String(Files.readAllBytes(Paths.get(strategiesFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * The address to give SDKMgr.REQUEST_URL.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/adServer/center/advertConfig/v2";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray strategy = strategies.optJSONArray(request.optString("packageName"));
            reply = strategy == null
                    ? new JSONObject().put("code", 1).put("msg", "unknown package").toString()
                    : new JSONObject().put("code", 0).put("strategy", strategy).toString();
        } catch (JSONException e) {
            status = 400;
            reply = "{\"msg\":\"body is not JSON\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
