/*
 * Contract for message sources: observers register and unregister, and notifyObservers pushes the
 * message out to them.
 */
package com.velbetix.lib.observer.observer.base;

/**
 * Description:  Subject观察者实现者(事件发送，管控者)
 */
public interface Subject {
    void registerObserver(Observer o);

    void removeObserver(Observer o);

    void notifyObservers();
}
