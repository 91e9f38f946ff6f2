package com.mibeza.wallpaperselected;

public final class BuildConfig { 
public final static boolean DEBUG = true; 
}
