/*
 * Supplies a fixed list of fragments to a ViewPager and titles the first three pages from
 * application string resources.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ui.wallet.bot.BotTradeFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ZonePagerAdapter extends FragmentPagerAdapter {
    public List fragments;

    public ZonePagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }

    /**
     * Ids come from each fragment's hashCode.
     */
    public long getItemId(int i) {
        return (long) ((Fragment) this.fragments.get(i)).hashCode();
    }

    /**
     * Position 2 is titled by the type of fragment there, so the list needs at least three
     * fragments when that title is asked for; positions past 2 get an empty title.
     */
    @Nullable
    public CharSequence getPageTitle(int i) {
        switch (i) {
            case 0:
                return AveDexApplication.instance.getString(R.string.favorites_text);
            case 1:
                return AveDexApplication.instance.getString(R.string.favourite_monitor_title);
            case 2:
                return AveDexApplication.instance.getString(fragments.get(2) instanceof BotTradeFragment ? R.string.transaction : R.string.swap);
            default:
                return "";
        }
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as moved on notifyDataSetChanged,
     * so all pages are rebuilt.
     */
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
