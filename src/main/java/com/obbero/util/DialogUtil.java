/*
 * Builds the app's date, time and option pickers and its alert dialogs. Each factory creates a
 * picker or an AlertDialog and wires its selection or button to a TextView or to one of the small
 * callback interfaces declared below. It returns the widget without showing it. Callers then open
 * and close it through showD and disMiss, which do nothing on null or when the widget is already
 * in the requested state. Option lists built from OptionsBean pass through getData, which turns
 * the beans into the label strings shown on the wheel.
 */
package com.obbero.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.obbero.customview.WheelViewTwoPop;
import com.obbero.yidingds.R;
import com.obbero.yidingds.model.OptionsBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DialogUtil {
    /**
     * Date picker that writes the chosen day into mTvStarttime in TimeUtil format 1. The years
     * offered run from the current year to five years later, and the wheel starts at the current
     * moment.
     */
    public static TimePickerView  getTpv(final Context c, final TextView mTvStarttime) {
        final TimePickerView pvTime = new TimePickerView(c, TimePickerView.Type.YEAR_MONTH_DAY);
        // The submit and cancel buttons are looked up by id inside the picker's own layout and
        // recolored; several of the other picker factories repeat these steps.
        Button btnSumit = (Button) pvTime.findViewById(R.id.btnSubmit);
        Button btnCancle = (Button) pvTime.findViewById(R.id.btnCancel);
        btnSumit.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));
        btnCancle.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));


        pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 5);
        pvTime.setTime(Calendar.getInstance().getTime());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date earlier than the current time is refused with a toast, and the TextView
                // keeps its old text.
                if (date.getTime() < Calendar.getInstance().getTimeInMillis()) {
                    ToastUtil.showToast(c, "不能选择过期时间");
                } else {
                    mTvStarttime.setText(TimeUtil.getTime(date.getTime() + "", 1));
                }
            }
        });
        return pvTime;

    }

    /**
     * Hour-and-minute picker. It hands the chosen moment to dw as epoch milliseconds together with
     * TimeUtil format 7 of the same value, with no check against the current time.
     */
    public static TimePickerView  getTpv(final Context c,final DoWhat2 dw) {
        final TimePickerView pvTime = new TimePickerView(c, TimePickerView.Type.HOURS_MINS);
        Button btnSumit = (Button) pvTime.findViewById(R.id.btnSubmit);
        Button btnCancle = (Button) pvTime.findViewById(R.id.btnCancel);
        btnSumit.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));
        btnCancle.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));


        pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1);
        pvTime.setTime(Calendar.getInstance().getTime());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
               dw.doone(date.getTime(), TimeUtil.getTime(date.getTime() + "", 7));
            }
        });
        return pvTime;

    }

    /**
     * Same flow as the time picker above, but with day granularity and TimeUtil format 5, again
     * with no past-date check.
     */
    public static TimePickerView  getTpv2(final Context c,final DoWhat2 dw) {
        final TimePickerView pvTime = new TimePickerView(c, TimePickerView.Type.YEAR_MONTH_DAY);
        Button btnSumit = (Button) pvTime.findViewById(R.id.btnSubmit);
        Button btnCancle = (Button) pvTime.findViewById(R.id.btnCancel);
        btnSumit.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));
        btnCancle.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));


        pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1);
        pvTime.setTime(Calendar.getInstance().getTime());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                dw.doone(date.getTime(), TimeUtil.getTime(date.getTime() + "", 5));
            }
        });
        return pvTime;

    }

    /**
     * Plain string picker. The wheel index options1 is later applied to data, so data must not be
     * reordered or shortened after this call.
     */
    public static OptionsPickerView  getOpv(final Context c, final TextView mTvContent, final ArrayList<String> data, final String title) {
        final OptionsPickerView pvOptions = new OptionsPickerView<String>(c);

        pvOptions.setPicker(data);
        pvOptions.setTitle(title);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mTvContent.setText(data.get(options1));
            }
        });
        return pvOptions;
    }

    /**
     * Same as the overload above, but the chosen string goes to dw instead of a TextView.
     */
    public static OptionsPickerView  getOpv(final Context c, final ArrayList<String> data, final String title, final DoWhatData dw) {
        final OptionsPickerView pvOptions = new OptionsPickerView<String>(c);

        pvOptions.setPicker(data);
        pvOptions.setTitle(title);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                dw.doone(data.get(options1));
            }
        });
        return pvOptions;
    }

    public static OptionsPickerView getOpv(final Context c, final ArrayList<OptionsBean> data, final String title, final
    DoWhatData2 dw) {
        final OptionsPickerView pvOptions = new OptionsPickerView<OptionsBean>(c);
        Button btnSumit = (Button) pvOptions.findViewById(R.id.btnSubmit);
        Button btnCancle = (Button) pvOptions.findViewById(R.id.btnCancel);
        btnSumit.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));
        btnCancle.setTextColor(ResourceUtil.getColor(c, R.color.colorPrimaryDark));
        // Entries named 全部 are dropped from data itself, so the wheel and the callback index one list.
        WheelViewTwoPop.removeOB(data);
        pvOptions.setPicker(getData(data));
        pvOptions.setTitle(title);
        pvOptions.setCyclic(false);
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes data after the trim, so it matches the name passed with it.
                dw.doone(data.get(options1).name, options1);
            }
        });
        return pvOptions;
    }

    /**
     * Behaves the same as getOpv(Context, ArrayList<String>, String, DoWhatData).
     */
    public static OptionsPickerView  getNumber(final Context c, final ArrayList<String> data, final String title, final
    DoWhatData dw) {
        final OptionsPickerView pvOptions = new OptionsPickerView<String>(c);

        pvOptions.setPicker(data);
        pvOptions.setTitle(title);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                dw.doone(data.get(options1));
            }
        });
        return pvOptions;
    }


    /**
     * Confirm/cancel dialog. Only the 确认 button runs dw, and it dismisses the dialog first; 取消
     * just dismisses.
     */
    public static Dialog getDialog(Context c, String tilte, String content, final DoWhat dw) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage(content);
        builder.setTitle(tilte);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dw.doone();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Text-input dialog whose only content is an EditText created here. 确定 passes the typed text
     * to dw as a String, which is empty when nothing was typed; AlertDialog's default button
     * handling closes the dialog, so no dismiss call is needed there.
     */
    public static Dialog getDialog(Context c, final DoWhatData dw) {
        final EditText editText = new EditText(c);
        AlertDialog.Builder builder = new AlertDialog.Builder(c).setTitle("提示输入批次号").setIcon(android.R.drawable.ic_dialog_info).setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dw.doone(editText.getText() + "");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        return builder.create();
    }


    /**
     * Does nothing on null or on a dialog that is already hidden, so repeated calls have no
     * effect.
     */
    public static void disMiss(Dialog da) {
        if (da != null && da.isShowing()) {
            da.dismiss();
        }
    }

    /**
     * Does nothing on null or on a dialog that is already showing.
     */
    public static void showD(Dialog da) {
        if (da != null && !da.isShowing()) {
            da.show();
        }
    }

    public static void disMiss(OptionsPickerView da) {
        if (da != null && da.isShowing()) {
            da.dismiss();
        }
    }

    /**
     * The soft keyboard is hidden first, even when da is null or already visible.
     */
    public static void showD(Activity c, OptionsPickerView da) {
        StringUtil.hideSoftKeyboard(c);
        if (da != null && !da.isShowing()) {

            da.show();
        }
    }


    public interface DoWhat {
        public void doone();

    }

    /**
     * Receives the picked moment both as epoch milliseconds and as text formatted by TimeUtil.
     */
    public interface DoWhat2 {
        public void doone(long time, String text);

    }

    public interface DoWhatData {
        public void doone(String value);

    }

    /**
     * Receives the chosen label and its index on the wheel.
     */
    public interface DoWhatData2 {
        public void doone(String value, int pos);

    }

    /**
     * When isT is true, entries named 全部 are skipped; when it is false, every name is kept. For
     * names [全部, A, B], true gives [A, B] and false gives all three. Every bean needs a non-null
     * name, because equals is called on it before isT is checked.
     */
    public static ArrayList<String> getData(ArrayList<OptionsBean> obs,  boolean isT) {
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < obs.size(); i++) {
            if (!obs.get(i).name.equals("全部") || !isT) {
                datas.add(obs.get(i).name);
            }
        }
        return datas;
    }
    /**
     * Gives the same result as getData(obs, true).
     */
    public static ArrayList<String> getData(ArrayList<OptionsBean> obs) {
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < obs.size(); i++) {
            if (!obs.get(i).name.equals("全部") ) {
                datas.add(obs.get(i).name);
            }
        }
        return datas;
    }




}
