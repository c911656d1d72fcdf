package jp.co.evnotec.aws.api.transport;

public class EC2DescribeInstanceRequest {

	public EC2DescribeInstanceRequest(){

	}

}
