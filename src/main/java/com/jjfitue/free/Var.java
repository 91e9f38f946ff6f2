package com.jjfitue.free;

import java.util.HashMap;
import java.util.Map;

import com.dravato.ad.AdPub;
import com.scorewallad.ScoreWallPub;

/**
 * Values shared by every screen: picture lists, the current level, app settings and ad codes.
 */
public class Var {
	public static Integer[] mThumbIds;
	/**
	 * Both lists are indexed alike: thumbnail i in the grid opens picture i.
	 */
	public static Integer[] smallMthumbIds;
	// Index of the picture being played.
	public static int ps;
	// Highest valid picture index.
	public static int max;

	public static String tag;
	public static String Title;
	public static String marketdeveloper;
	public static String replacePkg;
	public static String filenamea;
	public static String feepkg;
	public static String sid;
	public static String sdcardDir;

	public static String Url_AD;
	public static String bak_url_ad;
	public static String AD_Code;
	public static String Default_AD_Code;
	// Separates the ad entries of AD_Code; it is not a Base64 character.
	public static String AdArraySplit = ",";
	public static String[] AdArray;
	/**
	 * This is the first entry of AdArray split at ':', set by Loading.initAdParams.
	 */
	public static String[] adinfo;
	public static Map<String, String> parammap = new HashMap<String, String>();
	// "1" when a banner sits above the board.
	public static String sIfbanner = "0";

	/**
	 * The object is made when the class loads; the test helper replaces it to drop an earlier page
	 * ad.
	 */
	public static AdPub adpub = new AdPub();
	public static ScoreWallPub scoreWallPub;
	public static boolean isScoreWall = false;
	public static int ScoreWallRequestGold;
}
