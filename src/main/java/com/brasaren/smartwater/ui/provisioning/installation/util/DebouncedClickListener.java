/*
 * Wraps a click listener so that a burst of clicks runs it once, delayMillis after the last click;
 * new Handler() binds to the constructing thread's Looper, so the call runs on that thread.
 */
package com.brasaren.smartwater.ui.provisioning.installation.util;

import android.os.Handler;
import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {
    private final Handler handler;
    private final View.OnClickListener listener;
    private final long delayMillis;
    private Runnable runnable;

    public DebouncedClickListener(View.OnClickListener listener, long delayMillis) {
      this.listener = listener;
      this.delayMillis = delayMillis;
      this.handler = new Handler();
    }

    @Override
    public void onClick(View v) {
      // Cancel any pending runnables to prevent multiple clicks
      if (runnable != null) {
        // Each click cancels the pending call; with delayMillis 500, clicks at 0 ms and 300 ms run
        // the listener once, at 800 ms.
        handler.removeCallbacks(runnable);
      }
      // Schedule the new runnable
      runnable = () -> listener.onClick(v);
      handler.postDelayed(runnable, delayMillis);
    }
  }
