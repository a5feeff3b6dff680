package com.teltero.base.other;

/**
 * Subscriber of StadiumOnlineConfig; complete is called once with the remote-config result.
 */
public interface StadiumGetOnlineConfig {
    void complete(StadiumOnlineConfigResult result);
}
