/*
 * Shows a list of balance rows in a RecyclerView. Each COCBalanceInfo's remained value picks the
 * row kind: a chain row with an icon and a total, a retract row, or an expand row that shows a
 * count. bindList swaps in a new list and redraws every row. A click on a chain row sends the
 * chain part of user_id to the concerned-chain listener. Retract and expand rows send mode 0 or 1
 * to the display-mode listener instead.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.COCBalanceInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class COCBalanceAdapter extends RecyclerView.Adapter<COCBalanceAdapter.COCBalanceViewHolder> {
    public interface OnDisplayModeChangedListener{
        void onDisplayModeClicked(int mode);
    }

    public interface OnConcernedChainClickedListener{
        void onConcernedChainClicked(String chain);
    }

    public OnConcernedChainClickedListener concernedChainListener;
    public OnDisplayModeChangedListener displayModeListener;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up at the next
     * bind; null gives an empty list.
     */
    public ArrayList<COCBalanceInfo> infos;

    @SuppressLint("NotifyDataSetChanged")
    public void bindList(ArrayList<COCBalanceInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public List<COCBalanceInfo> getList() {
        return infos;
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public static class COCBalanceViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView balanceView;

        public COCBalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_chain_of_concerns_icon);
            balanceView = itemView.findViewById(R.id.tv_chain_of_concerns_balance);
        }
    }

    public void setConcernedChainClickListener(OnConcernedChainClickedListener concernedChainListener){
        this.concernedChainListener = concernedChainListener;
    }

    public void setOnDisplayModeChangedListener(OnDisplayModeChangedListener displayModeListener){
        this.displayModeListener = displayModeListener;
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull COCBalanceViewHolder holder, int position) {
        // Recycled holders keep their last icon visibility and click listener, so each branch
        // below resets both for the kinds it handles.
        COCBalanceInfo cocBalanceInfo = infos.get(position);

        holder.iconView.setVisibility(View.VISIBLE);

        // Split once per bind, but only the chain branch reads parts[1]; it is the chain name sent
        // both to icon loading and to the click listener.
        String[] parts = AveStringUtils.splitTokenAndChainFromTail(cocBalanceInfo.user_id,"-");

        // A remained value of -1 marks a real chain entry. The text is the currency symbol
        // followed by the total formatted at the current rate.
        if (cocBalanceInfo.remained == -1) {
            //chain
            AveAppUtils.loadServerChainIcon(holder.iconView.getContext(), parts[1], holder.iconView);

            holder.balanceView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(cocBalanceInfo.total));

            // The lambda captures this row's parts array, so a recycled holder reports the chain
            // of the row it was last bound to.
            holder.itemView.setOnClickListener(v -> {
                if(concernedChainListener != null){
                    concernedChainListener.onConcernedChainClicked(parts[1]);
                }
            });
        } else if (cocBalanceInfo.remained == 0) { //收起
            holder.iconView.setVisibility(View.GONE);

            holder.balanceView.setText(holder.iconView.getContext().getString(R.string.retract));

            holder.itemView.setOnClickListener(v -> {
                if(displayModeListener != null){
                    displayModeListener.onDisplayModeClicked(0);
                }
            });
        } else if (cocBalanceInfo.remained > 0) { //展开
            holder.iconView.setVisibility(View.GONE);

            String num = "(" + cocBalanceInfo.remained + ")";

            String textAll = holder.iconView.getContext().getString(R.string.expand) + num;

            SpannableString ss = new SpannableString(textAll);

            // Finds the first "(" in the joined text. For example, with a label "Expand" and
            // remained 3, textAll is "Expand(3)" and start is 6, so only "(3)" is colored.
            int start = textAll.indexOf("(");

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the accent
            // color.
            ss.setSpan(new ForegroundColorSpan(holder.iconView.getContext().getColor(R.color.colorAccent)),
                        start, textAll.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.balanceView.setText(ss);

            holder.itemView.setOnClickListener(v -> {
                if(displayModeListener != null){
                    displayModeListener.onDisplayModeClicked(1);
                }
            });
        }
    }

    @NonNull
    @Override
    public COCBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chain_of_concerns, parent, false);
        return new COCBalanceViewHolder(itemView);
    }
}
