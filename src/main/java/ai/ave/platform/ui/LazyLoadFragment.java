package ai.ave.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Defers init until the view exists and the fragment is user-visible. init then runs at most once per created view.
 */
public abstract class LazyLoadFragment extends Fragment {

    public View rootView;
    public Activity activity;
    public boolean viewCreated = false;
    public boolean lazyLoaded = false; // 标记懒加载是否已执行

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        lazyLoaded = false;
    }

    /**
     * The hint may arrive before or after the view is created, so both callbacks try to load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * 核心：仅当 View 已创建、Fragment 可见、未执行过懒加载时才调用 init
     */
    public final void loadIfVisible() {
        if (viewCreated && getUserVisibleHint() && !lazyLoaded) {
            init(null);
            // Both flags are reset in onDestroyView, so a recreated view runs init again.
            lazyLoaded = true;
        }
    }

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public void initData() {
    }
}
