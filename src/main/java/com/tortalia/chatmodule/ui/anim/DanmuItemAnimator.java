package com.tortalia.chatmodule.ui.anim;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Danmu overlay animator: a new line slides in from the left while fading in.
 */
public class DanmuItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth() / 2f);
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().translationX(0f).alpha(1f).setDuration(getAddDuration()).withEndAction(() -> {
            holder.itemView.setTranslationX(0f);
            holder.itemView.setAlpha(1f);
            dispatchAddFinished(holder);
        }).start();
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        item.itemView.setTranslationX(0f);
        item.itemView.setAlpha(1f);
        super.endAnimation(item);
    }
}
