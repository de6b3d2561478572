// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
