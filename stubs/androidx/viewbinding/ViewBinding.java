// Stand-in for androidx.viewbinding's ViewBinding (Google's repository is not reachable here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
