/*
 * Collects an order description, a delivery time, a material, a theme and a price, posts them
 * through master_send_order, and hands the new order id back to the caller. At start it requests
 * the detail for the user's fl_id. That response fills the material grid (op1, with its first
 * entry preselected) and the picker's first column (op2), then requests themes for op2's first
 * entry, which fill op3 and the second column. Pricing has two modes, switched by isYi: three fees
 * that a shared watcher sums live into tv_price_yikoujia, or one total typed into et_zfy. The
 * right title-bar action runs checkData, which also copies the form into fields, before the
 * request map is built. On success the result intent carries the order id, the description and the
 * total.
 */
package com.obbero.yidingds.chat;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.WheelViewTwoPop;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.util.ChatUtil;
import com.obbero.util.ComponentDigitCtrlFilter;
import com.obbero.util.DialogUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.DataUtil;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.OptionsBean;
import com.obbero.yidingds.model.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SendXuQiuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_ddms)
    EditText et_ddms;
    @BindView(R.id.tv_jhsj)
    TextView tv_jhsj;
    @BindView(R.id.tv_tcxz)
    TextView tv_tcxz;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_zongjia)
    LinearLayout ll_zongjia;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_yikoujia_visiably)
    LinearLayout ll_yikoujia_visiably;
    @BindView(R.id.ll_zongfeiyong)
    LinearLayout ll_zongfeiyong;
    @BindView(R.id.tv_pricelist)
    TextView tv_pricelist;
    @BindView(R.id.tv_yikoujia)
    TextView tv_yikoujia;
    @BindView(R.id.tv_price_yikoujia)
    TextView tv_price_yikoujia;
    @BindView(R.id.et_clfy)
    EditText et_clfy;
    @BindView(R.id.et_rgfy)
    EditText et_rgfy;
    @BindView(R.id.et_qtfy)
    EditText et_qtfy;
    @BindView(R.id.et_zfy)
    EditText et_zfy;
    /**
     * false (the default) means itemized mode with three fee fields; true means single-total mode
     * using et_zfy. onClick changes it only when the mode actually switches, and setYi always
     * follows the change.
     */
    private boolean isYi;
    private String user_id;
    //额外定制风格
    public WheelViewTwoPop pw2;
    /**
     * op1 is the adapter's own backing list, so clear/addAll on it followed by
     * notifyDataSetChanged updates the grid. op2 feeds the picker's first column. op3 holds the
     * second column for the currently chosen op2 entry and is replaced on each theme response.
     */
    private ArrayList<OptionsBean> op1, op2, op3;
    //交货时间的TimePickerView
    private TimePickerView tpv;
    /**
     * prepos is the index of the highlighted material. It starts at 0, which matches the entry
     * preselected when the material list arrives.
     */
    private int pos, prepos;
    /**
     * checkData fills these from the form just before a send, except material and theme, which
     * come from the grid and the picker. After a successful send, name and all_price are reused to
     * build the result intent.
     */
    private String material, theme, m_price, p_price, o_price, all_price, work_time, name;
    Map<String, String> params;
    private BaseQuickAdapter<OptionsBean, BaseViewHolder> obadapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customization;
    }

    @Override
    protected void initView() {
        setYi();
        rv_content.setLayoutManager(new GridLayoutManager(this, 4));
        // The picker is tied to tv_jhsj, and checkData later reads that view's text as work_time.
        tpv = DialogUtil.getTpv(this, tv_jhsj);
        op1 = new ArrayList<>();
        op2 = new ArrayList<>();
        op3 = new ArrayList<>();
        pw2 = new WheelViewTwoPop(this);
        pw2.setListener(new WheelViewTwoPop.SelectListener() {
            @Override
            public void select(int pos) {
                // pos is used as an index into op2, assuming the wheel's first column is in op2's
                // order. The reply arrives as HTTP_CLASSIFYTHEME_DETAIL and refills op3.
                OptionsBean optionsBean = op2.get(pos);
                HttpMethods.getInstance().classify_theme_detail(SendXuQiuActivity.this, SendXuQiuActivity.this, optionsBean.fl_id, optionsBean.tag_id);
            }

            @Override
            public void getResult(int pos, int poss) {
                // poss indexes op3, the list the second column was built from through
                // getOptionNames.
                theme = op3.get(poss).id;
                tv_tcxz.setText(op3.get(poss).name);
            }
        });
        // Starts the load chain; the reply is handled under HTTP_CLASSIFYDETAIL in onNext.
        HttpMethods.getInstance().classify_detail(this, this, UserInfoBean.getInstance().getFl_id());
    }

    @Override
    protected void initListener() {
        tv_pricelist.setOnClickListener(this);
        tv_yikoujia.setOnClickListener(this);
        tv_jhsj.setOnClickListener(this);
        tv_tcxz.setOnClickListener(this);
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fees of 10, 20.5 and 5 give dl = 35.5, which getXiaoShu formats before the yuan
                // suffix is appended. In itemized mode, checkData reads this text back as
                // all_price.
                float dl = StringUtil.strToFloat(et_clfy.getText() + "") + StringUtil.strToFloat(et_rgfy.getText() + "") +
                        StringUtil.strToFloat(et_qtfy.getText() + "");
                tv_price_yikoujia.setText(StringUtil.getXiaoShu(dl) + "元");
            }
        };
        // One watcher serves all three fields, so an edit to any of them recomputes the whole sum.
        et_clfy.addTextChangedListener(tw);
        et_rgfy.addTextChangedListener(tw);
        et_qtfy.addTextChangedListener(tw);
        et_clfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
        et_rgfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
        et_qtfy.setFilters(new InputFilter[]{new ComponentDigitCtrlFilter(true, 2)});
        rv_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the already-selected cell changes nothing. Otherwise the old flag is
                // cleared, the new one is set, its id becomes material and the grid is rebound.
                pos = position;
                if (pos != prepos) {
                    op1.get(prepos).isOk = false;
                    op1.get(pos).isOk = true;
                    material = op1.get(pos).id;
                    obadapter.notifyDataSetChanged();
                    prepos = pos;
                }
            }
        });
    }

    @Override
    protected void initData() {
        setTitlebar(R.string.sendorder, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.send, 0);
        // The highlight comes from the tv_tag view's selected state, which mirrors each item's
        // isOk flag.
        obadapter = new BaseQuickAdapter<OptionsBean, BaseViewHolder>(R.layout.item_tv, op1) {
            @Override
            protected void convert(BaseViewHolder viewHolder, OptionsBean item) {
                viewHolder.setText(R.id.tv_tag, item.name);
                viewHolder.getView(R.id.tv_tag).setSelected(item.isOk);
            }
        };
        rv_content.setAdapter(obadapter);
        // The "data" extra is parsed by ChatUtil.getUSERID with index 0, and the result is posted
        // as "user_id".
        user_id = ChatUtil.getUSERID(getIntent().getStringExtra("data"), 0);
    }

    /**
     * In itemized mode ll_bg and tv_pricelist are selected and the fee and sum sections are shown.
     * In total mode the total section is shown instead. initView calls this for the starting
     * state, and onClick calls it after each toggle.
     */
    public void setYi() {
        ll_bg.setSelected(!isYi);
        tv_pricelist.setSelected(!isYi);
        tv_yikoujia.setSelected(isYi);
        if (!isYi) {
            ll_zongjia.setVisibility(View.VISIBLE);
            ll_yikoujia_visiably.setVisibility(View.VISIBLE);
            ll_zongfeiyong.setVisibility(View.GONE);
        } else {
            ll_yikoujia_visiably.setVisibility(View.GONE);
            ll_zongjia.setVisibility(View.GONE);
            ll_zongfeiyong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClickRight() {
        // checkData returns an empty string when every check passes; otherwise it returns one
        // message to show.
        String err = checkData();
        if (!StringUtil.isEmpty(err)) {
            ToastUtil.showToast(this, err);
        } else {
            if (params == null) {
                params = new HashMap<>();
            }
            // The map is reused across taps, so it is cleared so that only this attempt's values
            // are posted.
            params.clear();
            StringUtil.addStrToMap(params, "m_id", UserInfoBean.getInstance().getUserid());
            StringUtil.addStrToMap(params, "token", UserInfoBean.getInstance().getToken());
            StringUtil.addStrToMap(params, "user_id", user_id);
            StringUtil.addStrToMap(params, "material", material);
            StringUtil.addStrToMap(params, "theme", theme);
            StringUtil.addStrToMap(params, "other", "");
            // In total-price mode checkData empties these three.
            StringUtil.addStrToMap(params, "m_price", m_price);
            StringUtil.addStrToMap(params, "p_price", p_price);
            StringUtil.addStrToMap(params, "o_price", o_price);
            StringUtil.addStrToMap(params, "all_price", all_price);
            StringUtil.addStrToMap(params, "work_time", work_time);
            StringUtil.addStrToMap(params, "name", name);
            HttpMethods.getInstance().master_send_order(this, this, params);
        }
    }

    /**
     * Every failing check overwrites err, so when several fail the last one checked wins:
     * description, then delivery time, then material fee, labour fee, other fee. For example, with
     * both description and delivery time empty, the description message is returned.
     */
    private String checkData() {
        String err = "";
        name = et_ddms.getText() + "";
        // work_time是交货时间
        work_time = tv_jhsj.getText() + "";
        if (isYi) {
            all_price = et_zfy.getText() + "";
            // Nulls the fees so that values copied by an earlier itemized check are not carried
            // into a total-mode send.
            m_price = p_price = o_price = null;
            if (StringUtil.isEmpty(all_price)) err = "请输入总费用";
        } else {
            m_price = et_clfy.getText() + "";
            p_price = et_rgfy.getText() + "";
            o_price = et_qtfy.getText() + "";
            if (StringUtil.isEmpty(o_price)) err = "请输入其他费用";
            if (StringUtil.isEmpty(p_price)) err = "请输入人工费用";
            if (StringUtil.isEmpty(m_price)) err = "请输入材料费用";
            // all_price is taken from the displayed sum rather than recomputed, so it reflects the
            // watcher's last update.
            all_price = StringUtil.getSubStringEnd(tv_price_yikoujia.getText() + "");
        }
        if (StringUtil.isEmpty(work_time)) err = "请选择交付时间";
        if (StringUtil.isEmpty(name)) err = "请输入订单描述";
        return err;
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_CLASSIFYTHEME_DETAIL: {
                ListBean bean = (ListBean) o;
                // state 1 means success; on any other state the server message is shown as a
                // toast.
                if (bean.state == 1) {
                    op3.clear();
                    // The theme list is replaced wholesale, and the picker's second column is
                    // rebuilt from the new names.
                    op3.addAll(bean.theme);
                    pw2.setDatatwo(DataUtil.getOptionNames(op3));
                } else ToastUtil.showToast(this, bean.message);
                break;
            }
            case HttpMethods.HTTP_CLASSIFYDETAIL: {
                ListBean bean = (ListBean) o;
                if (bean.state == 1) {
                    op1.clear();
                    op1.addAll(bean.material);
                    obadapter.notifyDataSetChanged();
                    //初始化弹框选取类型数据
                    op2.clear();
                    op2.addAll(bean.theme);
                    pw2.setDataone(WheelViewTwoPop.getData(op2));
                    //默认选中
                    if (op1.size() > 0) {
                        // Preselects the first material so that material is set even if the user
                        // never taps the grid; this matches prepos starting at 0.
                        op1.get(0).isOk = true;
                        material = op1.get(0).id;
                    }
                    // Preloads themes for the first entry so the theme picker has data before any
                    // wheel change; a category with no themes has no picker.
                    if (op2.size() > 0)
                        HttpMethods.getInstance().classify_theme_detail(this, this, op2.get(0).fl_id, op2.get(0).tag_id);
                } else ToastUtil.showToast(this, bean.message);
                break;
            }
            case HttpMethods.HTTP_SENDORDER: {
                HttpResult r = (HttpResult) o;
                if (r.state == 1) {
                    Intent data = new Intent();
                    // Returns the order id, the description and the total with the yuan suffix to
                    // the activity that started this one.
                    data.putExtra("data", r.order_id);
                    data.putExtra("dataone", name);
                    data.putExtra("datatwo", all_price + "元");
                    setResult(RESULT_OK, data);
                    finish();
                } else ToastUtil.showToast(this, r.message);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //交货时间
            case R.id.tv_jhsj:
                tpv.show();
                break;
            //套餐选择
            case R.id.tv_tcxz:
                // The picker opens only after a theme response has filled op3.
                if (op3.size() > 0) pw2.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_pricelist:
                // Acts only on a real mode change, so a repeated tap on the active tab does
                // nothing.
                if (isYi) {
                    isYi = !isYi;
                    setYi();
                }
                break;
            case R.id.tv_yikoujia:
                if (!isYi) {
                    isYi = !isYi;
                    setYi();
                }
                break;
        }
    }
}
