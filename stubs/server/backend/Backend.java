// Stand-in for the app's backend server, a game's server that this machine lacks: the JDK's HTTP
// server on 127.0.0.1 answers the Api endpoints that the app calls, from in-memory state
// seeded by stubs/server/data.json. Image addresses in its answers point at itself, and it answers
// them with small solid PNGs. It stands in for SMS too: each verification code it "sends" is
// printed. Start it once per JVM with start(); reset() puts the seeded state back.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Backend {
    /** The system property that Api.BASE_URL reads. */
    public static final String PROPERTY = "wwyyz.api";
    private static final int PAGE_SIZE = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static HttpServer server;
    private static String base;
    private static JsonObject data;
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Random random = new Random();
    /** While set, every request is answered 503, as by a server that is down. reset() clears it. */
    public static volatile boolean down;

    /** Starts the server once and points the app at it; answers its address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            reset();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty(PROPERTY, base);
        }
        return base;
    }

    /** Puts back the seeded state: users, their toys, addresses and sign-ins; no one signed in. */
    public static synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        down = false;
        tokens.clear();
        codes.clear();
        files.clear();
        for (JsonElement user : data.getAsJsonArray("Users")) {
            JsonArray signIns = new JsonArray();
            for (JsonElement offset : user.getAsJsonObject().getAsJsonArray("SignIns")) {
                signIns.add(LocalDate.now().plusDays(offset.getAsInt()).toString());
            }
            user.getAsJsonObject().add("SignIns", signIns);
            stamp(user.getAsJsonObject().getAsJsonArray("Catches"), "CreateTimeConvert");
            stamp(user.getAsJsonObject().getAsJsonArray("IntegralHistory"), "CreatedTime");
        }
    }

    /** Turns each record's time, given as an offset in hours from now, into a time. */
    private static void stamp(JsonArray records, String key) {
        for (JsonElement record : records) {
            record.getAsJsonObject().addProperty(key, LocalDateTime.now().plusHours(record.getAsJsonObject().get(key).getAsInt()).format(TIME));
        }
    }

    /** The state itself, for a test to read or change. */
    public static JsonObject data() {
        return data;
    }

    public static JsonObject user(String mobile) {
        for (JsonElement user : data.getAsJsonArray("Users")) {
            // A user made by a WeChat sign-in has no mobile.
            if (new JsonPrimitive(mobile).equals(user.getAsJsonObject().get("Mobile"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The last verification code sent to the mobile. */
    public static String code(String mobile) {
        return codes.get(mobile);
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/") || path.startsWith("/files/")) {
                body = files.containsKey(path) ? files.get(path) : png(path);
                type = "image/png";
            } else {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                byte[] raw = read(exchange.getRequestBody());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                JsonObject params = raw.length == 0 || !contentType.startsWith("application/json") ? new JsonObject()
                        : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    params.addProperty(entry.getKey(), entry.getValue());
                }
                String token = exchange.getRequestHeaders().getFirst("AccessToken");
                JsonObject me = token == null ? null : tokens.get(URLDecoder.decode(token, "UTF-8"));
                body = new Gson().toJson(answer(path.substring(path.lastIndexOf('/') + 1), params, me, raw, contentType))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static JsonObject answer(String endpoint, JsonObject p, JsonObject me, byte[] raw, String contentType) {
        JsonObject config = data.getAsJsonObject("Config");
        switch (endpoint) {
            case "CheckAppUpdate":
                return result(data.getAsJsonArray("WxLoginPackages").contains(p.get("p")), "", null);
            case "SendRegVCode":
                return sendCode(str(p, "Mobile"), user(str(p, "Mobile")) == null, "该手机号已注册");
            case "SendFindVCode":
                return sendCode(str(p, "Mobile"), user(str(p, "Mobile")) != null, "该手机号未注册");
            case "Register": {
                if (!checkCode(p)) return fail("验证码错误");
                if (user(str(p, "Mobile")) != null) return fail("该手机号已注册");
                JsonObject user = newUser(str(p, "Mobile").substring(7) + "玩家", null);
                user.addProperty("Mobile", str(p, "Mobile"));
                user.addProperty("Pwd", str(p, "Pwd"));
                return signIn(user, "注册成功");
            }
            case "FindPwd": {
                if (!checkCode(p)) return fail("验证码错误");
                JsonObject user = user(str(p, "Mobile"));
                if (user == null) return fail("该手机号未注册");
                user.addProperty("Pwd", str(p, "Pwd"));
                return signIn(user, "密码已重置");
            }
            case "Login": {
                JsonObject user = user(str(p, "mobile"));
                if (user == null || !user.get("Pwd").getAsString().equals(str(p, "pwd"))) return fail("手机号或密码错误");
                return signIn(user, "登录成功");
            }
            case "WxLogin": {
                for (JsonElement user : data.getAsJsonArray("Users")) {
                    if (p.get("OpenId").equals(user.getAsJsonObject().get("OpenId"))) return signIn(user.getAsJsonObject(), "登录成功");
                }
                JsonObject user = newUser(str(p, "NickName"), str(p, "HeadImgUrl"));
                user.addProperty("OpenId", str(p, "OpenId"));
                return signIn(user, "登录成功");
            }
        }
        if (me == null) return fail("请先登录");
        switch (endpoint) {
            case "LoginOut":
                tokens.values().remove(me);
                return ok("已退出登录", null);
            case "AccountInfo":
                return ok("", userDto(me));
            case "ModifyPwd":
                if (!me.get("Pwd").getAsString().equals(str(p, "OldPwd"))) return fail("旧密码错误");
                me.addProperty("Pwd", str(p, "Pwd"));
                return ok("密码修改成功", null);
            case "ModifyNickName":
                me.addProperty("NickName", str(p, "NickName"));
                return ok("昵称修改成功", null);
            case "Avatar": {
                String file = "/files/" + UUID.randomUUID() + ".jpg";
                files.put(file, filePart(raw, contentType));
                me.addProperty("Avatar", file);
                JsonObject avatar = new JsonObject();
                avatar.addProperty("Url", base + file);
                return ok("头像已更新", avatar);
            }
            case "InviteInfo": {
                JsonObject info = new JsonObject();
                info.add("ShareTitle", config.get("ShareTitle"));
                info.add("ShareSubject", config.get("ShareSubject"));
                info.addProperty("ShareH5", config.get("ShareH5").getAsString() + me.get("InviteCode").getAsString());
                info.addProperty("InviteCode", me.get("InviteCode").getAsString());
                info.addProperty("ToInviteCounts", num(me, "ToInviteCounts"));
                info.addProperty("BeInviteCounts", num(me, "BeInviteCounts"));
                return ok("", info);
            }
            case "UseInviteCode": {
                JsonObject inviter = null;
                for (JsonElement user : data.getAsJsonArray("Users")) {
                    if (user.getAsJsonObject().get("InviteCode").getAsString().equalsIgnoreCase(str(p, "ICode"))) inviter = user.getAsJsonObject();
                }
                if (inviter == null) return fail("邀请码不存在");
                if (inviter == me) return fail("不能使用自己的邀请码");
                if (me.has("InvitedBy")) return fail("您已使用过邀请码");
                me.addProperty("InvitedBy", inviter.get("InviteCode").getAsString());
                add(me, "BeInviteCounts", 1);
                add(inviter, "ToInviteCounts", 1);
                add(me, "Currency", config.get("InviteReward").getAsInt());
                return ok("兑换成功，获得" + config.get("InviteReward").getAsInt() + "娃娃币", null);
            }
            case "GlobalConfigInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("RechargeH5", config.get("RechargeH5").getAsString());
                info.addProperty("ContactQR", base + config.get("ContactQR").getAsString());
                info.addProperty("ContactPhone", config.get("ContactPhone").getAsString());
                JsonArray run = run(me);
                info.addProperty("TodaySignIn", run.contains(new JsonPrimitive(LocalDate.now().toString())));
                JsonArray signIns = new JsonArray();
                for (JsonElement date : run) {
                    JsonObject signIn = new JsonObject();
                    signIn.add("Date", date);
                    signIns.add(signIn);
                }
                info.add("SignIns", signIns);
                JsonArray awards = new JsonArray();
                JsonArray configured = config.getAsJsonArray("SignInAwards");
                for (int i = 0; i < configured.size(); i++) {
                    JsonObject award = new JsonObject();
                    award.addProperty("Day", String.valueOf(i + 1));
                    award.add("AwardCurrency", configured.get(i));
                    awards.add(award);
                }
                info.add("SignInInfoAwardConfig", awards);
                return ok("", info);
            }
            case "DoSignIn": {
                JsonArray run = run(me);
                String today = LocalDate.now().toString();
                if (run.contains(new JsonPrimitive(today))) return fail("今天已经签到过了");
                JsonArray awards = config.getAsJsonArray("SignInAwards");
                if (run.size() == awards.size()) run = new JsonArray();
                run.add(today);
                me.add("SignIns", run);
                add(me, "TotalSignIns", 1);
                int award = awards.get(run.size() - 1).getAsInt();
                add(me, "Currency", award);
                return ok("签到成功，获得" + award + "娃娃币", null);
            }
            case "IntegralPageInfo": {
                JsonObject info = new JsonObject();
                info.add("Integral", me.get("Integral"));
                info.add("Exchanges", config.get("Exchanges"));
                info.add("ExchangeRate", config.get("ExchangeRate"));
                return ok("", info);
            }
            case "IntegralExchangeCurrency": {
                int currency = p.get("Currency").getAsInt();
                int cost = currency * config.get("ExchangeRate").getAsInt();
                if (currency <= 0) return fail("兑换数量不正确");
                if (num(me, "Integral") < cost) return fail("积分不足");
                add(me, "Integral", -cost);
                add(me, "Currency", currency);
                JsonObject record = new JsonObject();
                record.addProperty("Remark", "兑换娃娃币");
                record.addProperty("Direct", -1);
                record.addProperty("Integral", cost);
                record.addProperty("CreatedTime", LocalDateTime.now().format(TIME));
                me.getAsJsonArray("IntegralHistory").add(record);
                return ok("兑换成功，获得" + currency + "娃娃币", null);
            }
            case "IntegralHistory": {
                JsonObject page = page(me.getAsJsonArray("IntegralHistory"), p, true);
                page.add("Integral", me.get("Integral"));
                return ok("", page);
            }
            case "LuckyRank":
                return rank(0);
            case "CostRank":
                return rank(1);
            case "SignInRank":
                return rank(str(p, "Type").equals("0") ? 2 : 3);
            case "HomePageInfo": {
                JsonObject info = new JsonObject();
                JsonArray banners = data.getAsJsonArray("Banners").deepCopy();
                for (JsonElement banner : banners) {
                    banner.getAsJsonObject().addProperty("ImgUrl", base + banner.getAsJsonObject().get("ImgUrl").getAsString());
                }
                info.add("Banners", banners);
                info.add("Categorys", data.get("Categorys"));
                return ok("", info);
            }
            case "ProductList": {
                JsonArray products = new JsonArray();
                for (JsonElement product : data.getAsJsonArray("Products")) {
                    if (product.getAsJsonObject().get("CategoryId").getAsString().equals(str(p, "CategoryId"))) {
                        products.add(product(product.getAsJsonObject().get("Pid").getAsInt()));
                    }
                }
                return ok("", page(products, p, false));
            }
            case "CatchWinHistory": {
                JsonArray toys = new JsonArray();
                int wins = 0;
                for (Map.Entry<String, JsonElement> toy : me.getAsJsonObject("Toys").entrySet()) {
                    JsonObject model = new JsonObject();
                    model.addProperty("Pid", Integer.parseInt(toy.getKey()));
                    model.addProperty("AwardStatus", toy.getValue().getAsInt() > 0 ? 0 : 1);
                    model.addProperty("AwardStatusDesc", toy.getValue().getAsInt() > 0 ? "待领取" : "已领取");
                    model.add("ProductInfo", product(Integer.parseInt(toy.getKey())));
                    toys.add(model);
                }
                for (JsonElement record : me.getAsJsonArray("Catches")) {
                    wins += record.getAsJsonObject().get("IsWin").getAsInt();
                }
                JsonObject page = page(toys, p, true);
                page.addProperty("AccumulateHitScore", wins);
                return ok("", page);
            }
            case "CatchHistory": {
                JsonArray records = new JsonArray();
                for (JsonElement record : me.getAsJsonArray("Catches")) {
                    JsonObject copy = record.getAsJsonObject().deepCopy();
                    JsonObject product = product(copy.get("Pid").getAsInt());
                    copy.add("Cost", product.get("Cost"));
                    copy.add("ProductInfo", product);
                    records.add(copy);
                }
                return ok("", page(records, p, true));
            }
            case "ApplyAwardSendInfo": {
                JsonObject info = new JsonObject();
                int quantity = toys(me, str(p, "Pid"));
                info.add("ProductInfo", product(Integer.parseInt(str(p, "Pid"))));
                info.addProperty("Quantity", quantity);
                info.addProperty("AwardStatus", quantity > 0 ? 0 : 1);
                info.addProperty("AwardStatusDescribe", quantity > 0 ? "待领取" : "已领取");
                info.add("Currency", me.get("Currency"));
                return ok("", info);
            }
            case "AwardExchangeToCurrency": {
                int quantity = p.get("ExchangeQuantity").getAsInt();
                if (quantity <= 0 || quantity > toys(me, str(p, "Pid"))) return fail("娃娃数量不足");
                int coins = quantity * product(p.get("Pid").getAsInt()).get("ExchangeCurrency").getAsInt();
                me.getAsJsonObject("Toys").addProperty(str(p, "Pid"), toys(me, str(p, "Pid")) - quantity);
                add(me, "Currency", coins);
                return ok("兑换成功，获得" + coins + "娃娃币", null);
            }
            case "DeliveryList": {
                JsonArray deliveries = me.getAsJsonArray("Deliveries");
                for (int i = 0; i < deliveries.size(); i++) {
                    deliveries.get(i).getAsJsonObject().addProperty("DeliveryId", i + 1);
                    deliveries.get(i).getAsJsonObject().add("Freight", config.get("Freight"));
                }
                JsonObject info = new JsonObject();
                info.add("Models", deliveries);
                return ok("", info);
            }
            case "AreaList": {
                JsonObject info = new JsonObject();
                info.add("Models", data.get("Areas"));
                return ok("", info);
            }
            case "ModifyDelivery": {
                JsonObject delivery = new JsonObject();
                for (String key : new String[]{"Consignee", "Phone", "Province", "City", "District", "Address"}) {
                    delivery.addProperty(key, str(p, key));
                }
                JsonArray deliveries = me.getAsJsonArray("Deliveries");
                if (p.has("DeliveryId")) {
                    deliveries.set(p.get("DeliveryId").getAsInt() - 1, delivery);
                } else {
                    deliveries.add(delivery);
                }
                return ok("地址已保存", null);
            }
            case "CommitApplyAwardSend": {
                int quantity = p.get("ApplyQuantity").getAsInt();
                if (quantity <= 0 || quantity > toys(me, str(p, "Pid"))) return fail("娃娃数量不足");
                int delivery = p.get("DeliveryId").getAsInt();
                if (delivery < 1 || delivery > me.getAsJsonArray("Deliveries").size()) return fail("请选择收货地址");
                int freight = quantity >= product(p.get("Pid").getAsInt()).get("FreeShippingCounts").getAsInt() ? 0
                        : config.get("Freight").getAsInt();
                if (num(me, "Currency") < freight) return fail("娃娃币不足，请先充值");
                me.getAsJsonObject("Toys").addProperty(str(p, "Pid"), toys(me, str(p, "Pid")) - quantity);
                add(me, "Currency", -freight);
                if (!me.has("Shipments")) me.add("Shipments", new JsonArray());
                JsonObject shipment = p.deepCopy();
                shipment.addProperty("Freight", freight);
                me.getAsJsonArray("Shipments").add(shipment);
                return ok("申请成功，我们会尽快发货", null);
            }
            default:
                return fail("未知接口：" + endpoint);
        }
    }

    private static JsonObject sendCode(String mobile, boolean allowed, String refusal) {
        if (!allowed) return fail(refusal);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[SMS to " + mobile + "] 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private static boolean checkCode(JsonObject p) {
        return str(p, "VCode").equals(codes.get(str(p, "Mobile")));
    }

    private static JsonObject newUser(String nickName, String avatar) {
        JsonObject user = new Gson().fromJson("{\"AccountLevel\":1,\"AccountLevelDescription\":\"普通会员\",\"Currency\":0,\"Integral\":0,"
                + "\"SignIns\":[],\"TotalSignIns\":0,\"Toys\":{},\"Catches\":[],\"IntegralHistory\":[],\"Deliveries\":[]}", JsonObject.class);
        int id = 10001 + data.getAsJsonArray("Users").size();
        user.addProperty("IdentityNo", id);
        user.addProperty("InviteCode", "A" + id);
        user.addProperty("NickName", nickName);
        if (avatar != null) user.addProperty("Avatar", avatar);
        data.getAsJsonArray("Users").add(user);
        return user;
    }

    private static JsonObject signIn(JsonObject user, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject dto = userDto(user);
        dto.addProperty("AccessToken", token);
        return ok(message, dto);
    }

    private static JsonObject userDto(JsonObject user) {
        JsonObject dto = new JsonObject();
        for (String key : new String[]{"IdentityNo", "Currency", "Integral", "AccountLevel", "AccountLevelDescription", "NickName", "Mobile"}) {
            if (user.has(key)) dto.add(key, user.get(key));
        }
        dto.addProperty("Avatar", avatar(user));
        for (Map.Entry<String, JsonObject> entry : tokens.entrySet()) {
            if (entry.getValue() == user) dto.addProperty("AccessToken", entry.getKey());
        }
        return dto;
    }

    /** The user's avatar address: a path of this server's, or the address of a WeChat profile. */
    private static String avatar(JsonObject user) {
        String avatar = str(user, "Avatar");
        return avatar.startsWith("/") ? base + avatar : avatar;
    }

    /** The dates of the user's running sign-in days: empty once a day has been missed. */
    private static JsonArray run(JsonObject user) {
        JsonArray signIns = user.getAsJsonArray("SignIns");
        if (signIns.size() == 0 || LocalDate.parse(signIns.get(signIns.size() - 1).getAsString()).isBefore(LocalDate.now().minusDays(1))) {
            return new JsonArray();
        }
        return signIns;
    }

    /** Players by wins (0), coins spent (1), running (2) or total (3) sign-in days, best first. */
    private static JsonObject rank(int by) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("Users")) {
            JsonObject user = element.getAsJsonObject();
            int count = by == 2 ? run(user).size() : by == 3 ? num(user, "TotalSignIns") : 0;
            for (JsonElement record : by < 2 ? user.getAsJsonArray("Catches") : new JsonArray()) {
                count += by == 0 ? record.getAsJsonObject().get("IsWin").getAsInt() : product(record.getAsJsonObject().get("Pid").getAsInt()).get("Cost").getAsInt();
            }
            if (count > 0) {
                JsonObject model = new JsonObject();
                model.add("NickName", user.get("NickName"));
                model.addProperty("Avatar", avatar(user));
                model.addProperty("Count", count);
                models.add(model);
            }
        }
        models.sort((a, b) -> b.get("Count").getAsInt() - a.get("Count").getAsInt());
        JsonObject info = new JsonObject();
        info.add("Models", new Gson().toJsonTree(models));
        return ok("", info);
    }

    private static JsonObject product(int pid) {
        for (JsonElement product : data.getAsJsonArray("Products")) {
            if (product.getAsJsonObject().get("Pid").getAsInt() == pid) {
                JsonObject copy = product.getAsJsonObject().deepCopy();
                copy.addProperty("ProductImg", base + "/img/product_" + pid + ".png");
                copy.addProperty("H5Play", data.getAsJsonObject("Config").get("PlayH5").getAsString() + pid);
                for (JsonElement category : data.getAsJsonArray("Categorys")) {
                    if (category.getAsJsonObject().get("CategoryId").equals(copy.get("CategoryId"))) copy.add("CategoryName", category.getAsJsonObject().get("CategoryName"));
                }
                return copy;
            }
        }
        throw new IllegalArgumentException("no product " + pid);
    }

    /** The page PageIndex (from 1) of the list, in its order or newest (last) first, with HasNextPage. */
    private static JsonObject page(JsonArray all, JsonObject p, boolean newestFirst) {
        int index = p.get("PageIndex").getAsInt();
        JsonArray models = new JsonArray();
        for (int i = (index - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), index * PAGE_SIZE); i++) {
            models.add(all.get(newestFirst ? all.size() - 1 - i : i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("HasNextPage", index * PAGE_SIZE < all.size());
        page.add("Models", models);
        return page;
    }

    private static int toys(JsonObject user, String pid) {
        JsonElement quantity = user.getAsJsonObject("Toys").get(pid);
        return quantity == null ? 0 : quantity.getAsInt();
    }

    private static int num(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static void add(JsonObject object, String key, int amount) {
        object.addProperty(key, num(object, key) + amount);
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonObject result(boolean result, String message, JsonElement innerData) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", result);
        answer.addProperty("Message", message);
        answer.add("InnerData", innerData);
        return answer;
    }

    private static JsonObject ok(String message, JsonElement innerData) {
        return result(true, message, innerData);
    }

    private static JsonObject fail(String message) {
        return result(false, message, null);
    }

    /** The bytes of the one file part of a multipart body. */
    private static byte[] filePart(byte[] raw, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        return text.substring(start, text.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small PNG of one colour, taken from the image's name. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
