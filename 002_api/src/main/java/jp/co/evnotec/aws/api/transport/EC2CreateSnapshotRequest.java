/*
 * Mutable holder for a single volume id, set either at construction or later through setVolumeId.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CreateSnapshotRequest {

	private String volumeId;

	/**
	 * Leaves volumeId null until the setter is called.
	 */
	public EC2CreateSnapshotRequest(){

	}

	public EC2CreateSnapshotRequest(String volumeId){
		this.volumeId = volumeId;
	}

	public void setVolumeId(String volumeId){
		this.volumeId = volumeId;
	}

	public String getVolumeId(){
		return this.volumeId;
	}

}
