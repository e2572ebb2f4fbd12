/*
 * Shows a paged list of comments for either a goods item or a store, chosen by the type argument,
 * and lets the user like or unlike each one. onActivityCreated reads the arguments, builds the
 * list, requests page 1 and wires load-more. Each page comes back through resultComments, which
 * stops load-more once a page is short and passes the adapter's full list to a host context that
 * implements ResultCallBackDataListener. Like and unlike taps reach the presenter only when a
 * login token exists, and the success callbacks update the row in place. pageNo is shared state:
 * it is advanced before each load-more and rolled back in showError when that load-more fails.
 */
package com.zennonor.lisha.ui.goods.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnSelectPositionListener;
import com.zennonor.lisha.ainterface.ResultCallBackDataListener;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentRecycleLayoutBinding;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.function.GalleryActivity;
import com.zennonor.lisha.ui.function.WebActivity;
import com.zennonor.lisha.ui.goods.adapter.CommentsAdapter;
import com.zennonor.lisha.ui.goods.iview.ICommentsView;
import com.zennonor.lisha.ui.goods.presenter.ICommentsPresenter;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment extends BaseFragment<ICommentsView, ICommentsPresenter, FragmentRecycleLayoutBinding> implements ICommentsView {

    /**
     * Both are read from the arguments in onActivityCreated and decide which presenter request
     * every page uses.
     */
    private String id;
    private int type;
    /**
     * Set only when the host context implements ResultCallBackDataListener. It stays null
     * otherwise, and resultComments then skips the callback.
     */
    private ResultCallBackDataListener mCallBackDataListener;


    /**
     * Shorthand for the goods-comment case: it delegates with type 0.
     */
    public static CommentsFragment newInstance(String id) {
       return newInstance(id, 0);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ResultCallBackDataListener) {
            mCallBackDataListener = (ResultCallBackDataListener) context;
        }
    }

    /**
     * @param type 0 为商品评论, 其他为门店评论
     */
    public static CommentsFragment newInstance(String id, int type) {
        // The keys "id" and "type" written here are the ones onActivityCreated reads back.
        CommentsFragment commentsFragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putInt("type",type);
        commentsFragment.setArguments(bundle);
        return commentsFragment;
    }

    private CommentsAdapter commentsAdapter;
    /**
     * 1-based page counter shared by the initial request, load-more, showError and resultComments.
     */
    private int pageNo = 1;

    @Override
    protected ICommentsPresenter getPresenter() {
        return new ICommentsPresenter();
    }

    @Override
    protected FragmentRecycleLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecycleLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the method returns before initView, so no adapter is created and no
        // request is sent.
        if (getArguments() == null) {
            return;
        }
        this.id = getArguments().getString("id");
        this.type = getArguments().getInt("type");
        // Reset so that a re-created view starts again from the first page.
        pageNo = 1;
        initView();

        if (type == 0) {
            mPresenter.getGoodsComments(id, pageNo);
        } else {
            mPresenter.getStoreComments(id, pageNo);
        }

        mViewBinding.mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMorData();
            }
        });
    }

    private void initView() {
        InDividerItemDecoration itemDecoration = new InDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_5_f2f2f2);
        mViewBinding.mRecycleView.addItemDecoration(itemDecoration);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled by resultComments.
        commentsAdapter = new CommentsAdapter(getContext(), null);
        commentsAdapter.setOnSelectPositionListener(new OnSelectPositionListener() {
            @Override
            public void onSelectPosition(int selectIndex, @NonNull List<String> imgDatas) {
                // Copies the image list into an ArrayList before passing it, with the tapped
                // index, to GalleryActivity.startAct.
                ArrayList<String> imgs = new ArrayList<>(imgDatas.size());
                imgs.addAll(imgDatas);
                GalleryActivity.startAct(getContext(), imgs, selectIndex);
            }

            @Override
            public void onLike(String commentId, int position) {
                // An empty token means the user is not logged in. No request is sent; the dialog's
                // action opens LoginActivity instead.
                if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                    DoubleActionDialog.newInstance(getString(R.string.string_login_doc))
                            .setItemActionListener(() -> startActivity(new Intent(getContext(), LoginActivity.class)))
                            .show(getChildFragmentManager(), "DoubleActionDialog");
                } else {
                    mPresenter.saveLike(commentId, position);
                }
            }

            @Override
            public void unOnLike(String commentId, int position) {
                if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                    DoubleActionDialog.newInstance(getString(R.string.string_login_doc))
                            .setItemActionListener(() -> startActivity(new Intent(getContext(), LoginActivity.class)))
                            .show(getChildFragmentManager(), "DoubleActionDialog");
                } else {
                    mPresenter.cancelLike(commentId, position);
                }
            }
        });

        commentsAdapter.setOnItemClickListener(new OnItemClickListener<CommentEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CommentEntity data, int position) {
                // An item tap opens the comment page in WebActivity, with the comment id appended
                // to UrlBase.H5_COMMENT.
                WebActivity.startAct(getContext(), UrlBase.H5_COMMENT + data.getId(), "", true);
            }
        });
        mViewBinding.mRecycleView.setAdapter(commentsAdapter);
    }


    public void getLoadMorData() {
        // The page number is advanced before the request is sent. showError rolls it back when
        // the request fails, so the next load-more asks for this page again.
        pageNo++;
        if (type == 0) {
            mPresenter.getGoodsComments(id, pageNo);
        } else {
            mPresenter.getStoreComments(id, pageNo);
        }
    }

    @Override
    public void showError(ApiResponse apiResponse) {
        super.showError(apiResponse);
        // Only a load-more leaves the layout loading; a failed like keeps the page.
        if (mViewBinding.mSmartRefresh.isLoading()) {
            pageNo--;
            // Passing false marks the load-more as failed rather than finished.
            mViewBinding.mSmartRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void resultComments(List<CommentEntity> commentEntities) {
        // Ends the load-more indicator on every result, including the first page, when nothing was
        // loading.
        mViewBinding.mSmartRefresh.finishLoadMore();
        // Only an empty first page hides the list. An empty later page keeps the earlier comments
        // visible.
        if (pageNo == 1 && commentEntities.isEmpty()) {
            mViewBinding.mRecycleView.setVisibility(View.GONE);
        } else {
            mViewBinding.mRecycleView.setVisibility(View.VISIBLE);
        }
        // A page with fewer than 5 items is treated as the last one. For example, 3 comments on
        // page 2 stop further load-more. The empty case is already covered by the size check.
        if (commentEntities.isEmpty() || commentEntities.size() < 5) {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        commentsAdapter.setData2(commentEntities);
        // The host receives the adapter's whole data set from getDatas, not only this page.
        if (mCallBackDataListener != null) {
            mCallBackDataListener.resultCallBack(commentsAdapter.getDatas());
        }
    }

    @Override
    public void likeSuccess(int position) {
        // Does nothing if the adapter has not been built yet or if getItem gives null for the
        // position.
        if (commentsAdapter == null) {
            return;
        }
        CommentEntity entity = commentsAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        // Marks the comment as liked by the current user and adds one to its count.
        // notifyItemChanged then redraws only that row.
        entity.setUserThumbsFlag(1);
        entity.addLikedCount();
        commentsAdapter.notifyItemChanged(position);
    }

    @Override
    public void unLikeSuccess(int position) {
        if (commentsAdapter == null) {
            return;
        }
        CommentEntity entity = commentsAdapter.getItem(position);
        if (entity == null) {
            return;
        }

        // Mirrors likeSuccess: clears the user's like flag, takes one from the count and redraws
        // the row.
        entity.setUserThumbsFlag(0);
        entity.subLikedCount();
        commentsAdapter.notifyItemChanged(position);

    }
}
