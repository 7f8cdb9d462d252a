package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves.
 */
public interface ViewBinding {
    View getRoot();
}
