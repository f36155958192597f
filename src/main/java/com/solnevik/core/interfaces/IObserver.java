/*
 * Receives each EventMessage that an IObservable sends through notifyObservers.
 */
package com.solnevik.core.interfaces;

import com.solnevik.core.server.observer.EventMessage;

public interface IObserver {
    void update(EventMessage eventMessage);
}
