/*
 * Groups a reservation id with the EC2Instance objects added to it, kept in insertion order in a
 * list that starts empty.
 */
package jp.co.evnotec.aws.api.transport;

import java.util.ArrayList;
import java.util.List;

public class EC2Reservation {

	private String reservationId;

	private List<EC2Instance> instances = new ArrayList<EC2Instance>();

	public EC2Reservation(){

	}

	public void setReservationId(String reservationId){
		this.reservationId = reservationId;
	}

	public String getReservationId(){
		return this.reservationId;
	}

	/**
	 * Appends without checking for null or duplicates, so the same instance can appear twice.
	 */
	public void addInstance(EC2Instance instance){
		this.instances.add(instance);
	}

	/**
	 * Returns the live internal list, so callers can modify the reservation's instances through
	 * it.
	 */
	public List<EC2Instance> getInstances(){
		return this.instances;
	}

}
