/*
 * Observer-pattern subject: it registers IObserver instances and notifies them, either with an
 * EventMessage or without one.
 */
package com.solnevik.core.interfaces;

import com.solnevik.core.server.observer.EventMessage;

public interface IObservable {
    void addObserver(IObserver observer);

    void removeObserver(IObserver observer);

    void removeObservers();

    void notifyObservers();

    void notifyObservers(EventMessage eventMessage);



}
