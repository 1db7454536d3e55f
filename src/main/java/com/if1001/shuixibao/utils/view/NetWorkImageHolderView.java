/*
 * Banner page holder that loads an image URL string with Glide into the R.id.ivPost ImageView.
 * Glide is tied to the Context given at construction.
 */
package com.if1001.shuixibao.utils.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.if1001.shuixibao.R;

public class NetWorkImageHolderView extends Holder<String> {
    private ImageView ivPost;
    private Context mContext;

    public NetWorkImageHolderView(Context context,View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        ivPost = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        // Skips the load when the context is an Activity that is finishing, so no Glide request is
        // started for a page that is closing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        Glide.with(mContext)
                .load(data)
                .into(ivPost);
    }
}
