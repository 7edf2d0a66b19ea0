/*
 * Thread factory whose threads all share the name "fonts-androidx" and lower themselves to
 * priority 10 once they start running.
 */
package app.support;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

// Fonts thread factory
public final class FontThreadFactory implements ThreadFactory {
	
	public final String threadNamePrefix;
	
	public final int threadPriority;
	
	public static final class PriorityThread extends Thread {
		
		public final int priority;
		
		public PriorityThread(Runnable runnable, String str, int i) { super(runnable, str); this.priority = i; }
		
		@Override
		public final void run() {
			// Process.setThreadPriority(int) acts on the calling thread, so it runs here, inside
			// the new thread before the Runnable, rather than in the constructor.
			Process.setThreadPriority(this.priority);
			super.run();
		}
	}
	@Override
	public final Thread newThread(Runnable runnable) { return new PriorityThread(runnable, this.threadNamePrefix, this.threadPriority); }
	
	public FontThreadFactory() {
		this.threadNamePrefix = "fonts-androidx";
		this.threadPriority = 10;
	}
	
}
