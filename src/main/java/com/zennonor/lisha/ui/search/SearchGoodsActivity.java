/*
 * Search screen that stacks fragments in one container. It starts on a default search fragment and
 * pushes a GoodsFragment result list for each search submitted from the keyboard. The popup
 * toggles searchType between goods and merchants and publishes it on GoodsViewModel. Each fragment
 * change joins the back stack, and going back pops it while keeping the tips label in step,
 * finishing once only the first entry remains.
 */
package com.zennonor.lisha.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ChangeFragmentListener;
import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.databinding.ActivitySearchGoodsBinding;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.ui.goods.fragment.GoodsFragment;
import com.zennonor.lisha.ui.goods.viewmodel.GoodsViewModel;
import com.zennonor.lisha.ui.search.fragment.DefaultSearchFragment;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends CommonActivity<ActivitySearchGoodsBinding> implements ChangeFragmentListener {

    private static final String TAG = "SearchGoodsActivity";

    private GoodsViewModel goodsViewModel;
    /**
     * 0 searches goods and 1 searches merchants. The value is passed to each new GoodsFragment and
     * mirrored into goodsViewModel.chengType.
     */
    private int searchType = 0;
    /**
     * Created lazily on the first tap and then reused, so the menu is inflated and its listener
     * attached only once.
     */
    private PopupMenu mPopupMenu;

    @Override
    protected ActivitySearchGoodsBinding getViewBind() {
        return ActivitySearchGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsViewModel = new ViewModelProvider(this).get(GoodsViewModel.class);
        // Tips start hidden because the first fragment is the default page. changeFragment shows
        // them for result lists.
        mViewBinding.tvSearchTips.setVisibility(View.INVISIBLE);
        initView();
        changeFragment(DefaultSearchFragment.newInstance());
    }

    private void initView() {
        //取消搜索
        mViewBinding.tvSearchCancel.setOnClickListener(v -> onBackPressed());
        //点击输入框的清除
        mViewBinding.edtSearchValue.setClearInputSearchListener(() -> onBackPressed());
        //商家和商品切换
        mViewBinding.tvChengType.setOnClickListener(v -> {
            if (mPopupMenu == null) {
                mPopupMenu = new PopupMenu(this, v);
                mPopupMenu.getMenuInflater().inflate(R.menu.change_type_menu, mPopupMenu.getMenu());
                mPopupMenu.setOnMenuItemClickListener(item -> {
                    mViewBinding.tvChengType.setText(item.getTitle());
                    if (item.getItemId() == R.id.goods) {
                        searchType = 0;
                    } else {
                        searchType = 1;
                    }
                    // 0:商品搜索，1:商家搜索
                    goodsViewModel.chengType.setValue(searchType);
                    return true;
                });
            }
            mPopupMenu.show();
        });

        //软件盘的搜索
        mViewBinding.edtSearchValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = v.getText().toString();
                    if (TextUtils.isEmpty(searchValue)) {
                        showToast("请输入搜索的内容");
                        // Returning false leaves the action unconsumed. Empty input only shows a
                        // toast and pushes nothing.
                        return false;
                    }
                    onSaveSearch(searchValue);
                }
                return false;
            }
        });
    }

    /**
     * 显示搜索结果并保存搜索记录
     *
     * @param searchValue
     */
    private void onSaveSearch(String searchValue) {
        changeFragment(GoodsFragment.newInstance(searchValue, searchType));
        //保存搜索记录
        MainDB.getInstance(this).getSearchDao().insert(new SearchHistoryTable(searchValue, 2));
    }

    /**
     * 跳转新的页面
     *
     * @param mFragment
     */
    @Override
    public void changeFragment(Fragment mFragment) {
        if (mFragment == null) {
            return;
        }
        if (mFragment instanceof GoodsFragment) {
            //商品的列表需要显示搜索提示
            mViewBinding.tvSearchTips.setVisibility(View.VISIBLE);
        }
        // setCustomAnimations precedes replace so the enter, exit and pop animations apply to it.
        // commitAllowingStateLoss avoids an exception if this runs after state is saved, though
        // that transaction may then be lost.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .replace(R.id.mContent, mFragment, mFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * fragment返回
     */
    @Override
    public void onFragmentBack() {
        // The default fragment is itself a back-stack entry, so a count of 1 leaves nothing to
        // return to. The count is read before the asynchronous pop. With 3 entries the next top is
        // still a result list and tips stay visible, while with 2 the default page returns and
        // tips hide.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            mViewBinding.tvSearchTips.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 2 ? View.VISIBLE : View.INVISIBLE);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the query first, and not calling super, routes every back press, including the
        // input's clear action, through onFragmentBack.
        mViewBinding.edtSearchValue.setText(null);
        onFragmentBack();
    }

    @Override
    public void argument(ArrayMap<String, Object> bundle) {
        if (bundle == null) {
            return;
        }
        // Expects a String under "key", and any other type would throw on the cast. The text is
        // only filled in; no search is started.
        String searchStr = (String) bundle.get("key");
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        mViewBinding.edtSearchValue.setText(searchStr);
    }
}
