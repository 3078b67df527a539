package com.dy.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类（不带泛型）：子类以原始类型继承 MyFragment 时，findViewById 仍然按赋值的类型返回
 */
public abstract class BaseFragment extends Fragment {

    public <V extends View> V findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }
}
