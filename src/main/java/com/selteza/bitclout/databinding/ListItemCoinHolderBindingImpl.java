/*
 * Binds one coin holder record onto a list row. setCoinHodler stores the record, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later copies and
 * clears the flags, reads the avatar URL, display name, coins held, market value and purchase
 * flag, and pushes them into the row's views. The mDirtyFlags field is the only state shared
 * between the setters and executeBindings, and every access to it is synchronized on this binding.
 * Views are located once in the constructor through mapBindings, before the first binding pass.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selteza.bitclout.R;

public class ListItemCoinHolderBindingImpl extends ListItemCoinHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of the spacing and market value info views, which have no binding
     * expression, to slots 6–9 of the bindings array, so the array passed to mapBindings is sized
     * 10 to hold indices 0–9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_hodlers_subhead_one_spacing, 6);
        sViewsWithIds.put(R.id.profile_hodlers_subhead_two_spacing, 7);
        sViewsWithIds.put(R.id.profile_hodlers_subhead_three_spacing, 8);
        sViewsWithIds.put(R.id.market_value_info_spacing, 9);
    }

    public ListItemCoinHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the 10 views by slot; the private
        // constructor then casts each slot to the field order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemCoinHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Only the bound views have their tags cleared once mapped; setRootTag then stores this
        // binding on the root so a later bind on that view can find it.
        this.hodlerItemCell.setTag(null);
        this.holderAvatar.setTag(null);
        this.holderCoinsHeld.setTag(null);
        this.holderMarketValue.setTag(null);
        this.holderName.setTag(null);
        this.purchasedLabel.setTag(null);
        setRootTag(root);
        // Marking everything dirty means the first pass fills every view even if setCoinHodler is
        // never called, leaving null and zero defaults in them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it is enough, because any bit inside mask 0x3
                // already makes executeBindings rebind every view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the coin holder variable; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setCoinHodler((com.selteza.bitclout.data.models.CoinHodler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoinHodler(@Nullable com.selteza.bitclout.data.models.CoinHodler CoinHodler) {
        this.mCoinHodler = CoinHodler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id 3, and the views are updated later by the
        // scheduled rebind, not during this call.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits made inside a CoinHodler after it is set show
        // only after setCoinHodler or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coinHodlerAvatarUrl = null;
        boolean coinHodlerHasPurchased = false;
        float coinHodlerCoinsHeld = 0f;
        com.selteza.bitclout.data.models.CoinHodler coinHodler = mCoinHodler;
        java.lang.String coinHodlerDisplayName = null;
        java.lang.String purchasedLabelText = null;
        float coinHodlerMarketValue = 0f;
        android.graphics.drawable.Drawable purchasedLabelDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder every value keeps its default: null URL and name, 0 coins, 0
                // market value, and hasPurchased false, so the label gets the received text and
                // icon.
                if (coinHodler != null) {
                    // read coinHodler.avatarUrl
                    coinHodlerAvatarUrl = coinHodler.getAvatarUrl();
                    // read coinHodler.hasPurchased
                    coinHodlerHasPurchased = coinHodler.getHasPurchased();
                    // read coinHodler.coinsHeld
                    coinHodlerCoinsHeld = coinHodler.getCoinsHeld();
                    // read coinHodler.displayName
                    coinHodlerDisplayName = coinHodler.getDisplayName();
                    // read coinHodler.marketValue
                    coinHodlerMarketValue = coinHodler.getMarketValue();
                }


                // The extra bits record which side of the purchased/received choice applies; they
                // are set only on the local copy of the flags.
                if((dirtyFlags & 0x3L) != 0) {
                        if(coinHodlerHasPurchased) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                        }
                }
            // read coinHodler.hasPurchased ? @string/purchased : @string/received
            purchasedLabelText = ((coinHodlerHasPurchased) ? (purchasedLabel.getResources().getString(R.string.purchased)) : (purchasedLabel.getResources().getString(R.string.received)));
            // read coinHodler.hasPurchased ? @drawable/purchased_icon : @drawable/received_icon
            purchasedLabelDrawable = AppCompatResources.getDrawable(purchasedLabel.getContext(), (coinHodlerHasPurchased) ? R.drawable.purchased_icon : R.drawable.received_icon);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written in one block guarded by the same 0x3 mask. The avatar
            // passes 10 and the blank avatar drawable to bindSrcUrl, coins held go to
            // bindRoundedFloat with 4 and a null suffix, and market value goes to bindDollarString
            // with a "≈ " prefix.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.holderAvatar, coinHodlerAvatarUrl, 10, AppCompatResources.getDrawable(holderAvatar.getContext(), R.drawable.avatar_blank), (android.graphics.drawable.Drawable) null, true);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindRoundedFloat(this.holderCoinsHeld, coinHodlerCoinsHeld, 4, (java.lang.String) null);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindDollarString(this.holderMarketValue, coinHodlerMarketValue, "\u2248 ");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderName, coinHodlerDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.purchasedLabel, purchasedLabelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasedLabel, purchasedLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
