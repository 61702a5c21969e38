/*
 * Immutable value for the five UTM parameters. The constructor sets them once, and getters expose
 * them under names without the utm prefix. equals, hashCode and toString all cover the five fields
 * in the same order, so instances built from equal strings, nulls included, compare equal and hash
 * alike.
 */
package com.talvonix.base.data.model.local;

import kotlin.jvm.internal.Intrinsics;

public final class UtmSourceInfo {

    private String utmSource;
    private String utmMedium;
    private String utmTerm;
    private String utmContent;
    private String utmCampaign;

    public UtmSourceInfo(String utmSource, String utmMedium, String utmTerm, String utmContent, String utmCampaign) {
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmTerm = utmTerm;
        this.utmContent = utmContent;
        this.utmCampaign = utmCampaign;
    }

    public final String getCampaign() {
        return this.utmCampaign;
    }

    public final String getContent() {
        return this.utmContent;
    }

    public final String getMedium() {
        return this.utmMedium;
    }

    public final String getSource() {
        return this.utmSource;
    }

    public final String getTerm() {
        return this.utmTerm;
    }

    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise, other must be a UtmSourceInfo whose every
        // field matches under Intrinsics.areEqual, where null matches only null.
        if (this != other) {
            if (other instanceof UtmSourceInfo) {
                UtmSourceInfo info = (UtmSourceInfo)other;
                if (Intrinsics.areEqual(this.utmSource, info.utmSource) && Intrinsics.areEqual(this.utmMedium, info.utmMedium) && Intrinsics.areEqual(this.utmTerm, info.utmTerm) && Intrinsics.areEqual(this.utmContent, info.utmContent) && Intrinsics.areEqual(this.utmCampaign, info.utmCampaign)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String source = this.utmSource;
        // Folds source, medium, term, content and campaign with multiplier 31, hashing null as 0.
        // For example, all nulls give 0, and only utmSource "a" (hash 97) gives 97 × 31⁴ =
        // 89581537.
        int result = ((source != null ? source.hashCode() : 0) * 31 + (this.utmMedium != null ? this.utmMedium.hashCode() : 0)) * 31;
        String term = this.utmTerm;
        int next = ((result + (term != null ? term.hashCode() : 0)) * 31 + (this.utmContent != null ? this.utmContent.hashCode() : 0)) * 31;
        String campaign = this.utmCampaign;
        return next + (campaign != null ? campaign.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UtmSourceInfo(utmSource=" + utmSource + ", utmMedium=" + utmMedium + ", utmTerm=" + utmTerm + ", utmContent=" + utmContent + ", utmCampaign=" + utmCampaign + ")";
    }
}
