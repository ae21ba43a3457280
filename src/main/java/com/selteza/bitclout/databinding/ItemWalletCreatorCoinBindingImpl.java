/*
 * Keeps the five views of a wallet creator-coin row in step with a WalletCreatorCoinEntity.
 * Setting the entity or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the entity's avatar URL,
 * name and three float values, and hands them to the BindingAdaptersKt functions. A tap on the
 * avatar image reaches _internalCallbackOnClick through mCallback14, which calls the entity's
 * onClickAvatar lambda when one is present. mDirtyFlags is the state these methods share, and
 * after construction every access to it sits inside synchronized(this).
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWalletCreatorCoinBindingImpl extends ItemWalletCreatorCoinBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no include and no views collected by id alone, so
        // mapBindings finds all six views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemWalletCreatorCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: index 0 for the ConstraintLayout root and 1 to 5 for the
        // other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWalletCreatorCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange never has anything to react to. Slot 5
        // goes to walletCreatorCoinUserHoldingCount and slot 4 to
        // walletCreatorCoinUserHoldingUsdValue, the reverse of the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.walletCreatorCoinImage.setTag(null);
        this.walletCreatorCoinName.setTag(null);
        this.walletCreatorCoinUsdValueEach.setTag(null);
        this.walletCreatorCoinUserHoldingCount.setTag(null);
        this.walletCreatorCoinUserHoldingUsdValue.setTag(null);
        // Tags the root with this binding so that bind on the same view can find it again.
        setRootTag(root);
        // listeners
        mCallback14 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings both attaches the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the work that does not depend on the entity. executeBindings also
                // includes it in the entity mask 0x3, so a full invalidation refreshes the
                // entity-driven views too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id that setCreatorDetailsEntity reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (5 == variableId) {
            // A non-null variable of another type throws ClassCastException; null passes through
            // and clears the entity.
            setCreatorDetailsEntity((com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatorDetailsEntity(@Nullable com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity CreatorDetailsEntity) {
        this.mCreatorDetailsEntity = CreatorDetailsEntity;
        synchronized(this) {
            // ORs in the entity bit instead of assigning, so a pending 0x2 from invalidateAll is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs while the views
            // are being filled therefore marks the binding dirty again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all five views get values from the same entity, even if the
        // setter runs during the pass.
        com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity creatorDetailsEntity = mCreatorDetailsEntity;
        java.lang.String creatorDetailsEntityCreatorAvatarUrl = null;
        float creatorDetailsEntityCreatorCoinHoldingCount = 0f;
        float creatorDetailsEntityCreatorCoinHoldingValue = 0f;
        java.lang.String creatorDetailsEntityCreatorName = null;
        float creatorDetailsEntityCreatorCoinValueEach = 0f;

        // Mask 0x3 is the entity bit plus the full-invalidate bit. With a null entity the locals
        // keep null and 0f, and those defaults are what the views receive.
        if ((dirtyFlags & 0x3L) != 0) {



                if (creatorDetailsEntity != null) {
                    // read creatorDetailsEntity.creatorAvatarUrl
                    creatorDetailsEntityCreatorAvatarUrl = creatorDetailsEntity.getCreatorAvatarUrl();
                    // read creatorDetailsEntity.creatorCoinHoldingCount
                    creatorDetailsEntityCreatorCoinHoldingCount = creatorDetailsEntity.getCreatorCoinHoldingCount();
                    // read creatorDetailsEntity.creatorCoinHoldingValue
                    creatorDetailsEntityCreatorCoinHoldingValue = creatorDetailsEntity.getCreatorCoinHoldingValue();
                    // read creatorDetailsEntity.creatorName
                    creatorDetailsEntityCreatorName = creatorDetailsEntity.getCreatorName();
                    // read creatorDetailsEntity.creatorCoinValueEach
                    creatorDetailsEntityCreatorCoinValueEach = creatorDetailsEntity.getCreatorCoinValueEach();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation (0x2). A later setCreatorDetailsEntity sets only
            // 0x1, so the listener is attached once and then left in place.
            this.walletCreatorCoinImage.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar_blank drawable is loaded through AppCompatResources on every pass that
            // touches the entity. It is passed to bindSrcUrl with the URL, which is null when the
            // entity is null.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.walletCreatorCoinImage, creatorDetailsEntityCreatorAvatarUrl, 16, androidx.appcompat.content.res.AppCompatResources.getDrawable(walletCreatorCoinImage.getContext(), com.selteza.bitclout.R.drawable.avatar_blank), null, true);
            // No formatting happens in this class; the rounding and dollar text of the four text
            // views come entirely from the BindingAdaptersKt functions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletCreatorCoinName, creatorDetailsEntityCreatorName);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarWithStringRes(this.walletCreatorCoinUsdValueEach, creatorDetailsEntityCreatorCoinValueEach, com.selteza.bitclout.R.string.dollar_value_per_coin);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindRoundedFloat(this.walletCreatorCoinUserHoldingCount, creatorDetailsEntityCreatorCoinHoldingCount, 4, (java.lang.String) null);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindDollarString(this.walletCreatorCoinUserHoldingUsdValue, creatorDetailsEntityCreatorCoinHoldingValue, (java.lang.String) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // creatorDetailsEntity
        com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity creatorDetailsEntity = mCreatorDetailsEntity;
        // creatorDetailsEntity != null
        boolean creatorDetailsEntityJavaLangObjectNull = false;
        // creatorDetailsEntity.onClickAvatar != null
        boolean creatorDetailsEntityOnClickAvatarJavaLangObjectNull = false;



        // mCreatorDetailsEntity is read at tap time, not at bind time, so a tap after a new entity
        // is set calls the new entity's lambda. A null entity makes the tap do nothing.
        creatorDetailsEntityJavaLangObjectNull = (creatorDetailsEntity) != (null);
        if (creatorDetailsEntityJavaLangObjectNull) {

            // onClickAvatar is a Kotlin () -> Unit that may be null, and a null lambda also turns
            // the tap into a no-op.
            kotlin.jvm.functions.Function0<kotlin.Unit> creatorDetailsEntityOnClickAvatar = creatorDetailsEntity.getOnClickAvatar();
            creatorDetailsEntityOnClickAvatarJavaLangObjectNull = (creatorDetailsEntityOnClickAvatar) != (null);
            if (creatorDetailsEntityOnClickAvatarJavaLangObjectNull) {




                creatorDetailsEntityOnClickAvatar.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creatorDetailsEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
