/*
 * Holds a list of public IPs that is stored and returned by reference, not copied.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.List;

public class EC2DescribeAddressRequest {

	private List<String> publicIp;

	/**
	 * Leaves the list null, so getPublicIp returns null until a list is set.
	 */
	public EC2DescribeAddressRequest(){

	}

	public EC2DescribeAddressRequest(List<String> publicIp){
		this.publicIp = publicIp;
	}

	public void setPublicIp(List<String> publicIp){
		this.publicIp = publicIp;
	}

	public List<String> getPublicIp(){
		return this.publicIp;
	}

}
