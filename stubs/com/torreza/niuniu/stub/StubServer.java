/*
 * Stand-in for the app's server behind ApiEngine's base URL, which can't be had here: a small HTTP
 * server on 127.0.0.1 that answers the ApiService calls from its goods data file (the setting
 * niuniu.stub.data, default stubs/goods.json). Run by itself: java ... StubServer [port].
 */
package com.torreza.niuniu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /**
     * Starts the server at port (0 takes a free one) and returns the base URL for ApiEngine's
     * setting niuniu.api.
     */
    public static String start(int port) throws IOException {
        JsonArray goods;
        try (Reader reader = new FileReader(System.getProperty("niuniu.stub.data", "stubs/goods.json"), StandardCharsets.UTF_8)) {
            goods = new JsonParser().parse(reader).getAsJsonArray();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Api.php/getAllGoods", exchange -> answer(exchange, goods, "bigType", "big_type"));
        server.createContext("/Api.php/getMyGoods", exchange -> answer(exchange, goods, "userId", "user_id", "type", "type"));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Api.php/";
    }

    /**
     * Answers {status, message, data} with the goods whose fields match the query: params holds
     * pairs of query name and goods field. An empty value matches every goods; a missing one, or a
     * request without the app's headers, gets status 0 and a message.
     */
    private static void answer(HttpExchange exchange, JsonArray goods, String... params) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            query.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8), at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        JsonObject body = new JsonObject();
        String error = null;
        for (String header : new String[]{"Authtion", "Handsome", "random"}) {
            if (!exchange.getRequestHeaders().containsKey(header)) error = "Header " + header + " is missing";
        }
        for (int i = 0; i < params.length; i += 2) {
            if (!query.containsKey(params[i])) error = "Parameter " + params[i] + " is missing";
        }
        if (error != null) {
            body.addProperty("status", 0);
            body.addProperty("message", error);
        } else {
            JsonArray data = new JsonArray();
            for (JsonElement item : goods) {
                boolean match = true;
                for (int i = 0; i < params.length; i += 2) {
                    String wanted = query.get(params[i]);
                    match &= wanted.isEmpty() || wanted.equals(item.getAsJsonObject().get(params[i + 1]).getAsString());
                }
                if (match) data.add(item);
            }
            body.addProperty("status", 1);
            body.addProperty("message", "ok");
            body.add("data", data);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
