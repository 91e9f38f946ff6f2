package com.jjfitue.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;

/**
 * Static helpers shared by the screens: the stored user info, screen starts and toasts.
 */
public class JigsawPub {
	// The application context, handed over by PubActivity when a screen is created.
	static Context context;

	/**
	 * All four user-info helpers go through the static context, so a PubActivity must have been
	 * created before the first call.
	 */
	public static int getUserInfo(String key, int defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
	}

	public static String getUserInfo(String key, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	public static void WriteUserinfo(String key, int value) {
		// commit writes at once, so a read right after sees the new value, as the tests rely on.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}

	public static void WriteUserinfo(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * Opens the menu and closes the calling screen.
	 */
	public static void StartSeting(Activity activity) {
		activity.startActivity(new Intent(activity, MenuAcitvity.class));
		// Finishing keeps the calling screen from staying below the menu.
		activity.finish();
	}

	public static void StartLevelPhotoGrid(Activity activity) {
		activity.startActivity(new Intent(activity, LevelPhotoGrid.class));
	}

	public static void StartViewPic(Activity activity) {
		activity.startActivity(new Intent(activity, ViewJigsawPic.class));
	}

	/**
	 * Shows the developer's other apps in the market.
	 */
	public static void ViewMore(Activity activity) {
		Uri uri = Uri.parse("market://search?q=pub:" + Var.marketdeveloper);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Starts the launcher screen afresh and closes the calling screen.
	 */
	public static void restartApp(Context context) {
		// The launch intent names the app's launcher screen.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// NEW_TASK lets a non-Activity context start it; together with CLEAR_TASK, every screen of
		// the old task is removed first.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		// A non-Activity context has no screen to close.
		if (context instanceof Activity)
			((Activity) context).finish();
	}

	public static void Show(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static String getRs(int id, Context context) {
		return context.getString(id);
	}
}
