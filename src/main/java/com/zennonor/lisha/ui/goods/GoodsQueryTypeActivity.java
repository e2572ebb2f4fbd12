/*
 * Opens a goods listing for one top-level category and lets the user narrow it by sub-category.
 * The category arrives as a parcelable "data" extra and is required, since its id is the default
 * filter. onCreate asks the presenter for the sub-category list and attaches a GoodsFragment at
 * once. When resultFilterType delivers the list, a horizontal FilterAdapter row is built. Each tap
 * on that row passes a category id back into the fragment.
 */
package com.zennonor.lisha.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityGoodsQueryTypeBinding;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.ui.goods.adapter.FilterAdapter;
import com.zennonor.lisha.ui.goods.fragment.GoodsFragment;
import com.zennonor.lisha.ui.goods.iview.IGoodsView;
import com.zennonor.lisha.ui.goods.presenter.GoodsPresenter;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;

import java.util.List;

public class GoodsQueryTypeActivity extends BaseActivity<IGoodsView, GoodsPresenter, ActivityGoodsQueryTypeBinding>
        implements IGoodsView {

    private static final String TAG = "GoodsQueryTypeActivity";
    private ArrayMap<String, Object> argument = new ArrayMap<>();
    private GoodsFragment goodsFragment;
    private String tempPrentId;

    /**
     * Packs the category under the "data" key, the same key onCreate reads back.
     */
    public static void startAct(Context mContext, CategoriesTypeEntity typeEntity) {
        Intent intent = new Intent(mContext, GoodsQueryTypeActivity.class);
        intent.putExtra("data", typeEntity);
        mContext.startActivity(intent);
    }

    @Override
    protected GoodsPresenter getPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected ActivityGoodsQueryTypeBinding getViewBind() {
        return ActivityGoodsQueryTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or unparcelable extra leaves nothing to query, so the activity logs the
        // problem and closes before any presenter call or fragment setup.
        CategoriesTypeEntity typeEntity = getIntent().getParcelableExtra("data");
        if (typeEntity == null) {
            Log.i(TAG, "onCreate: 一级分类不能为空");
            finish();
            return;
        }
        // Kept as the fallback id whenever the filter row has no selection.
        tempPrentId = typeEntity.getId();

        // The result comes back through resultFilterType, which this class implements as the
        // IGoodsView callback.
        mPresenter.getFilterType(typeEntity.getId());

        initContent(typeEntity);

    }

    private void initContent(CategoriesTypeEntity typeEntity) {
        mViewBinding.mCommonTitle.setTitleText(typeEntity.getName());
        goodsFragment = GoodsFragment.newInstance(typeEntity);
        // commitNowAllowingStateLoss runs the replace synchronously, so the fragment is attached
        // before any filter result can call changeArgument on it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.mContent, goodsFragment, GoodsFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();
    }

    @Override
    public void resultFilterType(List<CategoriesTypeEntity> data) {
        // A null or empty sub-category list leaves the filter row unconfigured, and the fragment
        // keeps showing the parent category.
        if (data != null && !data.isEmpty()) {
            mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(
                    this, RecyclerView.HORIZONTAL, false
            ));
            InDividerItemDecoration decoration = new InDividerItemDecoration(
                    this, RecyclerView.HORIZONTAL, R.drawable.shape_divider_white_10
            );
            decoration.setOneHeight(true);
            mViewBinding.mRecycleView.addItemDecoration(decoration);
            // Passing the parent id as the initial selectId makes a sub-category start highlighted
            // only if its id equals the parent's.
            FilterAdapter adapter = new FilterAdapter(this, data, tempPrentId);
            mViewBinding.mRecycleView.setAdapter(adapter);

            adapter.setItemIdCallBack(id -> {
                if (goodsFragment != null) {
                    // FilterAdapter reports null when the user deselects the current item. That
                    // null is mapped back to the parent id. Example: tap sub-category "12", and
                    // the fragment gets "12"; tap it again, and the fragment gets tempPrentId.
                    String s = TextUtils.isEmpty(id) ? tempPrentId : id;
                    goodsFragment.changeArgument(s);
                }
            });
        }
    }
}
