/*
 * Holds polling settings: whether lifecycle events and fragment show/hide drive polling, and the
 * interval period with its unit. Builder fields default to false, 0 and null, and unit must be set
 * before an interval starts. Period and unit can still be changed after build through
 * package-private setters.
 */
package com.if1001.sdk.function.looper;

import java.util.concurrent.TimeUnit;

public class LooperStrategyConfig {

    private boolean autoLifecycle;
    private boolean autoFragmentShowOrHide;
    private long period;
    private TimeUnit unit;

    boolean isAutoLifecycle() {
        return autoLifecycle;
    }

    boolean isAutoFragmentShowOrHide() {
        return autoFragmentShowOrHide;
    }

    long getPeriod() {
        return period;
    }

    TimeUnit getUnit() {
        return unit;
    }

    /**
     * Called by LooperStrategy.updatePeriod; the interval only sees the new value on its next
     * restart.
     */
    void setPeriod(long period) {
        this.period = period;
    }

    void setUnit(TimeUnit unit) {
        this.unit = unit;
    }

    private LooperStrategyConfig(Builder builder) {
        autoLifecycle = builder.autoLifecycle;
        autoFragmentShowOrHide = builder.autoFragmentShowOrHide;
        period = builder.period;
        unit = builder.unit;
    }

    /**
     * A fresh Builder each time yields a separate config, so strategies built from different
     * builders share no settings.
     */
    public static final class Builder {
        private boolean autoLifecycle;
        private boolean autoFragmentShowOrHide;
        private long period;
        private TimeUnit unit;

        public Builder() {
        }

        public Builder autoLifecycle(boolean val) {
            autoLifecycle = val;
            return this;
        }

        public Builder autoFragmentShowOrHide(boolean val) {
            autoFragmentShowOrHide = val;
            return this;
        }

        public Builder period(long val) {
            period = val;
            return this;
        }

        public Builder unit(TimeUnit val) {
            unit = val;
            return this;
        }

        public LooperStrategyConfig build() {
            return new LooperStrategyConfig(this);
        }
    }
}
