/*
 * Shows the order tab either as a tabbed pager of three order-state pages or as a login prompt,
 * driven by the activity-scoped MainViewModel. onActivityCreated gets the shared view model, links
 * the tab strip to the pager, then observes loginState and chengOrderPosition with the view
 * lifecycle owner. A true login state calls showOrders, which drops any prompt and installs the
 * pager adapter once. Any other value, null included, calls showNoLogin, which detaches the
 * adapter and adds the prompt over the root layout. chengOrderPosition picks the page both on each
 * change and when the adapter is first installed.
 */
package com.zennonor.lisha.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonFragment
import com.zennonor.lisha.databinding.FragmentOrderBinding
import com.zennonor.lisha.ui.login.fragment.NoLoginFragment
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel
import com.zennonor.lisha.ui.order.fragment.OrderStateFragment

/**
 * "订单" tab: the OrderStateFragment pages (0 全部, 1 待使用, 2 待点评); NoLoginFragment while logged out.
 */
class OrderFragment : CommonFragment<FragmentOrderBinding>() {

    /**
     * lateinit: set in onActivityCreated, so reading it earlier throws.
     */
    lateinit var mMainViewModel: MainViewModel

    companion object {
        /**
         * The array length is the page count, and each index is passed to
         * OrderStateFragment.newInstance as that page's state.
         */
        private val TITLES = arrayOf("全部", "待使用", "待点评")

        @JvmStatic
        fun newInstance(): OrderFragment {
            // No arguments are passed; the empty Bundle only makes arguments non-null.
            val args = Bundle()
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderBinding =
        FragmentOrderBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so loginState and chengOrderPosition are shared with anything
        // else that gets the model from the same activity.
        mMainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // OrderStateFragment unregisters EventBus in onDestroyView: keep all pages alive
        mViewBinding.mViewPage.offscreenPageLimit = 2
        // Tab labels come from the adapter's getPageTitle and follow the adapter when it is set or
        // cleared later.
        mViewBinding.mTabLayout.setupWithViewPager(mViewBinding.mViewPage)

        // login == true treats a null value as logged out.
        mMainViewModel.loginState.observe(viewLifecycleOwner) { login ->
            if (login == true) showOrders() else showNoLogin()
        }
        // Null is ignored. While no adapter is set, the ViewPager drops the new current item,
        // which is why showOrders applies the latest value again.
        mMainViewModel.chengOrderPosition.observe(viewLifecycleOwner) { position ->
            if (position != null) mViewBinding.mViewPage.currentItem = position
        }
    }

    private fun showOrders() {
        // The prompt is removed first so it no longer covers the pager. commitAllowingStateLoss
        // does not throw after state is saved, but then the change may be lost on restore.
        childFragmentManager.findFragmentByTag(NoLoginFragment.TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // The adapter is made only once per login, so repeated true values keep the existing pages
        // and the selected tab.
        if (mViewBinding.mViewPage.adapter == null) {
            mViewBinding.mViewPage.adapter = OrderPagerAdapter(childFragmentManager)
            // For example, a stored value of 2 opens the 待点评 page right after login.
            mMainViewModel.chengOrderPosition.value?.let { mViewBinding.mViewPage.currentItem = it }
        }
    }

    private fun showNoLogin() {
        // Clearing the adapter makes the ViewPager destroy its page items, so the next showOrders
        // starts with a fresh adapter.
        mViewBinding.mViewPage.adapter = null
        // The tag lookup keeps repeated false values, or a recreated fragment, from stacking a
        // second prompt.
        if (childFragmentManager.findFragmentByTag(NoLoginFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.root, NoLoginFragment.newInstance(), NoLoginFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    private class OrderPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = TITLES.size

        /**
         * Called only when the FragmentManager has no fragment for this position yet; existing
         * page fragments are reused.
         */
        override fun getItem(position: Int): Fragment = OrderStateFragment.newInstance(position)

        override fun getPageTitle(position: Int): CharSequence = TITLES[position]
    }
}
