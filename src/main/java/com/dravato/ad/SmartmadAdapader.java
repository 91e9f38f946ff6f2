/*
 * Builds Madhouse AdView banners from a configuration string of the form appId#address and
 * registers the app id with AdManager. Each view reports back to onAdEvent, which only logs the
 * events. One overload adds the view to a caller's layout, another returns it unattached, and
 * SupplementAd wraps a second view in a hidden layout. Each field keeps the latest view from its
 * own path.
 */
package com.dravato.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.jjfitue.free.Var;
import com.madhouse.android.ads.AdListener;
import com.madhouse.android.ads.AdManager;
import com.madhouse.android.ads.AdView;

public class SmartmadAdapader implements AdAdapaderPub,AdListener{
	
	
	AdView _madhouseAdView;
	AdView _madhouseAdView1;
	@Override
	public void initad(Context context,LinearLayout adlayout,String strad) {
		// strad must contain '#', or index 1 throws ArrayIndexOutOfBoundsException; " 12 # ab "
		// yields "12" and "ab".
		String appId=strad.split("#")[0].trim();
		String adaddr=strad.split("#")[1].trim();
		  // This only clears the old view's drawing cache; the view stays in its layout.
		  if(_madhouseAdView!=null)_madhouseAdView.destroyDrawingCache();
		 AdManager.setApplicationId(context, appId);
			       _madhouseAdView = new AdView(context, null, 0, adaddr, 20, 0, 3, false);
			       adlayout.addView(_madhouseAdView);
				    	   _madhouseAdView.setListener(this);
				       } 

	public AdView initad(Context context,String strad) {
		String appId=strad.split("#")[0].trim();
		String adaddr=strad.split("#")[1].trim();
		AdManager.setApplicationId(context, appId);
		AdView adView = new AdView(context, null, 0, adaddr, 20, 0, 3, false);
		adView.setListener(this);
		return adView;
	}
 
	   
			  public void SupplementAd(LinearLayout adlayout,Context thiscontext,String strad) {
	 
					 // Any exception, including a malformed strad, is swallowed, so nothing gets
					 // added.
					 try{ 
				 
				    	
					if(_madhouseAdView1!=null)_madhouseAdView1.destroyDrawingCache();
							 
						 LinearLayout	_madhouseViewLayout = new LinearLayout(thiscontext); 
						 String appId=strad.split("#")[0].trim();
							String adaddr=strad.split("#")[1].trim();
						AdManager.setApplicationId(thiscontext, appId);
						_madhouseAdView1 = new AdView(thiscontext, null, 0, adaddr, 20, 0, 3, false);
						_madhouseAdView1.setListener(this);
						_madhouseViewLayout.addView(_madhouseAdView1);
							 
				
						AdManager.setApplicationId(thiscontext, appId);
				
				     
				       // Added as GONE, the wrapper takes no space until shown.
				       _madhouseViewLayout.setVisibility(View.GONE);
				       adlayout.addView(_madhouseViewLayout);

				      	    } catch (Exception e) { 
				       } 



				   }
	   
	@Override
	public void desdroidad() {
	}


	@Override
	public void onAdEvent(AdView adView, int event) {
		System.out.println(event);
		switch (event) {
		case 1:	//成功找到广告
			Log.v(Var.tag,"亿动广告获得新广告");
			break;
		case 2:	//未找到广告
			Log.v(Var.tag,"亿动广告无效广告");
			break;
		case 3:	//应用权限不完整
			Log.v(Var.tag,"亿动广告权限不完整");
			break;
		default:
			break;
		}
	}
	@Override
	public void onAdFullScreenStatus(boolean arg0) {
	}

}
