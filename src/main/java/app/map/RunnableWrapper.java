/*
 * Runnable that delegates run to the wrapped task, passing any exception up to the caller.
 */
package app.map;

public final class RunnableWrapper implements Runnable {
  public final Runnable task;

  @Override // java.lang.Runnable
  public final void run() {
    this.task.run();
  }

  public RunnableWrapper(Runnable task) {
    this.task = task;
  }
}
