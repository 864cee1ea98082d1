package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding's interface (no version of that library is served here): what every
 * class in databinding implements.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
