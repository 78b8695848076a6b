/*
 * Callback type that DialogManager registers when opening an ask dialog.
 */
package cn.com.beldelix.dialog.interfaces;

import cn.com.beldelix.dialog.enums.DialogOptions;

public interface AskDialogEventListener {
	void onAskDialogEvent(DialogOptions options);
}
