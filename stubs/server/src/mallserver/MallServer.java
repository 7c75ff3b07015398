/*
 * Stand-in for the app's backend, the mall server that Config.getUrl() points to (its code is not part of
 * this project), and for the SMS gateway behind it: a small working server for tests and for trying the app
 * by hand. It keeps its state in memory, seeded from mallserver/seed.json, and prints each SMS code it
 * "sends" as a line "SMS <phone> <type> <code>".
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * The HTTP server: one POST endpoint, /mall, that takes the JSON of the app's request beans and dispatches
 * on their "name" (the EnumUrl / EnumProduct constant names) to an {@link Operation}. Answers are
 * {"statusCode":200,"return":{"success":..,"errors":[{"msg":..}],"content":..}}, or {"statusCode":401} when a
 * logged-in operation gets a missing or wrong id/token. GET /img/NAME.png serves a plain coloured picture
 * for the image URLs of the seed.
 */
public class MallServer {
    /** One server operation: takes the request, gives the whole reply (see {@link #ok}, {@link #fail}). */
    public interface Operation {
        JsonObject run(MallRequest request);
    }

    /** An operation that needs a logged-in user; see {@link #loggedIn}. */
    public interface UserOperation {
        JsonObject run(MallRequest request, MallUser user);
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final MallData data;
    private final Map<String, Operation> operations = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private MallServer(HttpServer http) {
        this.http = http;
        this.data = new MallData("http://127.0.0.1:" + http.getAddress().getPort());
        new CatalogOperations(data).register(this);
        new AccountOperations(data).register(this);
        new PersonCenterOperations(data).register(this);
        new ShopOperations(data).register(this);
        new NoticeOperations(data).register(this);
        new OrderOperations(data).register(this);
        new GameOperations(data).register(this);
        http.createContext("/mall", this::handleMall);
        http.createContext("/img/", this::handleImage);
        MoneyOperations money = new MoneyOperations(data);
        money.register(this);
        http.createContext("/pay/", money::payPage);
        new AuthenticationOperations(data).register(this);
        // After GameOperations: chains onto its UPGRADE and ORDER_DETAIL for the UPDOWN game.
        new ElevatorOperations(data).register(this, http);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port) and returns it running. */
    public static MallServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        MallServer server = new MallServer(http);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The URL the app posts to (the value for the "mall.server.url" system property). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/mall";
    }

    /** The server's state, for tests that set up what a user holds. */
    public MallData data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone for the SMS type (the EnumSms value), or null. */
    public String lastSmsCode(String phone, String type) {
        return data.smsCode(phone, type);
    }

    /** Adds or replaces the operation for a request name. */
    public void on(String name, Operation operation) {
        operations.put(name, operation);
    }

    /** The operation for a request name, or null; lets a later part chain onto an earlier one's operation. */
    public Operation operation(String name) {
        return operations.get(name);
    }

    /** Wraps an operation so that it runs only for a logged-in user and answers 401 otherwise. */
    public Operation loggedIn(UserOperation operation) {
        return request -> {
            MallUser user = data.loggedInUser(request);
            return user == null ? unauthorized() : operation.run(request, user);
        };
    }

    // --- replies ---

    /** A successful reply; content may be null, a JsonElement or an object Gson turns into JSON. */
    public static JsonObject ok(Object content) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("errors", new JsonArray());
        if (content != null) {
            result.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        }
        return reply(result);
    }

    /** A refused request, with the message the app shows to the user. */
    public static JsonObject fail(String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("msg", msg);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.add("errors", errors);
        return reply(result);
    }

    /** The answer to a missing or wrong id/token: the app asks the user to log in again. */
    public static JsonObject unauthorized() {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 401);
        return reply;
    }

    private static JsonObject reply(JsonObject result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.add("return", result);
        return reply;
    }

    // --- HTTP ---

    private void handleMall(HttpExchange exchange) throws IOException {
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        int httpStatus = 200;
        try {
            reply = answer(readBody(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            reply = new JsonObject();
            reply.addProperty("statusCode", 500);
        }
        send(exchange, httpStatus, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String body) {
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return fail("请求格式错误");
        }
        if (!json.isJsonObject()) {
            return fail("请求格式错误");
        }
        MallRequest request = new MallRequest(json.getAsJsonObject());
        Operation operation = operations.get(request.name());
        if (operation == null) {
            System.out.println("MallServer: no operation " + request.name());
            return fail("不支持的操作：" + request.name());
        }
        return operation.run(request);
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Writes a whole HTTP reply: the status, the content type and the body. */
    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server for a person: port 8765, or the port given as the first argument. */
    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Mall server at " + server.getUrl() + " (SMS codes are printed here)");
    }
}
