// Stand-in for androidx.core's FileProvider (Google's repository is not reachable here). Cordova's
// file chooser asks it for a content URI of a file; this gives content://<authority>/<file path>.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
