/*
 * Bundle keys that DialogManager uses to pack dialog intent extras.
 */
package cn.com.beldelix.dialog.constant;

public interface Constant {
	String TIME = "time";
	String TIPS = "tips";
	String ANIM = "anim";
	String KEY = "key";
	String DEFAULT = "default";
}
