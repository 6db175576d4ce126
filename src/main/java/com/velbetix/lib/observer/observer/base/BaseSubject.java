package com.velbetix.lib.observer.observer.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the observers and hands each of them the last posted msg. An observer registers once;
 * observers may unregister while being notified.
 */
public abstract class BaseSubject implements Subject {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    protected Object msg;

    @Override
    public void registerObserver(Observer o) {
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public void removeObserver(Observer o) {
        observers.remove(o);
    }

    @Override
    public void notifyObservers() {
        for (Observer observer : observers) {
            observer.subResult(msg);
        }
    }
}
