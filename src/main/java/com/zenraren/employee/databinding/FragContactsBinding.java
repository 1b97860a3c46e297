/*
 * Declares the view handles and the view-model slot for the contacts layout, frag_contacts,
 * together with the static entry points that build a binding for it. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads call inflateInternal or bind with R.layout.frag_contacts.
 * FragContactsBindingImpl supplies the views through the protected constructor and implements
 * setViewmodel, while getViewmodel only reads the shared mViewmodel field.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.ContactsViewModel;

public abstract class FragContactsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowOrgnization2Icon;
    @NonNull
    public final ImageView arrowOrgnizationIcon;
    /**
     * Holds a binding object of its own rather than a view, because the layout pulls in another
     * layout at this point.
     */
    @NonNull
    public final ViewSearchLayoutBinding clearInclude;
    @NonNull
    public final RelativeLayout groupLayout1;
    @NonNull
    public final RelativeLayout groupLayout2;
    @NonNull
    public final ImageView iconGroup;
    @NonNull
    public final android.view.View lineVertical;
    @NonNull
    public final LinearLayout llDepartList;
    @NonNull
    public final android.view.View orgnization2Dot;
    @NonNull
    public final android.view.View orgnization2Line;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlFramework;
    @NonNull
    public final Space space;
    @NonNull
    public final android.view.View space1;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvCompanyLab;
    @NonNull
    public final TextView tvUsual;
    @NonNull
    public final ConstraintLayout usualContacts;
    @NonNull
    public final android.view.View viewLine;
    @Bindable
    protected ContactsViewModel mViewmodel;

    /**
     * FragContactsBindingImpl passes 1 as _localFieldCount, for the single observed include. The
     * views arrive already located and cast, in this parameter order, so any reordering here must
     * be mirrored in that subclass's super call.
     */
    protected FragContactsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                  ImageView arrowOrgnization2Icon, ImageView arrowOrgnizationIcon,
                                  ViewSearchLayoutBinding clearInclude, RelativeLayout groupLayout1,
                                  RelativeLayout groupLayout2, ImageView iconGroup, android.view.View lineVertical,
                                  LinearLayout llDepartList, android.view.View orgnization2Dot,
                                  android.view.View orgnization2Line, RecyclerView recyclerView,
                                  RelativeLayout rlFramework, Space space, android.view.View space1,
                                  TextView tvCompany, TextView tvCompanyLab, TextView tvUsual,
                                  ConstraintLayout usualContacts, android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowOrgnization2Icon = arrowOrgnization2Icon;
        this.arrowOrgnizationIcon = arrowOrgnizationIcon;
        this.clearInclude = clearInclude;
        // Links the include to this binding so that rebind requests from the include go through
        // this binding instead of running on their own.
        setContainedBinding(this.clearInclude);
        this.groupLayout1 = groupLayout1;
        this.groupLayout2 = groupLayout2;
        this.iconGroup = iconGroup;
        this.lineVertical = lineVertical;
        this.llDepartList = llDepartList;
        this.orgnization2Dot = orgnization2Dot;
        this.orgnization2Line = orgnization2Line;
        this.recyclerView = recyclerView;
        this.rlFramework = rlFramework;
        this.space = space;
        this.space1 = space1;
        this.tvCompany = tvCompany;
        this.tvCompanyLab = tvCompanyLab;
        this.tvUsual = tvUsual;
        this.usualContacts = usualContacts;
        this.viewLine = viewLine;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * and the caller must add the returned root view itself.
     */
    public static FragContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast assumes that the
        // layout's binding is a FragContactsBinding.
        return (FragContactsBinding) inflateInternal(inflater, R.layout.frag_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static FragContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout detached, so the root view has no parent
        // until the caller adds it.
        return (FragContactsBinding) inflateInternal(inflater, R.layout.frag_contacts, null, false, component);
    }

    public static FragContactsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragContactsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for view under R.layout.frag_contacts; the cast relies on the view
        // having been inflated from that layout.
        return (FragContactsBinding) bind(component, view, R.layout.frag_contacts);
    }

    /**
     * Returns null until a view model is set, and again after null is set.
     */
    @Nullable
    public ContactsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * FragContactsBindingImpl stores the value in mViewmodel; setVariable with id 4 also forwards
     * here.
     */
    public abstract void setViewmodel(@Nullable ContactsViewModel viewmodel);
}
