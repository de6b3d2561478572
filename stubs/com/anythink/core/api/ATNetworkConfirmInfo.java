// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
