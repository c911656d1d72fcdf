/*
 * Mutable holder pairing a public IP with an instance id, filled either by the two-argument
 * constructor or by the setters.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2AssociateRequest {

	private String publicIp;

	private String instanceId;

	/**
	 * Both fields stay null until set through the setters.
	 */
	public EC2AssociateRequest(){

	}

	public EC2AssociateRequest(String publicIp, String instanceId){
		this.publicIp = publicIp;
		this.instanceId = instanceId;
	}

	public String getPublicIp() {
		return publicIp;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public void setPublicIp(String ip) {
		this.publicIp = ip;
	}

}
