/*
 * Wraps a PGroup with an int type and a title so the group can be listed as a MultiItemEntity.
 * Multi-type list adapters call getItemType to choose the view type for each item, and that call
 * returns this type field.
 */
package com.dravonex.healthy.service.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PGroupWrapper implements MultiItemEntity {
    public PGroup getpGroup() {
        return pGroup;
    }

    public void setpGroup(PGroup pGroup) {
        this.pGroup = pGroup;
    }

    PGroup pGroup;

    public PGroupWrapper(PGroup pGroup, int type, String title) {
        this.pGroup = pGroup;
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    int type;
    String title;
    /**
     * Leaves pGroup and title null and type 0, which then becomes the item type.
     */
    public PGroupWrapper() {

    }



    @Override
    public int getItemType() {
        return this.type;
    }
}
