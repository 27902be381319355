/*
 * Menu screen with five text labels. Tapping a label stores a choice index in the static idx,
 * starts MainActivity, which reads idx in its onCreate, and finishes this screen so Back does not
 * return to it.
 */
package com.elrilin.ekranates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class anasayfa extends Activity {
	/**
	 * Passed to MainActivity through this static field rather than the Intent; it keeps its last
	 * value for as long as the process lives.
	 */
	public static int idx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anasayfa);

		TextView btn = findViewById(R.id.textView1);
		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				idx = 0;
				Intent i = new Intent(anasayfa.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});

		TextView btn1 = findViewById(R.id.textView2);
		btn1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				idx = 1;
				Intent i = new Intent(anasayfa.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});

		TextView btn3 = findViewById(R.id.textView3);
		btn3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// textView3 maps to 3 and textView5 maps to 2, so the index order does not follow
				// the view order.
				idx = 3;
				Intent i = new Intent(anasayfa.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		TextView btn4 = findViewById(R.id.textView4);
		btn4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				idx = 4;
				Intent i = new Intent(anasayfa.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		TextView btn5 = findViewById(R.id.textView5);
		btn5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				idx = 2;
				Intent i = new Intent(anasayfa.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		});

	}
}
