/*
 * Collects a new goods post (photos, title, description, category, material, theme, labels, price
 * and an item picked from a list) and publishes it. Category data loads in a chain of requests
 * whose replies all come back through onNext(Object, int). The category list fills the first
 * picker. A chosen category fills the material picker and the theme wheel. The chosen theme loads
 * the wheel's second column. On submit, checkData validates the form and fills name and content,
 * then uploadPic sends the files and, once it gets a picture id, posts the form fields. A
 * successful reply opens PushSuccessActivity.
 */
package com.obbero.yidingds.goods;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.SpacingDecoration;
import com.obbero.customview.WheelViewTwoPop;
import com.obbero.http.HttpMethods;
import com.obbero.http.HttpResult;
import com.obbero.selectimg.PictureSelectActivity;
import com.obbero.util.Constant;
import com.obbero.util.DialogUtil;
import com.obbero.util.DisplayUtil;
import com.obbero.util.FileUtil;
import com.obbero.util.GlideUtil;
import com.obbero.util.StringUtil;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.DataUtil;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.OptionsBean;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.UserInfoBean;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PushGoodsActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * list-of-items screen uses the literal 100 instead of a constant.
     */
    public static final int REQUEST_CODE_PRICE=3;
    public static final int REQUEST_CODE_LABEL=4;
    public static final int REQUEST_CODE_IMAGE=5;

    @BindView(R.id.rv_photo)
    RecyclerView rlv_photo;
    @BindView(R.id.fl_label)
    TagFlowLayout flowLayout;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.view_label_click)
    View labelView;
    @BindView(R.id.et_hwcontent)
    EditText et_hwcontent;
    @BindView(R.id.et_hwtitle)
    EditText et_hwtitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_fl_name)
    TextView tv_fl_name;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_one)
    TextView tv_one;

    private TagAdapter labelAdapter;

    /**
     * Labels shown in the flow layout. The literal "label" is a marker entry kept at index 0 and
     * drawn as the add-label button, not as a label.
     */
    private List<String> labelList = new ArrayList<>();
    /**
     * Only read in the photo adapter: when false the delete badge stays hidden on every photo.
     */
    private boolean isDelete = true;//是否允许删除图片
    /**
     * Photo paths for the grid. When there is room for more photos, Constant.addPhoto sits at
     * index 0 as the add tile, so the list holds at most 9 real photos.
     */
    private List<String> path;

    private BaseQuickAdapter<String, BaseViewHolder> photoAdapter;
    /**
     * Chosen category id, sent as the "fl_id" parameter; the separate fl_id field below holds the
     * first theme's category id used for preloading.
     */
    private String flid;
    private String tag;
    private String material;
    private String theme;
    private String other;
    private String ds_id;
    private String content;
    private String name;
    private String price;
    /**
     * opv1 and opv2 are built only when the category and detail replies arrive, so they are null
     * until then.
     */
    public OptionsPickerView opv1,opv2;
    /**
     * op1 holds categories, op2 materials, op3 first-column themes and op4 second-column themes
     * for the wheel.
     */
    private ArrayList<OptionsBean> op1, op2,op3,op4;
    public WheelViewTwoPop pw3;
    /**
     * Files built from path by FileUtil.getFiles and rebuilt each time path changes; this is what
     * uploadPic sends.
     */
    private List<File> files;
    private String pic_id;
    private Map<String, String> params;
    private String fl_id;
    private String tag_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_goods;
    }

    @Override
    protected void initView() {
        // Seeds the add-label marker so the flow layout shows the add button before any label is
        // chosen.
        labelList.add("label");
        op1=new ArrayList<>();
        op2=new ArrayList<>();
        op3=new ArrayList<>();
        op4=new ArrayList<>();
        pw3= new WheelViewTwoPop(this);
        pw3.setListener(new WheelViewTwoPop.SelectListener() {
            @Override
            public void select(int pos) {
                // Changing the first column requests that entry's sub-themes. They arrive as
                // response HTTP_CLASSIFYTHEME_DETAIL and replace op4.
                OptionsBean optionsBean=op3.get(pos);
                HttpMethods.getInstance().classify_theme_detail(PushGoodsActivity.this,PushGoodsActivity.this,optionsBean.fl_id,optionsBean.tag_id);
            }

            @Override
            public void getResult(int pos, int poss) {
                // The second column's index picks the theme; the first column only drives which
                // op4 list is loaded.
                tv_type.setText(op4.get(poss).name);
                theme=op4.get(poss).id;
            }
        });
        // Starts the request chain; the reply arrives as HTTP_DSFLLIST.
        HttpMethods.getInstance().dsfl_list(this,this);
    }

    @Override
    protected void initListener() {
        rlv_photo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the add tile opens the picker; tapping a real photo does nothing here.
                if (path.get(position).equals(Constant.addPhoto)) {
                    Intent intent = createIntent();
                    startActivityForResult(intent, REQUEST_CODE_IMAGE);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The placeholder is re-added when the list drops below 9 without it. For
                        // example, 9 photos with no tile, delete one: 8 remain, so the tile is
                        // inserted at index 0, and files is rebuilt so the upload matches the
                        // grid.
                        path.remove(position);
                        if (path.size() < 9 && !path.contains(Constant.addPhoto)) {
                            path.add(0, Constant.addPhoto);
                        }
                        adapter.notifyDataSetChanged();
                        files=FileUtil.getFiles(PushGoodsActivity.this,path);
                        break;
                }
            }
        });

    }

    private Intent createIntent() {
        // the add-photo placeholder counts as one entry of path
        int count = 10 - path.size();
        Logger.e(count+"");
        Intent intent = new Intent(PushGoodsActivity.this, PictureSelectActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", count);
        intent.putExtra("request_type", 1);
        intent.putExtra("select_count_mode", 1);
        return intent;
    }

    @Override
    protected void initData() {
        // Sets the title and a right-hand "complete" action, which runs onClickRight.
        setTitlebar(R.string.publishgoodgoods, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.complete, 0);

        if (getIntent().hasExtra("select_result")) {
            // Photos chosen before this screen opened arrive in the "select_result" extra.
            path = getIntent().getStringArrayListExtra("select_result");
        }
        // The add tile is added only when fewer than 9 photos were passed in; with exactly 9 the
        // grid starts full.
        if (path != null && path.size() < 9) {
            path.add(0, Constant.addPhoto);
        }

        ////重新处理文件
        files=FileUtil.getFiles(this,path);

        photoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_photo, path) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.addOnClickListener(R.id.iv_delete);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                if (s.equals(Constant.addPhoto)) {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.icon_add_photo);
                } else {
                    baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    if (!isDelete) {
                        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
                    }
                    // Width and height use the same DisplayUtil value, so each photo loads at a
                    // square size for the 3-column grid.
                    GlideUtil.getInstance().loadOverrideImage(iv_pic.getContext(), iv_pic, s, DisplayUtil.getWidth(mContext, 10, 3,10), DisplayUtil.getWidth(mContext, 10, 3,10));
                }
            }
        };
        // The grid uses 3 columns with 20-pixel spacing.
        rlv_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_photo.addItemDecoration(new SpacingDecoration(20, 20, false));
        rlv_photo.setAdapter(photoAdapter);

        labelAdapter = new TagAdapter(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view;
                // The marker entry inflates the add-button layout. Its "add" text is hidden once
                // any real label follows it, i.e. when labelList.size() > 1.
                if (labelList.get(position).equals("label")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_label_iv, parent, false);
                    if (labelList.size() > 1) {
                        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
                    }
                } else {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_tv_selected, parent, false);
                    textView.setText(labelList.get(position));
                    view = textView;
                }
                return view;
            }
        };
        flowLayout.setAdapter(labelAdapter);
    }

    @OnClick({R.id.tv_one, R.id.view_label_click, R.id.tv_fl_name, R.id.rl_price, R.id.tv_material, R.id.tv_type, R.id.btn_finish_push})
    public void onClick(View view) {
        // Each picker click either starts a screen whose result returns through onActivityResult,
        // or opens a picker only once its data has loaded.
        switch (view.getId()) {
            case R.id.tv_one:
                Intent it = new Intent(this, ActorListActivity.class);
                startActivityForResult(it, 100);
                break;
            case R.id.view_label_click:
                startActivityForResult(new Intent(this,SelectTag2Activity.class),REQUEST_CODE_LABEL,null);
                break;
            case R.id.tv_fl_name:
                // The picker exists only after the category list has loaded (response
                // HTTP_DSFLLIST), so nothing opens before then.
                if(op1.size()>0) {
                    DialogUtil.showD(this, opv1);
                }
                break;
            case R.id.rl_price:
                startActivityForResult(new Intent(this,EditPriceActivity.class),REQUEST_CODE_PRICE,null);
                break;
            case R.id.tv_material:
                // opv2 is built only after a category is chosen and response
                // HTTP_CLASSIFYDETAIL arrives.
                if(op2.size()>0) {
                    DialogUtil.showD(this, opv2);
                }
                break;
            case R.id.tv_type:
                // The theme wheel opens only after HTTP_CLASSIFYDETAIL has filled op3.
                if(op3.size()>0) {
                    pw3.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Same validate-then-upload path as onClickRight, so the bottom button and the toolbar
            // action behave alike.
            case R.id.btn_finish_push:
                String err=checkData();
                if(StringUtil.isEmpty(err)){
                    uploadPic();
                }else{
                    ToastUtil.showToast(this,err);
                }
                break;
        }
    }

    /**
     * Returns an empty string when the form is valid, else one message. The checks run in order
     * and each failure overwrites err, so a missing title is reported over a missing description,
     * and that over missing images. It also stores content and name, so it must run before
     * uploadPic.
     */
    public String checkData(){
        String err="";
        if(files==null||files.size()==0){
            err="请上传图片";
        }

        // Appending "" turns the Editable into a String.
        content=et_hwcontent.getText()+"";
        if(StringUtil.isEmpty(content)){
            err="请输入好物描述";
        }
        name=et_hwtitle.getText()+"";
        if(StringUtil.isEmpty(name)){
            err="请输入标题";
        }
        return err;
    }

    /**
     * Two steps: the files upload first; only a non-empty picture id from that call triggers the
     * publish request with every form field.
     */
    public void uploadPic(){
        showWaitDialog();
        // The wait dialog is closed in onCompleted and onError, not in onNext, so it stays up
        // while the publish request is sent.
        HttpMethods.getInstance().uploadFile(new Subscriber<PicsBean.PicBean>() {
            @Override
            public void onCompleted() {
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissWaitDialog();
                ToastUtil.showToast(mContext, "请求失败，请稍后重试");
            }

            @Override
            public void onNext(PicsBean.PicBean o) {
                Logger.e(o.toString());
                pic_id = o.pid;
                if(StringUtil.isEmpty(pic_id)){
                    ToastUtil.showToast(mContext,"上传图片");
                }else {
                    // params is created once and reused, so a retried publish writes its fields
                    // into the same map.
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    StringUtil.addStrToMap(params, "m_id", UserInfoBean.getInstance().getUserid());
                    StringUtil.addStrToMap(params, "token", UserInfoBean.getInstance().getToken());
                    StringUtil.addStrToMap(params, "pic", pic_id);
                    StringUtil.addStrToMap(params, "name", name);
                    StringUtil.addStrToMap(params, "tag", tag);
                    StringUtil.addStrToMap(params, "fl_id", flid);
                    StringUtil.addStrToMap(params, "material", material);
                    StringUtil.addStrToMap(params, "theme", theme);
                    StringUtil.addStrToMap(params, "other", other);
                    StringUtil.addStrToMap(params, "ds_id", ds_id);
                    StringUtil.addStrToMap(params, "content", content);
                    StringUtil.addStrToMap(params, "price", price);
                    // The reply arrives in onNext with httpcode HTTP_HWPUBLISH.
                    HttpMethods.getInstance().m_hw_fb(PushGoodsActivity.this, PushGoodsActivity.this, params);
                }
            }
        },files);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        String err=checkData();
        if(StringUtil.isEmpty(err)){
            uploadPic();
        }else{
            ToastUtil.showToast(this,err);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing; every other result is routed by request code.
        if (resultCode == RESULT_CANCELED)
            return;
        switch (requestCode) {
            case 100:
                // "datatwo" carries the id sent as ds_id, and "data" the text shown.
                ds_id=data.getStringExtra("datatwo");
                tv_one.setText(data.getStringExtra("data"));
                break;
            case REQUEST_CODE_PRICE:
                if(data!=null){
                    // Clearing the hint keeps it from showing when the price text is set.
                    tv_price.setHint("");
                    price=data.getStringExtra("price");
                    tv_price.setText(price);
                }
                break;
            case REQUEST_CODE_LABEL:
                if(data!=null){
                    List<String> lables=data.getStringArrayListExtra("data");
                    // Rebuilds the list with the marker first so the add button stays at index 0,
                    // then joins the labels with a comma into tag for the publish request.
                    labelList.clear();
                    labelList.add("label");
                    labelList.addAll(lables);
                    labelAdapter.notifyDataChanged();
                    tag=StringUtil.getSplit(lables,",");
                }
                break;
            case REQUEST_CODE_IMAGE:
                if (data != null) {
                    List<String> resultList = data.getStringArrayListExtra("select_result");
                    // New photos are appended after the existing ones. Example: 5 photos plus the
                    // tile (size 6) and 4 more give size 10, so the tile at index 0 is removed,
                    // leaving 9 photos.
                    path.addAll(resultList);
                    if (path.size() >= 10 && path.contains(Constant.addPhoto)) {
                        path.remove(0);
                    }
                    photoAdapter.notifyDataSetChanged();
                    files=FileUtil.getFiles(this,path);
                }
                break;
        }
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode){
            case HttpMethods.HTTP_HWPUBLISH:
                HttpResult t= (HttpResult) o;
                // state == 1 marks success in every reply handled here; any other state shows the
                // server message.
                if(t.state==1){
                    setResult(RESULT_OK);
                    finish();
                    // The share image is the first real photo. With the tile at index 0, indexOf
                    // gives 0 and index 1 is read; without the tile, indexOf gives -1 and index 0
                    // is read.
                    PushSuccessActivity.startActivity(this,t.hwid,name,content,"https://www.baidu.com",path.get(path.indexOf(Constant.addPhoto)+1));
                }else{
                    ToastUtil.showToast(this,t.message);
                }
                break;
            // Category list. Choosing a category stores flid and requests its details, which
            // arrive as HTTP_CLASSIFYDETAIL.
            case HttpMethods.HTTP_DSFLLIST:
                ListBean bean=(ListBean) o;
                if(bean.state==1){
                    op1.clear();
                    op1.addAll(bean.fllist);
                    WheelViewTwoPop.removeOB(op1);
                    // The callback's int is the index into op1, so op1 must not change between
                    // building and picking.
                    opv1 = DialogUtil.getOpv(this, op1, "选择分类", new DialogUtil.DoWhatData2() {
                        @Override
                        public void doone(String title,int data) {
                           tv_fl_name.setText(title);
                            // Choosing a category sends the next request; its reply replaces
                            // materials and themes, but values chosen for the previous category
                            // stay in material and theme.
                            flid=op1.get(data).fl_id;
                            HttpMethods.getInstance().classify_detail(PushGoodsActivity.this,PushGoodsActivity.this,flid);
                        }
                    });
                }else{
                    ToastUtil.showToast(this,bean.message);
                }
                break;
            case HttpMethods.HTTP_CLASSIFYDETAIL:
                ListBean bean2=(ListBean) o;
                if(bean2.state==1){
                    op2.clear();
                    // Materials and first-column themes come from the same reply, so both pickers
                    // refresh together.
                    op2.addAll(bean2.material);
                    opv2 = DialogUtil.getOpv(this, op2, "选择材料", new DialogUtil.DoWhatData2() {
                        @Override
                        public void doone(String title,int data) {
                            tv_material.setText(title);
                            material=op2.get(data).id;
                        }
                    });
                    op3.clear();
                    op3.addAll(bean2.theme);
                    pw3.setDataone(WheelViewTwoPop.getData(op3));
                    // The second theme column is preloaded for the first theme entry, so the wheel
                    // opens with both columns filled. A category with no themes has no picker.
                    if(op3.size()>0) {
                        fl_id=op3.get(0).fl_id;
                        tag_id=op3.get(0).tag_id;
                        HttpMethods.getInstance().classify_theme_detail(this,this,fl_id,tag_id);
                    }
                }else{
                    ToastUtil.showToast(this,bean2.message);
                }
                break;
            case HttpMethods.HTTP_CLASSIFYTHEME_DETAIL:
                ListBean bean3=(ListBean) o;
                if(bean3.state==1){
                    op4.clear();
                    // Replaces the second column for whichever first-column entry was requested
                    // last; getResult reads op4 by index, so the wheel's second column and op4
                    // stay in step.
                    op4.addAll(bean3.theme);
                    pw3.setDatatwo(DataUtil.getOptionNames(op4));
                }else{
                    ToastUtil.showToast(this,bean3.message);
                }
                break;
        }
    }
}
