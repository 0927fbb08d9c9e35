/*
 * Serializable data holder for one call on the dashboard. It holds the label, the resource name of
 * the track played from the dashboard, an icon, and the analytics screen, category and label sent
 * when that track starts. It also holds the list of detail entries. Being Serializable lets the
 * dashboard list listener pass an instance to the details screen as an Intent extra.
 */
package com.belrotor.hunting.calls.dto;

import java.io.Serializable;
import java.util.List;

public class HuntingCall implements Serializable {

    private static final long serialVersionUID = 1L;
    private String label;
    /**
     * Resolved with getIdentifier and no default type, so the name must include its resource type;
     * a name that doesn't resolve yields identifier 0.
     */
    private String defaultSoundTrack;
    private Integer drawableIcon;
    private String gaScreenName;
    private String gaCategoryName;
    private String gaLabel;
    private List<HuntingCallDetail> huntingCallDetailList;

    public HuntingCall() {

    }

    /**
     * Sets only the label and the track; the icon, analytics fields and detail list stay null
     * until their setters run.
     */
    public HuntingCall(final String label, final String defaultSoundTrack) {
        this.label = label;
        this.defaultSoundTrack = defaultSoundTrack;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDefaultSoundTrack() {
        return defaultSoundTrack;
    }

    public void setDefaultSoundTrack(String defaultSoundTrack) {
        this.defaultSoundTrack = defaultSoundTrack;
    }

    public Integer getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Integer drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getGaScreenName() {
        return gaScreenName;
    }

    public void setGaScreenName(String gaScreenName) {
        this.gaScreenName = gaScreenName;
    }

    public String getGaCategoryName() {
        return gaCategoryName;
    }

    public void setGaCategoryName(String gaCategoryName) {
        this.gaCategoryName = gaCategoryName;
    }

    public String getGaLabel() {
        return gaLabel;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    public List<HuntingCallDetail> getHuntingCallDetailList() {
        return huntingCallDetailList;
    }

    public void setHuntingCallDetailList(List<HuntingCallDetail> huntingCallDetailList) {
        this.huntingCallDetailList = huntingCallDetailList;
    }

}
