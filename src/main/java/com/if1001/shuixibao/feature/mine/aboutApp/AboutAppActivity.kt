/*
 * Shows the About screen: a title bar with back, a switch tied to Bugly's Beta.autoDownloadOnWifi,
 * the version, the cache size, a clear-cache row and an upgrade check. onCreate must set the
 * layout before initView and initEvent look up their views. The cache size is the recursive sum of
 * file lengths in the internal cache folder, plus the external one when storage is mounted,
 * formatted as MB, GB or TB. Clearing deletes those trees and the internal databases, then
 * measures and shows the size again.
 */
package com.if1001.shuixibao.feature.mine.aboutApp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ToastUtils
import com.if1001.sdk.utils.AndroidBarUtils
import com.if1001.sdk.widget.NavigationBar
import com.if1001.shuixibao.R
import com.tencent.bugly.beta.Beta

import java.io.File
import java.math.BigDecimal

@SuppressLint("Registered")
class AboutAppActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.if_activity_about_app)
        initView()
        initEvent()
    }



    private fun initEvent() {
        findViewById<FrameLayout>(R.id.fl_clear_cache).setOnClickListener { clearCache(it) }
        findViewById<AppCompatTextView>(R.id.tv_update).setOnClickListener { update(it) }

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        AndroidBarUtils.setBarDarkMode(this,true)

        findViewById<NavigationBar>(R.id.navigationBar).setMainTitle("关于裕道树")
        findViewById<NavigationBar>(R.id.navigationBar).setLeftOnclickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The switch starts from Bugly's current flag. Every change of the switch, a tap or a
        // drag, sets the flag from isChecked.
        findViewById<Switch>(R.id.sw_wifi_load).isChecked = Beta.autoDownloadOnWifi
        findViewById<Switch>(R.id.sw_wifi_load).setOnCheckedChangeListener { v, _ -> WifiAutoDownloadSwitchListener.onClick(v) }

        findViewById<AppCompatTextView>(R.id.tv_app_version).text = "当前版本"+"1.0.65"
        findViewById<AppCompatTextView>(R.id.tv_cache_size).text = getTotalCacheSize(this)
    }

    private fun update(view : View) {
        // Asks Bugly to check for a new version as a user-started, non-silent check.
        Beta.checkUpgrade(true,false)
    }

    private fun clearCache(view: View) {
        clearAllCache(this)
        ToastUtils.showShort("清除缓存成功！")
        // Measures again after clearing, so the label shows whatever could not be deleted.
        findViewById<AppCompatTextView>(R.id.tv_cache_size).text = getTotalCacheSize(this)

    }


    /**
     * The external cache is counted only while external storage is mounted.
     */
    private fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir!!)
        }
        return getFormatSize(cacheSize)
    }

    /**
     * Recurses into subdirectories and adds each regular file's length, so a directory adds only
     * what it contains.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        val fileList = file.listFiles()
        for (i in fileList.indices) {
            // 如果下面还有文件
            if (fileList[i].isDirectory) {
                size += getFolderSize(fileList[i])
            } else {
                size += fileList[i].length()
            }
        }

        return size
    }


    /**
     * Divides by 1024 per step and uses the first unit whose value is below 1024, rounded half up
     * to two decimals. Example: 5,242,880 bytes is 5120 KB, which is 5.0 MB; gigaByte is about
     * 0.0049, below 1, so the result is "5.00MB". Sizes under 1 MB still come out in MB: 512 bytes
     * gives "0.00MB".
     */
    private fun getFormatSize(size: Long): String {
        val kiloByte = size / 1024.0
        val megoByte = kiloByte / 1024
        val gigaByte = megoByte / 1024
        if (gigaByte < 1) {
            val result1 = BigDecimal(megoByte.toString())
            return (result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB").toString()
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result2 = BigDecimal(gigaByte.toString())
            return (result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB").toString()
        }

        val result3 = BigDecimal.valueOf(teraBytes)
        return (result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB").toString()
    }


    /**
     * The external cache and the internal databases are cleared only when external storage is
     * mounted.
     */
    private fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
            CleanUtils.cleanInternalDbs()
        }
    }

    /**
     * Deletes depth-first, each child before its parent, because File.delete cannot remove a
     * non-empty directory. It stops at the first child that fails and returns false, leaving the
     * rest in place. A plain file is deleted directly, and null returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else
            return dir != null && dir.delete()
    }
}
