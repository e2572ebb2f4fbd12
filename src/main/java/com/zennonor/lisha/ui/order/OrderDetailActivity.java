/*
 * Shows one order's details and the actions its state allows. The order id and list position come
 * from the launching intent. The presenter fetches the order, and resultOrderDetail hands the
 * entity to three builders: one for the state area, one for the goods or activity area, one for
 * the order-info area. Refreshes re-run that same path: a successful payment or an EventBus action
 * 1228 calls getOrderDetail again. Cancelling returns the list position through setResult so the
 * caller can update its list.
 */
package com.zennonor.lisha.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.base.CommonFragment;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.ActivityOrderDetailBinding;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.fragment.CountPriceFragment;
import com.zennonor.lisha.ui.order.fragment.OrderBindPhoneFragment;
import com.zennonor.lisha.ui.order.fragment.QrCodeFragment;
import com.zennonor.lisha.ui.order.function.PublishCommentActivity;
import com.zennonor.lisha.ui.order.iview.IOrderView;
import com.zennonor.lisha.ui.order.presenter.OrderPresenter;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.fragment.ActivityStoreFragment;
import com.zennonor.lisha.utils.AppManager;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.dialog.CallPhoneBottomDialog;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.dialog.SelectPayTypeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<IOrderView, OrderPresenter, ActivityOrderDetailBinding>
    implements IOrderView {
  public static int END_EVALUATE_DAY = 3;
  private static final String TAG = "OrderDetailActivity";
  /**
   * 订单id
   */
  private String orderId;
  /* 订单位置，用来判断取消订单是哪个订单，通知列表和详情同时修改相关 */
  private int position;

  /**
   * Passes -1 as the position, so a later cancelOrderSuccess reports -1 to the caller.
   */
  public static void startAct(Context context, String orderId) {
    startAct(context, orderId, -1);
  }

  /**
   * The "orderId" and "position" extra keys must match the ones read back in onCreate.
   */
  public static void startAct(Context context, String orderId, int position) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("orderId", orderId);
    intent.putExtra("position", position);
    context.startActivity(intent);
  }

  @Override protected OrderPresenter getPresenter() {
    return new OrderPresenter();
  }

  @Override protected ActivityOrderDetailBinding getViewBind() {
    return ActivityOrderDetailBinding.inflate(getLayoutInflater());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    orderId = getIntent().getStringExtra("orderId");
    position = getIntent().getIntExtra("position", -1);
    // With no id, the method returns before registering with EventBus or requesting data, so
    // nothing is ever loaded.
    if (TextUtils.isEmpty(orderId)) {
      return;
    }
    // Registering here lets refresh events reach onEvent; onDestroy unregisters.
    EventBus.getDefault().register(this);
    mPresenter.getOrderDetail(orderId);
  }

  /**
   * The presenter calls this once per getOrderDetail response, so it can run several times on the
   * same views.
   */
  @Override public void resultOrderDetail(OrderDetailEntity data) {
    mViewBinding.llInfoRoot.setVisibility(View.VISIBLE);
    setOrderState(data);
    initShopInfo(data);
    initOrderInfo(data);
  }

  /**
   * Decides the state area from getOrderStatus. For example, status 1 gets the countdown label,
   * the CountPriceFragment with the amount to pay, and both buttons. Statuses 26 and 31 show the
   * action button only when executePublish allows it.
   */
  private void setOrderState(OrderDetailEntity data) {
    mViewBinding.tvOrderState.setText(data.getOrderStatusText());
    int orderStatus = data.getOrderStatus();
    // Hides both buttons and shows the label before the switch, so a refresh cannot keep buttons
    // from a previous status.
    mViewBinding.tvCancelOrder.setVisibility(View.GONE);
    mViewBinding.tvOrderAction.setVisibility(View.GONE);
    mViewBinding.tvOrderLabel.setVisibility(View.VISIBLE);
    switch (orderStatus) {
      // 待支付
      case 1:
        mViewBinding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.colorFD5048));
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_time_remaining2, data.getPayEndTime()));
        // commitNow replaces the fragment in R.id.plant at once, not on a later frame.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.plant, CountPriceFragment.newInstance(data.getNeedPayCashAmount().toPlainString()))
            .commitNow();
        mViewBinding.tvCancelOrder.setVisibility(View.VISIBLE);
        mViewBinding.tvOrderAction.setVisibility(View.VISIBLE);
        break;
      // 已取消
      case 6:
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_cancel_time, data.getCancelTi()));
        break;
      // 退款中
      case 21:
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_time_tui_kuan, data.getRefundTi()));
        break;
      case 26:
        executePublish(data);
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_time_destroy, data.getVerifyTi()));
        break;
      // 已核销
      case 31:
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_time_destroy, data.getVerifyTi()));
        executePublish(data);
        break;
      // 已支付 核销码
      case 11:
      case 12:
        mViewBinding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.colorFD5048));
        mViewBinding.tvOrderLabel.setVisibility(View.GONE);
        // An empty order mobile shows the phone-binding fragment; otherwise the QR code, verify
        // code and verify end time are shown.
        CommonFragment commonFragment = TextUtils.isEmpty(data.getOrderMobile())
            ? OrderBindPhoneFragment.newInstance()
            : QrCodeFragment.newInstance(data.getVerifyCodeQRCode(), data.getVerifyCode(), data.getVerifyEndTimeStr());
        getSupportFragmentManager().beginTransaction().replace(R.id.plant, commonFragment).commitNow();
        break;
      // 待使用
      case 15:
      case 16:
        mViewBinding.tvOrderLabel.setText(getString(R.string.string_time_you_xiao, data.getVerifyEndTimeStr()));
        break;
      default:
        break;
    }
    // Each load registers new listeners, replacing the old ones, so they always capture the latest
    // data and orderStatus.
    mViewBinding.tvCancelOrder.setOnClickListener(v -> {
      if (orderStatus == 1) {
        DoubleActionDialog dialog =
            DoubleActionDialog.newInstance(getString(R.string.string_cancel_order_message, data.getProductName()));
        // Passes the list position so cancelOrderSuccess can hand it back to the caller.
        dialog.setItemActionListener(() -> mPresenter.cancelOrder(data.getId(), position));
        dialog.show(getSupportFragmentManager(), "DoubleActionDialog");
      }
    });
    mViewBinding.tvOrderAction.setOnClickListener(v -> {
      if (orderStatus == 1) {
        SelectPayTypeDialog dialog = SelectPayTypeDialog.newInstance(data.getId());
        dialog.setOnPayCallBackState(new SelectPayTypeDialog.OnPayCallBackState() {
          @Override public void payCancel(String orderId) {
            showMessage("取消支付");
            dialog.dismiss();
          }

          @Override public void paySuccess(String orderId) {
            showMessage("支付成功");
            dialog.dismiss();
            // Re-fetching with the id from the dialog redraws the screen in its paid state; an
            // empty id leaves the screen as it is.
            if (TextUtils.isEmpty(orderId)) {
              return;
            }
            mPresenter.getOrderDetail(orderId);
          }

          @Override public void payError(String order, String messgae) {
            showMessage(messgae);
            dialog.dismiss();
          }
        });
        dialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
      } else {
        // Reached only for statuses other than 1, because only executePublish (statuses 26 and 31)
        // makes this button visible otherwise.
        PublishCommentActivity.startAct(OrderDetailActivity.this, data.getStoreName(), data.getCoverImage(),
            data.getProductName(), data.getOriginalAmount().toPlainString(), data.getProductId(), data.getStoreId(),
            data.getId());
      }
    });
    // 复制订单号
    mViewBinding.tvCopyNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    // setFlags replaced every paint flag, including anti-aliasing, so anti-aliasing is switched
    // back on after it.
    mViewBinding.tvCopyNo.getPaint().setAntiAlias(true);
    mViewBinding.tvCopyNo.setText(getString(R.string.string_copy_no));
    mViewBinding.tvCopyNo.setOnClickListener(v -> {
      String orderNO = data.getOrderNO();
      if (TextUtils.isEmpty(orderNO)) {
        return;
      }
      ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      // The clip gets a null label; only the order number text is copied.
      cm.setPrimaryClip(ClipData.newPlainText(null, orderNO));
      showMessage("复制成功");
    });
  }

  /**
   * A commentFlag of 0 shows the action button, labelled with the coin reward from getGoldCoins;
   * any other value hides it.
   */
  private void executePublish(OrderDetailEntity data) {
    if (data.getCommentFlag() == 0) {
      mViewBinding.tvOrderAction.setText(getString(R.string.string_ping_lun2, data.getGoldCoins()));
      mViewBinding.tvOrderAction.setVisibility(View.VISIBLE);
    } else {
      mViewBinding.tvOrderAction.setVisibility(View.GONE);
    }
  }

  // 元素信息
  private void initShopInfo(OrderDetailEntity data) {
    GlideUtil.getInstance().loadItemRoundImage(mViewBinding.ivStoreIcon, UrlBase.getImageUrl(data.getCoverImage()));
    mViewBinding.tvGoodShopName.setText(data.getProductName());
    mViewBinding.tvGoodsPrice.setText(getString(R.string.string_count_price, data.getOriginalAmount()));
    // 订单类型，1 商品，否则为活动
    if (data.getOrderType() == 1) {
      if (data.getProductStatus() == 0) {
        mViewBinding.clGoodsRoot.setEnabled(false);
        mViewBinding.tvGoodsState.setVisibility(View.VISIBLE);
        mViewBinding.tvGoodsState.setText("已下架");
      } else {
        mViewBinding.clGoodsRoot.setEnabled(true);
        mViewBinding.tvGoodsState.setVisibility(View.INVISIBLE);
      }
      initGoodsDetail(data);
    } else {
      // Only status 2 keeps the row enabled. Statuses 1 and 3 set their own label text; any other
      // value shows the label without changing its text.
      if (data.getActivityStatus() != 2) {
        mViewBinding.tvGoodsState.setVisibility(View.VISIBLE);
        if (data.getActivityStatus() == 1) {
          mViewBinding.tvGoodsState.setText("待上线");
        }
        if (data.getActivityStatus() == 3) {
          mViewBinding.tvGoodsState.setText("已下线");
        }
        mViewBinding.clGoodsRoot.setEnabled(false);
      } else {
        mViewBinding.clGoodsRoot.setEnabled(true);
        mViewBinding.tvGoodsState.setVisibility(View.INVISIBLE);
      }
      mViewBinding.tvOrderItem.setVisibility(View.VISIBLE);
      // Activity orders put the store fragment for the activity id into R.id.content, tagged
      // "ActivityStoreFragment".
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content, ActivityStoreFragment.newInstance(data.getActivityId()), "ActivityStoreFragment")
          .commitNow();
    }
    // Disabled rows do not deliver clicks, so offline goods or activities open no detail screen.
    mViewBinding.clGoodsRoot.setOnClickListener(v -> {
      if (data.getOrderType() == 1) {
        GoodsDetailActivity.startAct(this, data.getProductId());
      } else {
        ActiveDetailActivity.startAct(this, data.getActivityId());
      }
    });
  }

  /**
   * Called only for goods orders; it fills and shows the store block.
   */
  private void initGoodsDetail(OrderDetailEntity data) {
    mViewBinding.llStoreInfoRoot.setVisibility(View.VISIBLE);
    mViewBinding.tvGoodsShopName.setText(getString(R.string.string_shop_name, data.getStoreName()));
    mViewBinding.tvGoodsShopAddress.setText(getString(R.string.string_shop_address, data.getAddress()));
    mViewBinding.tvGoodsShopPhone.setText(getString(R.string.string_store_phone, data.getContactMobile()));
    mViewBinding.tvGoodsShopYuYue.setText(getString(R.string.string_reservation_info, data.getReservation()));
    // 打开地图
    mViewBinding.tvGoodsShopAddress.setOnClickListener(v -> {
      // Sends the store's coordinates, name and address to the map screen under the keys it reads.
      Intent intent = new Intent(this, OpenMapActivity.class);
      intent.putExtra("latitude", data.getLatitude());
      intent.putExtra("longitude", data.getLongitude());
      intent.putExtra("storeName", data.getStoreName());
      intent.putExtra("storeAddress", data.getAddress());
      startActivity(intent);
    });
    mViewBinding.tvGoodsShopPhone.setOnClickListener(v -> {
      String phone = data.getContactMobile();
      // Does nothing when the store has no contact number, so no dialog shows an empty number.
      if (TextUtils.isEmpty(phone)) {
        return;
      }
      CallPhoneBottomDialog.newInstance(phone).show(getSupportFragmentManager(), "CallPhoneBottomDialog");
    });
  }

  private void initOrderInfo(OrderDetailEntity data) {
    mViewBinding.tvOrderNo.setText(getString(R.string.string_order_no, data.getOrderNO()));
    mViewBinding.tvOrderTime.setText(getString(R.string.string_order_create_time, data.getOrderTi()));
    // 已支付 支付方式，支付时间
    if (data.getOrderStatus() == 12 || data.getOrderStatus() == 11) {
      mViewBinding.tvPayType.setVisibility(View.VISIBLE);
      mViewBinding.tvPayTime.setVisibility(View.VISIBLE);
      mViewBinding.tvPayType.setText(getString(R.string.string_pay_type, data.getPayTypeText()));
      mViewBinding.tvPayTime.setText(getString(R.string.string_pay_time, data.getPayTi()));
    }
    mViewBinding.tvOrderUser.setText(getString(R.string.string_user_phone, data.getOrderMobile()));
  }

  /**
   * Runs on the main thread, so the presenter request and the view updates that follow start from
   * the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventBusModel eventBusModel) {
    switch (eventBusModel.getAction()) {
      // 刷新订单详情
      case 1228:
        if (TextUtils.isEmpty(orderId)) {
          return;
        }
        mPresenter.getOrderDetail(orderId);
        break;
      default:
        break;
    }
  }

  // 主页面不在栈中时，点击返回，回到主页面
  @Override public void onBackPressed() {
    // When MainActivity is not in the stack, it is started and this screen finishes, so back leads
    // home instead of closing the app.
    if (!AppManager.getInstance().hasActivity(MainActivity.class)) {
      AppManager.getInstance().toMainAct(mContext);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void cancelOrderSuccess(int position) {
    showMessage("取消成功");
    // The result is set before finish so the caller receives the cancelled order's position.
    setResult(RESULT_OK, new Intent().putExtra("position", position));
    finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in onCreate, so this destroyed activity gets no more refresh
    // events.
    EventBus.getDefault().unregister(this);
  }
}
