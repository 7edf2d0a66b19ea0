package app.level;

import collections.ItemList;

public final class ObserverRegistry {
    /**
     * Starts null and must be assigned before use.
     */
    public static ObserverRegistry instance;
    public final ItemList<Observer> observers = new ItemList<>();

    public static abstract class Observer {}
}
