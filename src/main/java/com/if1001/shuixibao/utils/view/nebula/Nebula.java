/*
 * Lays out star views along two spiral arms that wind in opposite directions across a view of the
 * given width and height, and rotates stars through those arms. The full star list is split in
 * halves, and each half feeds one arm, which shows up to showNumber stars at a time. positionAll
 * and updateAllLocation walk each arm outward from its start angle, put a star on every eighth
 * step and size its icon by its distance from the arm's center. update first runs
 * preLocationDistance, which drops visible stars that have come within DISTANCE_SMALL of the
 * center, refills from the same half and sends the new start angle to the NebulaView. The start
 * angles topAngle and bottomAngle are fields that these walks share and advance.
 */
package com.if1001.shuixibao.utils.view.nebula;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CommonUtils;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Nebula {

    /**
     * The full star list. initNebulas splits it in halves into nebulaOneAll and nebulaTwoAll. add
     * and clear change it without touching the derived lists until initNebulas runs again.
     */
    public ArrayList<Star> nebula = new ArrayList<>();
    private float maxDelta;
    private float minDelta;
    private final int heightPercent = 5;
    /**
     * Base of the angle-step divisor. Each spiral step turns by PI / (offset + round(step /
     * (radius / 2))), so early steps turn by PI/70 and later steps turn by less.
     */
    private final int offset = 70;
    private final int mFirst = 1;
    /**
     * A star sits on every eighth step of a walk (steps 1, 9, 17 and so on), because step % 8 == 1
     * on those steps.
     */
    private final int offsetStar = 8;
    /**
     * Upper bound on how many stars of each half are on screen at once in nebulaOne and nebulaTwo.
     */
    private final int showNumber = 7;
    private final int topXOffsetPercent = 5;
    private final int topYOffsetPercent = 15;
    private final int bottomXOffsetPercent = 10;
    private final int bottomYOffsetPercent = 20;

    private static final String TAG = Nebula.class.getSimpleName();
    private final float NEXT_OFFSET = 0f;

    private float viewWidth;
    private float viewHeight;
    /**
     * A star whose spiral point lies closer than this to its arm's center gets icon size 0 in
     * calRadius and is dropped by preLocationDistance.
     */
    private int DISTANCE_SMALL = CommonUtils.dp2px(25F);
    private int DISTANCE_BIG = CommonUtils.dp2px(180F);
    private int RADIUS_MAX = CommonUtils.dp2px(100F);
    /**
     * Vertical gap, in pixels, that updateAllLocation forces between each of an arm's last three
     * visible stars and its predecessor. The very last star uses DISTANCE_OFFSET_TWO instead.
     */
    private int DISTANCE_OFFSET_ONE = CommonUtils.dp2px(23F);
    private int DISTANCE_OFFSET_TWO = CommonUtils.dp2px(21F);
    /**
     * Start angle of the upper arm, in radians. positionAll and updateAllLocation advance it in
     * place step by step, and preLocationDistance may reset it to a star's base angle. bottomAngle
     * plays the same role for the lower arm.
     */
    private float topAngle;
    private float bottomAngle;
    private float mAngleX;
    private float mAngleY;
    private float mRadius;
    /**
     * Visible windows of each half. nebulaOneAll and nebulaTwoAll hold the whole halves that these
     * windows cycle through.
     */
    public ArrayList<Star> nebulaOne = new ArrayList<>();
    public ArrayList<Star> nebulaTwo = new ArrayList<>();
    public ArrayList<Star> nebulaOneAll = new ArrayList<>();
    public ArrayList<Star> nebulaTwoAll = new ArrayList<>();

    private NebulaView baseView;
    /**
     * Index in nebulaOneAll of the next star to append when a visible star is dropped.
     * currentTwoIndex does the same for the lower half.
     */
    private int currentOneIndex = 0;
    private int currentTwoIndex = 0;

    /**
     * baseView receives the new start angles that preLocationDistance picks, through setAngleX and
     * setAngleY.
     */
    public Nebula(float viewWidth, float viewHeight, @NotNull NebulaView baseView) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.baseView = baseView;
    }

    @NotNull
    public ArrayList<Star> getNebula() {
        return nebula;
    }

    public final void setNebula(@NotNull ArrayList<Star> nebula) {
        this.nebula = nebula;
    }

    @NotNull
    public final ArrayList<Star> getNebulaOne() {
        return nebulaOne;
    }

    public final void setNebulaOne(@NotNull ArrayList<Star> nebulaOne) {
        this.nebulaOne = nebulaOne;
    }

    @NotNull
    public final ArrayList<Star> getNebulaTwo() {
        return nebulaTwo;
    }

    public final void setNebulaTwo(@NotNull ArrayList<Star> nebulaTwo) {
        this.nebulaTwo = nebulaTwo;
    }

    @NotNull
    public final ArrayList<Star> getNebulaOneAll() {
        return nebulaOneAll;
    }

    public final void setNebulaOneAll(@NotNull ArrayList<Star> nebulaOneAll) {
        this.nebulaOneAll = nebulaOneAll;
    }

    @NotNull
    public final ArrayList<Star> getNebulaTwoAll() {
        return nebulaTwoAll;
    }

    public final void setNebulaTwoAll(@NotNull ArrayList<Star> nebulaTwoAll) {
        this.nebulaTwoAll = nebulaTwoAll;
    }

    public final float getMaxDelta() {
        return this.maxDelta;
    }

    public final void setMaxDelta(float maxDelta) {
        this.maxDelta = maxDelta;
    }

    public final float getMinDelta() {
        return this.minDelta;
    }

    public final void setMinDelta(float minDelta) {
        this.minDelta = minDelta;
    }

    public final float getViewWidth() {
        return this.viewWidth;
    }

    public final void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final float getViewHeight() {
        return viewHeight;
    }

    public final void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final void setTopAngle(float topAngle) {
        this.topAngle = topAngle;
    }

    public final void setBottomAngle(float bottomAngle) {
        this.bottomAngle = bottomAngle;
    }

    public final void setAngleX(float angleX) {
        this.mAngleX = angleX;
    }

    public final void setAngleY(float angleY) {
        this.mAngleY = angleY;
    }

    public final void setRadius(float radius) {
        this.mRadius = radius;
    }

    /**
     * Rebuilds both halves and both visible windows from nebula and resets the refill indices.
     * With an empty nebula it returns at once and leaves the old lists as they are. Example: 11
     * stars give 5 to the upper half (11 >> 1) and 6 to the lower half, all of them are shown, and
     * the indices end at 5 and 6.
     */
    private final void initNebulas() {
        if (nebula.size() == 0) {
            return;
        } else {
            nebulaOne.clear();
            nebulaTwo.clear();
            nebulaOneAll.clear();
            nebulaTwoAll.clear();
            currentOneIndex = 0;
            currentTwoIndex = 0;
            int cnt = 0;
            int size = nebula.size();
            // first half goes to the upper spiral, the rest to the lower one
            for (int half = size >> 1; cnt < half; ++cnt) {
                Star star = nebula.get(cnt);
                nebulaOneAll.add(star);
            }

            for (int end = size; cnt < end; ++cnt) {
                Star star = nebula.get(cnt);
                nebulaTwoAll.add(star);
            }


            int nOne = 0;
            int nOneSize = nebulaOneAll.size();
            // The window is capped at showNumber. currentOneIndex ends equal to the number of
            // stars shown, which is the index of the next star to feed in.
            if (nOneSize > showNumber) {
                nOneSize = showNumber;
            }
            for (int limit = nOneSize; nOne < limit; ++nOne) {
                Star star = nebulaOneAll.get(nOne);
                nebulaOne.add(star);
                currentOneIndex++;
            }

            int nTwo = 0;
            int nTwoSize = nebulaTwoAll.size();
            if (nTwoSize > showNumber) {
                nTwoSize = showNumber;
            }
            for (int limit = nTwoSize; nTwo < limit; ++nTwo) {
                Star star = nebulaTwoAll.get(nTwo);
                nebulaTwo.add(star);
                currentTwoIndex++;
            }
        }
    }

    /**
     * Splits the stars into halves, then lays out both arms once from the current topAngle and
     * bottomAngle before handing each star to initStar.
     */
    public final void create() {
        initNebulas();
        positionAll();
        if (nebula != null) {
            int size = nebula.size();
            for (int i = 0; i < size; ++i) {
                Star star = nebula.get(i);
                this.initStar(star);
            }

        }
    }

    /**
     * Puts the star at a random point of a sphere of radius mRadius, projected onto the plane. The
     * polar angle lies in [0, PI) and the azimuth in [0, 2*PI), so x = r cos(az) sin(polar) and y
     * = r sin(az) sin(polar), both within [-mRadius, mRadius]. A null star only draws the random
     * numbers.
     */
    public final void position(@Nullable Star star) {
        double polar = Math.random() * (double) 1 * 3.141592653589793D;
        double azimuth = Math.random() * (double) 2 * 3.141592653589793D;
        if (star != null) {
            double radius = (double) this.mRadius;
            double cos = Math.cos(azimuth);
            double locationX = radius * cos * Math.sin(polar);
            float x = (float) locationX;
            star.setLocationX(x);
        }

        if (star != null) {
            double radius = (double) this.mRadius;

            double sin = Math.sin(azimuth);
            double locationY = radius * sin * Math.sin(polar);
            float y = (float) locationY;
            star.setLocationY(y);
        }

    }

    /**
     * Maps distance from the spiral center to icon size. Below DISTANCE_SMALL the size is 0. Up to
     * DISTANCE_BIG it grows linearly to RADIUS_MAX, and beyond that it stays there. Example: a
     * distance equal to 90dp gives 100 * 90 / 180 = 50dp, applied in pixels.
     */
    public final void calRadius(double distance, @NotNull Star star) {
        double radius = 0;
        if (distance >= DISTANCE_SMALL && distance <= DISTANCE_BIG) {
            radius = RADIUS_MAX * distance / DISTANCE_BIG;
        } else if (distance > DISTANCE_BIG) {
            radius = RADIUS_MAX;
        }


        // The size goes to the child ImageView with id iv, as both width and height, truncated to
        // whole pixels. A star without a view is not resized.
        View view = star.getView();
        if (view != null) {
            ImageView iv = view.findViewById(R.id.iv);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = (int) radius;
            layoutParams.height = (int) radius;
            iv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Euclidean distance between the two points.
     */
    public double calDistance(double x1, double y1, double x2, double y2) {
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }


    /**
     * Lays out the visible stars of both arms once from the current start angles. The upper arm is
     * centered at (0.7 * width, 2/15 * height) and the lower arm at (0.4 * width, 0.25 * height).
     * Both arms use a scale radius of max(width, height) / 9.
     */
    public final void positionAll() {
        float viewWidth = this.viewWidth;
        float mX1 = viewWidth / (float) 2 + viewWidth / (float) 5;
        float viewHeight = this.viewHeight;
        float mY1 = viewHeight / 5F - viewHeight / (float) 15;
        int length = 0;
        float radius = Math.max(viewWidth, viewHeight) / 9F;
        int one = 0;


        float x = mX1;
        float y = mY1;
        for (; ; ) {
            // The walk goes on while the point is left of the right edge or above the bottom edge.
            // It therefore stops only after passing beyond both edges, or once every visible star
            // is placed.
            if ((x < this.viewWidth) || (y < this.viewHeight)) {
                // Example for a 1080 x 1920 view: radius is 213.3, so steps 0 to 53 turn by PI/70,
                // and from step 54 on round(step / 106.7) is 1 and the turn is PI/71.
                topAngle += Math.PI / (offset + Math.round(length / (radius / 2F)));
                // spiral: the distance from the center grows with the angle
                x = mX1 + (float) (radius * topAngle * Math.cos(topAngle));
                y = mY1 + (float) (radius * topAngle * Math.sin(topAngle));

                length++;
            } else {
                break;
            }
            if (length == 1 || length % offsetStar == 1) {
                if (nebulaOne.size() != 0 && one < nebulaOne.size()) {
                    Star star = nebulaOne.get(one);
                    star.setLocationX(x);
                    star.setLocationY(y);
                    ++one;
                }
            }
            // With an empty visible list this ends the walk after the first step.
            if (one >= nebulaOne.size()) {
                break;
            }
        }

        int two = 0;
        length = 0;
        // The lower arm subtracts the spiral offset, so it winds the opposite way from its own
        // center.
        float x2 = this.viewWidth / (float) 2 - this.viewWidth / 10F;
        float y2 = this.viewHeight / 5F + this.viewHeight / (float) 20;
        float xTwo = x2;
        float yTwo = y2;
        for (; ; ) {
            if ((xTwo < this.viewWidth) || (yTwo < this.viewHeight)) {
                bottomAngle += Math.PI / (offset + Math.round(length / (radius / 2F)));
                xTwo = x2 - (float) (radius * bottomAngle * Math.cos(bottomAngle));
                yTwo = y2 - (float) (radius * bottomAngle * Math.sin(bottomAngle));

                length++;
            } else {
                break;
            }
            if (length == 1 || length % offsetStar == 1) {
                if (nebulaTwo.size() != 0 && two < nebulaTwo.size()) {
                    Star star = nebulaTwo.get(two);
                    star.setLocationX(xTwo);
                    star.setLocationY(yTwo);
                    ++two;
                }
            }
            if (two >= nebulaTwo.size()) {
                break;
            }

        }
    }


    /**
     * Needs both visible windows to be non-empty. It first drops and refills the stars that
     * reached the centers, which may reset the start angles, and then places all visible stars
     * from those angles.
     */
    public final void update() {
        if (nebulaOne.size() == 0 || nebulaTwo.size() == 0) {
            return;
        } else {
            preLocationDistance(topAngle, bottomAngle);
            updateAllLocation();
        }

    }

    /**
     * Dry run of both arms from rot1 and rot2 that leaves topAngle and bottomAngle untouched. On
     * each visible star it records, as the base angle, the angle just before that star's step. It
     * also counts the stars whose point lies within DISTANCE_SMALL of the arm's center.
     */
    public final void preLocationDistance(float rot1, float rot2) {
        LogUtil.i(TAG, "preLocationDistance" + rot1 + "   " + rot2);

        int cntOne = 0;
        int one = 0;
        int removeStartIndex = 0;
        int cntOneRemove = 0;

        int two = 0;
        int cntTwo = 0;
        int removeStartIndexTwo = 0;
        int cntTwoRemove = 0;
        float radius = Math.max(viewWidth, viewHeight) / 9F;
        // This flag is shared by both arms. Once the upper arm finds a close star, the lower arm's
        // block after its walk runs too, and removeStartIndexTwo stays 0.
        boolean hasClose = false;
        float x1 = this.viewWidth / (float) 2 + this.viewWidth / (float) 5;
        float y1 = this.viewHeight / (float) 5 - this.viewHeight / (float) 15;
        float x = x1;
        float y = y1;


        while (x < this.viewWidth || y < this.viewHeight) {

            float nextRot1 = (float) (rot1 + Math.PI / (offset + Math.round(cntOne / (radius / (float) 2))));
            x = x1 + (float) (radius * nextRot1 * Math.cos(nextRot1));
            y = y1 + (float) (radius * nextRot1 * Math.sin(nextRot1));

            cntOne++;
            if (cntOne == 1 || cntOne % offsetStar == 1 && nebulaOne.size() != 0 && one < nebulaOne.size()) {
                double des = calDistance(x1, y1, x, y);
                // the base angle is the angle before this step
                nebulaOne.get(one).setBaseAngle(rot1);


                if (des < DISTANCE_SMALL) {
                    if (!hasClose) {
                        removeStartIndex = one;
                        hasClose = true;
                    }
                    cntOneRemove++;


                }
                one++;

            }
            if (one >= nebulaOne.size()) {
                break;
            }
            rot1 = nextRot1;
        }

        // The new start angle is the base angle of a kept star. With one close star at index 0 it
        // is star 1's base angle; with one close star elsewhere it is that star's own base angle;
        // with n close stars it is star n's base angle; if every star is close it is 0. Example:
        // stars 0 and 1 are close, so topAngle becomes star 2's base angle, and star 2 opens the
        // arm where it already stood.
        if (hasClose) {

            float angle = 0;
            if (cntOneRemove == 1) {
                if (removeStartIndex == 0) {
                    if (nebulaOne.size() > 1) {
                        angle = nebulaOne.get(1).getBaseAngle();
                    } else {
                        angle = nebulaOne.get(removeStartIndex).getBaseAngle();
                    }

                } else {
                    angle = nebulaOne.get(removeStartIndex).getBaseAngle();
                }
            } else if (cntOneRemove < nebulaOne.size()) {
                angle = nebulaOne.get(cntOneRemove).getBaseAngle();
            }

            double test = angle - 0f;
            baseView.setAngleX((float) test);
            topAngle = (float) test;

            // Removes the first cntOneRemove stars of the list and hides their views with GONE.
            for (int i = 0; i < cntOneRemove; ++i) {
                nebulaOne.get(0).getView().setVisibility(View.GONE);
                LogUtil.i(TAG, "上旋线 移除星球:" + nebulaOne.get(0).getName() + "   topAngle:" + topAngle + "   size:" + nebulaOne.size());
                nebulaOne.remove(0);

            }

            // Appends the same number of stars from nebulaOneAll, wrapping currentOneIndex back to
            // 0 after the last one. Example: with 10 stars in the half and 7 shown, the index is
            // 7; removing 2 appends stars 7 and 8 and leaves the index at 9, and the next single
            // removal appends star 9 and wraps the index to 0. When the whole half is shown, the
            // index equals the half's size, so the else branch appends star 0 and sets the index
            // to 1.
            for (int i = 0; i < cntOneRemove; ++i) {
                if (currentOneIndex < nebulaOneAll.size()) {
                    Star star = nebulaOneAll.get(currentOneIndex);
                    nebulaOne.add(star);
                    LogUtil.i(TAG, "上旋线 添加星球:" + star.getName() + "   topAngle:" + topAngle + "   size:" + nebulaOne.size());
                    if (currentOneIndex >= nebulaOneAll.size() - 1) {
                        currentOneIndex = 0;
                    } else {
                        currentOneIndex++;
                    }
                } else {
                    Star star = nebulaOneAll.get(0);
                    nebulaOne.add(star);
                    currentOneIndex = 0;
                    currentOneIndex++;
                }
            }

        }

        // The lower arm repeats the same dry run and replacement with its own counters, and sends
        // its new start angle through setAngleY.
        float x2 = this.viewWidth / (float) 2 - this.viewWidth / 10F;
        float y2 = this.viewHeight / 5F + this.viewHeight / (float) 20;
        float xTwo = x2;
        float yTwo = y2;

        while (xTwo < this.viewWidth || yTwo < this.viewHeight) {
            float nextRot2 = (float) (rot2 + Math.PI / (offset + Math.round(two / (radius / (float) 2))));
            xTwo = x2 - (float) (radius * nextRot2 * Math.cos(nextRot2));
            yTwo = y2 - (float) (radius * nextRot2 * Math.sin(nextRot2));

            two++;
            if (two == 1 || two % offsetStar == 1 && nebulaTwo.size() != 0 && cntTwo < nebulaTwo.size()) {
                double des = calDistance(x2, y2, xTwo, yTwo);
                nebulaTwo.get(cntTwo).setBaseAngle(rot2);

                if (des < DISTANCE_SMALL) {
                    if (!hasClose) {
                        removeStartIndexTwo = cntTwo;
                        hasClose = true;
                    }
                    cntTwoRemove++;


                }
                cntTwo++;

            }
            if (cntTwo >= nebulaTwo.size()) {
                break;
            }
            rot2 = nextRot2;

        }

        if (hasClose) {


            float angle = 0;
            if (cntTwoRemove == 1) {
                if (removeStartIndexTwo == 0) {
                    if (nebulaTwo.size() > 1) {
                        angle = nebulaTwo.get(1).getBaseAngle();
                    } else {
                        angle = nebulaTwo.get(removeStartIndexTwo).getBaseAngle();
                    }
                } else {
                    angle = nebulaTwo.get(removeStartIndexTwo).getBaseAngle();
                }
            } else if (cntTwoRemove < nebulaTwo.size()) {
                angle = nebulaTwo.get(cntTwoRemove).getBaseAngle();
            }

            double test = angle - 0f;
            baseView.setAngleY((float) test);
            bottomAngle = (float) test;

            for (int i = 0; i < cntTwoRemove; ++i) {
                nebulaTwo.get(0).getView().setVisibility(View.GONE);
                nebulaTwo.remove(0);

            }

            for (int i = 0; i < cntTwoRemove; ++i) {
                if (currentTwoIndex < nebulaTwoAll.size()) {
                    Star star = nebulaTwoAll.get(currentTwoIndex);
                    nebulaTwo.add(star);
                    if (currentTwoIndex >= nebulaTwoAll.size() - 1) {
                        currentTwoIndex = 0;
                    } else {
                        currentTwoIndex++;
                    }
                } else {
                    Star star = nebulaTwoAll.get(0);
                    nebulaTwo.add(star);
                    currentTwoIndex = 0;
                    currentTwoIndex++;
                }
            }

        }
    }

    /**
     * Places every visible star for the current frame. It works like positionAll but advances
     * topAngle and bottomAngle in place, so afterwards they hold the angle of the last step taken.
     * It also sizes each icon and makes each view VISIBLE, which brings back the stars that
     * preLocationDistance appended.
     */
    public final void updateAllLocation() {
        LogUtil.i(TAG, "updateAllLocation");

        int cntOne = 0;

        int one = 0;
        float radius = Math.max(viewWidth, viewHeight) / 9F;

        float x1 = this.viewWidth / 2F + this.viewWidth / 5F;
        float y1 = this.viewHeight / 5F - this.viewHeight / (float) 15;
        float x = x1;
        float y = y1;
        while (x < this.viewWidth || y < this.viewHeight) {
            // Kept only for the log line below.
            float tempTopAngle = topAngle;
            topAngle = topAngle += Math.PI / (offset + Math.round(cntOne / (radius / (float) 2)));
            x = x1 + (float) (radius * topAngle * Math.cos(topAngle));
            y = y1 + (float) (radius * topAngle * Math.sin(topAngle));

            cntOne++;
            if (cntOne == 1 || cntOne % offsetStar == 1) {
                if (nebulaOne.size() != 0 && one < nebulaOne.size()) {
                    Star star = nebulaOne.get(one);


                    star.setLocationX(x);
                    // the last stars keep a fixed vertical gap to their predecessor
                    if (one == nebulaOne.size() - 3 || one == nebulaOne.size() - 2) {
                        if (one >= 1) {
                            y = nebulaOne.get(one - 1).getLocationY() + DISTANCE_OFFSET_ONE;
                        }

                    } else if (one == (nebulaOne.size() - 1)) {
                        if (one >= 1) {
                            y = nebulaOne.get(one - 1).getLocationY() + DISTANCE_OFFSET_TWO;
                        }

                    }

                    star.setLocationY(y);


                    // The distance uses the adjusted y, so a moved star is sized by where it is
                    // drawn.
                    double des = calDistance(x1, y1, x, y);
                    LogUtil.i(TAG, "上旋线 绘制星球:" + star.getName() + "   tmpTopAngle:" + tempTopAngle + "   topX:" + x + "  topY:" + y + "   des:" + des + "   " + DISTANCE_SMALL);

                    calRadius(des, star);
                    star.getView().setVisibility(View.VISIBLE);
                    one++;

                }
            }


            if (one >= nebulaOne.size()) {
                break;
            }

        }


        int cntTwo = 0;
        int two = 0;

        float x2 = this.viewWidth / 2F - this.viewWidth / 10F;
        float y2 = this.viewHeight / 5F + this.viewHeight / (float) 20;
        float xTwo = x2;
        float yTwo = y2;


        while (xTwo < this.viewWidth || yTwo < this.viewHeight) {
            // The lower arm mirrors this, but the forced gaps are subtracted, so its last stars
            // step upward from their predecessors.
            bottomAngle = bottomAngle += Math.PI / (offset + Math.round(cntTwo / (radius / (float) 2)));
            xTwo = x2 - (float) (radius * bottomAngle * Math.cos(bottomAngle));
            yTwo = y2 - (float) (radius * bottomAngle * Math.sin(bottomAngle));

            cntTwo++;
            if (cntTwo == 1 || cntTwo % offsetStar == 1) {
                if (nebulaTwo.size() != 0 && two < nebulaTwo.size()) {
                    Star star = nebulaTwo.get(two);


                    star.setLocationX(xTwo);

                    if (two == (nebulaTwo.size() - 3) || two == (nebulaTwo.size() - 2)) {
                        if (two >= 1) {
                            yTwo = nebulaTwo.get(two - 1).getLocationY() - DISTANCE_OFFSET_ONE;
                        }

                    } else if (two == (nebulaTwo.size() - 1)) {
                        if (two >= 1) {
                            yTwo = nebulaTwo.get(two - 1).getLocationY() - DISTANCE_OFFSET_TWO;
                        }
                    }

                    star.setLocationY(yTwo);


                    double des = calDistance(x2, y2, xTwo, yTwo);

                    star.getView().setVisibility(View.VISIBLE);

                    calRadius(des, star);

                    two++;
                }
            }

            if (two >= nebulaTwo.size()) {
                break;
            }

        }

    }

    /**
     * Gives the star a random position, appends it, then rebuilds the halves and windows, which
     * restarts both refill cycles from the beginning. Adding can move stars between halves: at 11
     * stars star 5 is in the lower half, while at 12 it joins the upper half. A null star reaches
     * initStar and position but is not added.
     */
    public void add(@Nullable Star star) {
        this.initStar(star);
        this.position(star);
        if (star != null && nebula != null) {
            nebula.add(star);
            this.initNebulas();

        }
    }

    /**
     * Clears only the full list. The halves and windows keep their stars, and a later initNebulas
     * returns at once on the empty list.
     */
    public void clear() {
        nebula.clear();
    }

    public final void initStar(@Nullable Star star) {

    }

}
