/*
 * Wraps one Labels object passed to the constructor and exposes it through a getter.
 */
package com.talvonix.base.util;

import com.talvonix.base.data.model.remote.response.Labels;

public final class LabelsHolder {
  public LabelsHolder(Labels labels) {
    this.labels = labels;
  }

  private Labels labels;

  public final Labels getLabels() {
    return labels;
  }
}
