/*
 * Builds a shareable profit-and-loss card for a bot-traded coin, either for a held position or for
 * a trade history, then saves it as a PNG and opens the system share sheet. init chooses the
 * branch from the intent extras. The position branch binds views from the passed CoinInfo and
 * fetches a referral code. The history branch binds icons and fetches chart data by token and
 * creator address before filling in the card. Both branches end in showQrCode, which sizes the QR
 * view and encodes the invite link on a worker thread; the result comes back to the UI thread,
 * where the card is captured into MediaStore and shareImage sends its URI and closes the activity.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotTransactionHistoryShareInfo;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Full-screen, bottom-anchored card screen. Every step after init relies on shareSource staying
 * fixed, because later methods branch on it to choose which card's views to touch.
 */
public class BotTradingPNLShareActivity extends BaseActivity {

    /**
     * Invite code read from the intent. Only the history branch puts it in the QR link; the
     * position branch fetches its own code instead.
     */
    public String inviteCode = "";
    /**
     * Account sent as the acc query parameter when loading the history chart data.
     */
    public String creatorAddress = "";
    public int shareSource = 0; // 0 - position，1 - history

    // 持仓盈亏
    public LinearLayout positionContainer;
    public ImageView positionCoinIcon;
    public ImageView positionChainIcon;
    public ImageView positionQrImage;
    public TextView positionSymbolText;
    public TextView positionChangeText;
    public TextView positionProfitText;
    public TextView positionAmountText;
    public TextView positionCostPriceText;
    public TextView positionCurrentPriceText;
    // 历史盈亏数据
    public LinearLayout historyContainer;
    public ImageView historyCoinIcon;
    public ImageView historyChainIcon;
    public ImageView historyQrImage;
    public TextView historySymbolText;
    public TextView historyWalletText;
    public TextView historyChangeText;
    public TextView historyAvgBuyPriceText;
    public TextView historyAvgSellPriceText;
    public TextView historyBuyTimeText;
    public TextView historySellTimeText;

    /**
     * Coin passed in the intent. Both bind methods read it, and so does loadChartInfo, so it must
     * be present whatever the source.
     */
    public CoinInfo coinInfo;
    /**
     * Chart response for the history card. It stays null until loadChartInfo succeeds, and
     * bindHistoryData returns early while it is null.
     */
    public BotTransactionHistoryShareInfo shareInfo;
    /**
     * MediaStore entry created by saveBitmapToGallery and read by shareImage, which always runs
     * after it.
     */
    public Uri shareImageUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bot_trading_pnl_share;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All four extras are read before branching, because the bind methods below use coinInfo
        // at once.
        inviteCode = getIntent().getStringExtra("extra_invite_code");
        shareSource = getIntent().getIntExtra("extra_share_source", 0);
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coin_info");
        creatorAddress = getIntent().getStringExtra("extra_creator_address");
        // 0 selects the position card; any other value takes the history path.
        if (shareSource == 0) {
            bindPositionViews();
            fetchReferralCode();
        } else {
            bindHistoryViews();
            loadChartInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the parent and height takes the second value from
        // HardwareUtils.getScreenSize, with the window anchored to the bottom edge.
        params.height = HardwareUtils.getScreenSize(activity)[1];
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 绑定持仓分享数据
     */
    public final void bindPositionViews() {
        positionContainer = findViewById(R.id.ll_pnl_share_info_container_by_position);
        // The card is set invisible here, and this class never makes it visible again; its content
        // is rendered into the shared image by captureView.
        positionContainer.setVisibility(View.INVISIBLE);
        positionCoinIcon = findViewById(R.id.iv_pnl_share_coin_icon);
        positionChainIcon = findViewById(R.id.iv_pnl_share_chain_icon);
        positionSymbolText = findViewById(R.id.tv_pnl_share_coin_symbol);
        positionChangeText = findViewById(R.id.tv_pnl_share_change);
        positionProfitText = findViewById(R.id.tv_pnl_share_profit_and_loss);
        positionAmountText = findViewById(R.id.tv_pnl_share_position);
        positionCostPriceText = findViewById(R.id.tv_pnl_share_cost_price);
        positionCurrentPriceText = findViewById(R.id.tv_pnl_share_current_price);
        positionQrImage = findViewById(R.id.iv_pnl_share_qr_code);
        // 币种图标
        AveAppUtils.loadCoinIcon(getApplicationContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, positionCoinIcon, null, -1, -1, true);
        // 链图标
        AveAppUtils.loadServerChainIcon(getApplicationContext(), coinInfo.chain, positionChainIcon);
        // 币种符号
        positionSymbolText.setText(coinInfo.symbol);
        // 涨跌幅
        boolean isProfit = coinInfo.profitRate > 0;
        // A rate of exactly zero counts as a loss, so it gets the lose background, no plus sign
        // and the fall colour.
        int bgResId = isProfit ? R.mipmap.ic_bot_pnl_share_by_position_bg_en_win : R.mipmap.ic_bot_pnl_share_by_position_bg_en_lose;
        // Chinese locales swap in the cn backgrounds; every other locale keeps the en ones.
        if (AveAppUtils.getLocaleLanguage(getApplicationContext()) == Locale.SIMPLIFIED_CHINESE || AveAppUtils.getLocaleLanguage(getApplicationContext()) == Locale.TRADITIONAL_CHINESE) {
            bgResId = isProfit ? R.mipmap.ic_bot_pnl_share_by_position_bg_cn_win : R.mipmap.ic_bot_pnl_share_by_position_bg_cn_lose;
        }
        positionContainer.setBackgroundResource(bgResId);
        // Only gains get an added '+'. For a loss the text is formatVol's output with '%'
        // appended, so any minus sign comes from that output.
        String change = isProfit ? "+" + PriceUtil.formatVol(coinInfo.profitRate) + "%" : PriceUtil.formatVol(coinInfo.profitRate) + "%";
        positionChangeText.setText(change);
        AveAppUtils.setRiseFallColorOnText(positionChangeText, isProfit);
        // 持仓金额
        String amount = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinInfo.value * coinInfo.current_price_usd, 2, true, true);
        // The amount is units held times the current USD price. For example, 100 units at 0.5
        // gives 50, shown with two decimals after the currency symbol.
        positionAmountText.setText(amount);
        // 盈亏
        String profit = "--";
        if (!TextUtils.isEmpty(coinInfo.profit)) {
            // For a loss the minus sign goes before the currency symbol and the absolute value is
            // formatted, so a profit of -3.2 reads as '-', then the symbol, then the formatted
            // 3.2. The colour follows the rate's sign, not the profit's.
            profit = isProfit ? PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.profit), 2, true, true) : "-" + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Math.abs(Double.parseDouble(coinInfo.profit)), 2, true, true);
        }
        positionProfitText.setText(profit);
        AveAppUtils.setRiseFallColorOnText(positionProfitText, isProfit);
        // 成本价
        String costPrice = "--";
        // An empty average price shows '--'. Otherwise it is formatted with four decimals, like
        // the current price below.
        if (!TextUtils.isEmpty(coinInfo.avgPrice)) {
            costPrice = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(Double.parseDouble(coinInfo.avgPrice), 4, true, false);
        }
        positionCostPriceText.setText(costPrice);
        String currentPrice = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(coinInfo.current_price_usd, 4, true, false);
        positionCurrentPriceText.setText(currentPrice);
    }

    /**
     * 绑定历史显示的分享数据
     */
    public final void bindHistoryViews() {
        historyContainer = findViewById(R.id.ll_pnl_share_info_container_by_history);
        // Only views and icons are bound here; the text values wait for bindHistoryData once the
        // chart request returns.
        historyContainer.setVisibility(View.INVISIBLE);
        historyQrImage = findViewById(R.id.iv_pnl_share_by_history_qr_code);
        // 币种图标
        historyCoinIcon = findViewById(R.id.iv_pnl_share_by_history_coin_icon);
        historyChainIcon = findViewById(R.id.iv_pnl_share_by_history_chain_icon);
        historySymbolText = findViewById(R.id.tv_pnl_share_by_history_coin_symbol);
        historyWalletText = findViewById(R.id.tv_pnl_share_by_history_wallet_address);
        historyChangeText = findViewById(R.id.tv_pnl_share_by_history_change);
        historyAvgBuyPriceText = findViewById(R.id.tv_pnl_share_by_history_avg_buy_price);
        historyAvgSellPriceText = findViewById(R.id.tv_pnl_share_by_history_avg_sell_price);
        historyBuyTimeText = findViewById(R.id.tv_pnl_share_by_history_buy_time);
        historySellTimeText = findViewById(R.id.tv_pnl_share_by_history_sell_time);
        // 币种图标
        AveAppUtils.loadCoinIcon(getApplicationContext(), coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, historyCoinIcon, null, -1, -1, true);
        // 链图标
        AveAppUtils.loadServerChainIcon(getApplicationContext(), coinInfo.chain, historyChainIcon);
    }

    /**
     * 统一设置二维码
     */
    public final void showQrCode(String inviteCode, int size) {
        String inviteUrl = String.format("https://share.example?code=%s", inviteCode);
        // size is in dp and is converted to pixels once, so the view dimensions and the encoded
        // bitmap share the same pixel width. Callers pass 56 for the position card and 40 for the
        // history card.
        int width = AveDimenUtils.dp2px(activity, size);
        // position时分享显示分享二维码
        if (shareSource == 0) {
            positionQrImage.getLayoutParams().width = width;
            positionQrImage.getLayoutParams().height = width;
        } else if (shareSource == 1) {
            historyQrImage.getLayoutParams().width = width;
            historyQrImage.getLayoutParams().height = width;
        }
        // Encoding runs off the main thread; generateQrCode hands the result back through
        // runOnUiThread.
        new Thread(() -> generateQrCode(inviteUrl, width)).start();
    }

    /**
     * 生成二维码，显示后保存分享图片
     */
    public final void generateQrCode(String content, int size) {
        Bitmap qrBitmap = StringExtKt.toEncodeQrBitmap(content, size);
        // If encoding yields null, nothing is shown, saved or shared, and the activity stays open.
        if (qrBitmap != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (shareSource == 0) {
                        positionQrImage.setImageBitmap(qrBitmap);
                    } else if (shareSource == 1) {
                        historyQrImage.setImageBitmap(qrBitmap);
                    }
                    // Saving runs right after the bitmap is set on the UI thread, so the QR is
                    // already on the view when the card is captured.
                    saveBitmapToGallery();
                }
            });
        }
    }

    /**
     * 获取分享人的推荐码
     */
    private void fetchReferralCode() {
        // Requests the sharer's referral code from the bot API; on success the code is drawn as a
        // 56 dp QR.
        String inviteUrl = AveHttpConstant.botApiUrl + "/referral/getRefCode";
        OkHttpClientManager.getInstance().requestByGet(activity, inviteUrl, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject root = JSON.parseObject(response);
                // A response without a data key leaves the code empty, and the QR is still
                // generated.
                String code = "";
                if (root.containsKey("data")) {
                    code = root.getString("data");
                }
                showQrCode(code, 56);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    public final void loadChartInfo() {
        String url = String.format(AveHttpConstant.apiBaseUrl + "/campaign/token/v1/chart?token=%s&acc=%s", coinInfo.token, creatorAddress);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<BotTransactionHistoryShareInfo>() {
            @Override
            public void onSuccess(BotTransactionHistoryShareInfo response) {
                // The result is stored before binding so that bindHistoryData finds it.
                shareInfo = response;
                // Binding is posted before the QR thread starts, and the QR result is posted later
                // still, so the card text is filled in before the card is captured.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindHistoryData();
                    }
                });
                showQrCode(inviteCode, 40);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Without chart data there is nothing to share, so the activity closes.
                finish();
            }
        });
    }

    public final void bindHistoryData() {
        // Guards against a call made before the chart response arrives.
        if (shareInfo == null) {
            return;
        }
        // As on the position card, a ratio of zero or below counts as a loss.
        boolean isProfit = shareInfo.profit_realized_ratio > 0;
        int bgResId = isProfit ? R.mipmap.ic_bot_pnl_share_by_history_bg_en_win : R.mipmap.ic_bot_pnl_share_by_history_bg_en_lose;
        if (AveAppUtils.getLocaleLanguage(getApplicationContext()) == Locale.SIMPLIFIED_CHINESE || AveAppUtils.getLocaleLanguage(getApplicationContext()) == Locale.TRADITIONAL_CHINESE) {
            bgResId = isProfit ? R.mipmap.ic_bot_pnl_share_by_history_bg_cn_win : R.mipmap.ic_bot_pnl_share_by_history_bg_cn_lose;
        }
        historyContainer.setBackgroundResource(bgResId);
        historySymbolText.setText(shareInfo.symbol);
        int walletLength = shareInfo.wallet.length();
        // Keeps the first and last six characters, so a 42-character address becomes 6 + 3 + 6 =
        // 15 characters. The wallet must be at least six characters long, or substring throws.
        String shortWallet = shareInfo.wallet.substring(0, 6) + "..." + shareInfo.wallet.substring(walletLength - 6);
        historyWalletText.setText(shortWallet);

        // The ratio is formatted with two decimals and a '%' suffix; only positive values get an
        // added '+'.
        String change = isProfit ? "+" + PriceUtil.formatPriceByRate2(shareInfo.profit_realized_ratio, 2, false, false) + "%" : PriceUtil.formatPriceByRate2(shareInfo.profit_realized_ratio, 2, false, false) + "%";
        historyChangeText.setText(change);
        AveAppUtils.setRiseFallColorOnText(historyChangeText, isProfit);
        historyAvgBuyPriceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(shareInfo.avg_buy_price, 2, true, true));
        historyAvgSellPriceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(shareInfo.avg_sell_price, 2, true, true));

        // The last buy and sell times are passed straight to AveDateUtils.parseTime for display.
        historyBuyTimeText.setText(AveDateUtils.parseTime(shareInfo.last_buy_time));
        historySellTimeText.setText(AveDateUtils.parseTime(shareInfo.last_sell_time));
    }

    /**
     * 保存图片
     */
    public final void saveBitmapToGallery() {
        View shareView = null;
        // Picks the card that matches shareSource, so the container that was bound is the one
        // captured.
        if (shareSource == 0) {
            shareView = this.positionContainer;
        } else if (shareSource == 1) {
            shareView = this.historyContainer;
        }
        Bitmap bitmap = captureView(shareView);
        // The millisecond timestamp keeps file names distinct across shares.
        String fileName = "app_share_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The image is saved as a PNG under the shared DCIM folder.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

        // 获取 MediaStore 提供的插入位置
        this.shareImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // If MediaStore returns no URI, nothing is written or shared and the activity stays open.
        if (shareImageUri != null) {
            try (OutputStream out = getContentResolver().openOutputStream(shareImageUri)) {
                // 压缩并写入图片
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    // Posting with zero delay defers shareImage until this block has returned and
                    // try-with-resources has closed the stream. The receiving app therefore reads
                    // a complete file. If compress returns false, nothing is shared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareImage();
                        }
                    }, 0);
                }
            } catch (IOException e) {
                // A failed write removes the partly written MediaStore entry before reporting the
                // failure and closing.
                getContentResolver().delete(shareImageUri, null, null);
                AveDialogUtils.showToast(R.string.operate_failed);
                finish();
            }
        }
    }

    public final void shareImage() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, this.shareImageUri);
        shareIntent.setType("image/*");
        // Grants the receiving app read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // finish runs before startActivity, so this card closes as the chooser opens.
        finish();
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    private Bitmap captureView(View view) {
        // Renders the view's current content through its drawing cache.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);

        // The result is built from the cache before caching is switched off at the next step.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(false);

        return bitmap;
    }
}
