// Stand-in for the Unity engine's player activity (GameConfig.mainActivityClass); the engine is not
// rebuilt here and this app's game screen is MainActivity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
