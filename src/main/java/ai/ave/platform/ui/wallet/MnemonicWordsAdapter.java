/*
 * Feeds mnemonic words into a list view, one row per array entry, with empty strings standing for
 * unfilled slots. When deletable is set, a delete icon shows only on a non-empty word whose next
 * entry is empty or which is the last entry, which makes it the last word filled in. A new array
 * from setWordsArray appears only once the view redraws, for example after notifyDataSetChanged.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 助记词数据适配器
 */
public class MnemonicWordsAdapter extends BaseAdapter {
    public Context context;
    public String[] words;
    public boolean deletable;

    public MnemonicWordsAdapter(Context context, String[] words, boolean deletable) {
        this.context = context;
        this.words = words;
        this.deletable = deletable;
    }

    @Override
    public int getCount() {
        return words != null ? words.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_mnemonic_content, parent, false);
        TextView tvWord = convertView.findViewById(R.id.tv_word);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        tvWord.setText(words[position]);
        ivDelete.setVisibility(View.INVISIBLE);

        // Example with deletable set and words ["a", "b", "", ""]: "b" shows the icon because the
        // next entry is empty, "a" does not, and the empty slots never do; a full array shows the
        // icon only on the final word.
        boolean showDelete = !TextUtils.isEmpty(words[position]);
        if (deletable && showDelete) {
            if (position < words.length - 1) {
                showDelete = TextUtils.isEmpty(words[position + 1]); // 下一位为空时显示
            }
        } else {
            showDelete = false; // 不可删除时
        }
        ivDelete.setVisibility(showDelete ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    public void setWordsArray(String[] words) {
        this.words = words;
    }
}
