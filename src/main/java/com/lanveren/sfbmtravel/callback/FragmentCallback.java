package com.lanveren.sfbmtravel.callback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The avatar requests of the person center: keep the pending camera photo across a restart, show
 * the camera or gallery choice, and take the picked image.
 */
public interface FragmentCallback {
	public void saveState(Bundle outState);
	public void restoreState(Bundle savedInstanceState);
	public void pickAvatar(Fragment fragment);
	/**
	 * Only the request code and data are passed; no result code is given.
	 */
	public void onActivityResult(int requestCode, Intent data);
}
