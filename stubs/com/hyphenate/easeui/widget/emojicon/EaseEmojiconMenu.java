// Stand-in for EaseUI (the Easemob chat UI kit, customised in this app): only the members this app calls.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.obbero.yidingds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of layout ease_layout_emojicon_menu: a grid of the emojis of all groups, the
 * delete key last.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private final List<EaseEmojicon> emojicons = new ArrayList<>();

    public EaseEmojiconMenu(Context context) {
        super(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Flattens every group into one grid with a single delete key after the last emoji; the kit's
     * own menu instead pages the emojis of each group, with a tab bar of group icons and a delete
     * key on every page.
     */
    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        emojicons.clear();
        for (EaseEmojiconGroupEntity groupEntity : groupEntities) {
            emojicons.addAll(groupEntity.getEmojiconList());
        }
        GridView gridView = (GridView) findViewById(R.id.ease_emojicon_grid);
        gridView.setAdapter(new EmojiconGridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                if (position == emojicons.size()) {
                    listener.onDeleteImageClicked();
                } else {
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
    }

    private class EmojiconGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return emojicons.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < emojicons.size() ? emojicons.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            if (position < emojicons.size()) {
                imageView.setImageResource(emojicons.get(position).getIcon());
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete);
            }
            return imageView;
        }
    }
}
