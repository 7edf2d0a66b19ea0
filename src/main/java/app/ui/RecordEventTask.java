package app.ui;

import app.proto.EventLog;
import app.proto.EventRecord;
import app.protolite.AbstractMessageList;
import app.protolite.ListSupport;
import app.protolite.LiteMessage;

public final class RecordEventTask implements Runnable {
	public final EventLogger owner;
	public final String eventName;
	public final int eventValue;
	public final long delayMillis;

	@Override
	public final void run() {
		LiteMessage.Builder recEvent = EventRecord.newBuilder();
		// Each write to instance comes after copyOnWrite, so the builder's message is kept apart
		// from any message already built.
		recEvent.copyOnWrite();
		EventRecord event = (EventRecord) recEvent.instance;
		String name = this.eventName;
		// Rejects a null event name.
		name.getClass();
		// Bit 4 marks the name as set and bit 2 the value.
		event.bitField0 |= 4;
		event.name = name;
		recEvent.copyOnWrite();
		event = (EventRecord) recEvent.instance;
		event.bitField0 |= 2;
		event.value = this.eventValue;
		LiteMessage.Builder log = EventLogger.getLogBuilder(this.owner);
		log.copyOnWrite();
		EventLog eventLog = (EventLog) log.instance;
		ListSupport.MessageList<EventRecord> events = eventLog.events;
		// The events list of a built log may be unmodifiable, so add() needs a mutable copy first.
		if (!((AbstractMessageList) events).modifiable) {
			eventLog.events = LiteMessage.mutableCopy(events);
		}
		eventLog.events.add((EventRecord) recEvent.build());
		EventLogger.storeLog((EventLog) log.build());
		// The flush delay is always the 10000 ms set in the constructor.
		this.owner.scheduleFlush(this.delayMillis);
	}

	public RecordEventTask(EventLogger owner, String eventName, int eventValue) {
		this.owner = owner;
		this.eventName = eventName;
		this.eventValue = eventValue;
		this.delayMillis = 10000L;
	}
}
