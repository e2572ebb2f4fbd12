/*
 * Holds the concrete binding for item_invitation_record. It maps the view tree into a seven-slot
 * array, keeps the private views it writes to, and tracks changes with a bit mask. Calling
 * setUserData sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears that
 * mask under a lock, then copies the record's encrypted name and reward remark into two TextViews
 * when either bit is set.
 */
package com.zennonor.lisha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennonor.lisha.R;

public class ItemInvitationRecordBindingImpl extends ItemInvitationRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are mapped for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slot indices in the bindings array; slots 3 to 6 are found by id. Slots
        // 0 to 2 are not in this table and are handled by the tag clearing in the constructor.
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.rightState, 4);
        sViewsWithIds.put(R.id.tvInvitationState, 5);
        sViewsWithIds.put(R.id.tvNewUserFlag, 6);
    }
    /**
     * The root and second TextView receive bound values but are not exposed by the parent class,
     * so they are kept privately.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemInvitationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, slots 0 through 6, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInvitationRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field count, since onFieldChange observes nothing. Slot 1 becomes tvUserName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the three slot-0-to-2 views once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Forces an initial pass with flag 0x2. With no user data set, both TextViews get null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 bit is replaced. This loses nothing,
                // because 0x2 alone already makes executeBindings refresh both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id this class passes to notifyPropertyChanged. Any other id returns false
        // so callers learn the variable is unknown here.
        if (2 == variableId) {
            setUserData((com.zennonor.lisha.entity.InvitationDetailEntity.UserVOS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable com.zennonor.lisha.entity.InvitationDetailEntity.UserVOS UserData) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // value.
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing together means a setUserData during this pass sets a fresh bit
        // and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennonor.lisha.entity.InvitationDetailEntity.UserVOS userData = mUserData;
        java.lang.String userDataEncryptedName = null;
        java.lang.String userDataRewardRemark = null;

        // 0x3 covers both flags. After construction the mask is 0x2, and 0x2 & 0x3 = 2, so the
        // block runs. After setUserData it is 0x1, and 0x1 & 0x3 = 1, so it runs again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves both strings null, which clears the two TextViews.
                if (userData != null) {
                    // read userData.encryptedName
                    userDataEncryptedName = userData.getEncryptedName();
                    // read userData.rewardRemark
                    userDataRewardRemark = userData.getRewardRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The reward remark goes to the unexposed TextView, the encrypted name to tvUserName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDataRewardRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userDataEncryptedName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll immediately replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userData
        flag 1 (0x2L): null
    flag mapping end*/
}
