/*
 * Shows one order's detail page: a row of five icon/label pairs, price breakdown, logistics and
 * timestamps, and two photo grids whose pictures can be uploaded to the customer. initView reads
 * the order state and id from the launching Intent, selects the pair at the state's index and, for
 * states 3 and 4, issues a request; onNext handles the HTTP_WAITSEND2 result and fills the views
 * through setBean, setBottom, addPic and setRecyclerView in that order. path1 and path2 back the
 * two grids and are shared by the adapters, touch listeners, uploadPic and onActivityResult, so
 * addPic must run before any of those use them. Two 30-second TimeCount timers block re-sending
 * while an upload is pending.
 */
package com.obbero.yidingds.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.SpacingDecoration;
import com.obbero.http.HttpMethods;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.util.Constant;
import com.obbero.util.DisplayUtil;
import com.obbero.util.FileUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.Order3Bean;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.TimeBean;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderDetails3Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_five)
    ImageView iv_five;
    @BindView(R.id.tv_button_name)
    TextView tv_button_name;
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    /**
     * Order state from the "data" extra, -1 when absent; it picks the selected pair, whether data
     * is requested (3 or 4) and what the bottom button does (2).
     */
    private int orderstate;
    private String order_id;
    @BindView(R.id.ll_yikoujia_visiably)
    LinearLayout ll_yikoujia_visiably;
    @BindView(R.id.tv_clfy)
    TextView tv_clfy;
    @BindView(R.id.tv_gsdj)
    TextView tv_gsdj;
    @BindView(R.id.tv_hfgs)
    TextView tv_hfgs;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_cl)
    TextView tv_order_cl;
    @BindView(R.id.tv_order_tc)
    TextView tv_order_tc;
    @BindView(R.id.tv_order_jgfw)
    TextView tv_order_jgfw;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_ddms)
    TextView tv_ddms;
    @BindView(R.id.tv_tcsm)
    TextView tv_tcsm;
    @BindView(R.id.tv_ylsm)
    TextView tv_ylsm;
    @BindView(R.id.tv_jhsj)
    TextView tv_jhsj;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_order_reply_time)
    TextView tv_order_reply_time;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    @BindView(R.id.tv_wuliu_company_name)
    TextView tv_wuliu_company_name;
    @BindView(R.id.tv_wuliu_order_number)
    TextView tv_wuliu_order_number;
    @BindView(R.id.tv_price_yikoujia)
    TextView tv_price_yikoujia;
    /**
     * Parallel arrays filled in initView so setPos can select index i in both at once.
     */
    TextView[] tvs;
    ImageView[] ivs;
    @BindView(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_sjg)
    TextView tv_sjg;
    @BindView(R.id.tv_yltp)
    TextView tv_yltp;
    @BindView(R.id.tv_sendone)
    TextView tv_sendone;
    @BindView(R.id.tv_sendtwo)
    TextView tv_sendtwo;
    @BindView(R.id.miv_content1)
    RecyclerView miv_content1;
    @BindView(R.id.miv_content2)
    RecyclerView miv_content2;
    @BindView(R.id.tv_details_order_create_time)
    TextView tv_details_order_create_time;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    /**
     * Upload form fields, created on the first upload and reused; each upload overwrites the
     * "order_id" and "type" entries.
     */
    private Map<String, Integer> params;
    private List<File> files;
    /**
     * One countdown per send button, created at the end of initView and cancelled in onDestroy so
     * no tick touches views after the screen is gone.
     */
    private TimeCount tc1, tc2;
    private int send;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetailsend3;
    }

    @Override
    protected void initView() {
        setTitlebar(R.string.orderdetail, true, 0, R.mipmap.action_menu_arrow_left, true, 0, R.drawable.ic_order_details_kefu);
        tvs = new TextView[5];
        ivs = new ImageView[5];
        tvs[0] = tv_one;
        tvs[1] = tv_two;
        tvs[2] = tv_three;
        tvs[3] = tv_four;
        tvs[4] = tv_five;
        ivs[0] = iv_one;
        ivs[1] = iv_two;
        ivs[2] = iv_three;
        ivs[3] = iv_four;
        ivs[4] = iv_five;
        // These keys match what startActivity writes; a missing extra yields -1 for the state and
        // null for the id.
        orderstate = getIntent().getIntExtra("data", -1);
        order_id = getIntent().getStringExtra("datatwo");
        // With the default -1, or any state above 4, the loop in setPos finds no matching index
        // and nothing is selected.
        setPos(orderstate);
        if (orderstate == 2)
            send = getIntent().getIntExtra("send", -1);
        // Only states 3 and 4 issue a request; in other states the detail views keep whatever the
        // layout defines.
        setData();
        // 30000 ms total with a 1000 ms interval gives about thirty ticks, each writing the
        // seconds left onto the button.
        tc1 = new TimeCount(30000, 1000, tv_sendone);
        tc2 = new TimeCount(30000, 1000, tv_sendtwo);
    }

    /**
     * 拉取数据
     */
    private void setData() {
        switch (orderstate) {
            case 3:
            case 4:
                HttpMethods.getInstance().order_send_page(OrderDetails3Activity.this, this, order_id);
                break;
        }
    }

    /**
     * 是否一口价
     *
     * @param isYi 为true时只显示一口价
     */
    public void setYi(boolean isYi) {
        // The fixed-price case hides the breakdown row and the normal total, showing only the
        // single-price total; the else branch does the reverse.
        if (isYi) {
            ll_yikoujia_visiably.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_price_yikoujia.setVisibility(View.VISIBLE);
        } else {
            ll_yikoujia_visiably.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            tv_price_yikoujia.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the logistics block and the timeline; accept and pay times are always shown, while the
     * list, ship and receive lines appear only when their value is non-empty.
     */
    public void setBottom(Order3Bean o) {
        TimeBean tb = o.time;
        ll_wuliu.setVisibility(View.VISIBLE);
        tv_wuliu_company_name.setText(o.logistics_name);
        tv_wuliu_order_number.setText(o.logistics_number);
        if (!StringUtil.isEmpty(tb.need_time)) {
            tv_details_order_create_time.setText("-清单生成时间:" + tb.need_time);
            tv_details_order_create_time.setVisibility(View.VISIBLE);
        } else {
            tv_details_order_create_time.setVisibility(View.GONE);
        }
        tv_order_reply_time.setText("-接单时间：" + tb.accept_time);
        tv_order_reply_time.setVisibility(View.VISIBLE);
        tv_pay_time.setText("-支付时间：" + tb.pay_time);
        tv_pay_time.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(tb.send_time)) {
            // This view shows the ship time, and tv_order_pay_time below shows the receive time.
            tv_order_create_time.setText("-发货时间：" + tb.send_time);
            tv_order_create_time.setVisibility(View.VISIBLE);
        } else {
            tv_order_create_time.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(tb.get_time)) {
            tv_order_pay_time.setText("-收货时间：" + tb.get_time);
            tv_order_pay_time.setVisibility(View.VISIBLE);
        } else {
            tv_order_pay_time.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initListener() {
        tv_sendone.setOnClickListener(this);
        tv_sendtwo.setOnClickListener(this);
        rl_button.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Packs the extras initView reads: the state under "data", the id under "datatwo" and the send
     * flag under "send".
     */
    public static void startActivity(Context c, int orderstate, String order_id, int send) {
        Intent i = new Intent(c, OrderDetails3Activity.class);
        i.putExtra("data", orderstate);
        i.putExtra("datatwo", order_id);
        i.putExtra("send", send);
        c.startActivity(i);
    }

    /**
     * Exactly one pair is selected when pos is 0 to 4; for example pos 3 selects iv_four and
     * tv_four and clears the other four.
     */
    public void setPos(int pos) {
        for (int i = 0; i < ivs.length; i++) {
            if (pos == i) {
                ivs[i].setSelected(true);
                tvs[i].setSelected(true);
            } else {
                ivs[i].setSelected(false);
                tvs[i].setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendone:
                // uploadPic may return without a request when no picture is chosen; the timer
                // still starts here, and a successful response cancels it.
                uploadPic(1);
                tc1.start();
                break;
            case R.id.tv_sendtwo:
                uploadPic(2);
                tc2.start();
                break;
            case R.id.rl_button:
                // Only state 2 acts on the bottom button: it opens SendWriteActivity and finishes
                // this screen so Back does not return here.
                switch (orderstate) {
                    case 2:
                        SendWriteActivity.startActivity(this, order_id);
                        finish();
                        break;
                }
                break;

        }
    }

    /**
     * Picture paths backing the two grids; addPic replaces both lists, so they are null until it
     * runs and any earlier read fails.
     */
    private List<String> path1, path2;

    /**
     * Marker entry that makes a grid cell render as the "add photo" tile instead of a picture.
     */
    private String addPhoto = Constant.addPhoto;
    /**
     * Delete mode per grid; the adapters read these flags on every bind to decide whether delete
     * icons show.
     */
    private boolean isDelete1, isDelete2;
    BaseQuickAdapter<String, BaseViewHolder> adapter1;
    BaseQuickAdapter<String, BaseViewHolder> adapter2;

    /**
     * Builds the file list for one grid (type 1 uses path1, type 2 uses path2) and uploads it with
     * the order id and type; the wait dialog is dismissed on every outcome, including the empty
     * case.
     */
    public void uploadPic(int type) {
        showWaitDialog();
        if (params == null)
            params = new HashMap<>();
        switch (type) {
            case 1:
                files = FileUtil.getFiles(this, path1);
                break;
            case 2:
                files = FileUtil.getFiles(this, path2);
                break;
        }
        if (files.size() == 0) {
            dismissWaitDialog();
            ToastUtil.showToast(this, "请选择图片");
        } else {
            // The id travels as an integer converted by StringUtil.strToInt, and "type" tells the
            // server which grid the files belong to.
            params.put("order_id", StringUtil.strToInt(order_id));
            params.put("type", type);
            HttpMethods.getInstance().uploadFile(new Subscriber<PicsBean.PicBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissWaitDialog();
                    ToastUtil.showToast(mContext, "请求失败，请稍后重试");
            }
            @Override
                public void onNext(PicsBean.PicBean picsBean) {
                    dismissWaitDialog();
                    // State 1 means success; anything else shows the server's message and leaves
                    // the button and its countdown running.
                    if (picsBean.state != 1) {
                        ToastUtil.showToast(mContext, picsBean.message);
                    } else {
                        ToastUtil.showToast(mContext, "已发送客户");
                        // Cancelling the timer stops onTick from overwriting the final text, and
                        // clearing clickable keeps the button from sending again.
                        switch (type) {
                            case 1:
                                tc1.cancel();
                                tv_sendone.setText("已发送给客户");
                                tv_sendone.setClickable(false);
                                tv_sendone.setSelected(false);
                                break;
                            case 2:
                                tc2.cancel();
                                tv_sendtwo.setText("已发送给客户");
                                tv_sendtwo.setClickable(false);
                                tv_sendtwo.setSelected(false);
                                break;
                        }
                    }

                }
            }, params, files);
        }
    }

    /**
     * Creates fresh empty lists for both grids and their adapters; with isEdit true it also adds
     * touch handling and seeds each list with the add tile, while with false the grids are
     * display-only.
     */
    public void addPic(boolean isEdit) {
        path1 = new ArrayList<>();
        path2 = new ArrayList<>();
        if (isEdit) {
            miv_content1.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Only the add tile opens the picker; tapping a picture does nothing.
                    if (path1.get(i).equals(addPhoto)) {
                        Intent intent = createIntent(path1);
                        startActivityForResult(intent, 100);
                    }
                }

                @Override
                public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemLongClick(adapter, view, position);
                    // A long press on a real picture turns on delete mode once; re-binding then
                    // shows a delete icon on each picture.
                    if (!path1.get(position).equals(addPhoto)) {
                        if (!isDelete1) {
                            isDelete1 = true;
                            adapter1.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Fires for the delete icon registered in convert; removing the entry also
                    // leaves delete mode.
                    path1.remove(position);
                    isDelete1 = false;
                    // Puts the add tile back at the front if it is missing; for example deleting
                    // one of three pictures leaves two entries, so it becomes [add, pic, pic].
                    if (path1.size() < 9 && !path1.contains(addPhoto)) {
                        path1.add(0, addPhoto);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            miv_content2.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (path2.get(i).equals(addPhoto)) {
                        Intent intent = createIntent(path2);
                        startActivityForResult(intent, 200);
                    }
                }

                @Override
                public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemLongClick(adapter, view, position);
                    if (!path2.get(position).equals(addPhoto)) {
                        if (!isDelete2) {
                            isDelete2 = true;
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    path2.remove(position);
                    isDelete2 = false;
                    if (path2.size() < 9 && !path2.contains(addPhoto)) {
                        path2.add(0, addPhoto);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // The add tile is the first and only entry, which onActivityResult relies on when it
            // removes index 0.
            path1.add(addPhoto);
            path2.add(addPhoto);
        }
        adapter1 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_photo, path1) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                // Registers the delete icon so taps on it reach onItemChildClick.
                baseViewHolder.addOnClickListener(R.id.iv_delete);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                if (s.equals(addPhoto)) {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.icon_add_photo);
                } else {
                    // Delete icons appear only on pictures and only while delete mode is on.
                    if (isDelete1) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    }
                    // Width and height get the same DisplayUtil value, so each picture is loaded
                    // as a square.
                    GlideUtil.getInstance().
                            loadOverrideImage(iv_pic.getContext(), iv_pic, s, DisplayUtil.getWidth(mContext, 10, 5, 10),
                                    DisplayUtil.getWidth(mContext, 10, 5, 10));
                }
            }
        };
        adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_photo, path2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.addOnClickListener(R.id.iv_delete);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                if (s.equals(addPhoto)) {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.icon_add_photo);
                } else {
                    if (isDelete2) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    }
                    GlideUtil.getInstance().
                            loadOverrideImage(iv_pic.getContext(), iv_pic, s, DisplayUtil.getWidth(mContext, 10, 5, 10),
                                    DisplayUtil.getWidth(mContext, 10, 5, 10));
                }
            }
        };
    }

    /**
     * The span count equals the list size at call time (at least 1), putting every entry in one
     * row; type 1 sets up the first grid and any other value the second.
     */
    public void setRecyclerView(int type) {
        if (type == 1) {
            miv_content1.setLayoutManager(new GridLayoutManager(OrderDetails3Activity.this, Math.max(1, path1.size())));
            miv_content1.addItemDecoration(new SpacingDecoration(20, 20, false));
            miv_content1.setAdapter(adapter1);
        } else {
            miv_content2.setLayoutManager(new GridLayoutManager(this, Math.max(1, path2.size())));
            miv_content2.addItemDecoration(new SpacingDecoration(20, 20, false));
            miv_content2.setAdapter(adapter2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored; a null result Intent is skipped too.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        List<String> resultList = data.getStringArrayListExtra("select_result");
                        path1.addAll(resultList);
                        isDelete1 = false;
                        // Caps the grid at three pictures: starting from [add] and picking three
                        // gives four entries, so the add tile at index 0 is removed and only the
                        // pictures remain.
                        if (path1.size() >= 4) {
                            if (path1.contains(addPhoto)) {
                                path1.remove(0);
                            }
                        }
                        adapter1.notifyDataSetChanged();
                    }
                    break;
                case 200:
                    if (data != null) {
                        List<String> resultList = data.getStringArrayListExtra("select_result");
                        path2.addAll(resultList);
                        isDelete2 = false;
                        if (path2.size() >= 4) {
                            if (path2.contains(addPhoto)) {
                                path2.remove(0);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tc1.cancel();
        tc2.cancel();
    }

    private Intent createIntent(List<String> path) {
        // Lets the picker fill the list up to four entries, the add tile included; for example
        // [add, pic] gives 4 - 2 = 2 more picks.
        int count = 4 - path.size();
        Logger.e(count + "");
        Intent intent = new Intent(this, PictureSelectActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", count);
        intent.putExtra("request_type", 1);
        intent.putExtra("select_count_mode", 1);
        return intent;
    }

    /**
     * Result code HTTP_WAITSEND2 carries an Order3Bean, and the cast relies on that pairing.
     */
    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_WAITSEND2:
                Order3Bean bean = (Order3Bean) o;
                // State 1 means the data is valid; otherwise the server's message is shown and the
                // views stay unchanged.
                if (bean.state == 1) {
                    setBean(bean);
                    ll_pic.setVisibility(View.VISIBLE);
                    rl_button.setVisibility(View.GONE);
                    setBottom(bean);
                    tv_button_name.setText("发货");
                    // Read-only grids: no add tile or touch handling, only the confirmed pictures
                    // from the response.
                    addPic(false);
                    path1.addAll(StringUtil.gettolist(bean.material_pic_confirm, 1));
                    path2.addAll(StringUtil.gettolist(bean.plan_pic_confirm, 1));
                    // This must come after the lists are filled, because the grid's span count is
                    // taken from the current list size (at least 1), which puts every picture on one row.
                    setRecyclerView(1);
                    setRecyclerView(2);
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    // Both send buttons get a lock icon, the confirmed text and are disabled, so
                    // no upload can start from this view.
                    DisplayUtil.setDrawbleLeft(mContext, tv_sendone, R.drawable.icon_suoding, 10);
                    DisplayUtil.setDrawbleLeft(mContext, tv_sendtwo, R.drawable.icon_suoding, 10);
                    tv_sendone.setText("客户已确认");
                    tv_sendtwo.setText("客户已确认");
                    tv_sjg.setText("最终设计稿");
                    tv_yltp.setText("最终用料");
                    tv_sendtwo.setEnabled(false);
                    tv_sendone.setEnabled(false);
                } else {
                    ToastUtil.showToast(this, bean.message);
                }
                break;
        }
    }

    /**
     * getOrderInfo is called once per line, building a new array each time, and only its first
     * three entries are used here.
     */
    public void setBean(Order3Bean bean) {
        tv_order_cl.setText(getOrderInfo(bean)[0]);
        tv_order_tc.setText(getOrderInfo(bean)[1]);
        tv_order_jgfw.setText(getOrderInfo(bean)[2]);
        tv_order_number.setText("订单号:" + bean.title);
        tv_ddms.setText(bean.name);
        tv_tcsm.setText(bean.theme_sup);
        tv_ylsm.setText(bean.material_sup);
        tv_jhsj.setText(bean.work_time);
        // All three part prices null selects the fixed-price layout; if any one is set, the
        // breakdown is shown and a null part prints as "null元".
        if (bean.m_price == null && bean.p_price == null && bean.o_price == null) {
            setYi(true);
            tv_price_yikoujia.setText(bean.all_price + "元");
        } else {
            setYi(false);
            tv_clfy.setText("材料费用：" + bean.m_price + "元");
            tv_gsdj.setText("人工费用：" + bean.p_price + "元");
            tv_hfgs.setText("其他费用：" + bean.o_price + "元");
            tv_price.setText(bean.all_price + "元");
        }
    }

    /**
     * Returns four display strings: material, theme, price range and hope_time as is; an empty
     * down_price gives the no-range text, otherwise "down元-top元".
     */
    public String[] getOrderInfo(Order3Bean o) {
        String[] x = new String[4];
        x[0] = "材质:" + o.material;
        x[1] = "题材:" + o.theme;
        if (StringUtil.isEmpty(o.down_price)) {
            x[2] = "价格范围:" + "暂无范围";
        } else {
            x[2] = "价格范围:" + o.down_price + "元-" + o.top_price + "元";
        }
        x[3] = o.hope_time;
        return x;
    }

    /**
     * CountDownTimer that keeps its button unclickable while counting and re-enables clicking when
     * it ends.
     */
    class TimeCount extends CountDownTimer {
        TextView view;

        //millisInFuture:表示以毫秒为单位 倒计时的总数  例如 millisInFuture=1000 表示1秒
        //countDownInterval:表示 间隔 多少毫秒 调用一次 onTick 例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次onTick()
        public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            this.view = view;
        }

        @Override//计时完毕时触发
        public void onFinish() {
            // Only clickability is restored; the text keeps the last tick's value until something
            // else sets it.
            view.setClickable(true);
        }

        @Override//计时过程显示
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 15400 ms left shows "15秒".
            view.setClickable(false);
            view.setText(millisUntilFinished / 1000 + "秒");
        }

    }
}
