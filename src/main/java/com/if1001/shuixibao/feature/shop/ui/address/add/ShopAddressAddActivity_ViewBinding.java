/*
 * Wires the activity's four views by id into its fields and routes clicks on the region label to
 * chooseAddress through a debouncing click listener. unbind clears those fields and detaches the
 * listener.
 */
package com.if1001.shuixibao.feature.shop.ui.address.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopAddressAddActivity_ViewBinding implements Unbinder {
    private ShopAddressAddActivity target;

    private View tvAddressView;

    @UiThread
    public ShopAddressAddActivity_ViewBinding(ShopAddressAddActivity target) {
        // Binds against the window's decor view, so all four ids must be present in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAddressAddActivity_ViewBinding(final ShopAddressAddActivity target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // Required lookups fail when the id is missing, and the description names both the field
        // and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'chooseAddress'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        // Kept so unbind can remove the click listener later.
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseAddress(v);
            }
        });
        target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAddressAddActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.tv_address = null;
        target.et_detail_address = null;

        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
    }
}
