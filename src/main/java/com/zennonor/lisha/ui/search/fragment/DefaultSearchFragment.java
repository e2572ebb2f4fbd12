/*
 * Shows the search screen's hot words and saved search history as two tag clouds, fed by a
 * SearchPresenter that calls back through the ISearchView methods. Hot words get a new adapter on
 * each result. History can arrive many times, so its adapter is kept and refilled, and the clear
 * icon shows only when the list has entries. Tapping any tag hands the host activity a
 * GoodsFragment for that tag's target value, plus a map holding the same value. The fragment uses
 * the search type last emitted by the activity-scoped GoodsViewModel.
 */
package com.zennonor.lisha.ui.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.ainterface.OptionInterface;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentDefaultSearchBinding;
import com.zennonor.lisha.ui.goods.fragment.GoodsFragment;
import com.zennonor.lisha.ui.goods.viewmodel.GoodsViewModel;
import com.zennonor.lisha.ui.search.iview.ISearchView;
import com.zennonor.lisha.ui.search.presenter.SearchPresenter;
import com.zennonor.lisha.widget.flow.TagBaseAdapter;
import com.zennonor.lisha.widget.flow.TagCloudLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DefaultSearchFragment extends BaseFragment<ISearchView, SearchPresenter, FragmentDefaultSearchBinding> implements ISearchView, TagCloudLayout.TagItemClickListener, View.OnClickListener {
    private static final String TAG = "DefaultSearchFragment";

    private TagBaseAdapter mHistoryAdapter;
    private ChangeFragmentListener mChangeFragmentListener;
    /**
     * Last value seen from GoodsViewModel's chengType. It stays 0 until that LiveData emits, and
     * is passed to each GoodsFragment opened from a tag.
     */
    private int selectSearchType = 0;

    public static DefaultSearchFragment newInstance() {
        Bundle args = new Bundle();
        DefaultSearchFragment fragment = new DefaultSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only source of this listener. If it doesn't implement
        // ChangeFragmentListener, tag taps still log the analytics event but open nothing.
        if (context instanceof ChangeFragmentListener) {
            mChangeFragmentListener = (ChangeFragmentListener)context;
        }
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected FragmentDefaultSearchBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentDefaultSearchBinding.inflate(inflater, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Results come back asynchronously through resultHotSearch and resultHistorySearch, which
        // write into the view binding.
        mPresenter.getHotSearch();
        mPresenter.getHistorySearch(getContext());

        mViewBinding.imgSearchRemove.setOnClickListener(this);


        // Scoped to the activity, so this fragment sees the same instance as the activity's other
        // fragments. Observing with the view lifecycle owner stops updates once this view is
        // destroyed.
        GoodsViewModel mViewModel = new ViewModelProvider(getActivity()).get(GoodsViewModel.class);
        mViewModel.chengType.observe(getViewLifecycleOwner(), type -> selectSearchType = type);
    }

    @Override
    public void resultHotSearch(List<OptionInterface> list) {
        TagBaseAdapter mAdapter = new TagBaseAdapter(getContext(), list);
        mViewBinding.flowHot.setAdapter(mAdapter);
        mViewBinding.flowHot.setItemClickListener(this);
    }

    @Override
    public void resultHistorySearch(List<OptionInterface> list) {
        // This callback can fire repeatedly, so one adapter is created and later refilled with
        // setData rather than rebuilt.
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new TagBaseAdapter(getContext(), list);
        } else {
            mHistoryAdapter.setData(list);
        }
        mViewBinding.flowHistory.setItemClickListener(this);
        mViewBinding.flowHistory.setAdapter(mHistoryAdapter);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the history is
        // empty.
        if (!list.isEmpty()) {
            mViewBinding.imgSearchRemove.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.imgSearchRemove.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void itemClick(OptionInterface data, int position) {
        if (mChangeFragmentListener != null) {
            // Example: tapping a tag whose target value is "shoes" while selectSearchType is 1
            // opens GoodsFragment.newInstance("shoes", 1) and then passes {key=shoes} through
            // argument().
            mChangeFragmentListener.changeFragment(GoodsFragment.newInstance(data.getTargetValue(), selectSearchType));

            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("key", data.getTargetValue());
            mChangeFragmentListener.argument(map);
        }

        // Logged on every tap from either cloud, whether or not a fragment change happened.
        MobclickAgent.onEvent(getContext(), "search_hot");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgSearchRemove) {
            // Only deletes the stored rows. Nothing here redraws the cloud; any refresh has to
            // come through the history observer.
            mPresenter.removeHistory(getContext());
        }
    }
}
