/*
 * Shows one tab of the user's order list with pull-to-refresh and paging, and handles the row
 * actions. onActivityCreated sets up the list, picks a filter from the tab position, loads page 1
 * and registers for EventBus. The presenter's results come back through resultListOrder or
 * showError. The shared pageNo decides both which page to request and whether a response replaces
 * the list or is appended. Returning from the order detail screen with a position, or a confirmed
 * cancel, marks that row cancelled in place.
 */
package com.zennonor.lisha.ui.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnSelectItemDeleteListener;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.FragmentOrderStateLayoutBinding;
import com.zennonor.lisha.entity.OrderItemEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.order.adapter.OrderStateAdapter;
import com.zennonor.lisha.ui.order.function.PublishCommentActivity;
import com.zennonor.lisha.ui.order.iview.IOrderView;
import com.zennonor.lisha.ui.order.presenter.OrderPresenter;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.layoutmanger.RoundItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderStateFragment extends BaseFragment<IOrderView, OrderPresenter, FragmentOrderStateLayoutBinding> implements IOrderView {

    private static final String TAG = "OrderStateFragment";

    private OrderStateAdapter mAdapter;
    /**
     * Page requested next; 1 means a refresh, and responses and errors read it to choose between
     * finishing refresh or load-more.
     */
    private int pageNo = 1;
    /**
     * Query map reused for every request; the tab filter is set once, and getData overwrites
     * pageNo each time.
     */
    private ArrayMap<String, Object> argument;
    /**
     * Tab index from the arguments: 0 is all orders, 1 is status 12, and anything else is
     * uncommented orders.
     */
    private int position;


    public static OrderStateFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        OrderStateFragment fragment = new OrderStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return 创建你的Presenter
     */
    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    /**
     * @return 返回setContentView的布局文件
     */
    @Override
    protected FragmentOrderStateLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderStateLayoutBinding.inflate(inflater,container,false);
    }

    @Override
    public void showError(ApiResponse apiResponse) {
        super.showError(apiResponse);
        // An error on page 1 ends the refresh; on a later page it ends load-more and also stops
        // further paging, with pageNo left at the failed page.
        if(pageNo == 1){
            mViewBinding.mSmartRefresh.finishRefresh();
        }else{
            mViewBinding.mSmartRefresh.finishLoadMore();
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before getData so that mAdapter exists when the first result arrives.
        initView();
        argument = getArrayArgument();

        position = getArguments().getInt("position",0);
        switch (position){
            case 0://全部
                break;
            case 1://以继续
                argument.put("orderStatus",12);
                break;
            default://待点评
                argument.put("commentFlag", "0");
                break;
        }
        getData();
        // Registered once the view exists (unregistered in onDestroyView): the sticky refresh needs mViewBinding.
        EventBus.getDefault().register(this);
    }

    private void initView(){
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // With the item animator removed, notifyItemChanged after a cancel redraws the row without
        // a change animation.
        mViewBinding.mRecycleView.setItemAnimator(null);
        mViewBinding.mRecycleView.addItemDecoration(new RoundItemDecoration((int) ScreenUtil.dp2px(getContext(),5)));
        mAdapter = new OrderStateAdapter(getContext());
        mViewBinding.mRecycleView.setAdapter(mAdapter);

        mAdapter.setSelectItemIdCallBack(new OnSelectItemDeleteListener() {
            @Override
            public void onSelectItem(String id, String productTitle,int position) {
                // An empty id is rejected with a message; otherwise the cancel runs only after the
                // user confirms in the dialog, and the adapter position is carried through to
                // cancelOrder.
                if(TextUtils.isEmpty(id)){
                    showMessage("订单id为空");
                    return;
                }
                DoubleActionDialog actionDialog = DoubleActionDialog.newInstance(getString(R.string.string_cancel_order_message,productTitle));
                actionDialog.setItemActionListener(() -> {
                    mPresenter.cancelOrder(id,position);
                });
                actionDialog.show(getChildFragmentManager(),"DoubleActionDialog");
            }

            @Override
            public void onPublishComment(OrderItemEntity data, int pos) {
                PublishCommentActivity.startAct(getContext(),data.getStoreName(),data.getCoverImage(),data.getProductName(),data.getOriginalAmount().toPlainString(),data.getProductId(),data.getStoreId(),data.getId());
            }

            @Override
            public void orderPay(OrderItemEntity data, int position) {
                //跳转到去支付
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("orderId",data.getId());
                // Request code 1 is shared with the row click below; onActivityResult treats any
                // OK result carrying a position as a cancel.
                startActivityForResult(intent,1);
            }
        });
        //item 点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener<OrderItemEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, OrderItemEntity data, int position) {

                //跳转到订单详情
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("orderId",data.getId());
                startActivityForResult(intent,1);
            }
        });

        //刷新
        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page; refresh resets to 1, which also makes the next
                // response replace the list.
                pageNo ++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
            }
        });

    }


    private void getData(){

        // pageNo is written into the shared map right before each request, so the filter keys set
        // in onActivityCreated go along unchanged.
        argument.put("pageNo",pageNo);
        mPresenter.getOrderList(argument);
    }




    @Override
    public void cancelOrderSuccess(int position) {
        // Marks the row as status 6 with the cancelled text, so the adapter removes its action
        // area on rebind. A missing adapter or item is ignored.
        if (mAdapter == null) return;
        OrderItemEntity item = mAdapter.getItem(position);
        if (item == null) return;
        item.setOrderStatusText("已取消");
        item.setOrderStatus(6);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void resultListOrder(List<OrderItemEntity> dataList,int result) {
        // Page 1 replaces the list and later pages append; e.g. after two load-mores pageNo is 3
        // and the third page is appended.
        if(pageNo==1){
            mViewBinding.mSmartRefresh.finishRefresh();
            mAdapter.setRestData2(dataList);
        }else{
            mViewBinding.mSmartRefresh.finishLoadMore();
            mAdapter.addData(dataList);
        }

        // A null or empty page, even page 1, marks that no more data can be loaded.
        if(dataList == null||dataList.isEmpty()){
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode != Activity.RESULT_OK)return;
        if(data == null)return;

        if(requestCode == 1){
            // -1 means the detail screen sent no position, so nothing is changed.
            int position = data.getIntExtra("position", -1);
            if(position ==-1){
                return;
            }

            cancelOrderSuccess(position);
        }


    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel busModel){
        // Sticky events are delivered on the main thread and may arrive right at register time;
        // events aimed at another class are ignored.
        if(getClass()!=busModel.getTarget())return;
        //刷新
        if(position == 0){
            mViewBinding.mSmartRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus throws if the same subscriber registers twice, so this pairing lets a recreated
        // view register again.
        EventBus.getDefault().unregister(this);
    }
}
