/*
 * Stand-in for androidx.viewbinding:viewbinding, which no registry reachable here serves: only
 * the member that the project's bindings call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding over one inflated layout. */
public interface ViewBinding {
  /** The layout's root view. */
  @NonNull
  View getRoot();
}
