/*
 * Tracks share items by string key: addItem registers an item with a null result, and resetItem
 * stores its error code.
 */
package com.dormevio.zhiyue.android.utils.Share;

import java.util.HashMap;
import java.util.Map;

public class ShareSNSManager {

	private final Map<String, Integer> items = new HashMap<>();

	public void addItem(String item) {
		items.put(item, null);
	}

	public boolean existItem(String item) {
		return items.containsKey(item);
	}

	public void resetItem(String item, int errCode) {
		items.put(item, errCode);
	}

	/**
	 * Returns null for an unknown item and also for one added but not yet reset; existItem tells
	 * the two apart.
	 */
	public Integer getItemResult(String item) {
		return items.get(item);
	}
}
