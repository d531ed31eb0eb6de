/*
 * Shows one order's details for the seller side and manages its two picture sets, material
 * pictures and design drafts, that are sent to the customer for confirmation. initView reads the
 * order state and id from the Intent and asks HttpMethods for the order; the reply comes back
 * through onNext, which fills the text fields (setBean, setBottom) and, for the HTTP_WAITSEND
 * reply, builds both picture grids (addPic, then setPic). Each grid is backed by a path list
 * holding URLs, local file paths and an add-photo placeholder, plus a list of server picture beans
 * used to find picture ids for delete and send. Picking pictures runs through onActivityResult
 * into uploadPic, deletions of server pictures finish in onNext, and the send buttons post the
 * current set as a chat message and then lock for 30 seconds.
 */
package com.obbero.yidingds.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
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
import com.hyphenate.chat.EMMessage;
import com.obbero.customview.SpacingDecoration;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.util.ChatUtil;
import com.obbero.util.Constant;
import com.obbero.util.DisplayUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.util.FileUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.Order2Bean;
import com.obbero.yidingds.model.PicsBean;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.ll_wuliu)
    LinearLayout ll_wuliu;
    /**
     * Five step icons and their labels, filled in initView so setPos can mark the current order
     * state by index.
     */
    ImageView[] ivs;
    TextView[] tvs;
    @BindView(R.id.tv_yltp)
    TextView tv_yltp;//原料图片确认
    @BindView(R.id.tv_sjg)
    TextView tv_sjg;//设计稿确认
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.miv_content1)
    RecyclerView miv_content1;
    @BindView(R.id.miv_content2)
    RecyclerView miv_content2;
    @BindView(R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_order_reply_time)
    TextView tv_order_reply_time;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_details_order_create_time)
    TextView tv_details_order_create_time;
    @BindView(R.id.tv_ylsm)
    TextView tv_ylsm;//原料说明
    @BindView(R.id.tv_jhsj)
    TextView tv_jhsj;//交货时间
    @BindView(R.id.tv_ddms)
    TextView tv_ddms;//订单描述
    @BindView(R.id.tv_tcsm)
    TextView tv_tcsm;//题材说明
    @BindView(R.id.tv_order_cl)
    TextView tv_order_cl;
    @BindView(R.id.tv_order_tc)
    TextView tv_order_tc;
    @BindView(R.id.tv_order_jgfw)
    TextView tv_order_jgfw;
    @BindView(R.id.ll_yikoujia_visiably)
    LinearLayout ll_yikoujia_visiably;
    @BindView(R.id.tv_price_yikoujia)
    TextView tv_price_yikoujia;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_clfy)
    TextView tv_clfy;
    @BindView(R.id.tv_gsdj)
    TextView tv_gsdj;
    @BindView(R.id.tv_hfgs)
    TextView tv_hfgs;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    @BindView(R.id.tv_button_name)
    TextView tv_button_name;
    @BindView(R.id.tv_sendone)
    TextView tv_sendone;
    @BindView(R.id.tv_sendtwo)
    TextView tv_sendtwo;
    @BindView(R.id.rl_iamge_tab1)
    RelativeLayout rl_iamge_tab1;
    @BindView(R.id.rl_iamge_tab2)
    RelativeLayout rl_iamge_tab2;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    private int orderstate;//状态
    private String order_id;//订单号
    /**
     * Marker string stored in a path list to show the add-photo tile; every size check on path1
     * and path2 must allow for it.
     */
    private String addPhoto = Constant.addPhoto;
    /**
     * Local paths returned by the last picker result; uploadPic removes them from the path list
     * once the server returns their URLs.
     */
    List<String> resultList;
    BaseQuickAdapter<String, BaseViewHolder> adapter1;
    BaseQuickAdapter<String, BaseViewHolder> adapter2;
    /**
     * Grid contents for the material pictures, shared by reference with adapter1, so changing this
     * list and calling notifyDataSetChanged redraws the grid.
     */
    private List<String> path1;//原料
    private List<String> path2;//设计稿
    private boolean isEdit1;//原料是否可编辑 true可编辑
    private boolean isEdit2;//设计稿是否可编辑
    private List<File> files;
    /**
     * Which grid (1 or 2) the pending server delete belongs to, read back when the HTTP_PICDELETE
     * reply arrives.
     */
    private int pictype;//图片修改类别
    /**
     * Index in path1 of the picture whose delete request is pending; used together with pictype.
     */
    private int selectPic1;//被选图片位置-原料
    private int selectPic2;//被选图片位置-设计稿
    /**
     * Server picture beans for the material set; used to look up a picture id by URL for deletes
     * and to build the chat message.
     */
    private List<PicsBean.PicBean> pbs1;
    private List<PicsBean.PicBean> pbs2;
    private boolean isDelete1;
    private boolean isDelete2;
    /**
     * Upload form fields, created on first upload and reused; each call overwrites the order_id
     * and type keys.
     */
    private Map<String, Integer> params;
    /**
     * Chat recipient id, name and avatar, taken from the order's user in setBean and used by the
     * send buttons.
     */
    private String toChatid;
    private String toname;
    private String toAvatar;
    /**
     * Extra read only when the order state is 2; a value of 2 opens the screen in ship mode with
     * both picture sets locked.
     */
    private int send;
    private String ordertitle;

    /**
     * Thirty-second cooldowns for the two send buttons, one tick per second; cancelled in
     * onDestroy.
     */
    private TimeCount tc1;
    private TimeCount tc2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetailsend;
    }

    @Override
    protected void initView() {
        // The title bar gets a left back arrow and a right customer-service icon.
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
        // A missing "data" extra gives -1, which selects no step in setPos and makes setData send
        // no request.
        orderstate = getIntent().getIntExtra("data", -1);
        order_id = getIntent().getStringExtra("datatwo");
        // The state value doubles as the step index, so state 1 highlights the second icon and
        // label.
        setPos(orderstate);
        if (orderstate == 2) {
            send = getIntent().getIntExtra("send", -1);
        }

        setData();

        // Timers are only created here; they start when a send button successfully posts a
        // message.
        tc1 = new TimeCount(30000, 1000, tv_sendone);
        tc2 = new TimeCount(30000, 1000, tv_sendtwo);

        pbs1 = new ArrayList<>();
        pbs2 = new ArrayList<>();

    }

    //网络加载
    private void setData() {
        // State 1 and state 2 each load a different page from the server; the reply is delivered
        // to onNext with a request code. Any other state leaves the screen unfilled.
        switch (orderstate) {
            case 1:
                HttpMethods.getInstance().order_pay_page(this, this, order_id);
                break;
            case 2:
                HttpMethods.getInstance().order_stay_page(this, this, order_id);
                break;
            default:
                break;
        }
    }

    /**
     * Switches between a single fixed-price line (isYi true) and the itemised price block with its
     * own total.
     */
    public void setYi(boolean isYi) {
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
     * Fills the timeline rows at the bottom: state 1 shows the list creation and acceptance times,
     * state 2 adds the payment time. The logistics block and the remaining time rows stay hidden
     * in both cases, and other states change nothing.
     */
    public void setBottom(Order2Bean o) {
        switch (orderstate) {
            case 1:
                ll_wuliu.setVisibility(View.GONE);
                tv_details_order_create_time.setText("-清单生成时间:" + o.need_time);
                tv_details_order_create_time.setVisibility(View.VISIBLE);
                tv_order_reply_time.setText("-接单时间：" + o.accept_time);
                tv_order_reply_time.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.GONE);
                tv_order_create_time.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
                break;
            case 2:
                ll_wuliu.setVisibility(View.GONE);
                tv_details_order_create_time.setText("-清单生成时间:" + o.need_time);
                tv_details_order_create_time.setVisibility(View.VISIBLE);
                tv_order_reply_time.setText("-接单时间：" + o.accept_time);
                tv_order_reply_time.setVisibility(View.VISIBLE);
                tv_pay_time.setText("-支付时间：" + o.pay_time);
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_order_create_time.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    protected void initListener() {
        // Only the two send buttons and the bottom action button are handled in onClick; picture
        // taps are wired in addPic.
        tv_sendone.setOnClickListener(this);
        tv_sendtwo.setOnClickListener(this);
        rl_button.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }


    /**
     * Uploads the local files of one picture set, type 1 for materials and 2 for designs.
     * FileUtil.getFiles builds the file list from the path list; an empty result means nothing new
     * to upload, and a toast is shown instead. Type must be 1 or 2, since path stays null
     * otherwise.
     */
    public void uploadPic(int type) {
        List<String> path = null;
        if (params == null) {
            params = new HashMap<>();
        }
        switch (type) {
            case 1:
                files = FileUtil.getFiles(this, path1);
                path = path1;
                break;
            case 2:
                files = FileUtil.getFiles(this, path2);
                path = path2;
                break;
            default:
                break;
        }
        if (files.size() == 0) {
            // Three entries with no placeholder means the set is full of pictures, so the user is
            // told to wait for the customer or delete one first; with a placeholder present, e.g.
            // [placeholder, url1, url2], the user is asked to pick pictures.
            if (path.size() == 3) {
                if (!path.contains(addPhoto)) {
                    ToastUtil.showToast(this, "请等待客户确认或删除以后再重写上传");
                } else {
                    ToastUtil.showToast(this, "请选择图片");
                }
            } else {
                ToastUtil.showToast(this, "请选择图片");
            }

        } else {
            showWaitDialog();
            // order_id is sent as an int converted by StringUtil.strToInt, and type tells the
            // server which set the files belong to.
            params.put("order_id", StringUtil.strToInt(order_id));
            params.put("type", type);
            HttpMethods.getInstance().uploadFile(new Subscriber<PicsBean.PicBean>() {
                @Override
                public void onCompleted() {
                    // Each of the three callbacks dismisses the wait dialog, so it closes on
                    // success, failure or completion.
                    dismissWaitDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e.getMessage());
                    dismissWaitDialog();
                    ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                }

                @Override
                public void onNext(PicsBean.PicBean picsBean) {
                    dismissWaitDialog();
                    // A state other than 1 is a server-side rejection; its message is shown and
                    // the path list keeps the local paths.
                    if (picsBean.state != 1) {
                        ToastUtil.showToast(mContext, picsBean.message);
                    } else {
                        switch (type) {
                            case 1:
                                // On success the new beans are stored for later id lookups, the
                                // local paths just picked are swapped for the returned URLs, and
                                // RESULT_OK tells the caller the order changed.
                                pbs1.addAll(StringUtil.getPics(picsBean.pic_id, picsBean.url));
                                path1.removeAll(resultList);
                                path1.addAll(StringUtil.gettolist(StringUtil.getPics(picsBean.pic_id, picsBean.url), 1));
                                adapter1.notifyDataSetChanged();
                                setResult(RESULT_OK);
                                break;
                            case 2:
                                pbs2.addAll(StringUtil.getPics(picsBean.pic_id, picsBean.url));
                                path2.removeAll(resultList);
                                path2.addAll(StringUtil.gettolist(StringUtil.getPics(picsBean.pic_id, picsBean.url), 1));
                                adapter2.notifyDataSetChanged();

                                setResult(RESULT_OK);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, params, files);
        }
    }

    //初始化图片信息
    public void addPic() {
        // Fresh path lists are created on each call, and the adapters below are bound to them, so
        // addPic must run before setPic fills them.
        path1 = new ArrayList<>();
        path2 = new ArrayList<>();

        if (isEdit1) {
            // Touch listeners are added only for an editable set, so a locked grid ignores taps on
            // both the add tile and the delete icons.
            miv_content1.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Only the placeholder tile opens the picker; taps on real pictures do
                    // nothing.
                    if (path1.get(i).equals(addPhoto)) {
                        Intent intent = createIntent(path1);
                        startActivityForResult(intent, 100);
                    }
                }


                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                    super.onItemChildClick(adapter, view, position);
                    String s = path1.get(position);
                    selectPic1 = position;
                    pictype = 1;
                    // Server pictures (URLs) are removed only after the delete request succeeds
                    // (httpcode HTTP_PICDELETE). Local paths are not on the server yet, so they are
                    // dropped at once.
                    if (StringUtil.isUrl(s)) {
                        HttpMethods.getInstance().order_pic_del(mContext, OrderDetailsActivity.this,
                                StringUtil.getPicId(pbs1, s)
                        );
                    } else {
                        // Removing a local picture frees a slot, so the placeholder is put back at
                        // the front if it was gone. The limit of 9 here is above the three-picture
                        // cap the picker keeps, so in practice the placeholder is always restored.
                        path1.remove(position);
                        isDelete1 = false;
                        if (path1.size() < 9 && !path1.contains(addPhoto)) {
                            path1.add(0, addPhoto);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (isEdit2) {
            miv_content2.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    if (path2.get(i).equals(addPhoto)) {
                        Intent intent = createIntent(path2);
                        // Request code 200 sends the picker result for the design set back to
                        // onActivityResult.
                        startActivityForResult(intent, 200);
                    }
                }


                @Override
                public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                    super.onItemChildClick(adapter, view, position);
                    String s = path2.get(position);
                    selectPic2 = position;
                    pictype = 2;
                    // Same split as the material set: server pictures wait for the delete reply in
                    // onNext, local ones are removed here.
                    if (StringUtil.isUrl(s)) {
                        HttpMethods.getInstance().order_pic_del(mContext, OrderDetailsActivity.this,
                                StringUtil.getPicId(pbs2, s)
                        );
                    } else {
                        path2.remove(position);
                        isDelete2 = false;
                        if (path2.size() < 9 && !path2.contains(addPhoto)) {
                            path2.add(0, addPhoto);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Binds one grid cell: the delete icon click is registered on every cell so
        // onItemChildClick receives it, but it is only visible on real pictures of an editable
        // set.
        adapter1 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_photo, path1) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.addOnClickListener(R.id.iv_delete);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                if (s.equals(addPhoto)) {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.icon_add_photo);

                } else {
                    if (isEdit1) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    }
                    // Pictures load through Glide at a fixed square size from
                    // DisplayUtil.getWidth, the same for both grids.
                    GlideUtil.getInstance().loadOverrideImage(
                            iv_pic.getContext(),
                            iv_pic, s,
                            DisplayUtil.getWidth(mContext, 10, 3, 10), DisplayUtil.getWidth(mContext, 10, 3, 10)
                    );

                }
            }
        };
        // Three columns per row, matching the limit of three pictures plus the add tile.
        miv_content1.setLayoutManager(new GridLayoutManager(this, 3));
        miv_content1.addItemDecoration(new SpacingDecoration(20, 20, false));
        miv_content1.setAdapter(adapter1);

        adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_photo, path2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.addOnClickListener(R.id.iv_delete);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                if (s.equals(addPhoto)) {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.icon_add_photo);

                } else {
                    if (isEdit2) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    }
                    GlideUtil.getInstance().loadOverrideImage(
                            iv_pic.getContext(),
                            iv_pic, s,
                            DisplayUtil.getWidth(mContext, 10, 3, 10), DisplayUtil.getWidth(mContext, 10, 3, 10)
                    );

                }
            }
        };
        miv_content2.setLayoutManager(new GridLayoutManager(this, 3));
        miv_content2.addItemDecoration(new SpacingDecoration(20, 20, false));
        miv_content2.setAdapter(adapter2);

    }

    /**
     * Selects the icon and label at index pos and clears the rest; any pos outside 0 to 4, such as
     * -1, leaves all five unselected.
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

    /**
     * Starts this screen for a result with request code 100. Nothing is started when the Context
     * is not an Activity, since startActivityForResult needs one.
     */
    public static void startActivity(Context c, int orderstate, String order_id, int send) {
        Intent i = new Intent(c, OrderDetailsActivity.class);
        i.putExtra("data", orderstate);
        i.putExtra("datatwo", order_id);
        i.putExtra("send", send);
        Activity activity = null;
        if (c instanceof Activity) {
            activity = (Activity) c;
        }
        if (activity != null) {
            activity.startActivityForResult(i, 100);
        }
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult.
     */
    public static void startActivity(Fragment c, int orderstate, String order_id, int send) {
        Intent i = new Intent(c.getActivity(), OrderDetailsActivity.class);
        i.putExtra("data", orderstate);
        i.putExtra("datatwo", order_id);
        i.putExtra("send", send);
        c.startActivityForResult(i, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendone://原料
                // The set counts as non-empty when it holds at least one real picture:
                // [placeholder] gives false, [placeholder, url1] gives true, and [url1] without
                // placeholder gives true.
                boolean flag1 = false;
                if (path1.contains(addPhoto)) {
                    if (path1.size() > 1) {
                        flag1 = true;
                    } else {
                        flag1 = false;
                    }
                } else {
                    if (path1.size() > 0) {
                        flag1 = true;
                    } else {
                        flag1 = false;
                    }

                }
                if (flag1) {
                    // The cooldown starts before the message is built, and its ticks make the
                    // button unclickable for 30 seconds.
                    tc1.start();
                    // The message carries the order id, the JSON of the picture beans matching the
                    // current paths, a caption and the recipient id set in setBean.
                    EMMessage picMessage = EMChatUtils.createPICMessage(order_id,
                            EMChatUtils.jsonToStr(StringUtil.getPicBeans(pbs1, path1)),
                            "用料图片确认",
                            toChatid);
                    EMChatUtils.sendMessage(picMessage, toname, toAvatar);
                } else {
                    ToastUtil.showToast(this, "请上传图片");
                }
                break;
            case R.id.tv_sendtwo://设计稿
                boolean flag2 = false;
                if (path2.contains(addPhoto)) {
                    if (path2.size() > 1) {
                        flag2 = true;
                    } else {
                        flag2 = false;
                    }
                } else {
                    if (path2.size() > 0) {
                        flag2 = true;
                    } else {
                        flag2 = false;
                    }
                }
                if (flag2) {
                    tc2.start();
                    EMMessage picMessage = EMChatUtils.createPICMessage(order_id,
                            EMChatUtils.jsonToStr(StringUtil.getPicBeans(pbs2, path2)),
                            "设计稿图片确认",
                            toChatid);
                    EMChatUtils.sendMessage(picMessage, toname, toAvatar);
                } else {
                    ToastUtil.showToast(this, "请上传图片");
                }
                break;
            case R.id.rl_button:
                // Only state 2 has an action: it opens the shipping form and closes this screen.
                // Other states do nothing.
                switch (orderstate) {
                    case 2://发货
                        SendWriteActivity.startActivity(this, order_id);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        resultList = data.getStringArrayListExtra("select_result");

                        // The picked paths are appended behind existing entries; once the list
                        // reaches four, the placeholder at index 0 is dropped. Example:
                        // [placeholder, url1] plus two picks gives four entries, so the
                        // placeholder goes and [url1, p1, p2] remains.
                        path1.addAll(resultList);
                        isDelete1 = false;
                        if (path1.size() >= 4 && path1.contains(addPhoto)) {
                            path1.remove(0);
                        }
                        // The upload then replaces the local paths with server URLs when it
                        // succeeds.
                        uploadPic(1);
                    }
                    break;
                case 200:
                    if (data != null) {
                        resultList = data.getStringArrayListExtra("select_result");
                        path2.addAll(resultList);
                        isDelete2 = false;
                        if (path2.size() >= 4 && path2.contains(addPhoto)) {
                            path2.remove(0);
                        }
                        uploadPic(2);
                    }
                    break;
            }
        }
    }

    /**
     * 创建拍照图片选择意图
     *
     * @return
     */
    private Intent createIntent(List<String> path) {
        // The placeholder counts toward the size, so the allowed picks are 3 minus the pictures
        // already present: [placeholder] allows 3, [placeholder, url1, url2] allows 1.
        int count = 4 - path.size();
        Logger.e(count + "");
        Intent intent = new Intent(this, PictureSelectActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", count);
        intent.putExtra("request_type", 1);
        intent.putExtra("select_count_mode", 1);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so no tick touches the buttons after the screen is destroyed.
        tc1.cancel();
        tc2.cancel();
    }

    /**
     * Fills both grids from the server reply, after addPic has created the path lists and
     * adapters. An editable set gets the placeholder first only when it has at most two pictures,
     * so three pictures leave no add tile; a null list in an editable set leaves just the
     * placeholder.
     */
    public void setPic(Order2Bean bean) {
        // Locked sets are shown read-only with a lock icon; a set the server sent no list for
        // stays empty.
        if (!isEdit1) {//原料不可以编辑
            DisplayUtil.setDrawbleLeft(mContext, tv_sendone, R.drawable.icon_suoding, 10);
            tv_sendone.setText("客户已确认");
            tv_sendone.setEnabled(false);
            if (bean.material_pic_confirm != null) pbs1.addAll(bean.material_pic_confirm);
            // gettolist converts every stored bean, so pbs1 must hold only this reply's pictures
            // at this point.
            path1.addAll(StringUtil.gettolist(pbs1, 1));
            adapter1.notifyDataSetChanged();
        } else {//原料可编辑
            tv_sendone.setText("发送客户确认");
            tv_sendone.setEnabled(true);
            if (bean.material_pic_confirm != null) {
                // Placeholder goes in before the pictures so it sits at index 0, which the removal
                // in onActivityResult relies on.
                if (bean.material_pic_confirm.size() <= 2) {
                    path1.add(addPhoto);
                }
                pbs1.addAll(bean.material_pic_confirm);
                path1.addAll(StringUtil.gettolist(pbs1, 1));
                adapter1.notifyDataSetChanged();

            } else {
                path1.add(addPhoto);
            }
        }
        // Same rules as the material set, using the plan picture fields.
        if (!isEdit2) {//设计稿不可以编辑
            DisplayUtil.setDrawbleLeft(mContext, tv_sendtwo, R.drawable.icon_suoding, 10);
            tv_sendtwo.setText("客户已确认");
            tv_sendtwo.setEnabled(false);
            if (bean.plan_pic_confirm != null) pbs2.addAll(bean.plan_pic_confirm);
            path2.addAll(StringUtil.gettolist(pbs2, 1));
            adapter2.notifyDataSetChanged();
        } else {//设计稿可编辑
            tv_sendtwo.setText("发送客户确认");
            tv_sendtwo.setEnabled(true);
            if (bean.plan_pic_confirm != null) {
                if (bean.plan_pic_confirm.size() <= 2) {
                    path2.add(addPhoto);
                }
                pbs2.addAll(bean.plan_pic_confirm);
                path2.addAll(StringUtil.gettolist(pbs2, 1));
                adapter2.notifyDataSetChanged();
            } else {
                path2.add(addPhoto);
            }
        }

    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_WAITSEND:
                Order2Bean m = (Order2Bean) o;
                // Any state other than 1 only shows the server message and leaves the screen
                // empty.
                if (m.state == 1) {
                    setBean(m);
                    ll_pic.setVisibility(View.VISIBLE);
                    // In ship mode both sets are locked regardless of the confirmation flags, and
                    // the ship button is shown.
                    if (send == 2) {
                        rl_button.setVisibility(View.VISIBLE);
                        setBottom(m);
                        tv_button_name.setText("发货");
                        isEdit1 = false;
                        isEdit2 = false;
                        addPic();
                        setPic(m);

                    } else {
                        rl_button.setVisibility(View.GONE);
                        setBottom(m);
                        tv_button_name.setText("发货");
                        // A set stays editable only while its confirmation flag equals "2"; any
                        // other value locks it. The flags are read before addPic because addPic
                        // checks them when wiring touch listeners.
                        isEdit1 = m.material_pic_confirm_yn.equals("2");
                        isEdit2 = m.plan_pic_confirm_yn.equals("2");

                        addPic();
                        setPic(m);

                    }
                } else {
                    ToastUtil.showToast(this, m.message);
                }
                break;
            // This reply fills only the text details and timeline; the picture area and action
            // button stay hidden.
            case HttpMethods.HTTP_WAITSEND1:
                Order2Bean o1 = (Order2Bean) o;
                if (o1.state == 1) {
                    setBean(o1);
                    ll_pic.setVisibility(View.GONE);
                    rl_button.setVisibility(View.GONE);
                    setBottom(o1);
                    tv_button_name.setText("发货");
                } else {
                    ToastUtil.showToast(this, o1.message);
                }
                break;
            case HttpMethods.HTTP_PICDELETE://删除订单图片
                // The delete reply carries no picture reference, so the set and index come from
                // pictype and selectPic1 or selectPic2, recorded when the delete icon was tapped.
                HttpResult h = (HttpResult) o;
                if (h.state == 1) {
                    //删除原料
                    if (pictype == 1) {
                        path1.remove(selectPic1);
                        isDelete1 = false;
                        if (path1.size() < 9 && !path1.contains(addPhoto)) {
                            path1.add(0, addPhoto);
                        }
                        adapter1.notifyDataSetChanged();
                    } else if (pictype == 2) {
                        path2.remove(selectPic2);
                        isDelete2 = false;
                        if (path2.size() < 9 && !path2.contains(addPhoto)) {
                            path2.add(0, addPhoto);
                        }
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(this, h.message);
                }
                break;

        }
    }

    /**
     * Copies the order's texts into the views, stores the chat recipient for the send buttons and
     * picks the price layout. The chat id comes from ChatUtil.getHXID with the order's user id.
     */
    public void setBean(Order2Bean o) {
        tv_order_cl.setText(getOrderInfo(o)[0]);
        tv_order_tc.setText(getOrderInfo(o)[1]);
        tv_order_jgfw.setText(getOrderInfo(o)[2]);
        tv_order_number.setText("订单号:" + o.title);
        tv_ddms.setText(o.name);
        tv_tcsm.setText(o.theme_sup);
        tv_ylsm.setText(o.material_sup);
        tv_jhsj.setText(o.work_time);
        ordertitle = o.name;
        toChatid = ChatUtil.getHXID(o.user_id, 0);
        toname = o.user_name;
        toAvatar = o.user_logo;
        // Only when all three part prices are null is the total shown as a single price; if any
        // one is present the itemised block is used.
        if (o.m_price == null && o.p_price == null && o.o_price == null) {
            setYi(true);
            tv_price_yikoujia.setText(o.all_price + "元");
        } else {
            setYi(false);
            tv_clfy.setText("材料费用：" + o.m_price + "元");
            tv_gsdj.setText("人工费用：" + o.p_price + "元");
            tv_hfgs.setText("其他费用：" + o.o_price + "元");
            tv_yf.setText("运费：" + o.o_price);

            tv_price.setText(o.all_price + "元");
        }

    }


    /**
     * Returns material, theme, price range and hope time in slots 0 to 3; an empty lower price
     * gives the no-range text without checking the upper price.
     */
    public String[] getOrderInfo(Order2Bean o) {
        String[] x = new String[4];
        x[0] = "材质:" + o.material;
        x[1] = "题材:" + o.theme;
        if (StringUtil.isEmpty(o.down_price)) {
            x[2] = "价格范围:暂无范围";
        } else {
            x[2] = "价格范围:" + o.down_price + "元-" + o.top_price + "元";
        }
        x[3] = o.hope_time;
        return x;
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Button whose text and clickability this timer drives.
         */
        TextView view;

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
            super(millisInFuture, countDownInterval);
            this.view = view;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables clicks and restores the send label when the countdown ends.
            view.setClickable(true);
            view.setText("发送客户确认");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            view.setClickable(false);
            // Shows whole seconds left, rounded down: with 12500 ms left the button reads 12秒.
            view.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
