// Stand-in for the kotlin-android-extensions view properties (the plugin is gone from Kotlin 2.x)
// of layout if_activity_group_notice: each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.if_activity_group_notice

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.if1001.shuixibao.R

val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.tv_date: TextView get() = findViewById(R.id.tv_date)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
