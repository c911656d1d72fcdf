/*
 * Holds no fields; the no-argument constructor is its sole member.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeRegionsRequest {

	public EC2DescribeRegionsRequest(){

	}

}
