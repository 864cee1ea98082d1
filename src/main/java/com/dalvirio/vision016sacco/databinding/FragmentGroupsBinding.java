/*
 * Binds the groups screen layout to typed fields. inflate creates the views, and bind checks that
 * the four required children exist. The root view is itself the swipe field, so one object serves
 * both getRoot and swipe. A missing child makes bind throw with its resource name.
 */
package com.dalvirio.vision016sacco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirio.vision016sacco.R;

/**
 * Holds the views of R.layout.fragment_groups. The root is the SwipeRefreshLayout swipe; the other
 * four views are required.
 */
public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvSub;

  private FragmentGroupsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llAvailable, @NonNull LinearLayout llMine,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.llAvailable = llAvailable;
    this.llMine = llMine;
    this.progress = progress;
    this.swipe = swipe;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the first missing view among
    // llAvailable, llMine, progress and tvSub.
    missingId: {
      id = R.id.llAvailable;
      LinearLayout llAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // swipe is not searched for. The root is cast directly, so swipe and getRoot() are the same
      // object, and id is left unchanged because nothing can go missing at this step. The cast
      // throws if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new FragmentGroupsBinding((SwipeRefreshLayout) rootView, llAvailable, llMine, progress,
          swipe, tvSub);
    }
    // The resource name, such as package:id/llMine, replaces the bare integer in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
