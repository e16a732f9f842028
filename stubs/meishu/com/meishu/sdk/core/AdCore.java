// Stand-in for the Meishu ad SDK.
package com.meishu.sdk.core;

/** The SDK core; the app only makes one to see that the SDK is linked. */
public class AdCore {
}
