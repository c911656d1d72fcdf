/*
 * Holds the zone models for the EC2 service; the list starts empty, and setZones stores the given
 * list itself.
 */
package jp.co.evnotec.aws.ui.model;

import java.util.ArrayList;
import java.util.List;

public class EC2ServiceModel {
    private List<AvailabilityZoneModel> zones = new ArrayList<AvailabilityZoneModel>();

    public List<AvailabilityZoneModel> getZones() {
        return zones;
    }

    public void setZones(List<AvailabilityZoneModel> zones) {
        this.zones = zones;
    }
}
