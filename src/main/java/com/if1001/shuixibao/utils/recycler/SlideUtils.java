/*
 * Pauses Glide image loading while the user drags a RecyclerView and resumes it once scrolling
 * stops. The listener holds on to the Context it was given and uses it for every Glide call.
 */
package com.if1001.shuixibao.utils.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class SlideUtils {
    /**
     * 拖动列表时暂停图片加载，停止滑动后恢复
     */
    public void slideLoad(Context context,RecyclerView mRecyclerView){
            // The listener is added on each call, so calling this twice on one list adds two
            // listeners.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Only IDLE and DRAGGING are handled. SETTLING, the fling after a drag,
                    // matches neither, so requests paused while dragging stay paused until the
                    // list comes to rest.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // A null context skips the call. Any exception from Glide is printed
                            // and swallowed, so a failed resume never crashes the scroll callback.
                            try {
                                if(context != null){
                                    Glide.with(context).resumeRequests();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            try {
                                if(context != null){
                                    Glide.with(context).pauseRequests();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            });
    }
}
