package ai.ave.platform.view;

import ai.ave.platform.R;
import ai.ave.platform.ui.wallet.WalletConnectActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round button floating over the bottom end of an activity while a WalletConnect session is
 * live. Tapping it opens WalletConnectActivity without a pairing url, which shows the current
 * connection.
 */
public class WalletConnectFloatView extends AppCompatImageView {

    private final Activity activity;

    public WalletConnectFloatView(@NonNull Activity activity, @DrawableRes int iconRes) {
        super(activity);
        this.activity = activity;
        setImageResource(iconRes);
        setOnClickListener(v -> activity.startActivity(new Intent(activity, WalletConnectActivity.class)));
    }

    /**
     * Adds the button to the activity's content the first time, then makes it visible.
     */
    public void show() {
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            int size = getResources().getDimensionPixelSize(R.dimen.dp_48);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
            lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp_12));
            lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_80);
            content.addView(this, lp);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
