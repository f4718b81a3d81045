/*
 * Base for the app's screens. It applies the chosen language to the context, then onCreate runs
 * theme setup, sets the system bar color, inflates the subclass layout and pads the content root
 * by the system bar and cutout insets. It then looks up the optional toolbar views, wires their
 * clicks and calls the subclass init followed by onAfterInit. Subclasses supply getLayoutId and
 * init, and the toolbar fields are null when the layout lacks those ids.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStatusBarUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    public boolean initialized = false;
    public TextView titleView;
    public TextView rightView;
    public View dividerView;
    public Activity activity;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AveAppUtils.switchLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initTheme runs before super.onCreate so that a theme set by a subclass is in place
        // before the window and views are created.
        initTheme();
        super.onCreate(savedInstanceState);
        activity = this;
        initStatsBar();
        setContentView(getLayoutId());
        // Each insets pass pads the content root by the combined status bar, cutout and navigation
        // bar insets so layouts stay inside them; the insets are returned unconsumed for child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });
        titleView = findViewById(R.id.tv_page_title);
        rightView = findViewById(R.id.tv_page_right);
        dividerView = findViewById(R.id.view_toolbar_divider);
        if (titleView != null){
            titleView.setOnClickListener(this);
        }
        View leftIcon = findViewById(R.id.tv_page_left);
        if (leftIcon != null){
            leftIcon.setOnClickListener(this);
        }

        // init runs after the toolbar lookups, so subclasses can already use titleView and
        // rightView there.
        init(savedInstanceState);
        onAfterInit();
    }

    public void onAfterInit() {

    }

    public void initTheme(){
    }

    public void initStatsBar() {
        AveStatusBarUtils.setSystemBarColor(BaseActivity.this, ContextCompat.getColor(this, R.color.theme_white));
    }

    public abstract int getLayoutId();

    public Activity getMActivity() {
        return activity;
    }

    public abstract void init(Bundle savedInstanceState);

    /**
     * Hook for the back icon: true finishes the screen directly, false routes through
     * onBackPressed so subclass back handling applies.
     */
    public boolean shouldFinishOnBack(){
        return true;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_page_left){
            if(shouldFinishOnBack()) {
                finish();
            }else{
                onBackPressed();
            }
            return;
        }
    }

    /**
     * Needs a layout with tv_page_right, since rightView is used without a null check. An icon id
     * of 0 or less keeps text only; otherwise the drawable is sized to its minimum dimensions and
     * placed right of the text.
     */
    public void initRightOperation(String operation, int rightIconId, View.OnClickListener onClickListener) {
        rightView.setText(operation);
        if (rightIconId > 0){
            Drawable drawable = getResources().getDrawable(rightIconId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightView.setCompoundDrawables(null, null, drawable, null);
        }
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(onClickListener);
    }


    /**
     * Replaces the drawable left of the back text, sized to its intrinsic dimensions; does nothing
     * when the layout has no tv_page_left.
     */
    public void updateBackIcon(int resId){
        TextView leftView = findViewById(R.id.tv_page_left);
        if (leftView != null) {
            Drawable leftDrawable = getResources().getDrawable(
                    resId
            );
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            leftView.setCompoundDrawables(leftDrawable, null, null, null);

        }
    }

    /**
     * Removes every fragment the manager holds in one transaction, committed synchronously with
     * commitNow so they are gone before the caller continues; an empty list starts no transaction.
     */
    public void clearFragmentsBeforeCreate() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.isEmpty()){
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment: fragmentList){
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitNow();
    }
}
