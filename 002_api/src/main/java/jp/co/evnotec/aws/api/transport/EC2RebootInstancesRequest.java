/*
 * Holds a list of instance ids, stored and returned by reference rather than copied.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.List;

public class EC2RebootInstancesRequest {

	private List<String> instanceId;

	/**
	 * Leaves the list null until a list is supplied through setInstanceId.
	 */
	public EC2RebootInstancesRequest(){

	}

	public EC2RebootInstancesRequest(List<String> instanceId){
		this.instanceId = instanceId;
	}

	public void setInstanceId(List<String> instanceId){
		this.instanceId = instanceId;
	}

	public List<String> getInstanceId(){
		return this.instanceId;
	}
}
