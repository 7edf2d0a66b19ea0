/*
 * Host callbacks for keyed string lookups, the current time and posting tasks.
 */
package app.config;

public interface AppHost {
  String getValue(String key);

  String getStringValue(String key, String fallback);

  long getTimeMillis();

  void post(Runnable task);
}
