// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.obbero.yidingds.R;

import java.util.ArrayList;

/**
 * One-column list picker: 确定 reports the index of the item in the middle, then the picker closes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private WheelView wvOption1;
    private TextView tvTitle;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        wvOption1 = (WheelView) findViewById(R.id.options1);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    // This stub has only the first wheel, so options 2 and 3 are always reported
                    // as 0; the library's picker can also show a second and a third linked column
                    // and reports their indexes.
                    optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), 0, 0);
                }
                dismiss();
            }
        });
    }

    public void setPicker(final ArrayList<T> optionsItems) {
        wvOption1.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return optionsItems.size();
            }

            @Override
            public T getItem(int index) {
                return optionsItems.get(index);
            }

            @Override
            public int indexOf(T o) {
                return optionsItems.indexOf(o);
            }
        });
        wvOption1.setCurrentItem(0);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        wvOption1.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
}
