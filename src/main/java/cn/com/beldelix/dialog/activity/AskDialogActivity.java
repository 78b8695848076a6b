/*
 * Builds a two-button dialog from the launching intent's TIPS, DEFAULT, TIME and KEY extras. A tap
 * or the TIME timeout, whichever comes first, calls report. report cancels the pending timeout,
 * takes the listener for KEY out of AskDialogTransfer, hands it the option and finishes.
 */
package cn.com.beldelix.dialog.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.beldelix.dialog.constant.Constant;
import cn.com.beldelix.dialog.enums.DialogOptions;
import cn.com.beldelix.dialog.manager.AskDialogTransfer;

/**
 * Reports the tapped option, or the default after time seconds, to the listener under KEY.
 */
public class AskDialogActivity extends Activity implements Constant {
	private LinearLayout mLinearLayout = null;
	private DialogOptions mDefault = null;
	/**
	 * Kept as one instance so removeCallbacks in report can match the exact Runnable that was
	 * posted.
	 */
	private final Runnable mTimeout = () -> report(mDefault);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(TIPS));
		// Only a DEFAULT of 1 gives CONFIRM; any other value, or a missing extra, gives CANCEL.
		// This must run before addButton, which compares against mDefault.
		mDefault = getIntent().getIntExtra(DEFAULT, 0) == 1 ? DialogOptions.CONFIRM : DialogOptions.CANCEL;
		mLinearLayout = new LinearLayout(this);
		addButton(android.R.string.ok, DialogOptions.CONFIRM);
		addButton(android.R.string.cancel, DialogOptions.CANCEL);
		setContentView(mLinearLayout);
		// TIME is in seconds, so 5 becomes 5000 ms; the long multiplier keeps large values from
		// overflowing int. A missing TIME posts with 0 delay.
		mLinearLayout.postDelayed(mTimeout, getIntent().getIntExtra(TIME, 0) * 1000L);
	}

	private void addButton(int text, DialogOptions option) {
		Button button = new Button(this);
		button.setText(text);
		button.setSelected(option == mDefault);
		button.setOnClickListener(view -> report(option));
		mLinearLayout.addView(button);
	}

	private void report(DialogOptions option) {
		// Without this, a tap followed by the timeout would report twice.
		mLinearLayout.removeCallbacks(mTimeout);
		AskDialogTransfer.getInstance().removeInterface(getIntent().getIntExtra(KEY, 0)).onAskDialogEvent(option);
		finish();
	}
}
