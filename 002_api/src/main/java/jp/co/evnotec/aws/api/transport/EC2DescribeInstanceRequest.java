/*
 * Collects instance ids one at a time into a list that starts empty and never null.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.ArrayList;
import java.util.List;

public class EC2DescribeInstanceRequest {

	private List<String> instanceId = new ArrayList<String>();

	public EC2DescribeInstanceRequest(){

	}

	public void addInstanceId(String instanceId){
		this.instanceId.add(instanceId);
	}

	/**
	 * Returns the internal list itself, so changes made through it affect this request.
	 */
	public List<String> getInstanceId(){
		return this.instanceId;
	}

}
