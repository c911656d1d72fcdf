/*
 * Mutable holder for one snapshot id, supplied through the one-argument constructor or through
 * setSnapshotId afterwards.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DeleteSnapshotRequest {

	private String snapshotId;

	/**
	 * Leaves snapshotId null until setSnapshotId is called.
	 */
	public EC2DeleteSnapshotRequest(){

	}

	public EC2DeleteSnapshotRequest(String snapshotId){
		this.snapshotId = snapshotId;
	}

	public void setSnapshotId(String snapshotId){
		this.snapshotId = snapshotId;
	}

	public String getSnapshotId(){
		return this.snapshotId;
	}
}
