/*
 * Extracts zip files from assets into the app's internal or external data folder, and opens the
 * game screen class named in GameConfig. Both unzip entry points share one extractor, which
 * streams each entry straight to disk.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import gamelib.GameConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GlobalUtil {

    /**
     * Restores a bundled save (a zip in assets) into the app's data folder.
     */
    public static void unzipDataFile(Context context, String assetName) {
        unzipAsset(context, assetName, new File(context.getApplicationInfo().dataDir));
    }

    /**
     * Restores a bundled save (a zip in assets) into the app's external files folder.
     */
    public static void unzipExtDataFile(Context context, String assetName) {
        unzipAsset(context, assetName, context.getExternalFilesDir(null));
    }

    /**
     * Opens the game screen, GameConfig.mainActivityClass2.
     */
    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GameConfig.mainActivityClass2));
    }

    private static void unzipAsset(Context context, String assetName, File destDir) {
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names are resolved under destDir, so folders inside the zip are recreated
                // there and existing files are overwritten.
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created first because a zip may list a file without a separate entry
                // for its folder.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole zip, so
                    // each file gets only its own bytes.
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // Any IOException ends the whole extraction, and files written before it stay on disk.
            DevLog.e("unzip " + assetName + " failed: " + e);
        }
    }
}
