/*
 * Carries no fields; its sole member is an empty no-argument constructor.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CancelBundleRequest {

	public EC2CancelBundleRequest(){

	}

}
