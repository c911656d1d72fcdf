/*
 * Holds no data; only an empty no-argument constructor is declared here.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2CancelBundleResult {

	public EC2CancelBundleResult(){

	}

}
