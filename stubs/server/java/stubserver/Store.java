// Stand-in for the app backend's database: an in-memory store, seeded from seed.json at start.
// Tests read and change its public fields (synchronize on the store while the server runs).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    static final Gson G = new Gson();

    // seeded catalogue and texts (field names as the app's beans)
    public String agentRate;
    public List<String> scroll, schoolTags, classTags;
    public List<Integer> signRewards;
    public JsonObject newProfile, vip, packages, tasks, areas;
    public List<JsonObject> subjects, banners, texts, posters, contactWays, guides;
    /** clues on sale; a bought clue moves to its buyer's {@link User#clues} */
    public List<JsonObject> clues;
    public List<User> users;

    // runtime state
    public Map<String, String> imgCodes = new HashMap<>();   // captcha time -> code
    public Map<String, String> smsKeys = new HashMap<>();    // sms key -> "phone:code"
    public Map<String, String> lastSms = new HashMap<>();    // phone -> last sms code
    public Map<String, JsonObject> payOrders = new LinkedHashMap<>(); // orderNo -> pay order
    public Map<String, byte[]> files = new HashMap<>();      // Qiniu key -> content
    public Set<String> qiniuTokens = new HashSet<>();
    public List<JsonObject> feedback = new ArrayList<>();
    int seq = 5000;

    public static class User {
        public int id, role = 2, orgStatus, realNameStatus, beans, points, signDays;
        public double money;
        public String phone, token, payPassword, lastSign, schoolName = "";
        /** card data in SchoolDetailBean's names: title, logo, tags, wechat, proviceName, cityName, zoneName, address, introduce, bannerList, environmentList */
        public JsonObject profile, wechat, join;
        public Set<String> tiers = new HashSet<>(), zones = new HashSet<>();
        public List<JsonObject> clues = new ArrayList<>(), beanLog = new ArrayList<>(), pointLog = new ArrayList<>(),
                orders = new ArrayList<>(), withdrawals = new ArrayList<>(), teachers = new ArrayList<>(),
                classes = new ArrayList<>(), invites = new ArrayList<>(), profits = new ArrayList<>();
    }

    static Store load(String host) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        byte[] b = in != null ? in.readAllBytes()
                : Files.readAllBytes(Path.of(System.getProperty("stub.seed", "stubs/server/resources/seed.json")));
        return G.fromJson(new String(b, StandardCharsets.UTF_8).replace("{host}", host), Store.class);
    }

    public User user(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    int next() {
        return ++seq;
    }
}
