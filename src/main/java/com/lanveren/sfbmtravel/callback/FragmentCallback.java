package com.lanveren.sfbmtravel.callback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hooks for a host to save and restore Bundle state and to receive fragments and results.
 */
public interface FragmentCallback {
	public void onRestore(Bundle bundle);
	public void onSave(Bundle bundle);
	public void onFragment(Fragment fragment);
	/**
	 * Only the request code and data are passed; no result code is given.
	 */
	public void onActivityResult(int requestCode, Intent data);
}
