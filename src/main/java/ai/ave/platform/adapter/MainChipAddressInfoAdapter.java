/*
 * Renders the ranked holder list of a MainChipInfo in a RecyclerView, one row per entry of its
 * holderStats. bindData stores the model and triggers a full redraw, and getItemCount reads the
 * same field. onBindViewHolder fills each row with the rank, an abbreviated address or remark, buy
 * and sell counts, the age, up to three tag icons and a tinted background. A remark edit goes
 * through a dialog and then a remote request; only a successful response writes the new remark
 * into the shared model before redrawing. Row taps are forwarded by index to an optional listener.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.api.WalletApiService;
import ai.ave.platform.model.MainChipHolderStatsInfo;
import ai.ave.platform.model.MainChipInfo;
import ai.ave.platform.ui.MarketFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.util.WalletDialogHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

public class MainChipAddressInfoAdapter extends RecyclerView.Adapter<MainChipAddressInfoAdapter.AddressViewHolder> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    public MarketFragment.OnMainChainFullDataItemClickListener itemClickListener;
    /**
     * Shared with getItemCount and set through bindData; a null model or a null holder list yields
     * zero rows.
     */
    public MainChipInfo chipInfo;

    /**
     * Compared with the absolute gap between now and the age timestamp; at 600, a timestamp 9
     * minutes old or 9 minutes ahead is highlighted, one 11 minutes old is not.
     */
    public static long recentAgeSeconds = 600; // 10分钟内的Age使用高亮颜色
    public static final int recentAgeColor = Color.parseColor("#ffa622");

    public MainChipAddressInfoAdapter() {
    }

    public void setListener(final MarketFragment.OnMainChainFullDataItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passes only the index on; the view argument is not forwarded.
     */
    public final void dispatchItemClick(final int index, final View itemView) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(index);
        }
    }


    /**
     * Replaces the whole data set and redraws every row, with no per-item diff.
     */
    public void bindData(final MainChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // Only reached once getItemCount has reported items, so chipInfo and holderStats are
        // non-null at this point.
        final MainChipHolderStatsInfo info = chipInfo.holderStats.get(position);
        // The looked-up remark is written back into the model, so the address text and the
        // background check below both use it.
        info.remark = WalletAddressRemarkUtils.fetchRemark(info.holder, info.remark);
        final Context context = holder.itemView.getContext();
        holder.indexView.setText(String.valueOf(position + 1));
        // Ranks one to three each get their own fixed color; every other rank uses the light gray
        // theme color.
        if (position + 1 == 1) {
            holder.indexView.setTextColor(Color.parseColor("#F82020"));
        } else if (position + 1 == 2) {
            holder.indexView.setTextColor(Color.parseColor("#FB5D0C"));
        } else if (position + 1 == 3) {
            holder.indexView.setTextColor(Color.parseColor("#FFBB19"));
        } else {
            holder.indexView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_color_gray_light));
        }

        // With no remark, the address is cut to its first two and last four characters, e.g.
        // "0x12ab34cd" becomes "0x...34cd"; a holder string shorter than four characters would
        // make substring throw.
        holder.addressView.setText(!TextUtils.isEmpty(info.remark) ?
                info.remark : info.holder.substring(0, 2)
                + "..."
                + info.holder.substring(info.holder.length() - 4)
        );

        // Example: 5 buys and 0 sells give "(5/0)"; the buy span runs from index 1 to 2, covering
        // the "5" in the rise color, while the zero sell count stays uncolored.
        final String txCountText = "(" + info.total_bought + "/" + info.total_sold + ")";
        final SpannableString spannableString = new SpannableString(txCountText);
        if (info.total_bought > 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(AveAppUtils.getRiseColor(context)),
                    txCountText.indexOf("(") + 1,
                    txCountText.indexOf("/"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        if (info.total_sold > 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(AveAppUtils.getFallColor(context)),
                    txCountText.indexOf("/") + 1,
                    txCountText.indexOf(")"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        holder.txCountView.setText(spannableString);
        // Reassigned on every bind, so the dialog edits the remark of the holder this recycled row
        // currently shows.
        holder.editRemarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletDialogHelper.instance.showWalletNameEditDialog(
                        context,
                        info.remark,
                        new WalletDialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm(@NonNull String remark) {
                                WalletApiService.instance.requestEditRemarkName(context, remark,
                                        info.holder, info.chain, new HttpResponseCallback<String>() {
                                            @Override
                                            public void onSuccess(String response) {
                                                // The model changes only after the server accepts
                                                // the edit; onError leaves the old remark in place.
                                                info.remark = remark;
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(int statusCode, String msg) {
                                            }
                                        });
                            }
                        }, true
                );
            }
        });

        // 对应“Age”字段
        int ageTextColor = context.getColor(R.color.text_color_gray_light);
        String ageText = "--";
        // A non-empty age must be an ISO-8601 instant, or Instant.parse throws; this java.time use
        // is why the method requires API 26.
        if (!TextUtils.isEmpty(info.age)) {
            final Instant ageTs = Instant.parse(info.age);
            if (Math.abs(Duration.between(Instant.now(), ageTs).getSeconds()) <= recentAgeSeconds) {
                ageTextColor = recentAgeColor;
            }

            ageText = AveDateUtils.showTimeAgoV2(info.age);
        }
        // Text and color are both set on every bind, so a recycled row never keeps the highlight
        // or text of a previous holder.
        holder.ageView.setText(ageText);
        holder.ageView.setTextColor(ageTextColor);

        // 展示某些类型的flag
        final List<MainChipHolderStatsInfo.HolderStatsTagInfo> holderTagInfoList =
                info.new_tags.subList(0, Math.min(info.new_tags.size(), 3));
        // At most three icons are shown, in new_tags order, and new_tags must be non-null; slots
        // past the list size are set to GONE so recycled rows show no stale icons.
        final ImageView[] tagViewList =
                new ImageView[]{holder.flagView1, holder.flagView2, holder.flagView3};
        for (int i = 0; i < 3; i++) {
            if (i < holderTagInfoList.size()) {
                final MainChipHolderStatsInfo.HolderStatsTagInfo tagInfo =
                        holderTagInfoList.get(i);
                AveAppUtils.loadWalletTagIcon(
                        context,
                        tagInfo.icon,
                        tagViewList[i],
                        false
                );
                tagViewList[i].setVisibility(View.VISIBLE);
            } else {
                tagViewList[i].setVisibility(View.GONE);
            }
        }

        boolean black = false;
        // Scans every tag, not just the three displayed, so a "-99" tag anywhere in the list
        // selects the black background.
        for (final MainChipHolderStatsInfo.HolderStatsTagInfo tagInfo : info.new_tags) {
            final String type = tagInfo.type;
            if ("-99".equals(type)) {
                black = true;
                break;
            }
        }

        // Stays null when neither condition holds, which clears any background left on a recycled
        // row.
        GradientDrawable background = null;
        if (black || !TextUtils.isEmpty(info.remark)) {
            final boolean marketTheme =
                    SharedPreferenceUtils.getInstance(context).getBoolean("market_theme");
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // 设置圆角半径
            drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density); // 4 dp 转换为像素
            // 设置背景颜色
            final int bgColor;
            if (black) {
                // The two theme variants of each color differ only in the alpha byte, 0x1A against
                // 0x33.
                bgColor = marketTheme ? 0x1A4729F4 : 0x334729F4;
            } else {
                bgColor = marketTheme ? 0x1A3F80F7 : 0x333F80F7;
            }
            drawable.setColor(bgColor);
            background = drawable;
        }
        ((View) holder.addressView.getParent()).setBackground(background);

        // The lambda captures the position from bind time; since every change goes through
        // notifyDataSetChanged, rows are rebound before it can go stale.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_chip_address_list_item, parent, false);
        return new AddressViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returns zero until bindData supplies a model with a non-null holder list.
        if (chipInfo != null && chipInfo.holderStats != null) {
            return chipInfo.holderStats.size();
        }
        return 0;
    }

    /**
     * Looks up each row view once per inflated layout, so binding doesn't repeat findViewById.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView addressView;
        public TextView txCountView;
        public View editRemarkView;
        public TextView ageView;

        public ImageView flagView1, flagView2, flagView3;

        public AddressViewHolder(final @NonNull View itemView) {
            super(itemView);
            this.indexView = itemView.findViewById(R.id.tv_main_chip_index);
            this.addressView = itemView.findViewById(R.id.tv_main_chip_address);
            this.txCountView = itemView.findViewById(R.id.tv_main_chip_address_tx_count);
            this.editRemarkView = itemView.findViewById(R.id.v_main_chip_address_edit_remark);
            this.ageView = itemView.findViewById(R.id.tv_main_chip_address_age);
            this.flagView1 = itemView.findViewById(R.id.iv_main_chip_address_flag_1);
            this.flagView2 = itemView.findViewById(R.id.iv_main_chip_address_flag_2);
            this.flagView3 = itemView.findViewById(R.id.iv_main_chip_address_flag_3);
        }
    }
}
