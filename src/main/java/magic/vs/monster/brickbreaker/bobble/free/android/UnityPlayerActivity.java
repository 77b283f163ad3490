/*
 * An Activity whose onCreate makes a UnityPlayer, built with this activity as its context, the
 * whole content view. That puts the player at child 0 of android.R.id.content.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player: its view is the activity's content, and GameActivity adds its overlay
 * above it.
 */
public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));
	}
}
