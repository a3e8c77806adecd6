/*
 * Binds the fragment_flo_network_list layout, whose root is a SwipeRefreshLayout, to typed fields
 * for a scan-result list, an empty-state block, progress and stepper containers, and several text
 * views. inflate builds the tree and passes its root to bind. bind looks up each required child id
 * in a fixed order and wraps the included stepper in its own nested binding. Rather than looking
 * up a child for refresh, bind reuses the root view, so refresh and getRoot() return the same
 * object. Any absent child id ends the chain with a NullPointerException naming it.
 */
package com.brasaren.smartwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasaren.smartwater.R;

public final class FragmentFloNetworkListBinding implements ViewBinding {
    public final ConstraintLayout clWifiList;
    public final FrameLayout flProgressBar;
    public final FrameLayout flStepperContainer;
    public final ImageView ivProgressConnect;
    /**
     * Nested binding for the included stepper layout, created by LayoutFloStepperBinding.bind from
     * the view with id layout_stepper.
     */
    public final LayoutFloStepperBinding layoutStepper;
    public final LinearLayout llWifiNotFound;
    /**
     * Same instance as rootView; bind passes the root for both constructor slots, so operating on
     * refresh acts on the root view.
     */
    public final SwipeRefreshLayout refresh;
    public final RecyclerView rvWifiScanResult;
    public final NestedScrollView scrollView;
    public final TextView tvManually;
    public final TextView tvNoWifiManually;
    public final TextView tvNoWifiRescan;
    public final TextView tvRescan;
    public final TextView tvTitle;
    public final TextView tvWifiNotFoundTitle;
    /**
     * The layout's root, as given to bind and cast to SwipeRefreshLayout.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * The first and eighth parameters receive the same object from bind, so rootView and refresh
     * always refer to one view. The remaining arguments are matched to fields by position only.
     */
    private FragmentFloNetworkListBinding(SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LayoutFloStepperBinding layoutFloStepperBinding, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout2, RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = swipeRefreshLayout;
        this.clWifiList = constraintLayout;
        this.flProgressBar = frameLayout;
        this.flStepperContainer = frameLayout2;
        this.ivProgressConnect = imageView;
        this.layoutStepper = layoutFloStepperBinding;
        this.llWifiNotFound = linearLayout;
        this.refresh = swipeRefreshLayout2;
        this.rvWifiScanResult = recyclerView;
        this.scrollView = nestedScrollView;
        this.tvManually = textView;
        this.tvNoWifiManually = textView2;
        this.tvNoWifiRescan = textView3;
        this.tvRescan = textView4;
        this.tvTitle = textView5;
        this.tvWifiNotFoundTitle = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFloNetworkListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFloNetworkListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so viewGroup only supplies layout params for the root; the
        // optional addView below does the attaching. When z is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_flo_network_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be this layout's root and a SwipeRefreshLayout. Of the fifteen fields besides
     * rootView, fourteen come from id lookups beneath it, and one reuses the root.
     */
    public static FragmentFloNetworkListBinding bind(View view) {
        // i tracks the id of the lookup in progress, so the throw at the end names the first id
        // that was not found.
        int i = R.id.cl_wifi_list;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_wifi_list);
        if (constraintLayout != null) {
            i = R.id.fl_progress_bar;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_progress_bar);
            if (frameLayout != null) {
                i = R.id.fl_stepper_container;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_stepper_container);
                if (frameLayout2 != null) {
                    i = R.id.iv_progress_connect;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_connect);
                    if (imageView != null) {
                        i = R.id.layout_stepper;
                        // The included stepper is looked up as a plain View and then handed to its
                        // own binding class, which types its widgets.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.layout_stepper);
                        if (findChildViewById != null) {
                            LayoutFloStepperBinding bind = LayoutFloStepperBinding.bind(findChildViewById);
                            i = R.id.ll_wifi_not_found;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_wifi_not_found);
                            if (linearLayout != null) {
                                // The root is cast here rather than looked up, because
                                // findChildViewById searches beneath view and would not return the
                                // root itself. The cast sits mid-chain, so a root of the wrong
                                // type raises ClassCastException only after the first five lookups
                                // have succeeded. i is not updated for this step.
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                i = R.id.rv_wifi_scan_result;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_wifi_scan_result);
                                if (recyclerView != null) {
                                    i = R.id.scroll_view;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                    if (nestedScrollView != null) {
                                        i = R.id.tv_manually;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_manually);
                                        if (textView != null) {
                                            i = R.id.tv_no_wifi_manually;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_wifi_manually);
                                            if (textView2 != null) {
                                                i = R.id.tv_no_wifi_rescan;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_wifi_rescan);
                                                if (textView3 != null) {
                                                    i = R.id.tv_rescan;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rescan);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_title;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (textView5 != null) {
                                                            i = R.id.tv_wifi_not_found_title;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_wifi_not_found_title);
                                                            if (textView6 != null) {
                                                                // Reached only when all fourteen child lookups
                                                                // succeeded. The same swipeRefreshLayout is passed
                                                                // twice, filling both rootView and refresh.
                                                                return new FragmentFloNetworkListBinding(swipeRefreshLayout, constraintLayout, frameLayout, frameLayout2, imageView, bind, linearLayout, swipeRefreshLayout, recyclerView, nestedScrollView, textView, textView2, textView3, textView4, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null lookup. getResourceName converts i into its full resource
        // name, so a missing rv_wifi_scan_result, for example, is reported by that name rather
        // than as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
