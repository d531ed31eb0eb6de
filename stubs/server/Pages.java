// Stand-in for the app's real server, which can't be had: the web pages that HttpMethods names
// (need, message article, and the share pages of a work, goods and master), built from the data.
package server;

import server.ApiServer.Request;
import server.Data.Buyer;
import server.Data.Goods;
import server.Data.Master;
import server.Data.Message;
import server.Data.Order;
import server.Data.Work;

import java.util.List;

/**
 * Plain HTML pages; an unknown id gives a page that says so.
 */
public class Pages {

    private final Data data;
    private final Api api;

    public Pages(Data data, Api api) {
        this.data = data;
        this.api = api;
    }

    /** The page for a route, or null when the route is no page. */
    public String render(String route, Request r) {
        if (route == null) {
            return null;
        }
        switch (route) {
            case "default/order/need_page": return needPage(data.order(Api.toInt(r.get("order_id"))));
            case "default/homepage/page_detail": return messagePage(data.message(Api.toInt(r.get("info_id"))));
            case "member/yemian/zuopin": return workPage(data.work(Api.toInt(r.get("zp_id"))));
            case "member/yemian/xiangqing_shenshou": return goodsPage(data.goods(Api.toInt(r.get("hw_id"))));
            case "member/yemian/ds_detail": return masterPage(data.master(Api.toInt(r.get("ds_id"))));
            default: return null;
        }
    }

    private String needPage(Order o) {
        if (o == null) {
            return page("需求不存在", "");
        }
        Buyer u = data.buyer(o.user_id);
        String price = Api.empty(o.down_price) ? "暂无范围" : o.down_price + " - " + o.top_price + " 元";
        return page(o.name, line("买家", u.name) + line("材质", o.material) + line("题材", o.theme)
                + line("价格范围", price) + line("期望时间", o.hope_time) + line("发布时间", o.need_time)
                + "<p>" + esc(o.user_content) + "</p>" + images(o.refer_pics));
    }

    private String messagePage(Message m) {
        if (m == null) {
            return page("消息不存在", "");
        }
        String image = Api.empty(m.url) ? "" : "<img src=\"" + esc(api.url(m.url)) + "\">";
        return page(m.title, line("时间", m.time) + image + "<p>" + esc(m.body == null ? m.content : m.body) + "</p>");
    }

    private String workPage(Work w) {
        if (w == null) {
            return page("作品不存在", "");
        }
        Master m = data.master(w.ds_id);
        return page(w.name, line("大师", m == null ? "" : m.name) + line("价格", w.downprice + " - " + w.topprice + " 元")
                + line("耗时", w.time) + line("库存", w.stock) + "<p>" + esc(w.content) + "</p>" + images(w.pics));
    }

    private String goodsPage(Goods g) {
        if (g == null) {
            return page("好物不存在", "");
        }
        int comments = 0;
        for (Data.Comment c : data.comments) {
            if (c.hw_id == g.id) {
                comments++;
            }
        }
        return page(g.name, line("发布者", data.nameOf(g.author)) + line("标签", g.tag) + line("价格", g.price)
                + line("评论", String.valueOf(comments)) + "<p>" + esc(g.content) + "</p>" + images(g.pics));
    }

    private String masterPage(Master m) {
        if (m == null) {
            return page("大师不存在", "");
        }
        StringBuilder works = new StringBuilder("<ul>");
        for (Work w : data.works) {
            if (w.ds_id == m.id) {
                works.append("<li>").append(esc(w.name)).append("</li>");
            }
        }
        works.append("</ul>");
        return page(m.name, "<img src=\"" + esc(api.url(m.logo)) + "\">" + line("称号", m.part)
                + line("地址", m.address) + "<p>" + esc(m.content) + "</p>" + works);
    }

    private String images(List<String> pics) {
        StringBuilder html = new StringBuilder();
        for (String p : pics) {
            html.append("<img src=\"").append(esc(api.url(p))).append("\">");
        }
        return html.toString();
    }

    private static String line(String label, String value) {
        return "<p>" + esc(label) + "：" + esc(value) + "</p>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
                + "<style>img{max-width:100%;display:block;margin:8px 0}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
