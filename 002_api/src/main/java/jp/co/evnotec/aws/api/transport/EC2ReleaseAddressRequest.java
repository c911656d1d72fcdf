/*
 * Mutable holder for one public IP, null until setPublicIp is called.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2ReleaseAddressRequest {

	private String publicIp;

	public void setPublicIp(String publicIp){
		this.publicIp = publicIp;
	}

	public String getPublicIp(){
		return this.publicIp;
	}

}
