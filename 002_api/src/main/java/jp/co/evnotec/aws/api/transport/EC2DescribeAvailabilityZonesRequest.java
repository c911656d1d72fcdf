/*
 * Carries no data: only an empty no-argument constructor is declared.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeAvailabilityZonesRequest {

	public EC2DescribeAvailabilityZonesRequest(){

	}

}
