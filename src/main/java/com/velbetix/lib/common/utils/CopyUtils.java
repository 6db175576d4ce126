/*
 * Wraps the system clipboard: copy stores plain text and shows a short success toast, paste reads
 * back the first item's text, and clear overwrites the clip with empty text.
 */
package com.velbetix.lib.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velbetix.lib.R;
import com.velbetix.lib.common.toast.ToastUtils;

/**
 * 复制工具类
 */
public class CopyUtils {
	/**
	 * 实现文本复制功能
	 */
	public static void copy(Context context, String content) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData mClipData = ClipData.newPlainText(null, content);
		cm.setPrimaryClip(mClipData);
		// The toast follows setPrimaryClip, so it appears on every copy, even if the text is
		// unchanged.
		ToastUtils.showShort(context, context.getString(R.string.bcm_copy_success));
	}

	/**
	 * 获取剪贴板内容
	 */
	public static String paste(Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = cm.getPrimaryClip();
		// A missing clip, a missing first item, or an item without text each yield "" rather than
		// null.
		if (clip == null)
			return "";
		ClipData.Item item = clip.getItemAt(0);
		if (item == null)
			return "";
		CharSequence result = item.getText();
		if (result==null){
			return "";
		}
		return result.toString();
	}

	/**
	 * 清空剪贴板
	 */
	public static void clear(Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Clearing works by replacing the clip with an empty plain-text one.
		ClipData mClipData = ClipData.newPlainText(null, "");
		cm.setPrimaryClip(mClipData);
	}

}
