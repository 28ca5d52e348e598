// Stand-in for the Baidu ad SDK (not served by any registry): there is no ad service to send the
// key to, so it is not kept.
package com.baidu.mobads;

public class AdSettings {

	public static void setKey(String[] key) {
	}
}
