/*
 * Shows a four-column grid of tags fetched from the server and returns the tags the user picks.
 * initData builds labelAdapter over the shared list and requests the tag list. onNext appends the
 * fetched tags plus one sentinel entry whose tag equals addLabel, and convert draws that entry as
 * an add tile. A tap on a tag toggles its isSelect flag and its position in mSelectedView, while a
 * tap on the sentinel opens a dialog whose new tag is inserted just before the sentinel, already
 * selected. The right title-bar button turns the selected positions into tag strings and finishes
 * with RESULT_OK.
 */
package com.obbero.yidingds.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obbero.customview.SpacingDecoration;
import com.obbero.http.HttpMethods;
import com.obbero.util.ToastUtil;
import com.obbero.yidingds.R;
import com.obbero.yidingds.base.BaseActivity;
import com.obbero.yidingds.model.LabelsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectTag2Activity extends BaseActivity {
    @BindView(R.id.rlv_contnet)
    RecyclerView rlv_contnet;
    /**
     * Backing list shared with labelAdapter. Once loaded, its last entry is the sentinel add tile,
     * so real tags sit at indices 0 to size-2.
     */
    private List<LabelsBean.LabelBean> list;
    private BaseQuickAdapter<LabelsBean.LabelBean, BaseViewHolder> labelAdapter;
    /**
     * Sentinel tag value that the click handler and convert compare with equals to recognize the
     * add tile. A server tag with the same text would be treated as that tile.
     */
    private String addLabel = "0x11@type_add";
    /**
     * Positions of selected tags in list, read by makeData. A HashSet holds each position once, so
     * its iteration order, not the order of taps, decides the order of the returned tags.
     */
    private Set<Integer> mSelectedView = new HashSet<>();
    @Override
    protected int getLayoutId() {
        return R.layout.layout_titlerecyclerview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        rlv_contnet.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the sentinel opens the add dialog instead of toggling, so taps do not
                // put the sentinel's position into mSelectedView.
                if (list.get(position).tag.equals(addLabel)) {
                    showDialog();
                } else {
                    // The view's selected state, the bean's isSelect flag and the position set
                    // change together, so a later rebind in convert shows the same state the tap
                    // set.
                    if(list.get(position).isSelect){
                        view.setSelected(false);
                        mSelectedView.remove(position);
                        list.get(position).isSelect=false;
                    }else{
                        view.setSelected(true);
                        mSelectedView.add(position);
                        list.get(position).isSelect=true;
                    }
                }
            }
        });
    }

    private void showDialog() {
        final EditText editText = new EditText(mContext);
        // LengthFilter(6) caps input at six characters, matching the dialog message. An empty
        // entry is not filtered out and is added as it is.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("添加标签").setMessage("标签字数最多6个字").setView(editText, 20, 20, 20, 20);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String s = editText.getText().toString();
                // Inserting at size-1 puts the new tag just before the sentinel, so after the
                // insert it sits at size-2. For example, with 5 tags plus the sentinel (size 6),
                // it goes to index 5 and the sentinel moves to 6, and index 5 is what the next
                // line records. Positions already in mSelectedView are below the insert point and
                // stay valid.
                list.add(list.size()-1,new LabelsBean.LabelBean(s,true));
                mSelectedView.add(list.size()-2);
                labelAdapter.notifyDataSetChanged();
            }
        });
        builder.show();

    }

    @Override
    protected void initData() {
        HttpMethods.getInstance().hw_tag_list(this, this);
        setTitlebar(R.string.selecttag, true, 0, R.mipmap.action_menu_arrow_left, true, R.string.complete, 0);
        list = new ArrayList<>();
        // convert switches between two views of item_label_tv_add: the add view for the sentinel
        // and the label view for every other entry.
        labelAdapter = new BaseQuickAdapter<LabelsBean.LabelBean, BaseViewHolder>(R.layout.item_label_tv_add, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LabelsBean.LabelBean o) {
                if (o.tag.equals(addLabel)) {
                    baseViewHolder.getView(R.id.tv_label).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_label_add).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.tv_label_add).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_label).setVisibility(View.VISIBLE);
                    // Tags of four or more characters are drawn at 11sp and shorter ones at 14sp.
                    if (o.tag.length() >= 4) {
                        ((TextView) baseViewHolder.getView(R.id.tv_label)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    } else {
                        ((TextView) baseViewHolder.getView(R.id.tv_label)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                    baseViewHolder.setText(R.id.tv_label, o.tag);
                    // Selection is set from isSelect on every bind because a recycled view keeps
                    // the selected state of the item it showed before.
                    if (o.isSelect) {
                        baseViewHolder.getView(R.id.tv_label).setSelected(true);
                    } else {
                        baseViewHolder.getView(R.id.tv_label).setSelected(false);
                    }
                }
            }
        };
        rlv_contnet.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_contnet.addItemDecoration(new SpacingDecoration(10, 10, false));
        rlv_contnet.setAdapter(labelAdapter);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // makeData finishes the activity, so it runs after the base class has handled the click.
        makeData();
    }

    @Override
    protected void onClickLeft() {
        super.onClickLeft();

    }

    private void makeData() {
        List<String> data = new ArrayList<>();
        // Each stored position is looked up in list. Taps never add the sentinel's position, so
        // only real tag strings are collected.
        for (Integer i : mSelectedView) {
            LabelsBean.LabelBean labelBean = list.get(i);
            data.add(labelBean.tag);
        }
        Intent intent = new Intent();
        // The list is passed under the key data as a Serializable ArrayList of strings.
        intent.putExtra("data", (ArrayList) data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onNext(Object o, int httpcode) {
        super.onNext(o, httpcode);
        switch (httpcode) {
            case HttpMethods.HTTP_TGLIST:
                LabelsBean labelsBean = (LabelsBean) o;
                // On state 1 the sentinel is appended after the server tags, so the add tile comes
                // last. Any other state only shows the server message, and the list stays empty
                // with no add tile.
                if (labelsBean.state == 1) {
                    list.addAll(labelsBean.tag_list);
                    list.add(new LabelsBean.LabelBean(addLabel, true));
                    labelAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, labelsBean.message);
                }
                break;
        }
    }
}
