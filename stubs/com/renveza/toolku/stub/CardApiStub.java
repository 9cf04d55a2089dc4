// Stand-in for the card-charging web API (a billing service, not rebuilt): a small HTTP server on
// 127.0.0.1 answering GET /api/card2 with the JSON that PaymentActivity reads (code, msg, info_card).
// A card is answered unpaid unless a test's own call to setCharging(true) has set the server to charge.
package com.renveza.toolku.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CardApiStub {
    private final HttpServer server;
    private volatile boolean charging = false;

    public CardApiStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/card2", this::answer);
        server.start();
    }

    /** The base URL to point APIClient's setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject json = new JsonObject();
        if (query.getOrDefault("pin", "").isEmpty()) {
            json.addProperty("code", 2);
            json.addProperty("msg", "Thiếu mã thẻ");
        } else if (query.getOrDefault("seri", "").isEmpty()) {
            json.addProperty("code", 3);
            json.addProperty("msg", "Thiếu số seri");
        } else if (query.getOrDefault("card_type", "").isEmpty()) {
            json.addProperty("code", 4);
            json.addProperty("msg", "Thiếu loại thẻ");
        } else if (charging) {
            json.addProperty("code", 0);
            json.addProperty("msg", "Nạp thẻ thành công");
            json.addProperty("info_card", Integer.parseInt(query.get("price_guest")));
        } else {
            json.addProperty("code", 99);
            json.addProperty("msg", "Thẻ không được chấp nhận");
        }
        if (!json.has("info_card")) {
            json.add("info_card", null);
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
