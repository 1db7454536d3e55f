/*
 * Lets the user choose a chat background from the gallery or the camera and stores its path
 * locally. start passes cid, id, sessionId and the chat type. initData copies them into the
 * ViewModel and fields and wires both buttons. onActivityResult takes the returned path, and
 * saveToDb saves it through DaoHelper under an id built from the type and the stored uid.
 */
package com.tortalia.chatmodule.ui.activity.editChatBackground;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.sdk.utils.PreferenceUtil;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityEditChatBackgroundBinding;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.tortalia.chatmodule.ui.entity.BackgroundBean;
import com.zhihu.matisse.Matisse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EditChatBackgroundActivity extends BaseVMActivity<IfActivityEditChatBackgroundBinding, ViewModel> {
    private DaoHelper helper;
    /**
     * Request codes that tell onActivityResult which source the result came from.
     */
    private static final int CAMERA = 100;
    private static final int IMAGE = 101;
    private int type;
    private String sessionId;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_edit_chat_background;
    }

    public static void start(Context context, int cid, int id,String sessionId, @ChatBackgroundType int type) {
        Intent intent = new Intent(context, EditChatBackgroundActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("sessionId",sessionId);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this,true);
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.id.set(getIntent().getIntExtra("id", 0));
        // Defaults to 0 when the extra is missing, which matches no ChatBackgroundType and makes
        // getSaveId throw when an image is saved.
        type = getIntent().getIntExtra("type", 0x0);
        sessionId=getIntent().getStringExtra("sessionId");
        helper = new DaoHelper();
        binding.tvChoose.setOnClickListener(v -> {
            PickImageUtil.pickImage(EditChatBackgroundActivity.this, 1, IMAGE);
        });

        binding.tvCamera.setOnClickListener(v -> {
            Intent intent = new Intent(EditChatBackgroundActivity.this, CameraActivity.class);
            intent.putExtra("type", "3");
            startActivityForResult(intent, CAMERA);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture saves nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case IMAGE:
                if (data != null) {
                    // Only the first selected path is used.
                    List<String> images = Matisse.obtainPathResult(data);
                    saveToDb(images.get(0));
                }
                break;
            case CAMERA:
                if (data != null) {
                    // The camera screen returns the captured image's location in the "url" extra.
                    saveToDb(data.getStringExtra("url"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm shared with DaoHelper, so the helper is not used after this point.
        helper.colseDB();
    }

    private void saveToDb(String url) {
        // An empty or null path only shows a toast and writes nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("背景图片为空！");
            return;
        }
        String id=getSaveId();
        BackgroundBean backgroundBean = new BackgroundBean();
        backgroundBean.setId(id);
        backgroundBean.setPath(url);
        helper.save(backgroundBean);
        ToastUtils.showShort("聊天背景设置成功！");
    }

    @NotNull
    private String getSaveId() {
        String controlName = "";
        String id = "";
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        switch (type) {
            case ChatBackgroundType.SUB_GROUP:
                controlName = "chat_background";
                // For example, cid 5, id 7 and uid 42 give "5_7_42_chat_background".
                id= viewModel.cid.get() + "_" +viewModel.id.get() + "_" + uid + "_"
                        + controlName;
                break;
            case ChatBackgroundType.TEAM:
            // Both types key the background by session, for example session "abc" and uid 42 give
            // "abc_42_chat_background".
            case ChatBackgroundType.CHAT_SINGLE:
                controlName = "chat_background";
                id =sessionId+ "_" + uid + "_"
                        + controlName;
                break;
            default:
                // Reached for any type outside ChatBackgroundType, including the default of 0.
                throw new RuntimeException("没有此种类型！");
        }
        return id;
    }
}
