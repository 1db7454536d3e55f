/*
 * Callback that reports a rotation value together with separate x and y scale factors.
 */
package com.if1001.shuixibao.utils.view.photo;

interface OnRotateListener {
    void onRotate(float rotation, float scaleX, float scaleY);
}
