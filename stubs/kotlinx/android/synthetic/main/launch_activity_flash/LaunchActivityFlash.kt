// Views of launch_activity_flash by id, as FlashActivity reads them through
// kotlinx.android.synthetic (the plugin that made these is not part of this build).
package kotlinx.android.synthetic.main.launch_activity_flash

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.galraro.plus.launch.R

val Activity.ll_count: LinearLayout get() = findViewById(R.id.ll_count)
val Activity.tv_content: TextView get() = findViewById(R.id.tv_content)
val Activity.tv_skip: TextView get() = findViewById(R.id.tv_skip)
