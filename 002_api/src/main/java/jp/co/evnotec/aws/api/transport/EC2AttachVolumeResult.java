/*
 * Carries no data: the class has only an empty no-argument constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2AttachVolumeResult {

	public EC2AttachVolumeResult(){

	}

}
