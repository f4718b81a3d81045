/*
 * Supplies market page fragments to a ViewPager, creating each one lazily the first time its
 * position is requested. Each fragment is cached in the list given to the constructor, so later
 * requests return the same instance. getCount is the size of that list, and getFragmentByPosition
 * returns the cached instance, or null if the page has not been created yet.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.ui.ZoneMarketFragment;
import ai.ave.platform.ui.home.rankList.RankingHostFragment;
import ai.ave.platform.ui.pump.PumpHostFragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MarketPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;
    public List fragments;

    /**
     * Appends pageCount nulls to the caller's list, which must be mutable. Entries already in the
     * list add to the page count, because getCount returns the list size.
     */
    public MarketPagerAdapter(FragmentManager fm, List<Fragment> fragments, int pageCount) {
        super(fm);
        this.fragments = fragments;
        this.pageCount = pageCount;

        // 初始化存储fragment对象的容器，使其size和pageCount相同，方便取fragment位置时能索引到
        for (int i = 0; i < this.pageCount; i++) {
            this.fragments.add(null);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getFragmentByPosition(int pos){
        return (Fragment) fragments.get(pos);
    }

    // 单页item对应的fragment在getItem方法时就会创建，存储相应fragment对象，防止重新缓存回来时内容重新创建
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Log.d("wxr","获取pager索引对应的fragment："+position);
        // 获取索引对应的fragment
        Fragment fragment = (Fragment) fragments.get(position);
        // 如果为空，则新建fragment，实现了懒加载
        if (fragment == null) {
            switch (position) {
                case 0:
                    Log.d("wxr","创建淘金Fragment...");
                    fragment = new RankingHostFragment();
                    break;
                case 1:
                    Log.d("wxr","创建PumpHostFragment...");
                    fragment= new PumpHostFragment();
                    break;
                case 2:
                    fragment= ZoneMarketFragment.Companion.newInstanceOf("top100");
                    break;
                default:
                    fragment= new RankingHostFragment();
            }
            // Storing the new fragment makes later calls return it instead of building a new one.
            // Positions above 2 fall to the default page type.
            fragments.set(position,fragment);
        }
        return fragment;
    }
}
