/*
 * getInstance lazily creates the shared instance under a lock on the class, checking for null both
 * outside and inside the lock.
 */
package app.cache;

public final class SharedInstance {

	public static SharedInstance instance;
	
	public SharedInstance() { }
	
	public static SharedInstance getInstance() {
		if (instance == null)
			synchronized (SharedInstance.class) {
				if (instance == null)
					instance = new SharedInstance();
			}
		return instance;
	}
	
}
