/*
 * Hosts a single fragment chosen at runtime by class name. The static start methods put the
 * fragment's class name and the caller's bundle into the intent. initView reads the name back,
 * creates the fragment reflectively, passes it the extras as arguments and puts it into
 * container_fl. Activity results are forwarded to that fragment.
 */
package com.if1001.shuixibao.feature.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

public class ContainerActivity extends BaseMvpActivity {

    private Class<?> fragmentClass;
    private String className;
    private boolean mTitleIsShow = false;

    private BaseMvpFragment mFrg;

    public static final String EXTRA_FRAGMENT_CLASS_NAME = "class_name";


    @Override
    protected BasePresenter initPresenter() {
        // A presenter with no model, because this activity loads no data of its own.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_container;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar titleBar) {
        super.setNavigationBarLisener(titleBar);
        // The navigation bar is shown only while mTitleIsShow is true, and it starts false.
        titleBar.setVisibility(mTitleIsShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        Bundle bundleExtra = getIntent().getExtras();
        className = bundleExtra.getString(EXTRA_FRAGMENT_CLASS_NAME);
        try {
            if (className != null) {
                fragmentClass = Class.forName(className);
                // newInstance needs a public no-argument constructor on the named fragment class.
                mFrg = (BaseMvpFragment) fragmentClass.newInstance();
                // The fragment receives the whole extras bundle, including the class-name entry,
                // as its arguments.
                mFrg.setArguments(bundleExtra);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_fl, mFrg);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();

    }

    /**
     * 跳转页面
     * @param context
     * @param fragmentClass
     * @param bundle
     */

    public static void startActivity(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle){
        Intent intent = new Intent(context,ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME,fragmentClass.getName());
        if(bundle != null){
            // The caller's bundle is merged after the class name, so the hosted fragment sees both
            // in its arguments.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode){
        Intent intent = new Intent(activity,ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME,fragmentClass.getName());
        if(bundle != null){
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the hosted fragment handle results for requests made through
        // startActivityForResult on this host.
        mFrg.onActivityResult(requestCode,resultCode,data);
    }
}
