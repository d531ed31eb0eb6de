// Stand-in for the app's real server, which can't be had: the in-memory data of the replacement
// server, read from seed.json at start and changed by the requests.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server holds. Picture strings starting with "@/" are relative to the server's
 * base URL. People are named by a key: "m" + id for a master, "u" + id for a buyer.
 */
public class Data {

    public List<Master> masters = new ArrayList<>();
    public List<Buyer> buyers = new ArrayList<>();
    public List<Tag> tags = new ArrayList<>();
    public List<Tag> labels = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<OrderPic> order_pics = new ArrayList<>();
    public List<Income> incomes = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Express> express = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<SmsCode> codes = new ArrayList<>();
    public Map<Integer, byte[]> uploads = new HashMap<>();
    public int nextId = 10000;

    public static class Master {
        public int id;
        public String phone;
        public String password;
        public String one_login;
        public String name;
        public String logo;
        public String icon;
        public String part;
        public String address;
        public String content;
        public String two_code;
        public String service_call;
        public int fl_id;
        public List<Integer> tags = new ArrayList<>();
        public List<Picture> photo = new ArrayList<>();
        public List<Picture> technology = new ArrayList<>();
        public List<Life> life = new ArrayList<>();
        public List<Template> free = new ArrayList<>();
    }

    public static class Picture {
        public String pic;
        public String content;
    }

    public static class Life {
        public String time;
        public String content;
        public List<String> pics = new ArrayList<>();
    }

    /** type 1 video, 2 pictures, 3 pictures with text. */
    public static class Template {
        public int free_id;
        public String name;
        public int type;
        public String video;
        public List<Picture> pics = new ArrayList<>();
    }

    public static class Buyer {
        public int id;
        public String name;
        public String logo;
        public String phone;
        public String from;
    }

    public static class Tag {
        public int id;
        public String tag;
    }

    public static class Category {
        public int fl_id;
        public String name;
        public List<Option> materials = new ArrayList<>();
        public List<ThemeGroup> themes = new ArrayList<>();
    }

    public static class Option {
        public int id;
        public String name;
    }

    public static class ThemeGroup {
        public int tag_id;
        public String tag_name;
        public List<Option> leaves = new ArrayList<>();
    }

    public static class Work {
        public int zp_id;
        public int ds_id;
        public String name;
        public String topprice;
        public String downprice;
        public String list_content;
        public String content;
        public String time;
        public String stock;
        public String customized_content;
        public String address;
        public List<Integer> tags = new ArrayList<>();
        public List<Param> cs = new ArrayList<>();
        public List<String> pics = new ArrayList<>();
        public List<String> xqpic = new ArrayList<>();
    }

    public static class Param {
        public String title;
        public String content;
    }

    public static class Goods {
        public int id;
        public String author;
        public String name;
        public String content;
        public List<String> pics = new ArrayList<>();
        public String tag;
        public int fl_id;
        public String material;
        public String theme;
        public String price;
        public int ds_id;
        public String addtime;
        public List<String> collectors = new ArrayList<>();
    }

    /** A comment on goods; parent is the comment it replies to, 0 for a first-level one. */
    public static class Comment {
        public int id;
        public int hw_id;
        public int parent;
        public String author;
        public String content;
        public String addtime;
        public List<String> likers = new ArrayList<>();
    }

    /** A buyer's evaluation of a master after an order. */
    public static class Evaluation {
        public int id;
        public int ds_id;
        public int user_id;
        public int order_id;
        public int grade;
        public String content;
        public String tag;
        public String from;
        public String addtime;
        public String reply;
        public List<String> pics = new ArrayList<>();
    }

    /**
     * o_type "1" custom, "2" purchase of a work. status 1 待接单, 2 待支付, 3 待发货, 4 待收货,
     * 5 待评价, 6 待处理, 7 已完成, 8 已拒绝, 9 已处理, 10 无效.
     */
    public static class Order {
        public int id;
        public String title;
        public String o_type;
        public int status;
        public int ds_id;
        public int user_id;
        public int zp_id;
        public String name;
        public String user_content;
        public String material;
        public String theme;
        public String down_price;
        public String top_price;
        public String hope_time;
        public List<String> refer_pics = new ArrayList<>();
        public String m_price;
        public String p_price;
        public String o_price;
        public String all_price;
        public String num;
        public String freight;
        public String proportion;
        public String work_time;
        public String material_sup;
        public String theme_sup;
        public String material_yn;
        public String plan_yn;
        public String receivename;
        public String receivephone;
        public String receiveaddress;
        public int express_id;
        public String logistics_number;
        public List<Trace> traces = new ArrayList<>();
        public String need_time;
        public String accept_time;
        public String pay_time;
        public String send_time;
        public String get_time;
        public String evaluate_time;
        public String service_time;
        public String service_end_time;
        public String cancel_time;
        public String system_content;
        public boolean deleted;
    }

    /** type 1 material pictures, 2 design pictures. */
    public static class OrderPic {
        public int id;
        public int order_id;
        public int type;
        public String url;
    }

    public static class Trace {
        public String time;
        public String station;
    }

    /** type is 冻结中, 收入 or 正在打款. */
    public static class Income {
        public int id;
        public int ds_id;
        public int order_id;
        public String order_name;
        public String money;
        public String type;
        public String addtime;
    }

    /** sign 1 service, 2 the master; type 1 text, 2 web card (body is its article). */
    public static class Message {
        public int id;
        public int ds_id;
        public int sign;
        public int type;
        public String title;
        public String content;
        public String url;
        public String time;
        public String body;
    }

    public static class Express {
        public int id;
        public String name;
        public String code;
        public String logo;
    }

    public static class Feedback {
        public int id;
        public int ds_id;
        public String content;
        public String addtime;
    }

    public static class SmsCode {
        public String phone;
        public String type;
        public String code;
        public String addtime;
    }

    /** Reads the seed from the classpath resource server/seed.json, else stubs/server/seed.json. */
    public static Data load() throws IOException {
        InputStream in = Data.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            File file = new File("stubs/server/seed.json");
            if (!file.exists()) {
                throw new IOException("seed data not found: server/seed.json");
            }
            in = new FileInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    public int newId() {
        return nextId++;
    }

    public Master master(int id) {
        for (Master m : masters) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Buyer buyer(int id) {
        for (Buyer b : buyers) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    public Category category(int flId) {
        for (Category c : categories) {
            if (c.fl_id == flId) {
                return c;
            }
        }
        return null;
    }

    public Work work(int id) {
        for (Work w : works) {
            if (w.zp_id == id) {
                return w;
            }
        }
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Evaluation evaluation(int id) {
        for (Evaluation e : evaluations) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Express express(int id) {
        for (Express e : express) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    public Message message(int id) {
        for (Message m : messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Template template(int freeId) {
        for (Master m : masters) {
            for (Template t : m.free) {
                if (t.free_id == freeId) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The name of a person key ("m1", "u201"), or "" if unknown. */
    public String nameOf(String key) {
        if (key != null && key.startsWith("m")) {
            Master m = master(Api.toInt(key.substring(1)));
            return m == null ? "" : m.name;
        }
        if (key != null && key.startsWith("u")) {
            Buyer b = buyer(Api.toInt(key.substring(1)));
            return b == null ? "" : b.name;
        }
        return "";
    }

    /** The avatar of a person key, or "" if unknown. */
    public String logoOf(String key) {
        if (key != null && key.startsWith("m")) {
            Master m = master(Api.toInt(key.substring(1)));
            return m == null ? "" : m.logo;
        }
        if (key != null && key.startsWith("u")) {
            Buyer b = buyer(Api.toInt(key.substring(1)));
            return b == null ? "" : b.logo;
        }
        return "";
    }
}
