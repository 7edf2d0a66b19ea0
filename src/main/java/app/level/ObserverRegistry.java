/*
 * Holds a shared static instance that owns a collection of Observer entries.
 */
package app.level;

import i4.a_2;

public final class ObserverRegistry {
    public static ObserverRegistry instance;
    public final a_2<Observer> observers = new a_2<>();

    public static abstract class Observer {}
}
