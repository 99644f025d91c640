/*
 * Stand-in for the app's backend server: the data (loaded from seed.json, then kept in memory)
 * and the work behind every path the app calls. Callers hold the lock on the Store.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Store {

    static final String HOST = "http://203.0.113.10:8092/";
    static final String IMG = HOST + "static/img/";
    static final String[] ORDER_STATUS = {"waitpay", "waitreceive", "waitevaluate", "finish"};

    /** a business failure, answered as success:false with its message */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final JSONObject seed;
    private final byte[] placeholder;
    private final Map<Integer, JSONObject> products = new LinkedHashMap<>();   // products and meals, one id space
    private final Map<Integer, JSONObject> dietitians = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();                  // phone|type -> unused SMS code
    private final Map<Integer, JSONObject> photos = new HashMap<>();            // id -> {userId, path}
    private final Map<Integer, byte[]> photoBytes = new HashMap<>();
    private final List<JSONObject> follows, consults, addresses, comments, messages;
    private final List<JSONObject> carts = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10000;

    Store() {
        seed = JSON.parseObject(new String(resource("/seed.json"), Charset.forName("UTF-8")));
        placeholder = resource("/placeholder.png");
        for (Object o : seed.getJSONArray("products")) {
            products.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : seed.getJSONArray("meals")) {
            ((JSONObject) o).put("meal", true);
            products.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : seed.getJSONArray("dietitians")) {
            dietitians.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : seed.getJSONArray("users")) {
            users.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        follows = rows("follows");
        consults = rows("consults");
        addresses = rows("addresses");
        comments = rows("comments");
        messages = rows("messages");
    }

    private List<JSONObject> rows(String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String smsCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    /** JSONObject (json), String (html), byte[] (image) or null (not found) */
    Object handle(String path, Map<String, String> p, Map<String, byte[]> files) {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            return image(path);
        }
        if (path.endsWith(".html")) {
            return page(path);
        }
        try {
            switch (path) {
                case "/non/hl/all.do": return carousel();
                case "/core/dic/getDicByType.do": return dic(p);
                case "/core/product/getTypeByBigType.do": return smallTypes(p);
                case "/core/product/getTopType.do": return topTypes();
                case "/core/product/getProductByType.do": return productsByType(p);
                case "/core/product/search.do": return search(p);
                case "/core/product/getProductInfo.do": return productInfo(p);
                case "/core/product/getComment.do": return productComments(p);
                case "/core/product/getTopByType.do": return topMeals(p);
                case "/core/product/searchMeal.do": return searchMeal(p);
                case "/core/product/getMealByAid.do": return mealsOfDietitian(p);
                case "/core/ac/getDietitians.do": return dietitianList(p);
                case "/core/ac/getDietitianDetail.do": return dietitianDetail(p);
                case "/core/follow/interestornot.do": return follow(p);
                case "/core/ac/getInterestDietitian.do": return followed(p);
                case "/core/ac/addConsult.do": return addConsult(p);
                case "/core/ac/getConsults.do": return consultedDietitians(p);
                case "/core/ac/getTargetConsult.do": return consultingUsers(p);
                case "/core/user/sendCode.do": return sendCode(p);
                case "/core/user/register.do": return register(p);
                case "/core/user/login.do": return login(p);
                case "/core/user/logout.do": return logout(p);
                case "/core/user/findPwd.do": return findPwd(p);
                case "/core/user/updatePwd.do": return updatePwd(p);
                case "/core/user/getInfo.do": return getInfo(p);
                case "/core/user/saveInfo.do": return saveInfo(p);
                case "/core/user/getPortrait.do": return getPortrait(p);
                case "/core/user/updatePortrait.do": return updatePortrait(p);
                case "/core/file/upload.do": return upload(p, files);
                case "/core/msg/hasUnRead.do": return hasUnRead(p);
                case "/core/msg/list.do": return messageList(p);
                case "/core/app/version.do": return version();
                case "/core/shop/add.do": return cartAdd(p);
                case "/core/shop/list.do": return cartList(p);
                case "/core/shop/setNum.do": return cartSetNum(p);
                case "/core/shop/delete.do": return cartDelete(p);
                case "/core/address/list.do": return addressList(p);
                case "/core/address/add.do": return addressAdd(p);
                case "/core/address/delete.do": return addressDelete(p);
                case "/core/address/setDefault.do": return addressSetDefault(p);
                case "/core/address/getDefault.do": return addressDefault(p);
                case "/core/order/getFreight.do": return freight(p);
                case "/core/order/confirm.do": return confirmOrder(p);
                case "/core/order/list.do": return orderList(p);
                case "/core/order/undo.do": return undoOrder(p);
                case "/core/order/pay.do": return payOrder(p);
                case "/core/order/confirmReceive.do": return confirmReceive(p);
                case "/core/order/evaluate.do": return evaluate(p);
                case "/core/order/getItems.do": return orderItems(p);
                case "/core/order/logistics.do": return logistics(p);
                default: return null;
            }
        } catch (Fail f) {
            JSONObject r = new JSONObject(true);
            r.put("success", false);
            r.put("message", f.getMessage());
            r.put("totalCount", 0);
            r.put("result", obj("list", new JSONArray()));
            return r;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static JSONObject ok(String message) {
        return obj("success", true, "message", message);
    }

    private static JSONObject okResult(Object result) {
        JSONObject r = ok("");
        r.put("result", result);
        return r;
    }

    /** one page of rows: pageIndex 1-based, limit 0 = all, limit absent = 10 when pageIndex is sent */
    private static JSONObject page(List<JSONObject> rows, Map<String, String> p) {
        int index = Math.max(num(p.get("pageIndex")), 1);
        int limit = p.containsKey("limit") ? num(p.get("limit")) : (p.containsKey("pageIndex") ? 10 : 0);
        List<JSONObject> part;
        if (limit <= 0) {
            part = index == 1 ? rows : Collections.<JSONObject>emptyList();
        } else {
            int from = Math.min((index - 1) * limit, rows.size());
            part = rows.subList(from, Math.min(from + limit, rows.size()));
        }
        JSONObject r = ok("");
        r.put("totalCount", rows.size());
        r.put("result", obj("list", new JSONArray(new ArrayList<Object>(part))));
        return r;
    }

    private static int num(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private int newId() {
        return nextId++;
    }

    /** the user id behind the token parameter (rules: missing -> 提供通信token, unknown -> 无效的token值) */
    private int user(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty() || token.equals("null")) {
            throw new Fail("请提供通信token");
        }
        Integer id = tokens.get(token);
        if (id == null) {
            throw new Fail("无效的token值，请重新登录");
        }
        return id;
    }

    private static JSONObject find(List<JSONObject> rows, int id, int userId) {
        for (JSONObject row : rows) {
            if (row.getIntValue("id") == id && row.getIntValue("userId") == userId) {
                return row;
            }
        }
        return null;
    }

    private String dicName(String type, int id) {
        for (Object o : seed.getJSONObject("dics").getJSONArray(type)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }

    private static String picPath(JSONObject product) {
        return IMG + (product.getBooleanValue("meal") ? "m" : "p") + product.getIntValue("id") + ".png";
    }

    private static long cents(JSONObject product) {
        return Math.round(product.getDoubleValue("price") * 100);
    }

    private static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private String userLogo(JSONObject u) {
        int photo = u.getIntValue("photo");
        if (photo > 0) {
            return photos.get(photo).getString("path");
        }
        if (dietitians.containsKey(u.getIntValue("id"))) {
            return IMG + "d" + u.getIntValue("id") + ".png";
        }
        return IMG + "portrait.png";
    }

    private void message(int userId, String content) {
        messages.add(obj("id", newId(), "userId", userId, "content", content, "wordTime", now(), "read", false));
    }

    // ---------------------------------------------------------------- pages and images

    private Object image(String path) {
        if (path.startsWith("/static/upload/")) {
            int id = num(path.substring(15, path.lastIndexOf('.')));
            if (photoBytes.containsKey(id)) {
                return photoBytes.get(id);
            }
        }
        return placeholder;
    }

    private String page(String path) {
        String title;
        String body;
        if (path.equals("/non/agreement.html")) {
            title = "用户协议";
            body = "<p>一、用户注册时须提供真实的手机号码，并妥善保管账号与密码。</p>"
                    + "<p>二、订单提交后请在付款页面完成支付，未付款订单可随时撤销。</p>"
                    + "<p>三、商品价格以下单时页面显示为准，满99元免运费，否则收取运费10元。</p>"
                    + "<p>四、用户的个人信息仅用于配送与售后服务。</p>"
                    + "<p><button onclick=\"window.demo.clickOnAndroid()\">我已阅读</button></p><p id=\"tip\"></p>"
                    + "<script>function wave(){document.getElementById('tip').innerHTML='感谢阅读';}</script>";
        } else if (path.startsWith("/non/product/")) {
            JSONObject pr = products.get(num(path.substring(13, path.length() - 5)));
            if (pr == null) {
                return null;
            }
            title = pr.getString("name");
            body = "<p><img src=\"" + picPath(pr) + "\"/></p><p>¥" + pr.getDoubleValue("price") + pr.getString("unitPrice") + "</p>"
                    + (pr.getBooleanValue("meal") ? "<p>类型：" + dicName("meal", pr.getIntValue("mealType")) + "</p>"
                    : "<p>产地：" + pr.getString("place") + "</p>")
                    + "<p>" + pr.getString("desc") + "</p>";
        } else if (path.startsWith("/non/promo/")) {
            JSONObject item = null;
            for (Object o : seed.getJSONArray("carousel")) {
                if (((JSONObject) o).getIntValue("id") == num(path.substring(11, path.length() - 5))) {
                    item = (JSONObject) o;
                }
            }
            if (item == null) {
                return null;
            }
            title = item.getString("title");
            body = "<p>" + item.getString("text") + "</p>";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- catalogue

    private JSONObject carousel() {
        JSONArray list = new JSONArray();
        for (Object o : seed.getJSONArray("carousel")) {
            int id = ((JSONObject) o).getIntValue("id");
            list.add(obj("path", IMG + "banner" + id + ".png", "link", HOST + "non/promo/" + id + ".html"));
        }
        return okResult(obj("list", list));
    }

    private JSONObject dic(Map<String, String> p) {
        JSONArray entries = seed.getJSONObject("dics").getJSONArray(str(p, "type"));
        if (entries == null) {
            throw new Fail("未知的字典类型");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : entries) {
            rows.add(obj("id", ((JSONObject) o).getIntValue("id"), "name", ((JSONObject) o).getString("name")));
        }
        return page(rows, p);
    }

    private JSONObject typeRow(JSONObject type) {
        String pic = IMG + "t" + type.getIntValue("id") + ".png";
        return obj("id", type.getIntValue("id"), "name", type.getString("name"), "picPath", pic, "logo", pic);
    }

    private JSONObject smallTypes(Map<String, String> p) {
        int bigId = num(p.get("typeId"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : seed.getJSONArray("types")) {
            if (bigId == 0 || ((JSONObject) o).getIntValue("bigId") == bigId) {
                rows.add(typeRow((JSONObject) o));
            }
        }
        return page(rows, p);
    }

    private JSONObject topTypes() {
        JSONArray list = new JSONArray();
        for (Object id : seed.getJSONArray("topTypes")) {
            for (Object o : seed.getJSONArray("types")) {
                if (((JSONObject) o).getIntValue("id") == (Integer) id) {
                    list.add(typeRow((JSONObject) o));
                }
            }
        }
        return okResult(obj("list", list));
    }

    private JSONObject productRow(JSONObject pr) {
        boolean meal = pr.getBooleanValue("meal");
        return obj("id", pr.getIntValue("id"), "name", pr.getString("name"), "picPath", picPath(pr),
                "place", meal ? "" : pr.getString("place"),
                "sType", meal ? dicName("meal", pr.getIntValue("mealType")) : pr.getString("sType"),
                "price", pr.getDoubleValue("price"), "unitPrice", pr.getString("unitPrice"));
    }

    private JSONObject productsByType(Map<String, String> p) {
        int typeId = num(p.get("typeId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pr : products.values()) {
            if (!pr.getBooleanValue("meal") && (typeId == 0 || pr.getIntValue("typeId") == typeId)) {
                rows.add(productRow(pr));
            }
        }
        return page(rows, p);
    }

    private JSONObject search(Map<String, String> p) {
        String name = str(p, "name").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pr : products.values()) {
            if (!name.isEmpty() && pr.getString("name").contains(name)) {
                rows.add(productRow(pr));
            }
        }
        return page(rows, p);
    }

    private JSONObject productInfo(Map<String, String> p) {
        JSONObject pr = products.get(num(p.get("id")));
        if (pr == null) {
            return null;   // the app reads the dto unchecked: an unknown id is answered 404
        }
        int id = pr.getIntValue("id");
        JSONArray pics = new JSONArray();
        for (int i = 1; i <= pr.getIntValue("pics"); i++) {
            pics.add(obj("link", IMG + (pr.getBooleanValue("meal") ? "m" : "p") + id + "_" + i + ".png"));
        }
        JSONObject dto = obj("id", id, "name", pr.getString("name"), "price", pr.getDoubleValue("price"),
                "unitPrice", pr.getString("unitPrice"), "url", HOST + "non/product/" + id + ".html",
                "effectList", obj("list", pr.getJSONArray("effects")), "picPathList", obj("list", pics));
        return okResult(obj("map", obj("dto", dto)));
    }

    private JSONObject productComments(Map<String, String> p) {
        int pid = num(p.get("pid"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : comments) {
            if (c.getIntValue("pid") == pid) {
                JSONObject u = users.get(c.getIntValue("userId"));
                rows.add(0, obj("id", c.getIntValue("id"), "content", c.getString("content"), "star", c.getIntValue("star"),
                        "createTime", c.getString("createTime"), "screenname", u.getString("screenname"), "logo", userLogo(u)));
            }
        }
        return page(rows, p);
    }

    // ---------------------------------------------------------------- meals

    private JSONObject mealRow(JSONObject meal) {
        String pic = picPath(meal);
        JSONObject d = dietitians.get(meal.getIntValue("aid"));
        return obj("id", meal.getIntValue("id"), "name", meal.getString("name"), "logo", pic, "picPath", pic,
                "price", meal.getDoubleValue("price"), "unitPrice", meal.getString("unitPrice"),
                "typeName", dicName("meal", meal.getIntValue("mealType")),
                "realName", d == null ? "" : d.getString("realName"));
    }

    private JSONObject topMeals(Map<String, String> p) {
        if (!str(p, "type").equals("meal")) {
            throw new Fail("未知的类型");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pr : products.values()) {
            if (pr.getBooleanValue("meal") && pr.getBooleanValue("top")) {
                rows.add(mealRow(pr));
            }
        }
        return page(rows, p);
    }

    private JSONObject searchMeal(Map<String, String> p) {
        int typeId = num(p.get("typeId"));
        int ageId = num(p.get("ageId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pr : products.values()) {
            if (pr.getBooleanValue("meal") && (typeId == 0 || pr.getIntValue("mealType") == typeId)
                    && (ageId == 0 || pr.getIntValue("ageId") == ageId)) {
                rows.add(mealRow(pr));
            }
        }
        return page(rows, p);
    }

    private JSONObject mealsOfDietitian(Map<String, String> p) {
        int aid = num(p.get("accountId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pr : products.values()) {
            if (pr.getBooleanValue("meal") && pr.getIntValue("aid") == aid) {
                rows.add(mealRow(pr));
            }
        }
        return page(rows, p);
    }

    // ---------------------------------------------------------------- dietitians

    private boolean follows(int userId, int did) {
        for (JSONObject f : follows) {
            if (f.getIntValue("userId") == userId && f.getIntValue("did") == did) {
                return true;
            }
        }
        return false;
    }

    private JSONObject dietitianRow(JSONObject d) {
        int id = d.getIntValue("id");
        int count = 0;
        for (JSONObject f : follows) {
            if (f.getIntValue("did") == id) {
                count++;
            }
        }
        return obj("id", id, "realName", d.getString("realName"), "levelName", dicName("level", d.getIntValue("levelId")),
                "provinceName", d.getString("provinceName"),
                "logo", IMG + "d" + id + ".png", "workTime", d.getString("workTime"), "interestCount", count,
                "star", d.getFloatValue("star"));
    }

    private JSONObject dietitianList(Map<String, String> p) {
        int majorId = num(p.get("majorId"));
        int levelId = num(p.get("levelId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : dietitians.values()) {
            if ((majorId == 0 || d.getIntValue("majorId") == majorId) && (levelId == 0 || d.getIntValue("levelId") == levelId)) {
                rows.add(dietitianRow(d));
            }
        }
        return page(rows, p);
    }

    private JSONObject dietitianDetail(Map<String, String> p) {
        JSONObject d = dietitians.get(num(p.get("did")));
        if (d == null) {
            throw new Fail("营养师不存在");
        }
        JSONObject r = ok("");
        r.put("detail", d.getString("detail"));
        return r;
    }

    private JSONObject follow(Map<String, String> p) {
        int userId = user(p);
        int did = num(p.get("did"));
        if (!dietitians.containsKey(did)) {
            throw new Fail("营养师不存在");
        }
        for (Iterator<JSONObject> it = follows.iterator(); it.hasNext(); ) {
            JSONObject f = it.next();
            if (f.getIntValue("userId") == userId && f.getIntValue("did") == did) {
                it.remove();
                return ok("取消关注成功");
            }
        }
        follows.add(obj("userId", userId, "did", did));
        return ok("关注成功");
    }

    private JSONObject followed(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : dietitians.values()) {
            if (follows(userId, d.getIntValue("id"))) {
                rows.add(dietitianRow(d));
            }
        }
        return page(rows, p);
    }

    private JSONObject addConsult(Map<String, String> p) {
        int userId = user(p);
        int did = num(p.get("did"));
        if (!dietitians.containsKey(did)) {
            throw new Fail("营养师不存在");
        }
        for (Iterator<JSONObject> it = consults.iterator(); it.hasNext(); ) {
            JSONObject c = it.next();
            if (c.getIntValue("userId") == userId && c.getIntValue("did") == did) {
                it.remove();
            }
        }
        consults.add(obj("userId", userId, "did", did, "time", now()));
        return ok("咨询记录已保存");
    }

    private JSONObject consultedDietitians(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : consults) {
            if (c.getIntValue("userId") == userId) {
                int did = c.getIntValue("did");
                rows.add(0, obj("id", did, "realName", dietitians.get(did).getString("realName"), "logo", IMG + "d" + did + ".png"));
            }
        }
        return page(rows, p);
    }

    private JSONObject consultingUsers(Map<String, String> p) {
        int userId = user(p);
        if (!dietitians.containsKey(userId)) {
            throw new Fail("您不是营养师");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : consults) {
            if (c.getIntValue("did") == userId) {
                JSONObject u = users.get(c.getIntValue("userId"));
                rows.add(0, obj("id", u.getIntValue("id"), "realName", u.getString("screenname"), "logo", userLogo(u)));
            }
        }
        return page(rows, p);
    }

    // ---------------------------------------------------------------- account

    private JSONObject sendCode(Map<String, String> p) {
        String phone = str(p, "num").trim();
        String type = str(p, "type");
        if (phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (type.equals("reg")) {
            if (userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
        } else if (type.equals("backPwd")) {
            if (userByPhone(phone) == null) {
                throw new Fail("该手机号未注册");
            }
        } else {
            throw new Fail("验证码类型不正确");
        }
        codes.put(phone + "|" + type, String.format("%06d", random.nextInt(1000000)));
        return ok("验证码发送成功");
    }

    /** checks the code issued to this phone for this purpose and uses it up */
    private void useCode(String phone, String type, String code) {
        String issued = codes.get(phone + "|" + type);
        if (issued == null || !issued.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        codes.remove(phone + "|" + type);
    }

    private JSONObject register(Map<String, String> p) {
        String phone = str(p, "name").trim();
        if (phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        if (str(p, "pwd").isEmpty()) {
            throw new Fail("请输入密码");
        }
        useCode(phone, "reg", str(p, "code"));
        int id = newId();
        users.put(id, obj("id", id, "phone", phone, "pwd", str(p, "pwd"), "screenname", phone,
                "birthday", "1990-01-01", "sex", "", "utype", "MEM"));
        message(id, "欢迎注册，祝您购物愉快！");
        return ok("注册成功");
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject u = userByPhone(str(p, "username").trim());
        if (u == null || !u.getString("pwd").equalsIgnoreCase(str(p, "password"))) {
            throw new Fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getIntValue("id"));
        JSONObject r = ok("登录成功");
        r.put("au_token", token);
        r.put("ry_token", "ry" + UUID.randomUUID().toString().replace("-", ""));
        r.put("userId", u.getIntValue("id"));
        r.put("screenname", u.getString("screenname"));
        r.put("utype", u.getString("utype"));
        r.put("logo", userLogo(u));
        return r;
    }

    private JSONObject logout(Map<String, String> p) {
        user(p);
        tokens.remove(p.get("token"));
        return ok("退出成功");
    }

    private JSONObject findPwd(Map<String, String> p) {
        String phone = str(p, "num").trim();
        JSONObject u = userByPhone(phone);
        if (u == null) {
            throw new Fail("请先获取验证码");
        }
        if (str(p, "pwd").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        useCode(phone, "backPwd", str(p, "code"));
        u.put("pwd", str(p, "pwd"));
        return ok("密码重置成功");
    }

    private JSONObject updatePwd(Map<String, String> p) {
        JSONObject u = users.get(user(p));
        if (!u.getString("pwd").equalsIgnoreCase(str(p, "oldpwd"))) {
            throw new Fail("原密码错误");
        }
        if (str(p, "pwd").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        u.put("pwd", str(p, "pwd"));
        return ok("密码修改成功，请重新登录");
    }

    private JSONObject getInfo(Map<String, String> p) {
        JSONObject u = users.get(user(p));
        String sex = u.getString("sex");
        return okResult(obj("uname", u.getString("phone"), "sname", u.getString("screenname"), "birthday", u.getString("birthday"),
                "sex", sex.equals("true") ? "男" : sex.equals("false") ? "女" : ""));
    }

    private JSONObject saveInfo(Map<String, String> p) {
        JSONObject u = users.get(user(p));
        if (!str(p, "sname").trim().isEmpty()) {
            u.put("screenname", str(p, "sname").trim());
        }
        if (!str(p, "birthday").isEmpty()) {
            u.put("birthday", str(p, "birthday"));
        }
        if (p.containsKey("sex")) {
            u.put("sex", str(p, "sex"));
        }
        return ok("保存成功");
    }

    private JSONObject getPortrait(Map<String, String> p) {
        JSONObject u = users.get(user(p));
        JSONObject r = ok("");
        r.put("logo", userLogo(u));
        r.put("id", u.getIntValue("photo") > 0 ? String.valueOf(u.getIntValue("photo")) : "");
        return r;
    }

    private JSONObject updatePortrait(Map<String, String> p) {
        int userId = user(p);
        JSONObject photo = photos.get(num(p.get("pid")));
        if (photo == null || photo.getIntValue("userId") != userId) {
            throw new Fail("图片不存在");
        }
        users.get(userId).put("photo", num(p.get("pid")));
        return ok("头像更新成功");
    }

    private JSONObject upload(Map<String, String> p, Map<String, byte[]> files) {
        int userId = user(p);
        if (files.isEmpty()) {
            throw new Fail("请选择图片");
        }
        byte[] data = files.values().iterator().next();
        int id = newId();
        boolean jpeg = data.length > 1 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        String path = HOST + "static/upload/" + id + (jpeg ? ".jpg" : ".png");
        photos.put(id, obj("userId", userId, "path", path));
        photoBytes.put(id, data);
        JSONObject r = ok("上传成功");
        r.put("id", id);
        r.put("path", path);
        return r;
    }

    private JSONObject hasUnRead(Map<String, String> p) {
        int userId = user(p);
        boolean unread = false;
        for (JSONObject m : messages) {
            unread |= m.getIntValue("userId") == userId && !m.getBooleanValue("read");
        }
        JSONObject r = ok("");
        r.put("hasUnRead", unread);
        return r;
    }

    private JSONObject messageList(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : messages) {
            if (m.getIntValue("userId") == userId) {
                rows.add(0, obj("id", m.getIntValue("id"), "content", m.getString("content"), "wordTime", m.getString("wordTime")));
                m.put("read", true);
            }
        }
        return page(rows, p);
    }

    private JSONObject version() {
        JSONObject app = seed.getJSONObject("app");
        return okResult(obj("version", app.getIntValue("version"), "desc", app.getString("desc"),
                "downLink", HOST + app.getString("downLink")));
    }

    // ---------------------------------------------------------------- cart

    private JSONObject cartAdd(Map<String, String> p) {
        int userId = user(p);
        int productId = num(p.get("productId"));
        int count = Math.max(num(p.get("num")), 1);
        if (!products.containsKey(productId)) {
            throw new Fail("商品不存在");
        }
        for (JSONObject c : carts) {
            if (c.getIntValue("userId") == userId && c.getIntValue("productId") == productId) {
                c.put("num", Math.min(c.getIntValue("num") + count, 20));
                return ok("加入购物车成功");
            }
        }
        carts.add(obj("id", newId(), "userId", userId, "productId", productId, "num", Math.min(count, 20)));
        return ok("加入购物车成功");
    }

    private JSONObject cartList(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : carts) {
            if (c.getIntValue("userId") == userId) {
                JSONObject pr = products.get(c.getIntValue("productId"));
                rows.add(obj("id", c.getIntValue("id"), "productId", pr.getIntValue("id"), "name", pr.getString("name"),
                        "price", pr.getDoubleValue("price"), "unitPrice", pr.getString("unitPrice"), "logo", picPath(pr),
                        "num", c.getIntValue("num"), "check", false));
            }
        }
        return page(rows, p);
    }

    private JSONObject cartSetNum(Map<String, String> p) {
        JSONObject c = find(carts, num(p.get("id")), user(p));
        int count = num(p.get("num"));
        if (c == null) {
            throw new Fail("购物车商品不存在");
        }
        if (count < 1 || count > 20) {
            throw new Fail("数量应在1到20之间");
        }
        c.put("num", count);
        return ok("修改成功");
    }

    private JSONObject cartDelete(Map<String, String> p) {
        JSONObject c = find(carts, num(p.get("id")), user(p));
        if (c == null) {
            throw new Fail("购物车商品不存在");
        }
        carts.remove(c);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- addresses

    private static JSONObject addressRow(JSONObject a) {
        return obj("id", a.getIntValue("id"), "name", a.getString("name"), "phone", a.getString("phone"),
                "province", a.getString("province"), "address", a.getString("address"), "isDef", a.getBooleanValue("isDef"));
    }

    private JSONObject addressList(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : addresses) {
            if (a.getIntValue("userId") == userId) {
                rows.add(addressRow(a));
            }
        }
        return page(rows, p);
    }

    private void makeDefault(int userId, JSONObject address) {
        for (JSONObject a : addresses) {
            if (a.getIntValue("userId") == userId) {
                a.put("isDef", a == address);
            }
        }
    }

    private JSONObject addressAdd(Map<String, String> p) {
        int userId = user(p);
        if (str(p, "receiver").trim().isEmpty() || str(p, "phone").trim().isEmpty() || str(p, "address").trim().isEmpty()) {
            throw new Fail("请填写完整的收货信息");
        }
        boolean first = true;
        for (JSONObject a : addresses) {
            first &= a.getIntValue("userId") != userId;
        }
        JSONObject address = obj("id", newId(), "userId", userId, "name", str(p, "receiver").trim(), "phone", str(p, "phone").trim(),
                "province", str(p, "pro"), "address", str(p, "address").trim(), "isDef", false);
        addresses.add(address);
        if (first || str(p, "isDef").equals("true")) {
            makeDefault(userId, address);
        }
        return ok("添加成功");
    }

    private JSONObject addressDelete(Map<String, String> p) {
        int userId = user(p);
        JSONObject address = find(addresses, num(p.get("id")), userId);
        if (address == null) {
            throw new Fail("地址不存在");
        }
        addresses.remove(address);
        if (address.getBooleanValue("isDef")) {
            for (JSONObject a : addresses) {
                if (a.getIntValue("userId") == userId) {
                    makeDefault(userId, a);
                    break;
                }
            }
        }
        return ok("删除成功");
    }

    private JSONObject addressSetDefault(Map<String, String> p) {
        int userId = user(p);
        JSONObject address = find(addresses, num(p.get("id")), userId);
        if (address == null) {
            throw new Fail("地址不存在");
        }
        makeDefault(userId, address);
        return ok("设置成功");
    }

    private JSONObject addressDefault(Map<String, String> p) {
        int userId = user(p);
        JSONArray list = new JSONArray();
        for (JSONObject a : addresses) {
            if (a.getIntValue("userId") == userId && a.getBooleanValue("isDef")) {
                list.add(addressRow(a));
            }
        }
        return okResult(obj("list", list));
    }

    // ---------------------------------------------------------------- orders

    /** freight in yuan for a goods total in yuan: free from 99 yuan, else 10 */
    private static int fee(long yuan) {
        return yuan >= 99 ? 0 : 10;
    }

    private JSONObject freight(Map<String, String> p) {
        int fee = fee(num(p.get("price")));
        return okResult(obj("map", obj("fee", fee, "feeshow", fee == 0 ? "免运费" : "¥" + fee)));
    }

    private JSONObject confirmOrder(Map<String, String> p) {
        int userId = user(p);
        List<JSONObject> rows = new ArrayList<>();
        for (String piece : str(p, "ids").split(",")) {
            if (piece.trim().isEmpty()) {
                continue;
            }
            JSONObject c = find(carts, num(piece), userId);
            if (c == null) {
                throw new Fail("购物车商品不存在");
            }
            if (!rows.contains(c)) {
                rows.add(c);
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("请选择商品");
        }
        if (find(addresses, num(p.get("reId")), userId) == null) {
            throw new Fail("请选择默认收货地址");
        }
        long goods = 0;
        JSONArray items = new JSONArray();
        for (JSONObject c : rows) {
            JSONObject pr = products.get(c.getIntValue("productId"));
            goods += cents(pr) * c.getIntValue("num");
            items.add(obj("id", newId(), "productId", pr.getIntValue("id"), "name", pr.getString("name"), "picPath", picPath(pr),
                    "price", pr.getDoubleValue("price"), "unitPrice", pr.getString("unitPrice"), "count", c.getIntValue("num")));
        }
        int freight = fee(goods / 100);
        int id = newId();
        String orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        orders.add(obj("id", id, "userId", userId, "num", orderNum, "createTime", now(), "status", "waitpay",
                "totalPrice", (int) (goods + freight * 100), "freight", freight, "words", str(p, "words"),
                "reId", num(p.get("reId")), "items", items, "expressNum", "", "expressCode", "", "key", "",
                "steps", new JSONArray()));
        carts.removeAll(rows);
        message(userId, "您的订单" + orderNum + "已提交，应付¥" + yuan(goods + freight * 100) + "，请尽快付款");
        JSONObject r = ok("订单提交成功");
        r.put("id", id);
        r.put("num", orderNum);
        return r;
    }

    private JSONObject order(Map<String, String> p, String status, String refusal) {
        JSONObject o = find(orders, num(p.get("id")), user(p));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        if (status != null && !o.getString("status").equals(status)) {
            throw new Fail(refusal);
        }
        return o;
    }

    private JSONObject orderList(Map<String, String> p) {
        int userId = user(p);
        String status = str(p, "status");
        boolean known = false;
        for (String s : ORDER_STATUS) {
            known |= s.equals(status);
        }
        if (!known) {
            throw new Fail("订单状态不正确");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("userId") == userId && o.getString("status").equals(status)) {
                rows.add(0, obj("id", o.getIntValue("id"), "num", o.getString("num"), "createTime", o.getString("createTime"),
                        "totalPrice", o.getIntValue("totalPrice"), "freight", o.getIntValue("freight"), "status", status,
                        "expressNum", o.getString("expressNum"), "expressCode", o.getString("expressCode"), "key", o.getString("key")));
            }
        }
        return page(rows, p);
    }

    private JSONObject undoOrder(Map<String, String> p) {
        order(p, "waitpay", "该订单不能撤销").put("status", "undo");
        return ok("订单已撤销");
    }

    private void step(JSONObject order, String text) {
        order.getJSONArray("steps").add(obj("time", now(), "context", text));
    }

    private JSONObject payOrder(Map<String, String> p) {
        JSONObject o = order(p, "waitpay", "该订单不能支付");
        o.put("status", "waitreceive");
        o.put("expressCode", "shunfeng");
        o.put("expressNum", "SF" + (1000000000L + random.nextInt(1000000000)));
        o.put("key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        step(o, "您的订单已付款，商家正在备货");
        step(o, "商品已出库");
        step(o, "快递员已揽件，运单号" + o.getString("expressNum"));
        return ok("支付成功");
    }

    private JSONObject confirmReceive(Map<String, String> p) {
        JSONObject o = order(p, "waitreceive", "该订单不能确认收货");
        o.put("status", "waitevaluate");
        step(o, "已签收，感谢使用");
        return ok("已确认收货");
    }

    private JSONObject evaluate(Map<String, String> p) {
        JSONObject o = order(p, "waitevaluate", "该订单不能评价");
        o.put("status", "finish");
        List<Integer> done = new ArrayList<>();
        for (Object item : o.getJSONArray("items")) {
            int pid = ((JSONObject) item).getIntValue("productId");
            if (!done.contains(pid)) {
                done.add(pid);
                comments.add(obj("id", newId(), "pid", pid, "userId", o.getIntValue("userId"), "content", str(p, "comment"),
                        "star", num(p.get("star")), "createTime", now()));
            }
        }
        return ok("评价成功");
    }

    private JSONObject orderItems(Map<String, String> p) {
        return okResult(obj("list", order(p, null, null).getJSONArray("items")));
    }

    /** tracking steps, newest first, by tracking number (nu) as the carrier would answer */
    private JSONObject logistics(Map<String, String> p) {
        for (JSONObject o : orders) {
            if (str(p, "nu").equals(o.getString("expressNum"))) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object s : o.getJSONArray("steps")) {
                    rows.add(0, (JSONObject) s);
                }
                return page(rows, p);
            }
        }
        throw new Fail("暂无物流信息");
    }
}
