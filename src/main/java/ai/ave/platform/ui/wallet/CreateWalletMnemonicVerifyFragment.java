/*
 * Checks that the user can rebuild the mnemonic by tapping its shuffled words in the right order.
 * Tapped words fill the input slots left to right. A 0/1 array shared with the content adapter
 * marks which shuffled words are used, and only the last filled slot can be tapped to undo.
 * Confirm compares the slots with the activity's mnemonicWords, then reports to the activity, or
 * resets both grids on a mismatch.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateWalletMnemonicVerifyFragment extends BaseFragment {
    public GridView wordInputGrid;
    public GridView wordContentGrid;
    /**
     * Twelve slots filled left to right; inputCount is the index of the next empty one.
     */
    public String[] inputWords = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};

    public MnemonicWordsAdapter inputAdapter;
    public MnemonicWordsVerifyAdapter contentAdapter;

    public String[] shuffledWords = new String[12];
    public int[] selectedPositions = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};  //存放被选中的位置，为1表示选中
    public int inputCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_wallet_mnemonic_verify;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Clears the clipboard on entry, which the activity's copyMnemonic may have filled with
        // the mnemonic.
        AveAppUtils.clearClipboard(activity);

        wordInputGrid = (GridView) rootView.findViewById(R.id.gv_mnemonic_input);
        wordContentGrid = (GridView) rootView.findViewById(R.id.gv_mnemonic_content);

        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        inputAdapter = new MnemonicWordsAdapter(activity, inputWords, true);
        wordInputGrid.setAdapter(inputAdapter);

        wordInputGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果输入框已经输入值，且已经是最末项，清空该项
                if (!TextUtils.isEmpty(inputWords[position])) {
                    // The last slot has no next slot to test, so it clears whenever filled; any
                    // other slot clears only if the next one is empty, i.e. it is the last filled.
                    // E.g. with slots 0-2 filled, tapping 2 clears it and tapping 1 does nothing.
                    if (position == shuffledWords.length - 1) {
                        for (int i = 0; i < shuffledWords.length; i++) {
                            // Frees the first shuffled position holding that word so it can be
                            // tapped again.
                            if (shuffledWords[i].equals(inputWords[position])) {
                                selectedPositions[i] = 0;
                                break;
                            }
                        }
                        // Only the last filled slot is cleared, so position is inputCount - 1 here
                        // and the decrement keeps inputCount on the next empty slot.
                        inputCount--;
                        inputWords[position] = "";
                        inputAdapter.notifyDataSetChanged();
                        contentAdapter.notifyDataSetChanged();
                    } else if (TextUtils.isEmpty(inputWords[position + 1])) {
                        for (int i = 0; i < shuffledWords.length; i++) {
                            if (shuffledWords[i].equals(inputWords[position])) {
                                selectedPositions[i] = 0;
                                break;
                            }
                        }
                        inputCount--;
                        inputWords[position] = "";
                        inputAdapter.notifyDataSetChanged();
                        contentAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        shuffleWords();

        // shuffleWords must run first so the adapter is built from the filled array.
        contentAdapter = new MnemonicWordsVerifyAdapter(activity, shuffledWords, true);
        wordContentGrid.setAdapter(contentAdapter);
        contentAdapter.setSelectedPositionArray(selectedPositions);

        wordContentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果已经输入的项目数小于12,该选项未选中,才继续操作
                if (inputCount < inputWords.length && selectedPositions[position] == 0) {
                    // A word is accepted only if it is the next mnemonic word, so slots fill in
                    // the correct order; e.g. for a mnemonic starting "apple river", tapping
                    // "river" first shows the error and changes nothing.
                    if (!((CreateWalletActivity) activity).mnemonicWords[inputCount].equals(shuffledWords[position])) {

                        AveDialogUtils.showToast(R.string.verify_error);
                        return;
                    }

                    //将选项设置为选中
                    selectedPositions[position] = 1;
                    //将选项内容填入输入框
                    inputWords[inputCount++] = shuffledWords[position];  //inputCount初始值为0，按顺序填入0-11项
                    inputAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Copies the activity's words into a list, shuffles it with Collections.shuffle and writes it
     * back into shuffledWords by index, leaving the mnemonic array in its original order.
     */
    public final void shuffleWords() {

        String[] mnemonicWords = ((CreateWalletActivity) activity).mnemonicWords;
        //取出正确的助记词列表，打乱顺序，存入新的数组
        List<String> list = new ArrayList<>();
        for (String word : mnemonicWords) {
            list.add(word);
        }
        Collections.shuffle(list);

        for (int i = 0; i < list.size(); i++) {
            shuffledWords[i] = list.get(i);
        }
    }


    /**
     * Returns false at the first slot that differs from the mnemonic, so any empty slot fails.
     */
    public final boolean isInputCorrect() {
        String[] words = ((CreateWalletActivity) activity).mnemonicWords;
        for (int i = 0; i < inputWords.length; i++) {
            if (!words[i].equals(inputWords[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_confirm:
                if (isInputCorrect()) {
                    Toast.makeText(activity, "验证成功", Toast.LENGTH_SHORT).show();
                    // Edit mode only reports success; create mode returns the new wallet marked as
                    // backed up.
                    if (((CreateWalletActivity) activity).isEditMode) {
                        ((CreateWalletActivity) activity).updateWalletInfo();
                    } else {  //信息完全核实了就把钱包信息传给调用页面用于添加到列表
                        ((CreateWalletActivity) activity).saveWalletInfo(true);
                    }
                } else {
                    Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT).show();

                    // New arrays replace the old ones and each is passed to its adapter, since the
                    // adapters were given the old arrays.
                    String[] emptyStringArray = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                    inputWords = emptyStringArray;
                    inputCount = 0;
                    inputAdapter.setWordsArray(emptyStringArray);
                    inputAdapter.notifyDataSetChanged();
                    int[] emptyArray = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                    selectedPositions = emptyArray;
                    contentAdapter.setSelectedPositionArray(emptyArray);
                    contentAdapter.notifyDataSetChanged();


                }
                break;
        }
    }
}
