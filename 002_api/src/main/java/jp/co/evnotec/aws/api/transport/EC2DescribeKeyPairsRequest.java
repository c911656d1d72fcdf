/*
 * Declares only an empty constructor, so instances carry no data.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2DescribeKeyPairsRequest {

	public EC2DescribeKeyPairsRequest(){

	}

}
