/*
 * Binds the invitation-friend layout to an InvitationDetailEntity and writes three derived values
 * into views: the visibility of mboundView1, the tip text, and the text3 string of the entity's
 * stringVO. mapBindings walks the inflated tree once into a 24-slot array. Slots 0 to 6 are filled
 * from view tags and slots 7 to 23 from the ID table, and the constructor hands those slots to the
 * superclass fields. A state change only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the same lock, and writes the views
 * whenever either of the two low bits was set.
 */
package com.zennonor.lisha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennonor.lisha.R;

public class ActivityInvitationFriendBindingImpl extends ActivityInvitationFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * These views are found by their binding tags, not by ID. Of them, executeBindings writes only
     * mboundView1 and mboundView5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Starts with every bit set, so a binding pass is pending from construction. Bit 0x1 marks a
     * new invitationData and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps each view ID to its slot in the bindings array. Slots 0 to 6 are not listed here
     * because those views are found by tag.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarStep, 7);
        sViewsWithIds.put(R.id.titleBarLittleAssistant, 8);
        sViewsWithIds.put(R.id.titleBarRecord, 9);
        sViewsWithIds.put(R.id.tvRole, 10);
        sViewsWithIds.put(R.id.textSwitcher, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.tvText5, 13);
        sViewsWithIds.put(R.id.tvText4, 14);
        sViewsWithIds.put(R.id.viewDashed, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.tvTextLabel, 17);
        sViewsWithIds.put(R.id.tvInviBtn, 18);
        sViewsWithIds.put(R.id.tvFacingEach, 19);
        sViewsWithIds.put(R.id.tvSendRequestToFriend, 20);
        sViewsWithIds.put(R.id.tvFriendsOrder, 21);
        sViewsWithIds.put(R.id.tvRewardReceipt, 22);
        sViewsWithIds.put(R.id.rvInvitationRecord, 23);
    }

    public ActivityInvitationFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 24 is the slot count: the highest index, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass field it fills. Slot 2, found by tag,
        // becomes tvText3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextSwitcher) bindings[11]
            , (bindings[8] != null) ? com.zennonor.lisha.databinding.InviationTitleBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[9] != null) ? com.zennonor.lisha.databinding.InviationTitleBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[7] != null) ? com.zennonor.lisha.databinding.InviationTitleBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            );
        // The tag on each tag-located view is cleared once the view has been captured into a
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvText3.setTag(null);
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // Schedules the first binding pass. With invitationData still null, that pass hides
        // mboundView1 and sets both texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the pending bits instead of OR-ing them in. 0x2 alone
                // still matches the 0x3 mask, so every expression is evaluated again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable ID accepted here. Any other ID leaves the state unchanged and
        // returns false. A value that is not an InvitationDetailEntity makes the cast throw.
        if (1 == variableId) {
            setInvitationData((com.zennonor.lisha.entity.InvitationDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvitationData(@Nullable com.zennonor.lisha.entity.InvitationDetailEntity InvitationData) {
        this.mInvitationData = InvitationData;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under that same lock, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the change using the same ID that setVariable accepts. A rebind
        // is then requested instead of writing the views here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields (its local field count is 0), so a field
        // change never marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets new bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invitationDataStringVOText3 = null;
        java.lang.String invitationDataTip = null;
        com.zennonor.lisha.entity.InvitationDetailEntity invitationData = mInvitationData;
        com.zennonor.lisha.entity.InvitationDetailEntity.StringVOBean invitationDataStringVO = null;
        int invitationDataStringVOTextLabelVisibility = 0;

        // If invitationData is null, stringVO, tip and text3 all stay null and the visibility
        // becomes INVISIBLE. For example, an entity with a tip but no stringVO gives a visible
        // tip, a hidden mboundView1 and an empty tvText3.
        if ((dirtyFlags & 0x3L) != 0) {



                if (invitationData != null) {
                    // read invitationData.stringVO
                    invitationDataStringVO = invitationData.getStringVO();
                    // read invitationData.tip
                    invitationDataTip = invitationData.getTip();
                }


                // read invitationData.stringVO == null
                boolean invitationDataStringVOTextLabelVisibilityInvitationDataStringVOObjectNull = (invitationDataStringVO) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(invitationDataStringVOTextLabelVisibilityInvitationDataStringVOObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read invitationData.stringVO == null ? View.INVISIBLE : View.VISIBLE
                invitationDataStringVOTextLabelVisibility = ((invitationDataStringVOTextLabelVisibilityInvitationDataStringVOObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            if (invitationDataStringVO != null) {
                // read invitationData.stringVO.text3
                invitationDataStringVOText3 = invitationDataStringVO.getText3();
            }
        }

        // Views are written only when a relevant bit was set, so a pass with no pending change
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(invitationDataStringVOTextLabelVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, invitationDataTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText3, invitationDataStringVOText3);
        }
    }
}
