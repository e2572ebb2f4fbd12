/*
 * Presents a list of new-user coupons in a dialog sized to most of the screen width, with a
 * heading taken from the first coupon. The coupons arrive as a Parcelable list argument, and that
 * list feeds both the heading and a NewCouponAdapter. Tapping a coupon logs an analytics event,
 * opens CouponInfoActivity for that coupon's id and closes the dialog. The close button logs a
 * different event and closes.
 */
package com.zennonor.lisha.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.databinding.DialogNewUserCouponsBinding;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.main.adapter.NewCouponAdapter;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewUserCouponsDialog extends BaseDialogFragment<DialogNewUserCouponsBinding> {
    public static final String TAG = "NewUserCouponsDialog";

    /**
     * The list goes under "data", where onActivityCreated reads it back.
     */
    public static NewUserCouponsDialog newInstance(int newPackageType, ArrayList<NewCouponEntity> newCouponEntities) {
        Bundle mData = new Bundle();
        mData.putInt("type", newPackageType);
        mData.putParcelableArrayList("data", newCouponEntities);
        NewUserCouponsDialog mDialog = new NewUserCouponsDialog();
        mDialog.setArguments(mData);
        return mDialog;
    }

    @Override
    protected DialogNewUserCouponsBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogNewUserCouponsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the sizing is
        // skipped.
        if (dialog != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The width is 92 percent of the screen width in pixels, truncated by the int cast. A
            // 1080-pixel-wide screen gives 993.6, so the width is 993.
            int width = (int) (0.92 * dm.widthPixels);

            dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);    //屏幕宽度的92%，高度自适应
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the dialog closes itself at once instead of showing an empty list.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        ArrayList<NewCouponEntity> newCouponEntities;
        newCouponEntities = getArguments().getParcelableArrayList("data");
        // The heading uses only the first coupon's package type text. A null list, an empty list
        // or a null first item leaves the layout's default text.
        if (newCouponEntities != null && !newCouponEntities.isEmpty()) {
            NewCouponEntity bean = newCouponEntities.get(0);
            if (bean != null) {
                mViewBinding.tvCouponsType.setText(bean.getPackageTypeText());
            }
        }

        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Before an adapter is set, the default zero offsets apply.
                if (parent.getAdapter() == null) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                }

                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                // Every item, the last one included, gets a 2dp bottom gap converted to pixels.
                outRect.bottom = ScreenUtil.dp2px(getContext(), 2);
            }
        });
        NewCouponAdapter mCouponsAdapter = new NewCouponAdapter(getContext(), newCouponEntities);
        mViewBinding.mRecycleView.setAdapter(mCouponsAdapter);
        mCouponsAdapter.setOnItemClickListener(new OnItemClickListener<NewCouponEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewCouponEntity data, int position) {
                // A null coupon is ignored: no event is logged, there is no navigation, and the
                // dialog stays open.
                if (data == null) {
                    return;
                }
                MobclickAgent.onEvent(getContext(),"home_coupon_item");
                Intent intent = new Intent(getContext(), CouponInfoActivity.class);
                intent.putExtra("COUPON_ID_TAG", data.getId());
                // The activity start is skipped if the fragment has lost its context, but the
                // dialog is dismissed either way.
                if (getContext() != null) {
                    getContext().startActivity(intent);
                }
                dismiss();
            }

        });
        mViewBinding.ivCloseDialog.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(),"home_close_coupon");
            dismiss();
        });
    }
}
