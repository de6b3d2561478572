// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

// Only the type of setAdDownloadListener; the app passes null.
public interface ATAppDownloadListener {
}
