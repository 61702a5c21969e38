/*
 * Pairs a float value with an enabled flag; both are set in the constructor and afterwards only
 * read.
 */
package com.talvonix.base.util;

public final class ValueWithFlag {
  private float value;
  private boolean enabled;

  public ValueWithFlag(float value, boolean enabled) {
    this.value = value;
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final float getValue() {
    return value;
  }
}
