package com.SOLRIVIA.TOOLS;

import android.os.Handler;

/**
 * Text input goes through the activity's EditText; handler posts to the UI thread.
 */
public class InputField {
	public static Handler handler;
}
