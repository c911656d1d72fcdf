package jp.co.evnotec.aws.api.transport;

public class EC2Reservation {

	public EC2Reservation(){

	}

}
