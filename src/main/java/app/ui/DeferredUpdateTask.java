/*
 * Sets the flag in the logger's stored state to true, saves that state, then asks the logger to
 * schedule a send 10 seconds later.
 */
package app.ui;

import model.LoggerState;

public final class DeferredUpdateTask implements Runnable {
  public final EventLogger owner;
  public final boolean flag;
  public final long delayMs;

  public DeferredUpdateTask(EventLogger owner) {
    this.owner = owner;
    this.flag = true;
    this.delayMs = 10000L;
  }

  @Override
  public void run() {
    u7.l_2.a_2 builder = EventLogger.stateBuilder(owner);
    builder.m();
    LoggerState internalRecord = (LoggerState) builder.b;
    // Bit 4 marks flag as present in the stored state.
    internalRecord.bits = internalRecord.bits | 4;
    internalRecord.flag = flag;
    EventLogger.storeState((LoggerState) builder.k());
    owner.scheduleSend(delayMs);
  }
}
