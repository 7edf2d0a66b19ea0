// Stands in for the AppBrain SDK's marker interface for classes kept by name (their methods are called from JavaScript).
package com.appbrain;

public interface KeepClass {
}
