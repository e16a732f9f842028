// Stand-in for the MobTech push SDK (MobPush): the callback of an asynchronous query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {

    void onCallback(T data);
}
