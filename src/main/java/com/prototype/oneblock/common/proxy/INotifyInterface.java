/*
 * Callbacks fired for a registered object on player join and on time passing.
 */
package com.prototype.oneblock.common.proxy;

public interface INotifyInterface {
    void notifyOnPlayerJoin(long automatableUntil);
    void notifyOnTimePass();
}
