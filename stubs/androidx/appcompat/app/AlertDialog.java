// Stand-in for androidx.appcompat's AlertDialog (Google's repository is not reachable here):
// its Builder is the platform's, so setView(View).show() gives a platform dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
