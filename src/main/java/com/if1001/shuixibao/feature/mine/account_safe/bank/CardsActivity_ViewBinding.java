/*
 * Connects CardsActivity to its layout. The constructor looks up the required list and add-card
 * views, stores the list in rv_list and wires the add-card click to addCard. unbind later removes
 * these links and may be called only once.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class CardsActivity_ViewBinding implements Unbinder{
    private CardsActivity target;

    private View view7f0905c1;

    @UiThread
    public CardsActivity_ViewBinding(CardsActivity target){
        // With no explicit root, views are looked up from the activity window's decor view.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public CardsActivity_ViewBinding(CardsActivity target, View source) {
        this.target = target;
        target.rv_list = Utils.findRequiredViewAsType(source,R.id.rv_list,"field 'rv_list'", RecyclerView.class);

        // The view is kept in view7f0905c1 so that unbind can remove its click listener.
        View view = Utils.findRequiredView(source,R.id.tv_add_bank_card,"method 'addCard'");
        view7f0905c1 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardsActivity cardsActivity = target;
        // A second unbind throws, because the first one already cleared target.
        if(cardsActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        cardsActivity.rv_list = null;

        view7f0905c1.setOnClickListener(null);
        view7f0905c1 = null;
    }
}
