package com.dorsanor.app.dorsanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.stunlocker.app.su.R;

/**
 * Shortcut entry point. Opens MainActivity with the connect-and-restrict action, then returns a
 * result describing a shortcut that points back to this activity.
 */
public class WidgetPanicActivity extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = new Intent(WidgetPanicActivity.this, MainActivity.class);

		intent.setAction("com.dorsanor.app.ACTION_CONNECT_AND_RESTRICT");
		intent.putExtra("com.dorsanor.app.EXTRA_FROM_SHORTCUT", true);

		// Starts MainActivity before finishing, so the action runs each time the shortcut is used.
		startActivity(intent);

		Intent shortcutIntent = new Intent();
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(this, WidgetPanicActivity.class));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.jjkj3qb4));
		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.widget);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

		setResult(RESULT_OK, shortcutIntent);
		finish();
	}
}
