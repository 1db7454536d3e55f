/*
 * Shows a single reusable loading dialog, built from the library's progress layout, with a message
 * line and an optional percentage line. The first showLoading call builds the DialogBuilder, and
 * later calls reuse it, refreshing the cached TextViews, text and visibility before showing.
 * updateProgress and updateText then write to those TextViews while the dialog is up. The listener
 * hears onShow on each change from hidden to shown and onHide when dismiss closes it;
 * destroyDialog releases the dialog, so the next showLoading builds a new one.
 */
package com.if1001.sdk.utils.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.util.Preconditions;
import com.if1001.sdk.R;

public class LoadingProgressDialog {
	/**
	 * Used to create the dialog, and checked before showing or dismissing in case it is a
	 * finishing Activity.
	 */
	private Context context;
	private DialogBuilder loadingDialog;
	private DialogShowHideListener dialogShowHideListener;
	private TextView tv_progress;
	private TextView tv_msg;

	public LoadingProgressDialog(Context mcontext) {
		this.tv_progress = null;
		this.tv_msg = null;
		Preconditions
				.checkNotNull(mcontext,
						"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
		this.context = mcontext;
	}

	public void showLoading(String msg, boolean isShowProgress) {
		if (this.loadingDialog == null) {
			// Built only when absent, so the cancel settings of whichever overload creates it stay
			// in force until destroyDialog; later calls with other flags do not change them.
			this.loadingDialog = (new DialogBuilder(this.context, R.style.if_dialog)).setDialogView(R.layout
					.if_progress_loading_dialog).setCancelable(true).setIsCancleOnTouchOutside(false);
		}

		// Looked up on every call; the content view was set when the builder was created, so the
		// same views return until the dialog is rebuilt.
		this.tv_msg = this.loadingDialog.getDialog().findViewById(R.id.id_tv_loadingmsg);
		this.tv_progress = this.loadingDialog.getDialog().findViewById(R.id.tv_progress);
		if (isShowProgress) {
			this.tv_progress.setVisibility(View.VISIBLE);
		} else {
			this.tv_progress.setVisibility(View.GONE);
		}

		// A null or empty message falls back to the default text.
		this.tv_msg.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
		// Shows only when the context is not a finishing Activity, so no window is attached to one
		// being torn down.
		if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
			// onShow fires only on the change from hidden to shown; a repeat call while visible
			// just updates the text.
			if (!this.loadingDialog.isShowing()) {
				this.loadingDialog.show();
				if (this.dialogShowHideListener != null) {
					this.dialogShowHideListener.onShow();
				}

			}
		}

	}

	public void showLoading(String msg, boolean isShowProgress, boolean isCancleAble) {
		if (this.loadingDialog == null) {
			this.loadingDialog = (new DialogBuilder(this.context, R.style.if_dialog)).setDialogView(R.layout
					.if_progress_loading_dialog).setIsCancleOnTouchOutside(false).setCancelable(isCancleAble);
		}

		this.tv_msg = this.loadingDialog.getDialog().findViewById(R.id.id_tv_loadingmsg);
		this.tv_progress = this.loadingDialog.getDialog().findViewById(R.id.tv_progress);
		if (isShowProgress) {
			this.tv_progress.setVisibility(View.VISIBLE);
		} else {
			this.tv_progress.setVisibility(View.GONE);
		}

		this.tv_msg.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
		if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
			if (!this.loadingDialog.isShowing()) {
				this.loadingDialog.show();
				if (this.dialogShowHideListener != null) {
					this.dialogShowHideListener.onShow();
				}

			}
		}

	}

	public void showLoading(boolean canceleable, String msg) {
		if (this.loadingDialog == null) {
			this.loadingDialog = (new DialogBuilder(this.context, R.style.if_dialog)).setDialogView(R.layout
					.if_progress_loading_dialog).setCancelable(canceleable).setIsCancleOnTouchOutside(canceleable);
		}

		this.tv_msg = this.loadingDialog.getDialog().findViewById(R.id.id_tv_loadingmsg);
		this.tv_progress = this.loadingDialog.getDialog().findViewById(R.id.tv_progress);
		// This overload always hides the percentage, so updateProgress has no effect until another
		// showLoading call asks for it.
		this.tv_progress.setVisibility(View.GONE);
		this.tv_msg.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
		if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
			if (!this.loadingDialog.isShowing()) {
				this.loadingDialog.show();
				if (this.dialogShowHideListener != null) {
					this.dialogShowHideListener.onShow();
				}

			}
		}

	}

	public void updateProgress(int progress) {
		// Writes only when the last showLoading made the percentage visible; for example, 42
		// becomes "42%".
		if (this.tv_progress != null && this.tv_progress.getVisibility() == View.VISIBLE) {
			this.tv_progress.setText(progress + "%");
		}

	}

	public void updateText(String text) {
		// Unlike showLoading, this writes an empty text as it is and does not replace it with the
		// default.
		if (this.tv_msg != null && this.tv_msg.getVisibility() == View.VISIBLE) {
			this.tv_msg.setText(text);
		}

	}

	public void showLoading() {
		this.showLoading("加载中...", false);
	}

	public void dismiss() {
		if (!(this.context instanceof Activity) || !((Activity) this.context).isFinishing()) {
			if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
				this.loadingDialog.dismiss();
				if (this.dialogShowHideListener != null) {
					this.dialogShowHideListener.onHide();
				}

			}
		}
	}

	/**
	 * Does not fire onHide. Also runs while the Activity is finishing, so a dialog still showing
	 * when the Activity tears down is dismissed with it.
	 */
	public void destroyDialog() {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog.destory();
			this.loadingDialog = null;
		}
	}

	public void setDialogShowHideListener(DialogShowHideListener dialogShowHideListener) {
		this.dialogShowHideListener = dialogShowHideListener;
	}

	public interface DialogShowHideListener {
		void onShow();

		void onHide();
	}
}
