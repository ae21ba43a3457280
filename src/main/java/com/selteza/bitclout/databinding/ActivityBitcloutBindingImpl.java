/*
 * Concrete binding for activity_bitclout: the constructor resolves all seven slots in one
 * mapBindings pass, registers the nested nav_drawer binding as a contained binding and marks
 * everything dirty. It has no expressions of its own, so each rebind only clears its flags and
 * runs the pending bindings of the nested layout. The state shared between methods is the
 * mDirtyFlags bit set, guarded by synchronized(this). hasPendingBindings, invalidateAll and
 * setLifecycleOwner each also reach into navDrawerLayout.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

public class ActivityBitcloutBindingImpl extends ActivityBitcloutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the included nav_drawer layout sits inside the view in slot 1, and
        // its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"nav_drawer"},
            new int[] {2},
            new int[] {R.layout.nav_drawer});
        // Views looked up by id fill slots 3 to 6, and the constructor's casts must use these same
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.menu_bottom_main, 5);
        sViewsWithIds.put(R.id.embed_webview, 6);
    }

    public ActivityBitcloutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBitcloutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for navDrawerLayout, which matches the only
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.selteza.bitclout.ui.ProgressConstraintLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (com.selteza.bitclout.utilities.IdentityWebview) bindings[6]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (com.selteza.bitclout.databinding.NavDrawerBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that mapBindings relied on to find these two views.
        this.activityProgressLayout.setTag(null);
        this.drawerNavView.setTag(null);
        // Lets the nested binding report its changes back through onFieldChange as local field 0.
        setContainedBinding(this.navDrawerLayout);
        setRootTag(root);
        // Marks this binding and the nested one dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4, a bit apart from the navDrawerLayout flag,
                // so hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        navDrawerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout also counts, so this returns true even when this
        // binding's own flags are zero.
        if (navDrawerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id routed to setViewModel; any other id returns false, telling the caller this
        // layout has no such variable.
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.BitCloutActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.BitCloutActivityViewModel ViewModel) {
        // Only stores the reference: it sets no flag and requests no rebind, because
        // executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested layout observes with the same lifecycle owner as this one.
        navDrawerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is navDrawerLayout, registered by setContainedBinding; any other
                // id is untracked and returns false.
                return onChangeNavDrawerLayout((com.selteza.bitclout.databinding.NavDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavDrawerLayout(com.selteza.bitclout.databinding.NavDrawerBinding NavDrawerLayout, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true, which makes ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bind, so a change that arrives during it sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navDrawerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navDrawerLayout
    flag mapping end*/
}
