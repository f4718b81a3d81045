package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.market.NewMarketFragment;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.util.TokenFormatUtils;
import ai.ave.platform.util.UserGuideDialogUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

/**
 * Market detail screen for one coin. It holds one content fragment: an NFT page, a
 * NewMarketFragment for brc20, inscription or runes coins, or a MarketFragment for everything
 * else.
 */
public class MarketActivity extends BaseActivity {
    public CoinInfo coinInfo;
    public ImageView issuePlatformIcon;
    public ImageView topCoinIcon;
    public ImageView hotCoinChainIcon;
    public TextView subTitle;
    public LinearLayout addressLayout;
    public TextView highRiskTips;

    public ICoinOperation coinOperation;
    public Fragment marketFragment;
    public NftMarketFragment nftMarketFragment;

    public ImageView remindIcon;
    public ImageView watchIcon;
    public ImageView favouriteIcon;

    public int topTabIndex = 0;

    public String targetPageTag;

    public Fragment getMarketFragment() {
        return marketFragment;
    }

    /**
     * Every lookup resets the configuration to defaults, font scale included, so system text size
     * does not change this screen. onScrollY calls this several times per scroll event.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration,res.getDisplayMetrics());
        return res;
    }

    public boolean getSoonOpen(){
        return getIntent().getBooleanExtra("isSoonOpen",false);
    }

    /**
     * coinInfo must be Serializable or the cast throws. The extra is always present, which init
     * relies on when it reads getExtras().
     */
    public static void start(Context context, CoinInfo coinInfo){
        Intent intent = new Intent(context, MarketActivity.class);
        intent.putExtra("coinInfo", (Serializable) coinInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Relies on coinInfo already being read from the intent in initStatsBar. A null chain
        // becomes empty so later chain checks have a string to work with.
        if(coinInfo.chain == null){
            coinInfo.chain = "";
        }
        targetPageTag = (String)getIntent().getExtras().get("targetPageTag");
        issuePlatformIcon = findViewById(R.id.iv_issue_platform);
        topCoinIcon = findViewById(R.id.iv_top_coin_icon);
        hotCoinChainIcon = findViewById(R.id.iv_hot_coin_chain);
        subTitle = findViewById(R.id.tv_page_sub_title);
        addressLayout = findViewById(R.id.ll_address);
        addressLayout.setVisibility(View.GONE);
        highRiskTips = findViewById(R.id.tv_high_risk_tips);

        remindIcon = findViewById(R.id.iv_top_coin_remind);
        updateTitle(coinInfo);
        // NFT pages never show the remind icon. Brc20, inscription and runes pages hide it again
        // below.
        if(!coinInfo.isNft()){
            remindIcon.setVisibility(View.VISIBLE);
        }


        watchIcon = findViewById(R.id.iv_top_coin_watch);
        watchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != coinOperation) {
                    coinOperation.onWatchClicked();
                }
            }
        });

        remindIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivityFragment is null on NFT pages, so remind does nothing there.
                if(getActivityFragment(MarketActivity.this) == null){
                    return;
                }
                if(getActivityFragment(MarketActivity.this) instanceof MarketFragment){
                    ((MarketFragment)getActivityFragment(MarketActivity.this)).onRemind();
                } else if(getActivityFragment(MarketActivity.this) instanceof NewMarketFragment){
                    ((NewMarketFragment)getActivityFragment(MarketActivity.this)).onRemind();
                }
            }
        });
        favouriteIcon = findViewById(R.id.iv_top_coin_favourite);
        favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != coinOperation) {
                    coinOperation.onFavouriteClicked();
                }
            }
        });
        findViewById(R.id.iv_top_title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != coinOperation) {
                    coinOperation.onMoreClicked();
                }
            }
        });


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if(coinInfo.isNft()){
            nftMarketFragment = new NftMarketFragment();
            fragmentTransaction.replace(R.id.layout_content, nftMarketFragment);
            fragmentTransaction.show(nftMarketFragment);
        } else {
            // These coin types get NewMarketFragment, which has no watch or remind actions.
            if(isBrc20OrInscription() || isRunes()){
                marketFragment = new NewMarketFragment();
                watchIcon.setVisibility(View.GONE);
                remindIcon.setVisibility(View.GONE);
            } else {
                marketFragment = new MarketFragment();
            }
            fragmentTransaction.replace(R.id.layout_content, marketFragment);
            fragmentTransaction.show(marketFragment);
        }

        fragmentTransaction.commit();
        UserGuideDialogUtils.showMarketSwitchDayNightGuideDialog(activity);
    }

    public final boolean isRunes() {
        return "runes".equalsIgnoreCase(coinInfo.chain);
    }

    public final boolean isBrc20OrInscription() {
        // token must not be null here or contains throws.
        return "brc20".equalsIgnoreCase(coinInfo.chain) || coinInfo.token.contains("inscription");
    }

    @Override
    public void initStatsBar() {
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coinInfo");
    }

    @Override
    public void initTheme() {
        // A stored true selects the light theme; anything else gives night.
        boolean isDay = SharedPreferenceUtils.getInstance(this).getBoolean("market_theme");
        setTheme(isDay?R.style.AppTheme_Light:R.style.AppTheme_NIGHT);
    }

    /**
     * Points the fields at whichever fragment is actually attached, including one the fragment
     * manager restores.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof MarketFragment){
            marketFragment = fragment;
        } else if(fragment instanceof NewMarketFragment){
            marketFragment = fragment;
        } else if(fragment instanceof NftMarketFragment){
            nftMarketFragment = (NftMarketFragment)fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void updateSubTitle(String text, int color) {
        subTitle.setText(text);
        subTitle.setTextColor(color);
    }

    /**
     * Exactly one of subtitle and address is visible. An offset of zero or above shows the
     * subtitle.
     */
    public void updateSubTitleAndAddressVisibility(int verticalOffset) {
        subTitle.setVisibility(verticalOffset >= 0 ? View.VISIBLE : View.GONE);
        addressLayout.setVisibility(verticalOffset < 0 ? View.VISIBLE : View.GONE);
    }

    public void updateTitle(CoinInfo coinInfo) {
        if(coinInfo == null){
            return;
        }
        titleView.setText(coinInfo.isNft() ? coinInfo.name : coinInfo.symbol);
        titleView.getPaint().setFakeBoldText(true);
    }

    public interface ICoinOperation {
        void onWatchClicked();

        void onMoreClicked();

        void onFavouriteClicked();
    }

    /**
     * Only a new intent for the same token and chain reopens the page; any other coin is ignored.
     * Both token and chain must be non-null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CoinInfo paramCoinInfo = (CoinInfo) intent.getSerializableExtra("coinInfo");
        if(paramCoinInfo != null && paramCoinInfo.token.equals(coinInfo.token) && paramCoinInfo.chain.equals(coinInfo.chain)) {
            AveAppUtils.openMarketPage(activity,paramCoinInfo);
            finish();//reopen new openMarketPage
        }
    }

    public int lastScrollY = -1;
    // Scales the header icons and switches between subtitle and address while scrolling
    public void onScrollY(int scrollY) {
        // -1 means no scroll yet, so the first call always runs. Repeated positions are skipped.
        if(lastScrollY == scrollY) {
            return;
        }
        lastScrollY = scrollY;

        // Over the first 48dp of scroll, v goes from 0 to 1 and the address shows instead of the
        // subtitle. For example, with dp_48 = 48px and scrollY = -24: v = 0.5, the coin icon is
        // 24+4 = 28px and the chain dot is 10+1 = 11px. From 48px on, sizes stay at 32 and 12 and
        // the subtitle returns.
        int realScrollY = Math.abs(scrollY) - getResources().getDimensionPixelSize(R.dimen.dp_48);
        float v = Math.abs(scrollY) / getResources().getDimension(R.dimen.dp_48);
        if(v > 1) {
            v = 1;
        }
        int scaleY = (int)((getResources().getDimensionPixelSize(R.dimen.dp_32) - getResources().getDimensionPixelSize(R.dimen.dp_24)) * v);
        int scaleYPoint = (int)((getResources().getDimensionPixelSize(R.dimen.dp_12) - getResources().getDimensionPixelSize(R.dimen.dp_10)) * v);
        subTitle.setVisibility(realScrollY >= 0 ? View.VISIBLE : View.GONE);
        addressLayout.setVisibility(realScrollY < 0 ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams layoutParams = topCoinIcon.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_24) + scaleY;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_24) + scaleY;
        topCoinIcon.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParamsPoint = hotCoinChainIcon.getLayoutParams();
        layoutParamsPoint.width = getResources().getDimensionPixelSize(R.dimen.dp_10) + scaleYPoint;
        layoutParamsPoint.height = getResources().getDimensionPixelSize(R.dimen.dp_10) + scaleYPoint;
        hotCoinChainIcon.setLayoutParams(layoutParamsPoint);
    }


    /**
     * Callers must guard for API 26 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void refreshTimestamp(long timestamp) {
        TextView timeText = findViewById(R.id.tv_header_time_ago);
        timeText.setText(AveDateUtils.formatTimeDifference(activity, timestamp));
        timeText.setVisibility(View.VISIBLE);
    }

    /**
     * The copy listener captures this coinInfo, so a later call replaces the address that gets
     * copied.
     */
    public void refreshTokenInfo(CoinInfo coinInfo) {
        TextView textAddress = findViewById(R.id.tv_token_address);
        textAddress.setText(TokenFormatUtils.INSTANCE.formatAddressString(coinInfo.token));
        addressLayout.setVisibility(View.VISIBLE);
        LinearLayout addressCopy = findViewById(R.id.ll_address_copy);
        addressCopy.setOnClickListener(v -> copyTokenAddress(coinInfo, v));
    }

    public static void copyTokenAddress(CoinInfo coinInfo, View v) {
        String token = coinInfo.token;
        Context context = v.getContext();
        AveAppUtils.copy(context, token);
    }

    public void setFmTopTabIndex(int topTabIndex) {
        this.topTabIndex = topTabIndex;
    }

    /**
     * Returns only the non-NFT fragment; null while an NFT page is shown.
     */
    public static Fragment getActivityFragment(MarketActivity activity) {
        return activity.marketFragment;
    }


}
