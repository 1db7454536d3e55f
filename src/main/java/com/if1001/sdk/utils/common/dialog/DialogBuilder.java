/*
 * Wraps an Android Dialog and its Window in a fluent builder. The constructor creates the styled
 * dialog, chained setters set content, cancel behaviour and window layout, and show, dismiss and
 * destory control its life. Each setter returns this, so calls can chain before show. Window
 * settings go through the cached window field, which the setters fetch again from the dialog
 * whenever it has been cleared.
 */
package com.if1001.sdk.utils.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.if1001.sdk.R;

public class DialogBuilder {
	/**
	 * Set to null by destory; after that show and dismiss do nothing and isShowing reports false.
	 */
	private Dialog dialog;
	/**
	 * Taken from dialog.getWindow(); setWindow can replace it and destory clears it.
	 */
	private Window window;

	public Window getWindow() {
		return this.window;
	}

	public void setWindow(Window window) {
		this.window = window;
	}

	public DialogBuilder(Context context) {
		this.dialog = new Dialog(context, R.style.if_dialog);
		this.window = this.dialog.getWindow();
	}

	public DialogBuilder(Context context, int dialogStyle) {
		this.dialog = new Dialog(context, dialogStyle);
		this.window = this.dialog.getWindow();
	}

	public Dialog getDialog() {
		return this.dialog;
	}

	public DialogBuilder setIsCancleOnTouchOutside(boolean isCancelable) {
		this.dialog.setCanceledOnTouchOutside(isCancelable);
		return this;
	}

	public DialogBuilder setDialogView(int layoutId) {
		this.dialog.setContentView(layoutId);
		return this;
	}

	public DialogBuilder setDialogView(View view) {
		this.dialog.setContentView(view);
		return this;
	}

	public DialogBuilder setGravity(int gravity) {
		// Fetches the window again if setWindow(null) or destory cleared it, so the layout call
		// has a target.
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		this.window.setGravity(gravity);
		return this;
	}

	public DialogBuilder setWidthMatchParent() {
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		this.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public DialogBuilder setWidthHeightMatchParent() {
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		this.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		return this;
	}

	public DialogBuilder setSize(int width, int height) {
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		this.window.setLayout(width, height);
		return this;
	}

	public DialogBuilder setAnimStyle(int stylexml) {
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		this.window.setWindowAnimations(stylexml);
		return this;
	}

	public DialogBuilder setOffset(int xpos, int ypos) {
		if (this.window == null) {
			this.window = this.dialog.getWindow();
		}

		// Reads the current layout params and changes only x and y before writing them back, so
		// gravity, size and other attributes are kept; the offsets count from the edge chosen by
		// setGravity.
		WindowManager.LayoutParams params = this.window.getAttributes();
		params.x = xpos;
		params.y = ypos;
		this.window.setAttributes(params);
		return this;
	}

	public void show() {
		// Skips the call when the dialog is already visible or was destroyed, so repeated calls do
		// nothing extra.
		if (this.window != null && this.dialog != null && !this.dialog.isShowing()) {
			this.dialog.show();
		}

	}

	public DialogBuilder addOnDismissListener(final DialogBuilder.CustomDismissCallback callback) {
		if (this.dialog != null) {
			// A Dialog holds a single dismiss listener, so this replaces any earlier one; the
			// callback runs on every dismissal, including a cancel by back press or an outside
			// touch.
			this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					callback.customBehavior();
				}
			});
		}

		return this;
	}

	public void dismiss() {
		if (this.window != null && this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}

	}

	public DialogBuilder setCancelable(boolean isCancelable) {
		this.dialog.setCancelable(isCancelable);
		return this;
	}

	public boolean isShowing() {
		return this.window != null && this.dialog != null && this.dialog.isShowing();
	}

	public void destory() {
		// Drops the dialog reference without dismissing it; LoadingProgressDialog.destroyDialog
		// dismisses before calling this.
		this.dialog = null;
		if (this.window != null) {
			this.window.closeAllPanels();
			this.window = null;
		}

	}

	public interface CustomDismissCallback {
		void customBehavior();
	}
}
