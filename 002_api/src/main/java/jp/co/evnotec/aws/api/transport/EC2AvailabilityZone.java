/*
 * Carries one availability zone name through a plain setter and getter.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2AvailabilityZone {

	private String zoneName;

	public void setZoneName(String zoneName){
		this.zoneName = zoneName;
	}

	public String getZoneName(){
		return this.zoneName;
	}

}
