/*
 * Unity activity that registers the OneSignal open handler and draws a splash overlay on top of
 * the game. onCreate adds a white full-screen layout with a centred logo and posts message 100003
 * after 4 s. Handling that message swaps to the second logo, adds the progress text and starts a
 * 16 s countdown: each tick posts 100002 to update the percentage, and the finish posts 100001 to
 * hide the overlay. onDestroy clears pending messages and cancels the countdown, so no callback
 * touches the views afterwards.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.onesignal.OneSignal;

public class GameActivity extends UnityPlayerActivity {
	private ImageView iv; 
	private RelativeLayout layout=null;
	private TextView tv=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OneSignal.startInit(this).setNotificationOpenedHandler(new ExampleNotificationOpenedHandler()).init();

		layout = new RelativeLayout(this);
		
		LayoutParams mainparams = new LayoutParams(LayoutParams.FILL_PARENT,  
				LayoutParams.FILL_PARENT);
		
		layout.setLayoutParams(mainparams);
		layout.setBackgroundColor(Color.WHITE);
		layout.setGravity(Gravity.CENTER);
		
		iv = new ImageView(this);
		LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setImageResource(getResourceIdByName(this,"logo" , "drawable"));
		iv.setLayoutParams(params);
		layout.addView(iv);
		
		tv = new TextView(this);
		LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The margin is in pixels and lifts the progress text 100 pixels above the bottom edge.
		params1.setMargins(0,0,0,100);
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv.setLayoutParams(params1);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);
		tv.setGravity(Gravity.CENTER);
		// The text view is not attached here; it joins the layout only when message 100003 is
		// handled.
		this.addContentView(layout,mainparams);
		
		mHandler.sendEmptyMessageDelayed(100003,4000);
	}
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 100001:
					layout.setVisibility(View.GONE);
					break;
				case 100002:
					// Integer division turns the tick count into a percentage: 40 ticks give 4000
					// / 80 = 50%, and 1 tick gives 100 / 80 = 1%.
					tv.setText("loading...   "+(times*100)/80+"%");
					break;
				// This case has no break and falls through to default, which only breaks, so
				// nothing extra runs.
				case 100003:
					// 80 ticks of 200 ms drive the progress text up to 100%
					timer = new CountDownTimer(16*1000,200)
					{

						@Override
						public void onFinish() {
							mHandler.sendEmptyMessage(100001);
						}

						@Override
						public void onTick(long millisUntilFinished) {
							times++;
							mHandler.sendEmptyMessage(100002);
						}
					}.start();
					iv.setImageResource(getResourceIdByName(GameActivity.this,"logo2" , "drawable"));
					layout.addView(tv);
					
				  default:
				break;
			}
		}
	};
	
	/**
	 * Counts countdown ticks and is never reset, so the percentage only grows.
	 */
	private int times = 0;
	private CountDownTimer timer;
	
	
	/**
	 * Returns 0 when no resource of that name and type exists.
	 */
	private static int getResourceIdByName(Context context, String name,
			String type) {
		int id = 0;
		try {
			
			id = context.getApplicationContext().getResources().getIdentifier(name, type, context.getPackageName());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		if (timer != null) timer.cancel();
		super.onDestroy();
	}
}
