/*
 * Popup with two picker wheels and cancel and submit buttons. The caller fills the wheels with
 * setDataone and setDatatwo; getData turns an OptionsBean list into the label list they take. When
 * the first wheel settles on a new index, SelectListener.select lets the caller reload the second
 * wheel. Submit reports the last index of each wheel through getResult and then closes the popup.
 */
package com.obbero.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.obbero.util.ViewFindUtils;
import com.obbero.yidingds.R;
import com.obbero.yidingds.adapter.WheelTwoAdapter;
import com.obbero.yidingds.model.OptionsBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class WheelViewTwoPop extends PopupWindow implements View.OnClickListener {
    private Context c;
    private WheelView wv1;
    private WheelView wv2;
    private TextView tvTitle;
    private Button btnCancel;
    private Button btnSubmit;
    private View popView;
    private ArrayList<String> data1;
    private ArrayList<String> data2;
    private WheelTwoAdapter adapter1;
    private WheelTwoAdapter adapter2;
    /**
     * Last selected indices of the two wheels, updated by their selection callbacks and reset with
     * each wheel's data. Both start at 0 to match setCurrentItem(0).
     */
    private int pos=0;
    private int poss=0;
    private SelectListener listener;

    /**
     * The content view must exist before initView looks up its children, and initView must run
     * before initListener, which attaches handlers to those children.
     */
    public WheelViewTwoPop(Context context) {
        super(context);
        this.c = context;
        popView = LayoutInflater.from(c).inflate(R.layout.view_wheelview, null);
        setContentView(popView);
        initPop();
        initView();
        initListener();
    }

    private void initListener() {
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Notifies only on a change from the stored index, for example when moving from 2
                // to 3, not when settling back on 2; pos is updated even when no listener is set.
                if(listener!=null&&pos!=index){
                    listener.select(index);
                }
                pos=index;
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The second wheel only records its index; the caller learns it only when submit
                // is pressed.
                poss=index;
            }
        });
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    public interface SelectListener{
        void select(int index);
        void getResult(int posone,int postwo);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    private void initPop() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches are allowed and the popup is focusable, with a background drawable set,
        // so a touch outside it can close it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(c.getResources().getColor(android.R.color.white)));
        this.setFocusable(true);
    }

    private void initView() {
        wv1 = ViewFindUtils.find(popView, R.id.options1);
        wv2 = ViewFindUtils.find(popView, R.id.options2);
        btnCancel = ViewFindUtils.find(popView, R.id.btnCancel);
        btnSubmit = ViewFindUtils.find(popView, R.id.btnSubmit);
        tvTitle = ViewFindUtils.find(popView, R.id.tvTitle);
        // Non-cyclic, so each wheel stops at its first and last items instead of wrapping around.
        wv1.setCyclic(false);
        wv2.setCyclic(false);
    }


    public void setDataone(ArrayList<String> data1) {
        this.data1 = data1;
        adapter1 = new WheelTwoAdapter(data1);
        wv1.setAdapter(adapter1);
        // Resetting pos together with the shown item keeps the submitted index matching the
        // visible row; data1 must be non-null because size() is logged.
        wv1.setCurrentItem(0);//初始化时显示的数据
        pos=0;
        Logger.e("data1="+data1.size());
    }
    public void setDatatwo(ArrayList<String> data2) {
        this.data2 = data2;
        adapter2 = new WheelTwoAdapter(data2);
        wv2.setAdapter(adapter2);
        // When the caller reloads this wheel from select(), resetting poss stops an old index from
        // pointing past the end of the new, shorter list.
        wv2.setCurrentItem(0);//初始化时显示的数据
        poss=0;
        Logger.e("data2="+data2.size());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                if(listener!=null){
                    // The indices are not checked here; they are positions in the lists last
                    // passed to setDataone and setDatatwo.
                    listener.getResult(pos,poss);
                }
                dismiss();
                break;
        }
    }

    public static ArrayList<String> getData(ArrayList<OptionsBean> obs){
        // Builds one label per bean, in the same order, using tag_name as it is, so wheel index i
        // maps back to obs.get(i).
        ArrayList<String> datas=new ArrayList<>();
        for (int i = 0; i <obs.size() ; i++) {
            datas.add(obs.get(i).tag_name);
        }
        return datas;
    }

    /**
     * Edits the given list in place and returns nothing. Every entry whose name equals the literal
     * is removed, including consecutive ones.
     */
    public static void removeOB(ArrayList<OptionsBean> op1 ){
        for (int i = 0; i <op1.size() ; i++) {
            // name must be non-null, because equals is called on it.
            if(op1.get(i).name.equals("全部")){
                op1.remove(i);
                // 删除后下一项前移到当前下标，需重新检查
                i--;
            }
        }
    }
}
