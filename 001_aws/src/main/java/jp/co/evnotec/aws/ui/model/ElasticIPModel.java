/*
 * Plain bean pairing an IP string with an instance ID string; both fields stay null until their
 * setters run.
 */
package jp.co.evnotec.aws.ui.model;

public class ElasticIPModel {
    private String ip;
    private String instanceId;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getInstanceId() {
        return instanceId;
    }
}
