/*
 * Replaces only the add animation of DefaultItemAnimator; removes, moves and changes keep the
 * default behaviour. Each added holder stays in mRunningAdds until its end action runs or
 * endAnimation cancels it.
 */
package com.tortalia.chatmodule.ui.anim;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Danmu overlay animator: a new line slides in from the left while fading in.
 */
public class DanmuItemAnimator extends DefaultItemAnimator {

    private final ArrayList<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Starts half the root view's width to the left; e.g. a 1080px-wide root gives -540px.
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth() / 2f);
        holder.itemView.setAlpha(0f);
        mRunningAdds.add(holder);
        holder.itemView.animate().translationX(0f).alpha(1f).setDuration(getAddDuration()).withEndAction(() -> {
            mRunningAdds.remove(holder);
            holder.itemView.setTranslationX(0f);
            holder.itemView.setAlpha(1f);
            dispatchAddFinished(holder);
        }).start();
        // Returns false because the animation has already started here, so there is nothing for
        // runPendingAnimations to run.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        item.itemView.setTranslationX(0f);
        item.itemView.setAlpha(1f);
        // Only a holder still tracked gets dispatchAddFinished, so an add already ended by its end
        // action is not reported twice.
        if (mRunningAdds.remove(item)) {
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }
}
