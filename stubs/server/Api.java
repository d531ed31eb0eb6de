// Stand-in for the app's real server, which can't be had: the routes of
// com.obbero.http.HttpService, each computing its reply from the data and the request.
package server;

import server.ApiServer.Request;
import server.Data.Buyer;
import server.Data.Category;
import server.Data.Comment;
import server.Data.Evaluation;
import server.Data.Express;
import server.Data.Goods;
import server.Data.Income;
import server.Data.Life;
import server.Data.Master;
import server.Data.Message;
import server.Data.Option;
import server.Data.Order;
import server.Data.OrderPic;
import server.Data.Param;
import server.Data.Picture;
import server.Data.Tag;
import server.Data.Template;
import server.Data.ThemeGroup;
import server.Data.Trace;
import server.Data.Work;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Replies are maps that Gson writes as the JSON the app's beans read: state 1 on success, else a
 * message; ids as strings; lists always present; null values left out.
 */
public class Api {

    private static final int PAGE_SIZE = 10;

    private final Data data;
    private final String baseUrl;
    private final Random random = new Random();

    public Api(Data data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    public Map<String, Object> call(String route, Request r) {
        if (route == null) {
            return reply(0, "unknown route");
        }
        switch (route) {
            case "default/login/sendCode": return sendCode(r);
            case "default/masterlogin/doLogin": return doLogin(r);
            case "default/login/user_tag_list": return userTagList();
            case "default/masterlogin/m_choose_tag": return chooseTag(r, true);
            case "default/masterlogin/m_close_tag": return chooseTag(r, false);
            case "default/homepage/ds_list": return dsList(r);
            case "default/homepage/ds_detail": return dsDetail(r);
            case "default/homepage/ds_photodetail": return dsPhotoDetail(r);
            case "default/homepage/ds_lifedetail": return dsLifeDetail(r);
            case "default/homepage/ds_picdetail": return dsPicDetail(r);
            case "default/homepage/dszp_list": return dszpList(r);
            case "default/homepage/zp_detail": return zpDetail(r);
            case "default/homepage/dsfl_list": return dsflList();
            case "default/homepage/m_pl_list": return mplList(r);
            case "default/mastermehome/reply": return replyEvaluation(r);
            case "default/mastermehome/error_feedback": return errorFeedback(r);
            case "default/hw/hw_tag_list": return hwTagList();
            case "default/masterorder/classify_detail": return classifyDetail(r);
            case "default/masterorder/classify_theme_detail": return classifyThemeDetail(r);
            case "default/hw/uploadPic": return uploadPic(r);
            case "default/hw/m_hw_fb": return publishGoods(r);
            case "default/hw/hw_list": return hwList(r);
            case "default/hw/hw_detail": return hwDetail(r);
            case "default/hw/m_hw_sc": return collect(r, true);
            case "default/hw/m_qx_hwsc": return collect(r, false);
            case "default/hw/hwpl_list": return hwplList(r);
            case "default/hw/m_hw_pl": return commentGoods(r);
            case "default/order/hwpl_reply": return replyComment(r);
            case "default/hw/m_hw_agree": return likeComment(r);
            case "default/mastermehome/myComment": return myComment(r);
            case "default/mastermehome/m_order_list": return orderList(r);
            case "default/mastermehome/need_detail": return needDetail(r);
            case "default/masterorder/accept_order": return acceptOrder(r);
            case "default/masterorder/reject_order": return rejectOrder(r);
            case "default/masterorder/master_send_order": return masterSendOrder(r);
            case "default/mastermehome/send_order": return sendOrder(r);
            case "default/masterorder/order_master_adjust": return adjustOrder(r);
            case "default/order/order_pay_page": return orderPage(r, false);
            case "default/order/order_stay_page": return orderPage(r, false);
            case "default/order/order_send_page": return orderPage(r, true);
            case "default/mastermehome/ds_order_page": return dsOrderPage(r);
            case "default/masterorder/order_pic_add1": return addOrderPics(r);
            case "default/order/order_pic_del": return deleteOrderPic(r);
            case "default/mastermehome/judgment_address": return judgmentAddress(r);
            case "default/masterorder/order_send": return shipOrder(r);
            case "default/mastermehome/order_type": return orderType(r);
            case "default/mastermehome/order_title": return orderTitle(r);
            case "default/order/order_user_del": return deleteOrder(r);
            case "default/order/express_list": return expressList();
            case "default/order/getOrderTracesByJson": return orderTraces(r);
            case "default/mastermehome/myinput_list": return incomeList(r);
            case "default/mastermehome/mySysteminfo": return systemInfo(r);
            case "default/mastermehome/systeminfo_reply": return replySystemInfo(r);
            default: return reply(0, "unknown route");
        }
    }

    // ---- login and tags

    private Map<String, Object> sendCode(Request r) {
        String phone = r.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return reply(0, "请输入正确的手机号");
        }
        if (masterByPhone(phone) == null) {
            return reply(0, "该手机号未注册");
        }
        Data.SmsCode code = new Data.SmsCode();
        code.phone = phone;
        code.type = r.get("type");
        code.code = String.format("%06d", random.nextInt(1000000));
        code.addtime = now();
        data.codes.add(code);
        System.out.println("sendCode " + phone + ": " + code.code);
        return reply(1, "验证码已发送");
    }

    private Map<String, Object> doLogin(Request r) {
        Master m = masterByPhone(r.get("account"));
        if (m == null || !m.password.equals(r.get("password"))) {
            return reply(0, "账号或密码错误");
        }
        Map<String, Object> b = reply(1, "登录成功");
        b.putAll(obj("id", s(m.id), "account", m.phone, "token", token(m), "name", m.name,
                "logo", url(m.logo), "part", m.part, "address", m.address, "oneLogin", m.one_login,
                "two_code", url(m.two_code), "service_call", m.service_call, "fl_id", s(m.fl_id),
                "hx_id", "m_id" + m.id));
        return b;
    }

    private Map<String, Object> userTagList() {
        List<Object> list = new ArrayList<>();
        for (Tag t : data.tags) {
            list.add(obj("id", s(t.id), "tag", t.tag, "name", t.tag));
        }
        return listReply("tag_list", list);
    }

    /** Chooses or closes a tag; a master keeps at most three, and choosing ends the first login. */
    private Map<String, Object> chooseTag(Request r, boolean choose) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        Tag tag = null;
        for (Tag t : data.tags) {
            if (t.id == toInt(r.get("tag_id"))) {
                tag = t;
            }
        }
        if (tag == null) {
            return reply(0, "标签不存在");
        }
        if (!choose) {
            m.tags.remove(Integer.valueOf(tag.id));
            return reply(1, "已取消");
        }
        if (!m.tags.contains(tag.id)) {
            if (m.tags.size() >= 3) {
                return reply(0, "最多选择三个");
            }
            m.tags.add(tag.id);
        }
        m.one_login = "0";
        return reply(1, "已选择");
    }

    // ---- the master's homepage

    private Map<String, Object> dsList(Request r) {
        int type = toInt(r.get("type"));
        List<Object> list = new ArrayList<>();
        for (Master m : data.masters) {
            if (type <= 0 || m.fl_id == type) {
                list.add(masterBean(m));
            }
        }
        return listReply("dslist", page(list, r.get("page")));
    }

    private Map<String, Object> dsDetail(Request r) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return reply(0, "大师不存在");
        }
        Category c = data.category(m.fl_id);
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("ds_id", s(m.id), "name", m.name, "logo", url(m.logo), "part", m.part,
                "fl_id", s(m.fl_id), "fl_name", c == null ? "" : c.name, "icon", url(m.icon),
                "content", m.content, "address", m.address));
        b.put("photo", pictures(m.photo, "photo_pic"));
        b.put("technology", pictures(m.technology, "free_pic"));
        b.put("free", templates(m));
        b.put("life", lives(m));
        List<Evaluation> evaluations = evaluationsOf(m.id);
        if (!evaluations.isEmpty()) {
            Map<String, Object> pl = evaluationBean(evaluations.get(0));
            pl.put("pl_num", s(evaluations.size()));
            b.put("pl", pl);
        }
        return b;
    }

    private Map<String, Object> dsPhotoDetail(Request r) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return fail("大师不存在", "photo");
        }
        return listReply("photo", pictures(m.photo, "photo_pic"));
    }

    private Map<String, Object> dsLifeDetail(Request r) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return fail("大师不存在", "life");
        }
        return listReply("life", lives(m));
    }

    private Map<String, Object> dsPicDetail(Request r) {
        Template t = data.template(toInt(r.get("pic_id")));
        if (t == null) {
            return fail("模板不存在", "free_pic");
        }
        return listReply("free_pic", pictures(t.pics, "free_pic"));
    }

    private Map<String, Object> dszpList(Request r) {
        int dsId = toInt(r.get("ds_id"));
        List<Object> list = new ArrayList<>();
        for (Work w : data.works) {
            if (w.ds_id == dsId) {
                list.add(obj("zp_id", s(w.zp_id), "name", w.name, "pic", url(w.pics.get(0)),
                        "topprice", w.topprice, "downprice", w.downprice, "list_content", w.list_content));
            }
        }
        Map<String, Object> b = listReply("zplist", page(list, r.get("page")));
        b.put("totalSize", list.size());
        return b;
    }

    private Map<String, Object> zpDetail(Request r) {
        Work w = data.work(toInt(r.get("zp_id")));
        if (w == null) {
            return reply(0, "作品不存在");
        }
        List<Object> tags = new ArrayList<>();
        for (Tag t : data.tags) {
            if (w.tags.contains(t.id)) {
                tags.add(obj("id", s(t.id), "tag", t.tag, "name", t.tag));
            }
        }
        List<Object> cs = new ArrayList<>();
        for (Param p : w.cs) {
            cs.add(obj("title", p.title, "name", p.title, "content", p.content));
        }
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("zp_id", s(w.zp_id), "name", w.name, "topprice", w.topprice, "downprice", w.downprice,
                "address", w.address, "time", w.time, "content", w.content, "stock", w.stock,
                "customized_content", w.customized_content, "tag", tags, "cs", cs,
                "pic", urls(w.pics), "xqpic", urls(w.xqpic)));
        Master m = data.master(w.ds_id);
        if (m != null) {
            b.put("ds", masterBean(m));
        }
        return b;
    }

    private Map<String, Object> dsflList() {
        List<Object> list = new ArrayList<>();
        for (Category c : data.categories) {
            list.add(obj("id", s(c.fl_id), "fl_id", s(c.fl_id), "name", c.name));
        }
        return listReply("fllist", list);
    }

    private Map<String, Object> mplList(Request r) {
        List<Object> list = new ArrayList<>();
        for (Evaluation e : evaluationsOf(toInt(r.get("ds_id")))) {
            list.add(evaluationBean(e));
        }
        return listReply("pl_list", list);
    }

    private Map<String, Object> replyEvaluation(Request r) {
        Evaluation e = data.evaluation(toInt(r.get("pl_id")));
        if (e == null || e.ds_id != toInt(r.get("ds_id"))) {
            return reply(0, "评论不存在");
        }
        if (!empty(e.reply)) {
            return reply(0, "已回复");
        }
        if (empty(r.get("content"))) {
            return reply(0, "请输入回复内容");
        }
        e.reply = r.get("content");
        return reply(1, "回复成功");
    }

    private Map<String, Object> errorFeedback(Request r) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        if (empty(r.get("content"))) {
            return reply(0, "请输入反馈内容");
        }
        Data.Feedback f = new Data.Feedback();
        f.id = data.newId();
        f.ds_id = m.id;
        f.content = r.get("content");
        f.addtime = now();
        data.feedback.add(f);
        return reply(1, "反馈成功");
    }

    // ---- goods

    private Map<String, Object> hwTagList() {
        List<Object> list = new ArrayList<>();
        for (Tag t : data.labels) {
            list.add(obj("id", s(t.id), "tag", t.tag));
        }
        return listReply("tag_list", list);
    }

    private Map<String, Object> classifyDetail(Request r) {
        Category c = data.category(toInt(r.get("c_id")));
        if (c == null) {
            return fail("分类不存在", "material", "theme");
        }
        List<Object> materials = new ArrayList<>();
        for (Option o : c.materials) {
            materials.add(obj("id", s(o.id), "name", o.name, "fl_id", s(c.fl_id)));
        }
        List<Object> themes = new ArrayList<>();
        for (ThemeGroup g : c.themes) {
            themes.add(obj("fl_id", s(c.fl_id), "tag_id", s(g.tag_id), "tag_name", g.tag_name, "name", g.tag_name));
        }
        Map<String, Object> b = listReply("material", materials);
        b.put("theme", themes);
        return b;
    }

    private Map<String, Object> classifyThemeDetail(Request r) {
        Category c = data.category(toInt(r.get("fl_id")));
        ThemeGroup group = null;
        for (ThemeGroup g : c == null ? new ArrayList<ThemeGroup>() : c.themes) {
            if (g.tag_id == toInt(r.get("tag_id"))) {
                group = g;
            }
        }
        if (group == null) {
            return fail("题材不存在", "theme");
        }
        List<Object> list = new ArrayList<>();
        for (Option o : group.leaves) {
            list.add(obj("id", s(o.id), "name", o.name, "fl_id", s(c.fl_id), "tag_id", s(group.tag_id)));
        }
        return listReply("theme", list);
    }

    private Map<String, Object> uploadPic(Request r) {
        if (r.files.isEmpty()) {
            Map<String, Object> b = reply(0, "请选择图片");
            b.put("pid", "");
            return b;
        }
        List<String> ids = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (byte[] file : r.files) {
            int id = keep(file);
            ids.add(s(id));
            urls.add(url("@/upload/" + id));
        }
        return uploadReply(ids, urls);
    }

    private Map<String, Object> publishGoods(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        if (empty(r.get("name")) || empty(r.get("content"))) {
            return reply(0, "请填写标题和描述");
        }
        List<String> pics = new ArrayList<>();
        for (String id : (r.get("pic") == null ? "" : r.get("pic")).split(",")) {
            if (data.uploads.containsKey(toInt(id))) {
                pics.add("@/upload/" + toInt(id));
            }
        }
        if (pics.isEmpty()) {
            return reply(0, "请上传图片");
        }
        Goods g = new Goods();
        g.id = data.newId();
        g.author = "m" + m.id;
        g.name = r.get("name");
        g.content = r.get("content");
        g.pics = pics;
        g.tag = r.get("tag");
        g.fl_id = toInt(r.get("fl_id"));
        g.material = materialName(r.get("material"));
        g.theme = themeName(r.get("theme"));
        g.price = r.get("price");
        g.ds_id = toInt(r.get("ds_id"));
        g.addtime = now();
        data.goods.add(g);
        Map<String, Object> b = reply(1, "发布成功");
        b.put("hwid", s(g.id));
        return b;
    }

    private Map<String, Object> hwList(Request r) {
        String viewer = "m" + r.get("m_id");
        List<Goods> all = new ArrayList<>(data.goods);
        all.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Goods g : page(all, r.get("page"))) {
            list.add(goodsBean(g, viewer));
        }
        return listReply("hw_list", list);
    }

    private Map<String, Object> hwDetail(Request r) {
        Goods g = data.goods(toInt(r.get("hw_id")));
        if (g == null) {
            return fail("好物不存在", "pic", "pl");
        }
        Map<String, Object> b = reply(1, "");
        b.putAll(goodsBean(g, "m" + r.get("m_id")));
        return b;
    }

    private Map<String, Object> collect(Request r, boolean collect) {
        Goods g = data.goods(toInt(r.get("hw_id")));
        Master m = data.master(toInt(r.get("m_id")));
        if (g == null || m == null) {
            return reply(0, "好物不存在");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        String key = "m" + m.id;
        if (collect == g.collectors.contains(key)) {
            return reply(0, collect ? "已收藏" : "尚未收藏");
        }
        if (collect) {
            g.collectors.add(key);
        } else {
            g.collectors.remove(key);
        }
        return reply(1, collect ? "收藏成功" : "已取消收藏");
    }

    private Map<String, Object> hwplList(Request r) {
        String viewer = "m" + r.get("m_id");
        List<Object> list = new ArrayList<>();
        for (Comment c : page(commentsOf(toInt(r.get("hw_id"))), r.get("page"))) {
            list.add(commentBean(c, viewer));
        }
        return listReply("hwpl_list", list);
    }

    private Map<String, Object> commentGoods(Request r) {
        Goods g = data.goods(toInt(r.get("hw_id")));
        Master m = data.master(toInt(r.get("m_id")));
        if (g == null || m == null) {
            return reply(0, "好物不存在");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        if (empty(r.get("content"))) {
            return reply(0, "请输入评论内容");
        }
        addComment(g.id, 0, "m" + m.id, r.get("content"));
        return reply(1, "评论成功");
    }

    /** A master's reply to a goods comment or reply; user_id is the master here. */
    private Map<String, Object> replyComment(Request r) {
        Comment parent = data.comment(toInt(r.get("pl_id")));
        Master m = data.master(toInt(r.get("user_id")));
        if (parent == null || m == null) {
            return reply(0, "评论不存在");
        }
        if (empty(r.get("content"))) {
            return reply(0, "请输入回复内容");
        }
        addComment(parent.hw_id, parent.id, "m" + m.id, r.get("content"));
        return reply(1, "回复成功");
    }

    private Map<String, Object> likeComment(Request r) {
        Comment c = data.comment(toInt(r.get("hwpl_id")));
        Master m = data.master(toInt(r.get("m_id")));
        if (c == null || m == null) {
            return reply(0, "评论不存在");
        }
        if (c.likers.contains("m" + m.id)) {
            return reply(0, "已赞过");
        }
        c.likers.add("m" + m.id);
        return reply(1, "点赞成功");
    }

    /** Comments by others on this master's goods, and replies to this master's comments. */
    private Map<String, Object> myComment(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return fail("用户不存在", "ad_list");
        }
        String me = "m" + m.id;
        List<Comment> mine = new ArrayList<>();
        for (Comment c : data.comments) {
            Goods g = data.goods(c.hw_id);
            Comment parent = data.comment(c.parent);
            boolean onMyGoods = g != null && me.equals(g.author);
            boolean toMe = parent != null && me.equals(parent.author);
            if (!me.equals(c.author) && (onMyGoods || toMe)) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Comment c : page(mine, r.get("page"))) {
            Goods g = data.goods(c.hw_id);
            Map<String, Object> row = commentBean(c, me);
            row.put("hw_id", s(g.id));
            row.put("hw_content", g.content);
            row.put("hw_pic", url(g.pics.isEmpty() ? "" : g.pics.get(0)));
            list.add(row);
        }
        return listReply("ad_list", list);
    }

    // ---- orders

    /** type 0 all, 5 the finished ones (5, 6, 7, 9, 10), any other its own status. */
    private Map<String, Object> orderList(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return fail("用户不存在", "order_list");
        }
        if (badToken(m, r)) {
            return fail("登录已失效，请重新登录", "order_list");
        }
        int type = toInt(r.get("type"));
        List<Integer> finished = Arrays.asList(5, 6, 7, 9, 10);
        List<Order> found = new ArrayList<>();
        for (Order o : data.orders) {
            boolean match = type <= 0 || (type == 5 ? finished.contains(o.status) : o.status == type);
            if (o.ds_id == m.id && !o.deleted && match) {
                found.add(o);
            }
        }
        found.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Order o : page(found, r.get("page"))) {
            list.add(orderItem(o));
        }
        Map<String, Object> b = listReply("order_list", list);
        b.put("totalSize", found.size());
        return b;
    }

    private Map<String, Object> needDetail(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Buyer u = data.buyer(o.user_id);
        Map<String, Object> b = reply(1, "");
        b.put("detail", obj("order_id", s(o.id), "user_id", s(o.user_id), "user_name", u.name,
                "logo", url(u.logo), "material", orEmpty(o.material), "theme", orEmpty(o.theme),
                "down_price", orEmpty(o.down_price), "top_price", orEmpty(o.top_price), "need_time", o.need_time,
                "hope_time", orEmpty(o.hope_time), "user_content", orEmpty(o.user_content),
                "refer_pic", urls(o.refer_pics), "refer_pic_num", s(o.refer_pics.size()), "type", o.status));
        return b;
    }

    /** The master quotes a buyer's need: 1 待接单 -> 2 待支付. */
    private Map<String, Object> acceptOrder(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Map<String, Object> error = checkOwner(o, r, "m_id");
        if (error != null) {
            return error;
        }
        if (o.status != 1) {
            return reply(0, "该订单已处理");
        }
        String quoteError = quote(o, r);
        if (quoteError != null) {
            return reply(0, quoteError);
        }
        o.material_sup = r.get("material_sup");
        o.theme_sup = r.get("theme_sup");
        o.status = 2;
        o.accept_time = now();
        Map<String, Object> b = reply(1, "接单成功");
        b.put("order_id", s(o.id));
        return b;
    }

    /** The master turns a buyer's need down: 1 待接单 -> 8 已拒绝. */
    private Map<String, Object> rejectOrder(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Map<String, Object> error = checkOwner(o, r, "m_id");
        if (error != null) {
            return error;
        }
        if (o.status != 1) {
            return reply(0, "该订单已处理");
        }
        o.status = 8;
        o.system_content = r.get("content");
        o.cancel_time = now();
        return reply(1, "已拒绝");
    }

    /** A quote sent from the chat: a new custom order at 2 待支付. */
    private Map<String, Object> masterSendOrder(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        Order o = newOrder(m, r);
        if (o == null) {
            return reply(0, "买家不存在");
        }
        o.material = materialName(r.get("material"));
        o.theme = themeName(r.get("theme"));
        o.num = "1";
        o.freight = "0";
        String quoteError = quote(o, r);
        if (quoteError != null) {
            return reply(0, quoteError);
        }
        o.down_price = o.all_price;
        data.orders.add(o);
        Map<String, Object> b = reply(1, "订单发送成功");
        b.put("order_id", s(o.id));
        return b;
    }

    /** An order started from the chat (发起订单): a new custom order at 2 待支付. */
    private Map<String, Object> sendOrder(Request r) {
        Master m = data.master(toInt(r.get("ds_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        Order o = newOrder(m, r);
        if (o == null) {
            return reply(0, "买家不存在");
        }
        BigDecimal money = toMoney(r.get("money"));
        BigDecimal freight = empty(r.get("freight")) ? BigDecimal.ZERO : toMoney(r.get("freight"));
        int num = toInt(r.get("num"));
        if (money == null || money.signum() <= 0 || freight == null || num < 1 || empty(o.name)) {
            return reply(0, "请填写订单名称、数量和价格");
        }
        o.num = s(num);
        o.down_price = format(money);
        o.freight = format(freight);
        o.all_price = format(money.multiply(new BigDecimal(num)).add(freight));
        o.proportion = s(firstNumber(r.get("proportion")));
        o.user_content = r.get("content");
        data.orders.add(o);
        Map<String, Object> b = reply(1, "订单发送成功");
        b.put("order_id", s(o.id));
        return b;
    }

    /** Changes the terms of an order the buyer has not paid yet. */
    private Map<String, Object> adjustOrder(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Map<String, Object> error = checkOwner(o, r, r.get("m_id") != null ? "m_id" : "ds_id");
        if (error != null) {
            return error;
        }
        if (o.status != 2) {
            return reply(0, "订单已支付，不能调整");
        }
        BigDecimal money = r.get("money") == null ? toMoney(o.down_price) : toMoney(r.get("money"));
        BigDecimal freight = r.get("freight") == null ? toMoney(o.freight) : toMoney(r.get("freight"));
        int num = toInt(r.get("num") == null ? o.num : r.get("num"));
        if (r.get("money") != null || r.get("freight") != null || r.get("num") != null) {
            if (money == null || freight == null || num < 1) {
                return reply(0, "请填写正确的数量和价格");
            }
            o.down_price = format(money);
            o.freight = format(freight);
            o.num = s(num);
            o.all_price = format(money.multiply(new BigDecimal(num)).add(freight));
            o.m_price = null;
            o.p_price = null;
            o.o_price = null;
        } else if (r.get("all_price") != null) {
            String quoteError = quote(o, r);
            if (quoteError != null) {
                return reply(0, quoteError);
            }
        }
        if (!empty(r.get("name"))) {
            o.name = r.get("name");
        }
        if (r.get("content") != null) {
            o.user_content = r.get("content");
        }
        if (!empty(r.get("work_time"))) {
            o.work_time = r.get("work_time");
        }
        Map<String, Object> b = reply(1, "调整成功");
        b.put("order_id", s(o.id));
        return b;
    }

    private Map<String, Object> orderPage(Request r, boolean shipped) {
        Order o = data.order(toInt(r.get("order_id")));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Buyer u = data.buyer(o.user_id);
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("id", s(o.id), "order_id", s(o.id), "title", o.title, "type", o.status, "send", sendState(o),
                "user_id", s(o.user_id), "user_name", u.name, "user_logo", url(u.logo), "logo", url(u.logo),
                "name", o.name, "material", orEmpty(o.material), "theme", orEmpty(o.theme),
                "material_sup", orEmpty(o.material_sup), "theme_sup", orEmpty(o.theme_sup),
                "down_price", orEmpty(o.down_price), "top_price", orEmpty(o.top_price), "hope_time", orEmpty(o.hope_time),
                "work_time", orEmpty(o.work_time), "need_time", o.need_time, "accept_time", orEmpty(o.accept_time),
                "pay_time", orEmpty(o.pay_time), "m_price", o.m_price, "p_price", o.p_price, "o_price", o.o_price,
                "all_price", o.all_price, "refer_pic", urls(o.refer_pics), "refer_pic_num", s(o.refer_pics.size()),
                "material_pic_confirm_name", "用料图片确认", "material_pic_confirm_yn", o.material_yn,
                "material_pic_confirm", orderPics(o, 1),
                "plan_pic_confirm_name", "设计稿确认", "plan_pic_confirm_yn", o.plan_yn,
                "plan_pic_confirm", orderPics(o, 2),
                "other_pic_confirm_name", "", "other_pic_confirm_yn", "2", "other_pic_confirm", new ArrayList<>()));
        if (shipped) {
            Express e = data.express(o.express_id);
            b.put("time", obj("need_time", o.need_time, "accept_time", orEmpty(o.accept_time), "pay_time", orEmpty(o.pay_time),
                    "send_time", orEmpty(o.send_time), "get_time", orEmpty(o.get_time)));
            b.put("logistics_name", e == null ? "" : e.name);
            b.put("logistics_number", orEmpty(o.logistics_number));
        }
        return b;
    }

    private Map<String, Object> dsOrderPage(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Buyer u = data.buyer(o.user_id);
        Express e = data.express(o.express_id);
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("order_id", s(o.id), "title", o.title, "type", s(o.status),
                "order_type", "1".equals(o.o_type) ? "定制订单" : "作品订单", "create_time", o.need_time,
                "pay_time", orEmpty(o.pay_time), "cancel_time", orEmpty(o.cancel_time), "send_time", orEmpty(o.send_time),
                "get_time", orEmpty(o.get_time), "evaluate_time", orEmpty(o.evaluate_time), "service_time", orEmpty(o.service_time),
                "service_end_time", orEmpty(o.service_end_time), "system_content", orEmpty(o.system_content),
                "user_id", s(o.user_id), "user_name", u.name, "user_logo", url(u.logo),
                "user_content", orEmpty(o.user_content), "zp_id", o.zp_id == 0 ? "" : s(o.zp_id), "zp_name", o.name,
                "zp_logo", zpLogo(o), "zp_freight", o.freight, "zp_cs", zpCs(o), "num", o.num,
                "down_price", orEmpty(o.down_price), "all_price", o.all_price, "receivename", orEmpty(o.receivename),
                "receivephone", orEmpty(o.receivephone), "receiveaddress", orEmpty(o.receiveaddress),
                "logistics_name", e == null ? "" : e.name, "logistics_number", orEmpty(o.logistics_number)));
        return b;
    }

    /** Material (type 1) or design (type 2) pictures sent for the buyer to confirm, three at most. */
    private Map<String, Object> addOrderPics(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        int type = toInt(r.get("type"));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        if (type != 1 && type != 2) {
            return reply(0, "图片类型错误");
        }
        if (o.status != 3) {
            return reply(0, "订单不在制作中");
        }
        if (!"2".equals(type == 1 ? o.material_yn : o.plan_yn)) {
            return reply(0, "客户已确认，不能再上传");
        }
        if (r.files.isEmpty()) {
            return reply(0, "请选择图片");
        }
        if (orderPics(o, type).size() + r.files.size() > 3) {
            return reply(0, "请等待客户确认或删除以后再重新上传");
        }
        List<String> ids = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (byte[] file : r.files) {
            OrderPic p = new OrderPic();
            p.id = keep(file);
            p.order_id = o.id;
            p.type = type;
            p.url = "@/upload/" + p.id;
            data.order_pics.add(p);
            ids.add(s(p.id));
            urls.add(url(p.url));
        }
        Map<String, Object> b = uploadReply(ids, urls);
        b.put("message", "上传成功");
        return b;
    }

    private Map<String, Object> deleteOrderPic(Request r) {
        OrderPic pic = null;
        for (OrderPic p : data.order_pics) {
            if (p.id == toInt(r.get("pic_id"))) {
                pic = p;
            }
        }
        if (pic == null) {
            return reply(0, "图片不存在");
        }
        Order o = data.order(pic.order_id);
        if (!"2".equals(pic.type == 1 ? o.material_yn : o.plan_yn)) {
            return reply(0, "客户已确认，不能删除");
        }
        data.order_pics.remove(pic);
        return reply(1, "删除成功");
    }

    /** type "1" when the buyer has given a shipping address; user_id is the master here. */
    private Map<String, Object> judgmentAddress(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Map<String, Object> error = checkOwner(o, r, "user_id");
        if (error != null) {
            return error;
        }
        if (hasAddress(o)) {
            Map<String, Object> b = reply(1, "");
            b.put("type", "1");
            return b;
        }
        Map<String, Object> b = reply(1, "用户暂未选择收货地址");
        b.put("type", "2");
        return b;
    }

    /**
     * Ships an order: 3 待发货 -> 4 待收货. Takes order_id, express_id (an id of express_list) or
     * logistics_name (its name), logistics_number, and m_id with token when sent.
     */
    private Map<String, Object> shipOrder(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Map<String, Object> error = r.get("m_id") == null ? null : checkOwner(o, r, "m_id");
        if (error != null) {
            return error;
        }
        Express express = data.express(toInt(r.get("express_id")));
        for (Express e : data.express) {
            if (e.name.equals(r.get("logistics_name"))) {
                express = e;
            }
        }
        if (o.status != 3) {
            return reply(0, "订单不是待发货状态");
        }
        if (!hasAddress(o)) {
            return reply(0, "用户暂未选择收货地址");
        }
        if (express == null) {
            return reply(0, "请选择快递公司");
        }
        if (empty(r.get("logistics_number"))) {
            return reply(0, "请输入快递单号");
        }
        o.status = 4;
        o.express_id = express.id;
        o.logistics_number = r.get("logistics_number").trim();
        o.send_time = now();
        Trace t = new Trace();
        t.time = o.send_time;
        t.station = "【" + express.name + "】已揽收，运单号 " + o.logistics_number;
        o.traces.add(0, t);
        return reply(1, "发货成功");
    }

    /** order_type is the status; type "1" once the order has ended. */
    private Map<String, Object> orderType(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Map<String, Object> b = reply(1, "");
        b.put("order_id", s(o.id));
        b.put("order_type", s(o.status));
        b.put("type", Arrays.asList(7, 8, 9, 10).contains(o.status) ? "1" : "0");
        return b;
    }

    /** The chat header: the newest order between this buyer and this master. */
    private Map<String, Object> orderTitle(Request r) {
        String userId = r.get("user_id") == null ? "" : r.get("user_id").replace("u_id", "");
        Buyer u = data.buyer(toInt(userId));
        Master m = data.master(toInt(r.get("ds_id")));
        Order latest = null;
        for (Order o : data.orders) {
            if (u != null && m != null && o.user_id == u.id && o.ds_id == m.id && !o.deleted
                    && (latest == null || o.id > latest.id)) {
                latest = o;
            }
        }
        if (latest == null) {
            return reply(0, "暂无订单");
        }
        Category c = data.category(m.fl_id);
        String price = empty(latest.down_price) || empty(latest.top_price)
                ? latest.all_price : latest.down_price + "-" + latest.top_price;
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("order_id", s(latest.id), "order_name", latest.name, "order_theme", orEmpty(latest.theme),
                "order_material", orEmpty(latest.material), "order_price", orEmpty(price),
                "order_all_price", orEmpty(latest.all_price), "order_needpic", zpLogo(latest),
                "order_completion", orEmpty(latest.work_time), "hope_time", orEmpty(latest.hope_time), "num", latest.num,
                "type", latest.status, "user_name", u.name, "user_logo", url(u.logo), "ds_name", m.name,
                "ds_logo", url(m.logo), "ds_type", c == null ? "" : c.name, "ds_part", m.part));
        return b;
    }

    /** Hides a rejected, resolved or invalid order from the master's list; user_id is the master. */
    private Map<String, Object> deleteOrder(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Map<String, Object> error = checkOwner(o, r, "user_id");
        if (error != null) {
            return error;
        }
        if (!Arrays.asList(8, 9, 10).contains(o.status)) {
            return reply(0, "订单进行中，不能删除");
        }
        o.deleted = true;
        return reply(1, "删除成功");
    }

    private Map<String, Object> expressList() {
        List<Object> list = new ArrayList<>();
        for (Express e : data.express) {
            list.add(obj("id", s(e.id), "name", e.name, "title", e.name, "number", e.code));
        }
        return listReply("list", list);
    }

    /** type "2" on the way, "3" received. */
    private Map<String, Object> orderTraces(Request r) {
        Order o = data.order(toInt(r.get("order_id")));
        Express e = o == null ? null : data.express(o.express_id);
        if (e == null || o.traces.isEmpty()) {
            return fail("暂无物流信息", "traces", "Traces");
        }
        List<Object> traces = new ArrayList<>();
        for (Trace t : o.traces) {
            traces.add(obj("AcceptTime", t.time, "acceptTime", t.time, "AcceptStation", t.station,
                    "acceptStation", t.station));
        }
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("logo", url(e.logo), "logistics_name", e.name, "logistics_number", o.logistics_number,
                "type", empty(o.get_time) ? "2" : "3", "traces", traces, "Traces", traces));
        return b;
    }

    // ---- income and system messages

    private Map<String, Object> incomeList(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return fail("用户不存在", "input_list");
        }
        if (badToken(m, r)) {
            return fail("登录已失效，请重新登录", "input_list");
        }
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        BigDecimal paying = BigDecimal.ZERO;
        List<Income> mine = new ArrayList<>();
        for (Income i : data.incomes) {
            if (i.ds_id == m.id) {
                mine.add(i);
                all = all.add(toMoney(i.money));
                frozen = "冻结中".equals(i.type) ? frozen.add(toMoney(i.money)) : frozen;
                paying = "正在打款".equals(i.type) ? paying.add(toMoney(i.money)) : paying;
            }
        }
        mine.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Income i : page(mine, r.get("page"))) {
            list.add(obj("id", s(i.id), "order_name", i.order_name, "money", i.money, "addtime", i.addtime, "type", i.type));
        }
        Map<String, Object> b = listReply("input_list", list);
        b.put("all_input", format(all));
        b.put("freeze_input", format(frozen));
        b.put("send_input", format(paying));
        return b;
    }

    /** One page of the conversation with the service, newest first. */
    private Map<String, Object> systemInfo(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return fail("用户不存在", "ad_list");
        }
        List<Message> mine = new ArrayList<>();
        for (Message msg : data.messages) {
            if (msg.ds_id == m.id) {
                mine.add(msg);
            }
        }
        mine.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (Message msg : page(mine, r.get("page"))) {
            list.add(obj("id", s(msg.id), "info_id", s(msg.id), "sign", msg.sign, "type", msg.type,
                    "title", orEmpty(msg.title), "content", msg.content, "url", url(msg.url), "page_time", msg.time,
                    "user_logo", msg.sign == 2 ? url(m.logo) : ""));
        }
        return listReply("ad_list", list);
    }

    private Map<String, Object> replySystemInfo(Request r) {
        Master m = data.master(toInt(r.get("m_id")));
        if (m == null) {
            return reply(0, "用户不存在");
        }
        if (empty(r.get("content"))) {
            return reply(0, "请输入内容");
        }
        Message msg = new Message();
        msg.id = data.newId();
        msg.ds_id = m.id;
        msg.sign = 2;
        msg.type = 1;
        msg.content = r.get("content");
        msg.time = now();
        data.messages.add(msg);
        return reply(1, "发送成功");
    }

    // ---- beans

    private Map<String, Object> masterBean(Master m) {
        Category c = data.category(m.fl_id);
        String type = c == null ? "" : c.name;
        return obj("id", s(m.id), "ds_id", s(m.id), "name", m.name, "ds_name", m.name,
                "logo", url(m.logo), "ds_logo", url(m.logo), "ds_icon", url(m.icon),
                "part", m.part, "ds_part", m.part, "address", m.address, "ds_address", m.address,
                "content", m.content, "ds_content", m.content, "fl_name", type, "ds_type", type);
    }

    /** A picture in every field a PicBean is read from; field is the context one (photo_pic...). */
    private List<Object> pictures(List<Picture> pictures, String field) {
        List<Object> list = new ArrayList<>();
        for (Picture p : pictures) {
            String u = url(p.pic);
            Map<String, Object> b = obj("url", u, "pic", u, "path", u, field, u);
            b.put("photo_pic".equals(field) ? "photo_content" : "free_content", orEmpty(p.content));
            list.add(b);
        }
        return list;
    }

    private List<Object> templates(Master m) {
        List<Object> list = new ArrayList<>();
        for (Template t : m.free) {
            list.add(obj("free_id", s(t.free_id), "free_name", t.name, "type", t.type,
                    "vedio", url(t.video), "free_pic", pictures(t.pics, "free_pic"), "life_pic", new ArrayList<>()));
        }
        return list;
    }

    private List<Object> lives(Master m) {
        List<Object> list = new ArrayList<>();
        for (Life l : m.life) {
            List<Object> pics = new ArrayList<>();
            for (String p : l.pics) {
                pics.add(obj("url", url(p), "pic", url(p), "life_pic", url(p)));
            }
            list.add(obj("life_time", l.time, "life_content", l.content, "life_pic", pics, "free_pic", new ArrayList<>()));
        }
        return list;
    }

    private List<Evaluation> evaluationsOf(int dsId) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : data.evaluations) {
            if (e.ds_id == dsId) {
                list.add(e);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    private Map<String, Object> evaluationBean(Evaluation e) {
        Buyer u = data.buyer(e.user_id);
        return obj("id", s(e.id), "pl_id", s(e.id), "user_name", u.name, "user_logo", url(u.logo),
                "grade", e.grade, "addtime", e.addtime, "content", e.content, "from", orEmpty(e.from),
                "tag", orEmpty(e.tag), "pic", urls(e.pics), "reply", orEmpty(e.reply));
    }

    private Map<String, Object> goodsBean(Goods g, String viewer) {
        List<Comment> comments = commentsOf(g.id);
        List<Object> pl = new ArrayList<>();
        for (Comment c : page(comments, "1")) {
            pl.add(commentBean(c, viewer));
        }
        Map<String, Object> b = obj("id", s(g.id), "hw_id", s(g.id), "name", g.name, "content", g.content,
                "pic", urls(g.pics), "tag", orEmpty(g.tag), "material", orEmpty(g.material), "theme", orEmpty(g.theme),
                "other", orEmpty(g.price), "user_name", data.nameOf(g.author), "user_logo", url(data.logoOf(g.author)),
                "addtime", g.addtime, "sc", g.collectors.contains(viewer) ? 1 : 2,
                "sc_num", s(g.collectors.size()), "pl_num", s(comments.size()), "plnum", comments.size(), "pl", pl);
        Master ds = data.master(g.ds_id);
        if (ds != null) {
            b.put("ds", masterBean(ds));
        }
        return b;
    }

    private List<Comment> commentsOf(int hwId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : data.comments) {
            if (c.hw_id == hwId) {
                list.add(c);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** type "1" a comment, "2" a reply to h_name; dz "1" when the viewer liked it. */
    private Map<String, Object> commentBean(Comment c, String viewer) {
        Comment parent = data.comment(c.parent);
        String name = data.nameOf(c.author);
        String logo = url(data.logoOf(c.author));
        return obj("id", s(c.id), "pl_id", s(c.id), "user_name", name, "user_logo", logo, "name", name,
                "logo", logo, "content", c.content, "pl_content", c.content, "addtime", c.addtime,
                "type", parent == null ? "1" : "2", "h_name", parent == null ? "" : data.nameOf(parent.author),
                "dianzan", s(c.likers.size()), "dz", c.likers.contains(viewer) ? "1" : "0", "pic", new ArrayList<>());
    }

    private void addComment(int hwId, int parent, String author, String content) {
        Comment c = new Comment();
        c.id = data.newId();
        c.hw_id = hwId;
        c.parent = parent;
        c.author = author;
        c.content = content;
        c.addtime = now();
        data.comments.add(c);
    }

    private Map<String, Object> orderItem(Order o) {
        Buyer u = data.buyer(o.user_id);
        List<Object> refer = new ArrayList<>();
        for (String p : o.refer_pics) {
            refer.add(obj("refer_pic", url(p), "url", url(p), "pic", url(p)));
        }
        return obj("id", s(o.id), "order_id", s(o.id), "title", o.title, "o_type", o.o_type, "type", o.status,
                "send", sendState(o), "user_id", s(o.user_id), "user_name", u.name, "logo", url(u.logo), "name", o.name,
                "zp_id", o.zp_id == 0 ? "" : s(o.zp_id), "zp_name", o.name, "zp_logo", zpLogo(o), "zp_cs", zpCs(o),
                "user_content", orEmpty(o.user_content), "num", o.num, "down_price", orEmpty(o.down_price),
                "top_price", orEmpty(o.top_price), "all_price", o.all_price, "zp_freight", o.freight,
                "material", orEmpty(o.material), "theme", orEmpty(o.theme), "hope_time", orEmpty(o.hope_time),
                "work_time", orEmpty(o.work_time), "need_time", o.need_time,
                "refer_pic_num", s(o.refer_pics.size()), "refer_pic", refer);
    }

    /** While 3 待发货: 2 once the buyer confirmed both picture sets, else 1; 0 in other states. */
    private static int sendState(Order o) {
        if (o.status != 3) {
            return 0;
        }
        return "1".equals(o.material_yn) && "1".equals(o.plan_yn) ? 2 : 1;
    }

    private String zpLogo(Order o) {
        Work w = data.work(o.zp_id);
        if (w != null) {
            return url(w.pics.get(0));
        }
        return o.refer_pics.isEmpty() ? "" : url(o.refer_pics.get(0));
    }

    private List<Object> zpCs(Order o) {
        List<Object> list = new ArrayList<>();
        Work w = data.work(o.zp_id);
        for (Param p : w == null ? new ArrayList<Param>() : w.cs) {
            list.add(obj("cs_title", p.title, "cs_content", p.content));
        }
        return list;
    }

    private List<Object> orderPics(Order o, int type) {
        List<Object> list = new ArrayList<>();
        for (OrderPic p : data.order_pics) {
            if (p.order_id == o.id && p.type == type) {
                String id = s(p.id);
                String u = url(p.url);
                list.add(obj("id", id, "pic_id", id, "pid", id, "url", u, "pic", u, "path", u));
            }
        }
        return list;
    }

    private Map<String, Object> uploadReply(List<String> ids, List<String> urls) {
        String idList = String.join(",", ids);
        String urlList = String.join(",", urls);
        Map<String, Object> b = reply(1, "");
        b.putAll(obj("pid", idList, "pic_id", idList, "id", idList, "url", urlList, "pic", urlList));
        return b;
    }

    // ---- checks and helpers

    private Order newOrder(Master m, Request r) {
        String userId = r.get("user_id") == null ? "" : r.get("user_id").replace("u_id", "");
        Buyer u = data.buyer(toInt(userId));
        if (u == null) {
            return null;
        }
        Order o = new Order();
        o.id = data.newId();
        o.o_type = "1";
        o.status = 2;
        o.ds_id = m.id;
        o.user_id = u.id;
        o.name = r.get("name");
        o.work_time = r.get("work_time");
        o.material_yn = "2";
        o.plan_yn = "2";
        o.need_time = now();
        o.accept_time = o.need_time;
        o.title = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
        return o;
    }

    /**
     * Stores all_price, and m/p/o_price only when all three are sent and add up to it (otherwise
     * the quote is one price). Returns an error message, or null.
     */
    private static String quote(Order o, Request r) {
        BigDecimal all = toMoney(r.get("all_price"));
        if (all == null || all.signum() <= 0) {
            return "请输入订单价格";
        }
        if (empty(o.name) && empty(r.get("name"))) {
            return "请输入订单描述";
        }
        BigDecimal m = toMoney(r.get("m_price"));
        BigDecimal p = toMoney(r.get("p_price"));
        BigDecimal other = toMoney(r.get("o_price"));
        boolean itemised = m != null && p != null && other != null
                && m.add(p).add(other).subtract(all).abs().compareTo(new BigDecimal("0.01")) <= 0;
        o.m_price = itemised ? format(m) : null;
        o.p_price = itemised ? format(p) : null;
        o.o_price = itemised ? format(other) : null;
        o.all_price = format(all);
        if (!empty(r.get("name"))) {
            o.name = r.get("name");
        }
        if (!empty(r.get("work_time"))) {
            o.work_time = r.get("work_time");
        }
        return null;
    }

    /** An error reply when the order is missing, not this master's, or the token is wrong. */
    private Map<String, Object> checkOwner(Order o, Request r, String masterKey) {
        if (o == null) {
            return reply(0, "订单不存在");
        }
        Master m = data.master(toInt(r.get(masterKey)));
        if (m == null || o.ds_id != m.id) {
            return reply(0, "无权操作该订单");
        }
        if (badToken(m, r)) {
            return reply(0, "登录已失效，请重新登录");
        }
        return null;
    }

    private static boolean hasAddress(Order o) {
        return !empty(o.receivename) && !empty(o.receivephone) && !empty(o.receiveaddress);
    }

    private Master masterByPhone(String phone) {
        for (Master m : data.masters) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    /** The same token for a master at every start, so a kept login stays valid. */
    static String token(Master m) {
        return "t" + Integer.toHexString((m.id + ":" + m.phone).hashCode());
    }

    /** A token is checked only when the request carries one. */
    private static boolean badToken(Master m, Request r) {
        return r.get("token") != null && !r.get("token").equals(token(m));
    }

    /** The name of a material id, or the text itself when it is no id. */
    private String materialName(String id) {
        for (Category c : data.categories) {
            for (Option o : c.materials) {
                if (o.id == toInt(id)) {
                    return o.name;
                }
            }
        }
        return id;
    }

    /** The name of a theme (leaf) id, or the text itself when it is no id. */
    private String themeName(String id) {
        for (Category c : data.categories) {
            for (ThemeGroup g : c.themes) {
                for (Option o : g.leaves) {
                    if (o.id == toInt(id)) {
                        return o.name;
                    }
                }
            }
        }
        return id;
    }

    private int keep(byte[] file) {
        int id = data.newId();
        data.uploads.put(id, file);
        return id;
    }

    private static <T> List<T> page(List<T> list, String page) {
        int from = (Math.max(toInt(page), 1) - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /** Expands a "@/" path to the server's own URL. */
    String url(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith("@/") ? baseUrl + path.substring(2) : path;
    }

    private List<String> urls(List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String p : paths) {
            list.add(url(p));
        }
        return list;
    }

    static Map<String, Object> reply(int state, String message) {
        return obj("state", state, "message", message);
    }

    /** A failure that still carries the reply's lists, empty. */
    private static Map<String, Object> fail(String message, String... lists) {
        Map<String, Object> b = reply(0, message);
        for (String list : lists) {
            b.put(list, new ArrayList<>());
        }
        return b;
    }

    private static Map<String, Object> listReply(String key, List<?> list) {
        Map<String, Object> b = reply(1, "");
        b.put(key, list);
        return b;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String s(int number) {
        return String.valueOf(number);
    }

    static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The number, or -1 when the text is not one. */
    static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int firstNumber(String text) {
        String digits = text == null ? "" : text.replaceAll("^\\D*(\\d+).*$", "$1");
        return toInt(digits);
    }

    private static BigDecimal toMoney(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String format(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
