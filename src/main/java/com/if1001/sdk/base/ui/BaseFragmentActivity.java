/*
 * Generic host activity that shows one fragment chosen by class name. The static starters put the
 * caller's bundle, a title and the fragment name into the intent. onCreate instantiates that
 * fragment, gives it all the intent extras as arguments and adds it to fl_container. A non-empty
 * title is shown in the navigation bar; an empty or missing title hides the bar. Activity results
 * are passed on to the hosted fragment.
 */
package com.if1001.sdk.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.if1001.sdk.R;
import com.if1001.sdk.widget.NavigationBar;

public class BaseFragmentActivity extends BaseUiActivity {

    /**
     * Extra key for the navigation title.
     */
    private static final String TITLE = "title";

    /**
     * BaseFragment（内部含有toolbar）
     */
    public static void toFragmentActivity(Context context, String title, String fragment) {
        toFragmentActivity(context, title, fragment, new Bundle());
    }

    public static void toFragmentActivity(Context context, String title, String fragment, Bundle bundle) {
        // The bundle is copied in first, so any "title" or "fragment" keys it holds are
        // overwritten by the explicit values.
        context.startActivity(new Intent(context, BaseFragmentActivity.class)
                .putExtras(bundle)
                .putExtra(TITLE, title)
                .putExtra("fragment", fragment));
    }

    /**
     * 启动带返回值的Fragment
     */
    public static void toFragmentActivityForResult(Activity activity, String title, String fragment, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BaseFragmentActivity.class)
                .putExtras(bundle)
                .putExtra(TITLE, title)
                .putExtra("fragment", fragment), requestCode);
    }

    private Fragment baseFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a fully qualified fragment class name that the activity's class loader
        // can load.
        baseFragment = getSupportFragmentManager()
                .getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
        // The arguments hold every intent extra, including the "title" and "fragment" entries.
        baseFragment.setArguments(getIntent().getExtras());
        FragmentUtils.add(getSupportFragmentManager(), baseFragment, R.id.fl_container);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // For example, a title of "" or no title extra at all hides the bar instead of showing an
        // empty title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
            navigationBar.setMainTitle(getIntent().getStringExtra(TITLE));
        } else {
            navigationBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_fragment_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from requests started by this activity are passed on to the fragment explicitly.
        if (baseFragment != null) {
            baseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
