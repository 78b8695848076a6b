/*
 * Process-wide singleton that holds ask-dialog listeners until their dialog reports; its methods
 * are synchronized on the instance.
 */
package cn.com.beldelix.dialog.manager;

import java.util.HashMap;
import java.util.Map;

import cn.com.beldelix.dialog.interfaces.AskDialogEventListener;

/**
 * Keeps ask dialog listeners under their hashCode, the KEY extra.
 */
public class AskDialogTransfer {
	private static final AskDialogTransfer mAskDialogTransfer = new AskDialogTransfer();
	private final Map<Integer, AskDialogEventListener> mListeners = new HashMap<>();

	public static AskDialogTransfer getInstance() {
		return mAskDialogTransfer;
	}

	public synchronized void addInterface(AskDialogEventListener listener) {
		// A listener whose hashCode equals an existing key replaces that entry.
		mListeners.put(listener.hashCode(), listener);
	}

	public synchronized AskDialogEventListener removeInterface(int key) {
		// Returns null for an unknown key or one already taken, so each stored listener is handed
		// out at most once.
		return mListeners.remove(key);
	}
}
