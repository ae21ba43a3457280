/*
 * Keeps the wallet details card in step with a WalletDetailsEntity and with the included
 * ItemPublicKeyBinding. setEntity and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, writes three entity values into text
 * views, and then always runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the included binding, so parent
 * and child move together. A tap on the USD value info icon reaches _internalCallbackOnClick
 * through mCallback13, which calls the entity's onClickUSDValueInfo lambda when one is present.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWalletDetailsBindingImpl extends ItemWalletDetailsBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots for mapBindings. The single include sits inside root view 0, and its
        // binding is stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_public_key"},
            new int[] {5},
            new int[] {com.selteza.bitclout.R.layout.item_public_key});
        // The views listed here are found by id and take slots 6 to 11. None of them carries an
        // expression, so nothing in this class writes to them after construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsBitcloutHeading, 6);
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsBalanceBackground, 7);
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsBalanceHeading, 8);
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsBalanceIcon, 9);
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsCreatorCoinsHeading, 10);
        sViewsWithIds.put(com.selteza.bitclout.R.id.walletDetailsCreatorNameLabel, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemWalletDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twelve slots: 0 for the root, 1 to 4 for tagged views, 5 for the
        // included binding and 6 to 11 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the included binding, which onFieldChange handles as local
        // field 0. Slot order differs from parameter order: for example, slot 2 is the dollar
        // value view and slot 1 the holding field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.selteza.bitclout.databinding.ItemPublicKeyBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the tagged slots 1 to 4 carried binding tags to clear; views found by
        // id are left untouched.
        this.walletDetailsBitCloutHoldingDollarValue.setTag(null);
        this.walletDetailsBitCloutHoldingField.setTag(null);
        this.walletDetailsCreatorCoinsTotalValue.setTag(null);
        this.walletDetailsCreatorCoinsUsdValueInfoIcon.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.walletDetailsPublicKeyDetails);
        setRootTag(root);
        // listeners
        mCallback13 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit 0x4, so the first pass fills the texts and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards any pending 0x1 from the included binding. executeBindings
                // never tests that bit and runs the child on every pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh also covers the public key views.
        walletDetailsPublicKeyDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // will run it.
        if (walletDetailsPublicKeyDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the one setEntity reports, is accepted. Other ids return false.
        if (6 == variableId) {
            setEntity((com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed rather than assigned, so a pending full-invalidate bit survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        walletDetailsPublicKeyDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletDetailsPublicKeyDetails((com.selteza.bitclout.databinding.ItemPublicKeyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletDetailsPublicKeyDetails(com.selteza.bitclout.databinding.ItemPublicKeyBinding WalletDetailsPublicKeyDetails, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets bit 0x1. Any other change returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets flags
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEmpty = null;
        com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity entity = mEntity;
        float entityBitCloutHoldingCount = 0f;
        float entityTotalBitCloutDollarValue = 0f;
        float entityTotalCreatorCoinsValue = 0f;

        // Mask 0x6 is the entity bit 0x2 plus the full-invalidate bit 0x4. With a null entity the
        // three floats stay 0f.
        if ((dirtyFlags & 0x6L) != 0) {



                if (entity != null) {
                    // read entity.bitCloutHoldingCount
                    entityBitCloutHoldingCount = entity.getBitCloutHoldingCount();
                    // read entity.totalBitCloutDollarValue
                    entityTotalBitCloutDollarValue = entity.getTotalBitCloutDollarValue();
                    // read entity.totalCreatorCoinsValue
                    entityTotalCreatorCoinsValue = entity.getTotalCreatorCoinsValue();
                }

                    // read ("") + (entity.bitCloutHoldingCount)
                    javaLangStringEmpty = ("") + (entityBitCloutHoldingCount);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.selteza.bitclout.adapters.BindingAdaptersKt.bindDollarWithStringRes(this.walletDetailsBitCloutHoldingDollarValue, entityTotalBitCloutDollarValue, com.selteza.bitclout.R.string.approx_dollars_usd);
            // The holding count appears in Float's string form: 12.5f gives "12.5", a null entity
            // gives "0.0", and 12345678f gives "1.2345678E7", because Java switches to exponent
            // form from 10^7 up.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletDetailsBitCloutHoldingField, javaLangStringEmpty);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarWithStringRes(this.walletDetailsCreatorCoinsTotalValue, entityTotalCreatorCoinsValue, com.selteza.bitclout.R.string.approx_dollars_usd_value);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on a full refresh and
        // not on every entity change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.walletDetailsCreatorCoinsUsdValueInfoIcon.setOnClickListener(mCallback13);
        }
        // Runs on every pass, even when none of this binding's own bits were set, so the included
        // binding's pending changes are applied in the same pass.
        executeBindingsOn(walletDetailsPublicKeyDetails);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity.onClickUSDValueInfo != null
        boolean entityOnClickUSDValueInfoJavaLangObjectNull = false;
        // entity.onClickUSDValueInfo
        kotlin.jvm.functions.Function0<kotlin.Unit> entityOnClickUSDValueInfo = null;
        // entity != null
        boolean entityJavaLangObjectNull = false;
        // entity
        com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity entity = mEntity;


        // mEntity is read at tap time. A null entity, or a null onClickUSDValueInfo, turns the tap
        // into a no-op.
        entityJavaLangObjectNull = (entity) != (null);
        if (entityJavaLangObjectNull) {

            entityOnClickUSDValueInfo = entity.getOnClickUSDValueInfo();
            entityOnClickUSDValueInfoJavaLangObjectNull = (entityOnClickUSDValueInfo) != (null);
            if (entityOnClickUSDValueInfoJavaLangObjectNull) {




                entityOnClickUSDValueInfo.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletDetailsPublicKeyDetails
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
