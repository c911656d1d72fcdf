/*
 * Holds one volume id; with no no-argument constructor, every instance starts with a
 * caller-supplied id.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DeleteVolumeRequest {

	private String volumeId;

	public EC2DeleteVolumeRequest(String volumeId){
		this.volumeId = volumeId;
	}

	public void setVolumeId(String volumeId){
		this.volumeId = volumeId;
	}

	public String getVolumeId(){
		return this.volumeId;
	}
}
