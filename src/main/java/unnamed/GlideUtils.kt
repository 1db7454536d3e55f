/*
 * Loads a URL into an ImageView through Glide with rounded corners. The same color resource serves
 * as both the placeholder and the error drawable. Width and height are passed to override.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.if1001.sdk.utils.DisplayUtils
import com.if1001.shuixibao.R

object GlideUtils {

    fun loadImage(context: Context, url: String?, view: ImageView,
                  width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL) {
        // The corner radius is 8dp, converted to pixels for the current display.
        val transformation = RoundedCorners(DisplayUtils.dp2px(8f))
        // With the SIZE_ORIGINAL defaults, override keeps the source image's own dimensions.
        val options = RequestOptions().transform(transformation).placeholder(R.color.if_color_f1f1f1)
            .error(R.color.if_color_f1f1f1).override(width,height)
        Glide.with(context)
            .load(url).apply(options).into(view)
    }
}
