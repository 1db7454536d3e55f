/*
 * Base activity with a fixed onCreate order: first initIntent receives the launching intent, then,
 * only for a nonzero layout, the layout is set, the content root is captured and initView runs.
 * initData runs in every case. The default hooks are empty, and the startActivity helpers launch
 * an explicit Intent to a class.
 */
package com.galraro.plus.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galraro.plus.base.IBaseView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * 描述 : Activity的顶级基类
 */
abstract class BaseActivity : RxAppCompatActivity(), IBaseView {

    private var root: ViewGroup? = null

    override fun initIntent(intent: Intent?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent(intent)
        val layoutResId = getLayoutId()
        // A zero layout id skips inflation and initView, but initData still runs.
        if (layoutResId != 0) {
            setContentView(layoutResId)
            root = findViewById(android.R.id.content)
            initView()
        }
        initData()
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun initView() {

    }

    override fun initData() {

    }

    fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivity(intent)
    }
}
