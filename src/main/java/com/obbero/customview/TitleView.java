/*
 * Title bar that inflates a fixed layout into itself and exposes a centre title plus a left and a
 * right slot, each slot being a container holding a text view and an image view. setTitle
 * configures all three at once from loosely typed arguments and picks text or image for each side.
 * The smaller setters each turn on one child and its container without hiding the other child, so
 * mixing them with setTitle can leave both text and image visible in one slot.
 */
package com.obbero.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.yidingds.R;

/**
 * 自定义标题栏
 */
public class TitleView extends FrameLayout {
    private RelativeLayout rl_title;
    private TextView tvTitle;
    private TextView tvTitleLeft;
    private TextView tvTitleRight;
    private ImageView ivtitleLeft;
    private ImageView ivtitleRight;
    private LinearLayout llLeft;
    private LinearLayout llRight;

    /**
     * Accepted values for leftType and rightType in setTitle; any other value makes the slot
     * container visible but leaves its children unchanged.
     */
    public static final int TITLE_TYPE_TEXT = 0;
    public static final int TITLE_TYPE_IMG = 1;

    /**
     * The only constructor takes an AttributeSet, so the view is created from XML; inflating with
     * this as root attaches the layout, which is why the findViewById calls below can find its
     * children.
     */
    public TitleView(Context context,AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.title3,this);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tvTitle = (TextView) findViewById(R.id.toolbar_title);
        tvTitleLeft = (TextView) findViewById(R.id.toolbar_tv_left);
        tvTitleRight = (TextView) findViewById(R.id.toolbar_tv_right);
        ivtitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        ivtitleRight = (ImageView) findViewById(R.id.iv_title_right);
        llLeft = (LinearLayout) findViewById(R.id.ll_title_left);
        llRight = (LinearLayout) findViewById(R.id.ll_title_right);
    }

    /**
     * @param title      Title文字
     * @param isLeft     是否有左标题
     * @param leftType   左标题类型: TITLE_TYPE_IMG= 1;TITLE_TYPE_TEXT= 0;
     * @param l          int: 资源id 左标题 String:文字
     * @param isRight    是否有右标题
     * @param rightType  右标题类型: TITLE_TYPE_IMG= 1;TITLE_TYPE_TEXT= 0;
     * @param r          int: 资源id 右标题/String:文字
     */
    public void setTitle(Object title, boolean isLeft, int leftType, Object l, boolean isRight, int rightType, Object r) {
        if (tvTitle != null) {
            // A String title is shown when non-empty; an empty one is made INVISIBLE, which keeps
            // its space in the bar. A null title, or one of another type, leaves the title
            // untouched.
            if (title != null && title instanceof String) {
                if (!TextUtils.isEmpty((String) title)) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText((String) title);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            } else if (title != null && title instanceof Integer) {
                // An Integer is used as a string resource id, and 0 or a negative value counts as
                // "no title"; for example, 0 hides the title instead of calling setText(0).
                if ((int) title > 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText((int) title);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (llLeft != null) {
            // When isLeft is false the container is collapsed with GONE and leftType and l are
            // ignored.
            if (isLeft) {
                llLeft.setVisibility(View.VISIBLE);
                if (leftType == TITLE_TYPE_TEXT) {
                    ivtitleLeft.setVisibility(GONE);
                    tvTitleLeft.setVisibility(VISIBLE);
                    // Text mode accepts either a String or an Integer string resource id; any
                    // other type keeps whatever text was there before.
                    if (l instanceof String) {
                        tvTitleLeft.setText((String) l);
                    } else if (l instanceof Integer) {
                        tvTitleLeft.setText((int) l);
                    }
                } else if (leftType == TITLE_TYPE_IMG) {
                    ivtitleLeft.setVisibility(View.VISIBLE);
                    tvTitleLeft.setVisibility(GONE);
                    // Image mode needs an Integer drawable id; otherwise the image view is shown
                    // with its previous image.
                    if (l instanceof Integer) {
                        ivtitleLeft.setImageResource((int) l);
                    }
                }
            } else {
                llLeft.setVisibility(View.GONE);
            }
        }
        if (llRight != null) {
            // Same rules as the left slot, applied to isRight, rightType and r.
            if (isRight) {
                llRight.setVisibility(View.VISIBLE);
                if (rightType == TITLE_TYPE_TEXT) {
                    ivtitleRight.setVisibility(GONE);
                    tvTitleRight.setVisibility(VISIBLE);
                    if (r instanceof String) {
                        tvTitleRight.setText((String) r);
                    } else if (r instanceof Integer) {
                        tvTitleRight.setText((int) r);
                    }
                } else if (rightType == TITLE_TYPE_IMG) {
                    ivtitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setVisibility(GONE);
                    if (r instanceof Integer) {
                        ivtitleRight.setImageResource((int) r);
                    }
                }
            } else {
                llRight.setVisibility(View.GONE);
            }
        }
    }

    public void setTextTitle(int rsd) {
        // Unlike setTitle, the setters below do no null or zero checks; the value goes straight to
        // setText or setImageResource.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(rsd);
    }

    public void setTextTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTextLeft(int rsd) {
        // Only the text child is made visible; the image view keeps its current visibility.
        llLeft.setVisibility(VISIBLE);
        tvTitleLeft.setVisibility(VISIBLE);
        tvTitleLeft.setText(rsd);
    }

    public void setTextLeft(String title) {
        llLeft.setVisibility(VISIBLE);
        tvTitleLeft.setVisibility(VISIBLE);
        tvTitleLeft.setText(title);
    }

    public void setTextRight(int rsd) {
        llRight.setVisibility(VISIBLE);
        tvTitleRight.setVisibility(VISIBLE);
        tvTitleRight.setText(rsd);
    }

    public void setTextRight(String title) {
        llRight.setVisibility(VISIBLE);
        tvTitleRight.setVisibility(VISIBLE);
        tvTitleRight.setText(title);
    }

    public void setIvTitleLeft(int rsd) {
        // Only the image child is made visible; the text view keeps its current visibility.
        llLeft.setVisibility(VISIBLE);
        ivtitleLeft.setVisibility(VISIBLE);
        ivtitleLeft.setImageResource(rsd);
    }

    public void setIvTitleRight(int rsd) {
        llRight.setVisibility(VISIBLE);
        ivtitleRight.setVisibility(VISIBLE);
        ivtitleRight.setImageResource(rsd);
    }

    public void setBackground(int resid) {
        // The background is applied to the inner layout, not to this FrameLayout.
        rl_title.setBackgroundResource(resid);
    }

}
