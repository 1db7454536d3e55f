/*
 * Card that shows a list of album images as a grid it lays out by hand. setData works out the grid
 * shape from the item count and adds or removes ImageView children to match. It then stores the
 * list and places each child with explicit layout calls, loading each URL with Glide. The grid
 * width comes only from setTotalWidth, so that must be called before setData. The rows and columns
 * fields are written by generateChildrenLayout and read by layoutChildrenView and findPosition.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;

import java.util.List;

public class MultiImage extends CardView {

    private Bitmap mSrc;

    private int mRadius = 4;
    /**
     * Grid shape for the current list, rewritten by generateChildrenLayout on each non-empty
     * setData.
     */
    private int columns;
    private int rows;

    private int gap = 5;
    /**
     * Side length in pixels of the whole grid; stays 0 until setTotalWidth is called.
     */
    private int totalWidth;
    /**
     * Last list passed to setData; it is null until the first call, which is how setData tells
     * whether the children must be created from scratch.
     */
    private List<AlbumBean> listData;


    public void setRadius(int radius) {
        this.mRadius = radius;
        super.setRadius(radius);
    }

    public void setData(List<AlbumBean> list) {
        // Null or empty input returns early and leaves the current children and list unchanged.
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        generateChildrenLayout(list.size());
        if(listData == null) {
            /*添加ImageView*/
            for (int i = 0; i < list.size(); i++) {
                addView(generateImageView(), generateDefaultLayoutParams());
            }
        }else{
            // Later calls only add or remove the difference in child count, so the existing
            // ImageViews are reused.
            int lastSize = listData.size();
            int newSize = list.size();
            if(lastSize > newSize){
                removeViews(newSize - 1,lastSize - newSize);
            }else  if(lastSize < newSize){
                for (int i = 0; i < newSize - lastSize; i++) {
                    addView(generateImageView(), generateDefaultLayoutParams());
                }
            }
        }
        listData = list;
        // Runs after listData is replaced because layoutChildrenView reads its size and URLs.
        layoutChildrenView();

    }

    private void layoutChildrenView(){
        int size = listData.size();
        // Cell side for the grid's columns. For example, totalWidth 300, gap 5 and two columns give
        // (300 - 5) / 2 = 147.
        int itemWidth =  (totalWidth  - (columns - 1) * gap )/columns;


        // A single item fills a square of totalWidth on each side, and the card's own layout
        // params are resized to match.
        if(size == 1){
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = totalWidth;
            lp.height = totalWidth;
            setLayoutParams(lp);
            ImageView view = (ImageView) getChildAt(0);
            Glide.with(this).load(listData.get(0).getUrl()).into(view);
            view.layout(0, 0, totalWidth, totalWidth);
        }else if(size == 2){
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = totalWidth;
            setLayoutParams(lp);
            ImageView view0 = (ImageView) getChildAt(0);
            Glide.with(this).load(listData.get(0).getUrl()).into(view0);
            view0.layout(0, 0, totalWidth/2, totalWidth);

            ImageView view1 = (ImageView) getChildAt(1);
            Glide.with(this).load(listData.get(1).getUrl()).into(view1);
            view1.layout(totalWidth/2, 0, totalWidth, totalWidth);
        }else{
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = (rows * itemWidth) + (rows - 1) * gap;
            setLayoutParams(lp);
            for (int i = 0; i < size; i++) {
                ImageView view = (ImageView) getChildAt(i);
                Glide.with(this).load(listData.get(i).getUrl()).into(view);
                int[] positions = findPosition(i);
                int row = positions[0];
                int column = positions[1];
                // Each cell steps by itemWidth plus gap; with itemWidth 147 and gap 5, column 1
                // starts at 152.
                int left = column * (itemWidth + gap);
                int top = row * (itemWidth + gap);
                int right = left + itemWidth;
                int bottom = top + itemWidth;

                view.layout(left, top, right, bottom);
            }
        }
    }

    /**
     * Scans the rows-by-columns grid for the cell whose row-major index equals child and returns
     * {row, column}; for example, child 4 with 3 columns gives {1, 1}. An index outside the grid
     * leaves {0, 0}.
     */
    private int[] findPosition(int child) {        //找到当前childView放在第几行第几列
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == child) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Fewer than three items use one row with one column per item. Three or four use two rows of
     * two columns, five or six two rows of three, and more use rows of three columns.
     */
    private void generateChildrenLayout(int size){
        if (size < 3) {
            rows = 1;
            columns = size;
        } else if (size <= 6) {
            rows = 2;
            columns = 3;
            if (size == 4 || size == 3) {
                columns = 2;
            }
        } else {
            // Rounds up to whole rows; for example, 7 items give (7 + 2) / 3 = 3 rows.
            rows = (size + 2) / 3;
            columns = 3;
        }
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }


    public MultiImage(Context context) {
        super(context);
    }

    public MultiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Empty, so the normal layout pass moves no children; they are positioned only by the
     * View.layout calls in layoutChildrenView.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    private ImageView generateImageView(){
        ImageView view = new ImageView(getContext());
        // CENTER_CROP fills each square or half cell and crops the overflow instead of distorting
        // the image.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }



    /**
     * Draws the ic_video_small bitmap scaled into rectF on a separate saved layer with SRC_OVER
     * blending, then restores the canvas to its state before the layer.
     */
    private void drawWatermark(Canvas canvas){
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_video_small);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF rectF = new RectF();
        int count = canvas.saveLayer(rectF,paint,Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(mode);
        canvas.drawBitmap(bitmap, null, rectF, paint);
        //将混合模式清空
        paint.setXfermode(null);
        //恢复画布
        canvas.restoreToCount(count);
    }

}
