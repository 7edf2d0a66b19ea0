/*
 * Main-thread step of a BackgroundTask that calls onPostResult unless the task's cancelled flag is
 * set, and marks the task finished either way.
 */
package app.core2;

public final class TaskResultPoster
  implements Runnable
{
  public final BackgroundTask task;
  public final Object result;

  public TaskResultPoster(BackgroundTask task, Object result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (!task.cancelled.get()) {
      task.onPostResult(result);
    }
    task.status = 3;
  }
}
