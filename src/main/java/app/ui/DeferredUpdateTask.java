package app.ui;

import model.LoggerState;
import proto.LiteMessage;

public final class DeferredUpdateTask implements Runnable {
  public final EventLogger owner;
  public final boolean flag;
  public final long delayMs;

  public DeferredUpdateTask(EventLogger owner) {
    this.owner = owner;
    this.flag = true;
    this.delayMs = 10000L;
  }

  /**
   * Stores the logger state with flag set (presence bit 4), then schedules a send in 10 s.
   */
  @Override
  public void run() {
    LiteMessage.Builder builder = EventLogger.stateBuilder(owner);
    builder.copyOnWrite();
    LoggerState internalRecord = (LoggerState) builder.instance;
    internalRecord.bits = internalRecord.bits | 4;
    internalRecord.flag = flag;
    EventLogger.storeState((LoggerState) builder.build());
    owner.scheduleSend(delayMs);
  }
}
