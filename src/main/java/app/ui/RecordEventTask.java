/*
 * Runnable that adds one event record, built from the name and value, to the owner's event log. It
 * then stores the updated log and asks the owner to schedule a flush after the fixed delay.
 */
package app.ui;

import app.proto.EventLog;
import app.proto.EventRecord;

public final class RecordEventTask implements Runnable {
	public final EventLogger owner;
	public final String eventName;
	public final int eventValue;
	public final long delayMillis;

	@Override
	public final void run() {
		u7.l_2.a_2 recEvent = EventRecord.newBuilder();
		recEvent.m();
		EventRecord event = (EventRecord) recEvent.b;
		String name = this.eventName;
		// Rejects a null event name.
		name.getClass();
		// Each field sets its presence bit as it is assigned: 4 for the name here, 2 for the value
		// below.
		event.bitField0 |= 4;
		event.name = name;
		recEvent.m();
		event = (EventRecord) recEvent.b;
		event.bitField0 |= 2;
		event.value = this.eventValue;
		u7.l_2.a_2 log = EventLogger.getLogBuilder(this.owner);
		log.m();
		EventLog eventLog = (EventLog) log.b;
		u7.n_2.f_2<EventRecord> events = eventLog.events;
		if (!((u7.c_2) events).a) {
			eventLog.events = u7.l_2.q(events);
		}
		eventLog.events.add((EventRecord) recEvent.k());
		EventLogger.storeLog((EventLog) log.k());
		this.owner.scheduleFlush(this.delayMillis);
	}

	public RecordEventTask(EventLogger owner, String eventName, int eventValue) {
		this.owner = owner;
		this.eventName = eventName;
		this.eventValue = eventValue;
		// Every task made with this constructor requests its flush after 10000 ms, ten seconds.
		this.delayMillis = 10000L;
	}
}
