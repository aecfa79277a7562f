package com.dorsanor.app.dorsanor;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

/**
 * Static helpers. Loading this class also loads the native library behind e() and d(), which
 * supply the keys for the decoders below.
 */
@SuppressWarnings("unused")
public abstract class Utils {

	public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	static {
		// Runs once, on first use of the class. If the library fails to load, e() and d() cannot
		// run.
		System.loadLibrary("stu");
	}


	public static native String e();

	public static native String d();

	/**
	 * Writes the first len bytes as uppercase hex, two chars per byte. For example, {0x0A, 0xFF}
	 * with len 2 gives "0AFF". len must not exceed bytes.length.
	 */
	public static String toHex(byte[] bytes, int len) {
		char[] hexChars = new char[len * 2];
		for ( int j = 0; j < len; j++ ) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}


	/**
	 * Reverses a Base64 payload with a rolling XOR. Each byte is XORed with the key byte plus the
	 * running sum of earlier output bytes, so bytes must be processed in order. Returns "" on any
	 * failure and never null.
	 */
	public static String decryptString(String s) {
		byte[] bytes = null, key = null;
		String result = null;
		try {
			bytes = Base64.decode(s, Base64.DEFAULT);
		} catch (Exception ignored) {
		}
		if (bytes == null) return "";
		{
			try {
				key = Base64.decode(Utils.d(), Base64.DEFAULT);
			} catch (Exception ignored) {
			}
			if (key == null) return "";
		}

		try {
			byte x = 0;

			for (int i = 0, keyIdx = 0; i < bytes.length; ++i) {
				bytes[i] = (byte) (bytes[i] ^ (byte) (key[keyIdx] + x));
				// The sum is built from the decoded byte, not the input byte, and wraps as a byte.
				x += bytes[i];

				++keyIdx;
				if (keyIdx >= key.length) keyIdx = 0;
			}

			Arrays.fill(key, (byte) 0);
		} catch (Exception failed) {
			return "";
		}

		try {
			// Decodes with the platform default charset.
			result = new String(bytes);
		} catch (Exception ignored) {
		}

		if (result == null) return "";

		return result;
	}

	/**
	 * Same scheme as decryptString, except the key is the raw bytes of e() rather than
	 * Base64-decoded.
	 */
	public static String decryptWithKey(String encoded) {
		byte[] key = Utils.e().getBytes();
		if (key == null) return "";

		byte[] data = null;

		String result = null;

		try {
			data = Base64.decode(encoded, Base64.DEFAULT);
		} catch (Exception ignored) {
		}
		if (data == null) return "";


		try {
			byte x = 0;

			for (int i = 0, keyIdx = 0; i < data.length; ++i) {
				data[i] = (byte) (data[i] ^ (byte) (key[keyIdx] + x));
				x += data[i];

				++keyIdx;
				if (keyIdx >= key.length) keyIdx = 0;
			}

			Arrays.fill(key, (byte) 0);
		} catch (Exception ex) {
			return "";
		}


		try {
			result = new String(data);
		} catch (Exception ignored) {
		}

		if (result == null) return "";

		return result;
	}

	/**
	 * Recursively replaces texts and menu titles that start with "$!" (key from e()) or "$$" (key
	 * from d()). v must be a ViewGroup. A literal backslash followed by n becomes a newline.
	 */
	public static void decryptViewTexts(View v) {
		ViewGroup vg = (ViewGroup) v;
		for (int i = 0; i < vg.getChildCount(); i++) {
			View view = vg.getChildAt(i);

			if (view instanceof TextView) {
				TextView tx0 = (TextView) view;
				String s0 = tx0.getText().toString();

				// Strings of two chars or fewer are left unchanged.
				if (s0.length() > 2) {
					String p = s0.substring(0, 2);

					if (p.equals("$!")) {
						tx0.setText(decryptWithKey(s0.substring(2)).replaceAll("\\\\n", "\n"));
					} else if (p.equals("$$")) {
						tx0.setText(decryptString(s0.substring(2)).replaceAll("\\\\n", "\n"));
					}
				}

			} else if (view instanceof NavigationView) {
				NavigationView nav = (NavigationView) view;
				// Decodes the navigation header before the menu items.
				decryptViewTexts(nav.getHeaderView(0));

				Menu menu = nav.getMenu();

				for (int i0 = 0; i0 < menu.size(); i0++) {
					MenuItem item = menu.getItem(i0);
					if (item != null) {
						String s0 = item.getTitle().toString();

						if (s0.length() > 2) {
							String p = s0.substring(0, 2);

							if (p.equals("$!")) {
								item.setTitle(decryptWithKey(s0.substring(2)).replaceAll("\\\\n", "\n"));
							} else if (p.equals("$$")) {
								item.setTitle(decryptString(s0.substring(2)).replaceAll("\\\\n", "\n"));
							}
						}
					}
				}
			} else if (view instanceof ViewGroup) {
				decryptViewTexts(view);
			}
		}
	}

	/**
	 * Byte variant of decryptString. Returns null instead of "" on failure.
	 */
	public static byte[] decryptBytes(String encoded) {
		byte[] bytes = null, key = null;

		try {
			bytes = Base64.decode(encoded, Base64.DEFAULT);
		} catch (Exception ignored) {
		}
		if (bytes == null) return null;
		{
			try {
				key = Base64.decode(Utils.d(), Base64.DEFAULT);
			} catch (Exception ignored) {
			}
			if (key == null) return null;
		}

		try {
			byte x = 0;

			for (int i = 0, keyIdx = 0; i < bytes.length; ++i) {
				bytes[i] = (byte) (bytes[i] ^ (byte) (key[keyIdx] + x));
				x += bytes[i];

				++keyIdx;
				if (keyIdx >= key.length) keyIdx = 0;
			}

			Arrays.fill(key, (byte) 0);
		} catch (Exception failed) {
			return null;
		}

		return bytes;
	}

	/**
	 * Same prefix rules as decryptViewTexts. Text without a known prefix is returned unchanged.
	 */
	public static String decodeText(String text) {
		if (text.length() > 2) {
			String p = text.substring(0, 2);

			if (p.equals("$!")) {
				text = Utils.decryptWithKey(text.substring(2)).replaceAll("\\\\n", "\n");
			} else if (p.equals("$$")) {
				text = decryptString(text.substring(2)).replaceAll("\\\\n", "\n");
			}
		}
		return text;
	}

	public static int getResourceInt(Context context, int resId) {
		// Throws NumberFormatException when the decoded text is not an integer, including when
		// decoding yields "".
		return Integer.valueOf(getDecodedString(context, resId));
	}

	public static String getDecodedString(Context context, int id) {
		try {
			return decodeText(context.getString(id));
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * s must have even length, or charAt(i + 1) throws. For example, "0aFF" gives {0x0A, 0xFF}.
	 */
	public static byte[] hexToBytes(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for ( int i = 0; i < len; i += 2 ) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	public static boolean isNotEmpty(final String text) {
		return text != null && !text.equals("");
	}

	/**
	 * Converts seconds to m:ss. For example, 125 gives "2:05". Minutes are not capped.
	 */
	public static String formatDuration(int duration) {
		int sec = duration % 60;

		return String.format("%d:%02d", duration / 60, sec);
	}

	/**
	 * Keeps the colour but replaces its alpha.
	 */
	public static int withAlpha(int alpha, int rgb) {
		int red = Color.red(rgb);
		int green = Color.green(rgb);
		int blue = Color.blue(rgb);
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * Replaces literal backslash-n and "|" with the line separator when multiline is true, otherwise
	 * with a space.
	 */
	public static String replaceLineBreaks(String string, boolean multiline) {
		return string.replace("\\n",multiline ?
						System.getProperty("line.separator")
						: " ")
				.replace("|",multiline ?
						System.getProperty("line.separator")
						: " ");
	}
}
