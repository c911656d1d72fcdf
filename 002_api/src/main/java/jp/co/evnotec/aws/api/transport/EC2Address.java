/*
 * Immutable value pairing an address with an optional instance id; no setters exist, so values are
 * fixed at construction.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2Address {

	private String address;

	private String instanceId;

	/**
	 * Leaves instanceId null, so readers of getInstanceId must allow an address without an
	 * instance.
	 */
	public EC2Address(String address){
		this.address = address;
	}

	public EC2Address(String address, String instanceId){
		this.address = address;
		this.instanceId = instanceId;
	}

	public String getAddress() {
		return address;
	}

	public String getInstanceId() {
		return instanceId;
	}

}
