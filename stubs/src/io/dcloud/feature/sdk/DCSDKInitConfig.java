// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {

    private final boolean capsule;

    private DCSDKInitConfig(Builder builder) {
        this.capsule = builder.capsule;
    }

    public static class Builder {
        private boolean capsule = true;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
