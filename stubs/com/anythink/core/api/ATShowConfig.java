// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

// Nothing is ever shown, so the options are not kept.
public class ATShowConfig {

    public static class Builder {
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String customExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
