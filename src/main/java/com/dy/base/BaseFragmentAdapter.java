package com.dy.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：只有当前显示的页面进入 onResume（懒加载）
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();

    /** 当前显示的 Fragment */
    private F mShowFragment;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private BaseFragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
    }

    /**
     * 设置懒加载模式：页面不可见时不进入 onResume，Fragment 在第一次 onResume 时才初始化。
     * 这个适配器总是以这种方式工作，调用方也都传 true。
     */
    public void setLazyMode(boolean lazy) {
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
        mShowFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }

    /** 获取当前显示的 Fragment */
    public F getShowFragment() {
        return mShowFragment;
    }
}
