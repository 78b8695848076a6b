/*
 * Opens and closes dialog activities through implicit intents sent from the application context of
 * one lazily created shared instance. The open methods pack time, tips and flags into extras under
 * the Constant keys and start whatever activity matches a fixed action and category.
 * closeReqDialog only broadcasts CLOSE_REQ_ACTIVITY_ACTION. openAskDialog also hands its listener
 * to AskDialogTransfer and stores the listener's hashCode under KEY.
 */
package cn.com.beldelix.dialog.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.beldelix.dialog.constant.Constant;
import cn.com.beldelix.dialog.enums.DialogOptions;
import cn.com.beldelix.dialog.interfaces.AskDialogEventListener;

public class DialogManager implements Constant {
	/**
	 * Only the application context is kept, so the singleton never holds a caller's activity.
	 */
	private Context mApplicationContext = null;
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance.
	 */
	private volatile static DialogManager mDialogManager = null;
	public static final String CLOSE_REQ_ACTIVITY_ACTION = "com.android.close.dialog.activity.action";

	private DialogManager(Context context) {
		if (mApplicationContext == null) {
			mApplicationContext = context.getApplicationContext();
		}
	}

	/**
	 * The context only matters on the first call; later calls ignore it.
	 */
	public static DialogManager getInstance(Context context) {
		if (mDialogManager == null) {
			synchronized (DialogManager.class) {
				if (mDialogManager == null) {
					mDialogManager = new DialogManager(context);
				}
			}
		}
		return mDialogManager;
	}
 
	public void openReqDialog(int time, String tips, boolean anim) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt(TIME, time);
		bundle.putString(TIPS, tips);
		bundle.putBoolean(ANIM, anim);
		intent.putExtras(bundle);
		//FLAG_ACTIVITY_NEW_TASK
		// 在一个新的task来启动一个activity，如果已经存在某个task具有和该activity相同的affinity，
		// 那么这个activity就会在这个task中启动。
		// 这个标志只应用于从非activity环境启动activity的情形，
		// 因为总是已经有当前活动的activity存在了，没有理由使用这个标志。
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		//FLAG_ACTIVITY_SINGLE_TOP
		// 如果activity已经位于栈顶，则不会重新启动，而是将intent交给该activity的onNewIntent()。
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The activity is resolved by this action plus the category below, so its intent filter
		// must declare both.
		intent.setAction("com.android.action.req.dialog.activity.action");
		intent.addCategory("com.android.action.req.dialog.activity.category");
		mApplicationContext.startActivity(intent);
	}

	public void closeReqDialog() {
		Intent intent = new Intent();
		intent.setAction(CLOSE_REQ_ACTIVITY_ACTION);
		// Nothing closes unless a receiver registered for this action handles the broadcast.
		mApplicationContext.sendBroadcast(intent);
	}

	public void openAskDialog(int time, String tips, DialogOptions defaultBtn, AskDialogEventListener askDialogEventListener) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt(TIME, time);
		bundle.putString(TIPS, tips);
		// CONFIRM maps to 1 and CANCEL to 0; null writes no DEFAULT entry.
		if (defaultBtn == DialogOptions.CONFIRM) {
			bundle.putInt(DEFAULT, 1);
		} else if (defaultBtn == DialogOptions.CANCEL) {
			bundle.putInt(DEFAULT, 0);
		}
		// A null listener throws NullPointerException here, before anything is registered or
		// launched.
		bundle.putInt(KEY, askDialogEventListener.hashCode());
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Registering before startActivity means the listener is in place when the launch begins.
		AskDialogTransfer.getInstance().addInterface(askDialogEventListener);
		intent.setAction("com.android.action.ask.dialog.activity.action");
		intent.addCategory("com.android.action.ask.dialog.activity.category");
		mApplicationContext.startActivity(intent);
	}
}
