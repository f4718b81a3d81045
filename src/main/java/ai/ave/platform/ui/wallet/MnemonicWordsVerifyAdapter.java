/*
 * Lists the words a user taps to rebuild a mnemonic in order, with the delete icon always hidden.
 * selectedPositions marks taken words with 1 at the matching index, and those words are disabled
 * so they cannot be picked twice. A null or empty marker array enables every word. Both arrays are
 * swapped in through setters and shown only when the view redraws.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 助记词校验数据适配器
 */
public class MnemonicWordsVerifyAdapter extends BaseAdapter {
    public Context context;
    public String[] words;
    /**
     * When non-empty, it must be at least as long as words, because getView indexes it by the same
     * position; any value other than 1 leaves the word clickable.
     */
    public int[] selectedPositions;

    public MnemonicWordsVerifyAdapter(Context context, String[] words, boolean deletable) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.length;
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
        convertView = LayoutInflater.from(context).inflate(R.layout.item_mnemonic_content, null);
        TextView tvWord = convertView.findViewById(R.id.tv_word);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(View.INVISIBLE); // 直接隐藏

        tvWord.setText(words[position]);
        // The selector background is applied to every row, so a disabled word draws in the
        // selector's disabled state.
        tvWord.setBackground(context.getDrawable(R.drawable.selector_mnemonic_words_verify_bg));
        if (selectedPositions != null && selectedPositions.length > 0) {
            // 如果位置被选中，则不可再次点击
            if (selectedPositions[position] == 1) {
                tvWord.setEnabled(false);
            } else {
                tvWord.setEnabled(true);
            }
        } else {
            tvWord.setEnabled(true);
        }

        return convertView;
    }

    public void setSelectedPositionArray(int[] selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public void setWordsArray(String[] words) {
        this.words = words;
    }
}
