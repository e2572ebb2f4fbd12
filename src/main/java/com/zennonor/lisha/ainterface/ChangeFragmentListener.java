/*
 * Contract for fragments to ask a host to switch to another fragment, pass arguments or handle
 * back; argument defaults to a no-op.
 */
package com.zennonor.lisha.ainterface;

import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

/**
 * @des 完成Fragment之间必要的交流联系，实现跳转
 */

public interface ChangeFragmentListener {

    /**
     * fragment跳转
     *
     * @param fragment 跳转的目的地fragment
     */
    void changeFragment(Fragment fragment);

    /**
     * 跳转页面需要传入的参数
     */
    default void argument(ArrayMap<String, Object> argument) {
    }



    void onFragmentBack();
}
