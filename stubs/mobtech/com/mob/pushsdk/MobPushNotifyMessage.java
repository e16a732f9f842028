// Stand-in for the MobTech push SDK (MobPush): a notification push message.
package com.mob.pushsdk;

public class MobPushNotifyMessage {
}
