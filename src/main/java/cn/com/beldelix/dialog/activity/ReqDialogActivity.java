/*
 * Shows a title and an optional spinner, and finishes after TIME seconds or when a
 * CLOSE_REQ_ACTIVITY_ACTION broadcast arrives. onCreate passes its own intent through onNewIntent,
 * so a later intent to the same instance resets the title and spinner and restarts the countdown.
 * The receiver lives from onCreate to onDestroy.
 */
package cn.com.beldelix.dialog.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import cn.com.beldelix.dialog.constant.Constant;
import cn.com.beldelix.dialog.manager.DialogManager;

/**
 * Shows the tips until time seconds pass or the close broadcast comes.
 */
public class ReqDialogActivity extends Activity implements Constant {
	private ProgressBar mProgressBar = null;
	private final Runnable mFinish = this::finish;
	private final BroadcastReceiver mCloseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mProgressBar = new ProgressBar(this);
		setContentView(mProgressBar);
		registerReceiver(mCloseReceiver, new IntentFilter(DialogManager.CLOSE_REQ_ACTIVITY_ACTION));
		// mProgressBar must already exist here, because onNewIntent uses it.
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setTitle(intent.getStringExtra(TIPS));
		// A missing ANIM extra hides the spinner.
		mProgressBar.setVisibility(intent.getBooleanExtra(ANIM, false) ? View.VISIBLE : View.GONE);
		// Drops the earlier countdown, so a new intent restarts the timer instead of adding a
		// second one.
		mProgressBar.removeCallbacks(mFinish);
		mProgressBar.postDelayed(mFinish, intent.getIntExtra(TIME, 0) * 1000L);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mCloseReceiver);
		super.onDestroy();
	}
}
