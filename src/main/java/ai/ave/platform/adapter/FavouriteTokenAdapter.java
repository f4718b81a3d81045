/*
 * Binds a list of CoinInfo favourites to RecyclerView rows that show icon, chain, symbol, remark,
 * liquidity, price and change. A full bind goes through onBindViewHolder, while a bind with a
 * payload reruns only updatePriceView, which compares each token's price with a per-token
 * BreathStatus and may start a background colour animation. The sort methods reorder the shared
 * data list in place with one of three comparators and then redraw every row. The mode field picks
 * whether prices and price sorting use the unit price or a supply-scaled value. Remark editing
 * opens a dialog, posts the new remark to the server and changes the row only when the request
 * succeeds.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.MarketResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavouriteTokenAdapter extends RecyclerView.Adapter<FavouriteTokenAdapter.ViewHolder> {
  /**
   * Keyed by token and chain, not by adapter position, so a status stays with its token after a
   * sort or a new list.
   */
  public final Map breathStatuses = new HashMap<>();
  /**
   * ObjectAnimator.ofInt would otherwise interpolate the packed ARGB int as one number and pass
   * through unrelated colours; this evaluator blends each channel, and one instance is shared by
   * every flash.
   */
  public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
  public final Context context;
  public final int flashUpColor;
  public final int flashDownColor;
  public OnItemClickListener itemClickListener;
  /**
   * Held by reference, not copied, so the sort methods reorder the caller's list as well.
   */
  public ArrayList dataList;
  /**
   * 0 uses current_price_usd; in price sorting any other value uses getTotalMarketCap, and in
   * updatePriceView only 1 scales the price by circulating supply.
   */
  public int mode = 0;
  public boolean riseRedMode = false;

  public FavouriteTokenAdapter(Context context, ArrayList<CoinInfo> dataList) {
    this.context = context;
    this.dataList = dataList;
    riseRedMode = AveAppUtils.isRiseRed(context);
    // In rise-red mode the breathing resources are swapped, so a rise flashes with the colour the
    // down resource holds, matching the user's colour convention.
    flashUpColor = ContextCompat.getColor(context, riseRedMode ? R.color.breathing_price_down : R.color.breathing_price_up);
    flashDownColor = ContextCompat.getColor(context, riseRedMode ? R.color.breathing_price_up : R.color.breathing_price_down);
    breathStatuses.clear();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void bindDataList(ArrayList<CoinInfo> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  /**
   * Both values are unboxed, so a null argument throws NullPointerException. Example:
   * compareDouble(2.0, 1.5) returns 1, and equal values return 0 through Double.equals.
   */
  public final int compareDouble(Double v1, Double v2) {
    if (v1 > v2) {
      return 1;
    } else if (v1.equals(v2)) {
      return 0;
    } else {
      return -1;
    }
  }

  public ArrayList<CoinInfo> getDataList() {
    return dataList;
  }

  @Override
  public int getItemCount() {
    return dataList == null ? 0 : dataList.size();
  }

  /**
   * A positive sort orders ascending, a negative one descending, and 0 falls back to the stored
   * sort field. Example: changes 5 and -2 with sort -1 call compareDouble(-2, 5), which gives -1,
   * so the token with 5 comes first.
   */
  public final int compareByChange(int sort, CoinInfo o1, CoinInfo o2) {
    double change1 = o1.price_change;
    double change2 = o2.price_change;
    if (sort > 0) {
      return compareDouble(change1, change2);
    } else if (sort < 0) {
      return compareDouble(change2, change1);
    } else {
      return compareDouble((double) o1.sort, (double) o2.sort);
    }
  }

  public final int compareByPoolSize(int sort, CoinInfo o1, CoinInfo o2) {
    // Pool size is reserve times the base token's USD price, e.g. 10 × 2000 = 20000; direction
    // rules match compareByChange.
    double poolSize1 = o1.base_token_reserve * o1.base_token_price_usd;
    double poolSize2 = o2.base_token_reserve * o2.base_token_price_usd;
    if (sort > 0) {
      return compareDouble(poolSize1, poolSize2);
    } else if (sort < 0) {
      return compareDouble(poolSize2, poolSize1);
    } else {
      return compareDouble((double) o1.sort, (double) o2.sort);
    }
  }

  public final int compareByPrice(int sort, CoinInfo o1, CoinInfo o2) {
    double value1, value2;
    // Sorting follows the same mode as the price column, so the list order agrees with what the
    // rows show.
    if (mode == 0) {
      value1 = o1.current_price_usd;
      value2 = o2.current_price_usd;
    } else {
      value1 = o1.getTotalMarketCap();
      value2 = o2.getTotalMarketCap();
    }
    if (sort > 0) {
      return compareDouble(value1, value2);
    } else if (sort < 0) {
      return compareDouble(value2, value1);
    } else {
      return compareDouble((double) o1.sort, (double) o2.sort);
    }
  }

  public final void requestEditRemark(String remark, CoinInfo coinInfo) {
    Map apiParams = new HashMap();
    apiParams.put("address", AveAppUtils.getWalletAddress(context));
    apiParams.put("remark", remark);
    // The token is sent as "token-chain", the same form used for breathStatuses keys.
    apiParams.put("token", coinInfo.token + "-" + coinInfo.chain);
    // The callback runs after the request completes, so the dialog is already gone when the toast
    // appears.
    OkHttpClientManager.getInstance().requestByPost(context, "/v3/tokens/favorite/editRemark", apiParams, new HttpResponseCallback<MarketResponse>() {
      @Override
      public void onSuccess(MarketResponse data) {
        // The local remark changes only after the server accepts it; on error nothing changes and
        // the error message is shown.
        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
        coinInfo.remark=remark;
        notifyDataSetChanged();
      }

      @Override
      public void onError(int code, String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_token, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    // position must be valid for dataList at bind time.
    CoinInfo coinInfo = (CoinInfo) dataList.get(position);
    holder.nameView.setText(coinInfo.symbol);
    // The fallback logo is written back into the CoinInfo, so later binds use it directly.
    if (TextUtils.isEmpty(coinInfo.logo_url) && !TextUtils.isEmpty(coinInfo.logo_url_ex)) {
      coinInfo.logo_url = coinInfo.logo_url_ex;
    }
    AveAppUtils.loadCoinIcon(context, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.iconView, null, -1, -1);
    AveAppUtils.loadServerChainIcon(context, coinInfo.chain, holder.chainView);
    int liquidityColor = context.getColor(R.color.text_color_gray_light);
    String liquidityText = "--";
    // A zero or negative reserve leaves "--" in grey. A reserve below its initial value, e.g. 80
    // against 100, turns the text the price_down colour.
    if (coinInfo.base_token_reserve > 0) {
      liquidityText = PriceUtil.formatPriceByRate2(coinInfo.base_token_reserve, 2, false, true, false) + " " + coinInfo.base_token_symbol;
      if (coinInfo.base_token_reserve < coinInfo.base_token_init_reserve) {
        liquidityColor = context.getColor(R.color.price_down);
      }
    }
    holder.liquidityView.setText(liquidityText);
    holder.liquidityView.setTextColor(liquidityColor);
    holder.remarkView.setVisibility(TextUtils.isEmpty(coinInfo.remark) ? View.GONE : View.VISIBLE);
    holder.remarkView.setText(coinInfo.remark);
    // A remark with text opens the edit dialog; an empty remark makes the click act like a row
    // click.
    holder.remarkView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.isEmpty(coinInfo.remark)) {
          if (itemClickListener != null) {
            // The holder's current position is used rather than the bound one, since a sort may
            // have moved the row since it was bound.
            itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
          }
        } else {
          showEditRemarkDialog(coinInfo);
        }
      }
    });
    updatePriceView(holder, position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder no longer maps to an item (removed or pending a data
        // change), so the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        if (itemClickListener != null) {
          itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
      }
    });
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // NFT rows always take a full rebind, even for payload updates; for other rows a non-empty
    // payload refreshes only price and change and leaves icons and listeners in place.
    if (((CoinInfo) dataList.get(position)).isNft() || payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      updatePriceView(holder, position);
    }
  }

  public void showEditRemarkDialog(CoinInfo coinInfo) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_remark, null);
    EditText edt = view.findViewById(R.id.edt_remark);
    edt.setText(coinInfo.remark);
    AlertDialog dialog = new AlertDialog.Builder(context).create();
    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String content = edt.getText().toString();
        // An empty entry keeps the dialog open with a hint, so this dialog cannot clear a remark.
        if (!TextUtils.isEmpty(content)) {
          requestEditRemark(content, coinInfo);
          // The dialog closes as soon as the request is sent, before the server answers.
          dialog.dismiss();
        } else {
          Toast.makeText(context, "Please enter remark", Toast.LENGTH_SHORT).show();
        }
      }
    });
    dialog.setView(view);
    dialog.show();
    Window window = dialog.getWindow();
    // The cast requires context to be an Activity. The width is 85% of the first getScreenSize
    // entry, e.g. 1080 gives 918.
    int screen = (int) (HardwareUtils.getScreenSize((Activity) context)[0] * 0.85);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = screen;
    window.setAttributes(params);
    // A transparent window background lets only the inflated layout draw the dialog's shape.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  /**
   * Child views are looked up once per inflated row and reused on each bind.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView chainView;
    public TextView nameView;
    public TextView remarkView;
    public TextView priceView;
    public TextView changeView;
    public TextView liquidityView;

    public ViewHolder(View view) {
      super(view);
      iconView = view.findViewById(R.id.iv_favourite_token_icon);
      chainView = view.findViewById(R.id.iv_favourite_token_chain);
      nameView = view.findViewById(R.id.tv_favourite_token_name);
      remarkView = view.findViewById(R.id.tv_favourite_token_remark);
      priceView = view.findViewById(R.id.tv_favourite_token_price);
      changeView = view.findViewById(R.id.tv_favourite_token_24h_chg);
      liquidityView = view.findViewById(R.id.tv_favourite_token_liq);
    }
  }

  // Flashes the row when the price changed, at most once every 3 seconds, then refreshes price and change.
  public final void updatePriceView(FavouriteTokenAdapter.ViewHolder holder, int position) {
    CoinInfo t = (CoinInfo) dataList.get(position);
    // The first bind of a token only records the price. Later changes flash at most once per
    // 3000 ms, and the price is recorded even inside that gap, so a change there never flashes.
    String statusKey = t.token + "-" + t.chain;
    BreathStatus breathStatus = (BreathStatus) breathStatuses.get(statusKey);
    if (breathStatus != null) {
      if (breathStatus.lastPrice != t.current_price_usd) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - breathStatus.lastUpdateTime >= 3000L) {
          // Direction comes from comparing with the last recorded price, not from price_change.
          startBreathAnimation(holder, t.current_price_usd > breathStatus.lastPrice);
          breathStatus.lastUpdateTime = currentTime;
        }
      }
      breathStatus.lastPrice = t.current_price_usd;
    } else {
      breathStatus = new BreathStatus();
      breathStatus.lastPrice = t.current_price_usd;
      breathStatus.lastUpdateTime = System.currentTimeMillis();
      breathStatuses.put(statusKey, breathStatus);
    }
    // In mode 1 the unit price is scaled by circulating supply, e.g. 0.5 × 1,000,000 shows
    // 500,000.
    double ratio = 1.0;
    if (mode == 1) {
      ratio = t.calcCirculatingSupply();
    }
    String priceText = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(t.current_price_usd * ratio, 2, true, true, false);
    holder.priceView.setText(priceText);
    // Positive changes get a leading "+", e.g. 3.2 shows "+3.2%" and -1.5 shows "-1.5%".
    holder.changeView.setText((t.price_change > 0 ? "+" + t.price_change : t.price_change) + "%");
    holder.changeView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
    // Direction is read back from the shown text, so any value not starting with "-", including
    // zero, uses the rise drawable.
    boolean isUp = !holder.changeView.getText().toString().startsWith("-");
    AveAppUtils.setRiseFallDrawableOnView(holder.changeView, isUp);
  }

  /**
   * Per-token record of the last seen price and the time of the last flash, or of the first bind.
   */
  public static class BreathStatus {
    public double lastPrice;
    public long lastUpdateTime;
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setMode(int mode) {
    this.mode = mode;
  }

  public void sortByChange(int direction) {
    // ArrayList.sort is stable, so tokens that compare equal keep their previous relative order.
    getDataList().sort((o1, o2) -> compareByChange(direction, o1, o2));
    notifyDataSetChanged();
  }

  public void sortByPrice(int direction) {
    getDataList().sort((o1, o2) -> compareByPrice(direction, o1, o2));
    notifyDataSetChanged();
  }

  public void sortByPoolSize(int direction) {
    getDataList().sort((o1, o2) -> compareByPoolSize(direction, o1, o2));
    notifyDataSetChanged();
  }

  public void onItemCountTimeClick(CoinInfo coinInfo) {
  }

  public final void startBreathAnimation(ViewHolder holder, boolean isUp) {
    // Fades from theme_white to the flash colour and back over 2000 ms, which is shorter than the
    // 3000 ms gap updatePriceView keeps between flashes of one token.
    ObjectAnimator colorAnim = ObjectAnimator.ofInt(holder.itemView, "backgroundColor", ContextCompat.getColor(context, R.color.theme_white), isUp ? this.flashUpColor : this.flashDownColor, ContextCompat.getColor(context, R.color.theme_white));
    colorAnim.setEvaluator(this.argbEvaluator);
    colorAnim.setDuration(2000L);
    colorAnim.start();
  }
}
