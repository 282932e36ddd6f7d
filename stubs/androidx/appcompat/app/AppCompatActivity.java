// Stand-in for androidx.appcompat's AppCompatActivity (Google's repository is not reachable here).
// Every member that this app and Cordova call on it is android.app.Activity's own.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
