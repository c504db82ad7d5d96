// Stand-in for the component runtime's Clock: fires Timer every interval on the main looper
// (stubs/, component runtime).
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private int interval = 1000;
  private boolean alwaysFires = true;

  public Clock(final Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /**
   * Unlike the runtime's Clock, this does not reschedule the pending tick, so the new interval
   * applies only after that tick.
   */
  public void TimerInterval(final int milliseconds) {
    interval = milliseconds;
  }

  public void TimerAlwaysFires(final boolean always) {
    alwaysFires = always;
  }

  public void Initialize() {
    handler.removeCallbacks(tick);
    handler.postDelayed(tick, interval);
  }

  private void tick() {
    handler.postDelayed(tick, interval);
    if (alwaysFires || !form.paused) {
      EventDispatcher.dispatchEvent(this, "Timer");
    }
  }
}
