/*
 * Binds TestQuestionsActivity's view fields to their layout IDs and connects three click targets
 * to skipQuestion, nextQuestion and beforeQuestion through DebouncingOnClickListener. The clicked
 * views are kept in the view2131… fields so unbind can detach their listeners later. unbind clears
 * every binding and can run only once for each binding object.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.usertest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class TestQuestionsActivity_ViewBinding implements Unbinder {
    private TestQuestionsActivity target;

    private View view2131297773;
    private View view2131298019;
    private View view2131297827;

    @UiThread
    public TestQuestionsActivity_ViewBinding(TestQuestionsActivity target) {
        // Uses the window's decor view as the lookup root, so it only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestQuestionsActivity_ViewBinding(final TestQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is missing from the layout or the view has
        // another type, so the layout and the field types must match.
        target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.tv_question_count = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tv_question_count'", TextView.class);
        // A single lookup serves both the tv_next field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'skipQuestion'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        view2131298019 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, which limits rapid double taps on navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipQuestion();
            }
        });
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'nextQuestion'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", Button.class);
        view2131297827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextQuestion();
            }
        });
        target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        // tv_before has only a method binding and no field, so view2131297773 is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.tv_before, "method 'beforeQuestion'");
        view2131297773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beforeQuestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestQuestionsActivity target = this.target;
        // Clearing target first makes a second unbind call fail instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefaultImage = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.ll_container = null;
        target.mProgressBar = null;
        target.tv_question_count = null;
        target.tv_next = null;
        target.tv_question = null;
        target.tv_commit = null;
        target.rv_question = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listener classes.
        view2131298019.setOnClickListener(null);
        view2131298019 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297773.setOnClickListener(null);
        view2131297773 = null;
    }
}
