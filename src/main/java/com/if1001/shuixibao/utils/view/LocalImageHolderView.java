/*
 * Banner page holder that shows an integer drawable resource ID in the R.id.ivPost ImageView.
 * initView must run before updateUI, which sets that resource as the image.
 */
package com.if1001.shuixibao.utils.view;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.if1001.shuixibao.R;

public class LocalImageHolderView extends Holder<Integer>{

    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Integer data) {
        imageView.setImageResource(data);
    }
}
