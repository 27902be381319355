/*
 * Fullscreen screen that, on each finger press, places a 200-pixel image button centred under the
 * finger and plays a sound. The image and sound are picked by the choice index that onCreate reads
 * once from anasayfa.idx. onCreate also starts loading an interstitial ad and shows it from the
 * AdListener once loading completes. dispatchTouchEvent drives each tap: it picks the resource
 * pair, calls create to add the button, stores a new player in ses and calls playSound to start
 * it.
 */
package com.elrilin.ekranates;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	public RelativeLayout rl;
	Button myButton, btnOrnek1;
	int x, y;
	MediaPlayer ses;
	/**
	 * Choice index copied from anasayfa.idx; values 0 to 4 each select an image and sound pair,
	 * and any other value makes taps do nothing.
	 */
	int gelenradioid;
	private InterstitialAd interstitial;
	
	/**
	 * Shows the ad only after it has finished loading; the AdListener calls this so the ad appears
	 * as soon as it is ready.
	 */
	public void displayInterstitial() {
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}

	public InterstitialAd getInterstitial() {
		return interstitial;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, because Android rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_main);

		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    if (!interstitial.isLoaded()) {
	    	
	    	 Log.d("#", "Load ad error!");
	    } else {
	    	Log.d("#", "Load ad ok!");
	    }
	    // Set the AdListener.
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        displayInterstitial();
	      }
	      
	    });
	    interstitial.show();
		rl = findViewById(R.id.rela);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;

		// Read only once here, so the choice made on anasayfa must be stored before this activity
		// starts.
		gelenradioid = anasayfa.idx;

	}

	@SuppressLint("NewApi")
	void create(int cx, int cy, int resim) {
		myButton = new Button(this);
		rl = findViewById(R.id.rela);
		myButton.setId(1);

		myButton.setX(cx);
		myButton.setY(cy);

		myButton.setBackgroundResource(resim);

		// Fixed 200 by 200 size; with the x - 100 and y - 100 offsets passed in, the button's
		// centre lands on the touch point.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(200, 200);

		rl.addView(myButton, lp);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		x = (int) event.getX();
		y = (int) event.getY();

		// Only a press acts. For example, a press at (350, 500) puts the button's top-left corner
		// at (250, 400), so it spans to (450, 600) around the finger.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (gelenradioid == 0) {
				create(x - 100, y - 100, R.drawable.dd);
				ses = MediaPlayer.create(this.getApplicationContext(),
						R.raw.ses1);
					
				this.playSound();
			} else if (gelenradioid == 1) {
				create(x - 100, y - 100, R.drawable.x4);
				ses = MediaPlayer.create(this.getApplicationContext(),
						R.raw.ses2);
				this.playSound();
			} else if (gelenradioid == 2) {
				create(x - 100, y - 100, R.drawable.x6);
				ses = MediaPlayer.create(this.getApplicationContext(),
						R.raw.ses3);
				this.playSound();
			} else if (gelenradioid == 3) {
				create(x - 100, y - 100, R.drawable.x8);
				ses = MediaPlayer.create(this.getApplicationContext(),
						R.raw.ses4);
				this.playSound();
			} else if (gelenradioid == 4) {
				create(x - 100, y - 100, R.drawable.x5);
				ses = MediaPlayer.create(this.getApplicationContext(),
						R.raw.ses5);
				this.playSound();
			}

		}

		// super is never called, so the touch is not passed on to the views in the layout.
		return false;
	}

	public void playSound() {
		// Each player releases itself when its sound ends, so a later tap that overwrites ses does
		// not have to release the earlier player.
		ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}

		});
		ses.start();
	}

	private void stopPlaying() {
		if (ses != null) {
			ses.stop();
			ses.release();
			ses = null;
		}
	}

	public void setInterstitial(InterstitialAd interstitial) {
		this.interstitial = interstitial;
	}
}
