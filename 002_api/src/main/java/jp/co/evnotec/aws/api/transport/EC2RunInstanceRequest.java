/*
 * Mutable bag of launch parameters, filled one field at a time through setters and read back
 * unchanged through matching getters. String fields stay null and the two counts stay 0 until set,
 * so a reader must treat null or 0 as not supplied. No setter validates or transforms its input,
 * and nothing ties one field to another.
 */
package jp.co.evnotec.aws.api.transport;

public class EC2RunInstanceRequest {

	private String imageId;

	private String kernelId;

	private String ramdiskId;

	private String instanceType;

	/**
	 * Starts at 0; together with maxCount it bounds how many instances a launch asks for, but
	 * nothing here requires minCount to be at most maxCount.
	 */
	private int minCount;

	/**
	 * Also 0 until set; any int, including negatives, is stored exactly as given.
	 */
	private int maxCount;

	private String keyName;

	private String additionalInfo;

	private String availabilityZone;

	/**
	 * A single group id only; this holder has no way to carry several groups.
	 */
	private String groupId;

	public void setImageId(String imageId){
		this.imageId = imageId;
	}

	public String getImageId(){
		return this.imageId;
	}

	public void setKernelId(String kernelId){
		this.kernelId = kernelId;
	}

	public String getKernelId(){
		return kernelId;
	}

	public void setRamdiskId(String ramdiskId){
		this.ramdiskId = ramdiskId;
	}

	public String getRamdiskId(){
		return this.ramdiskId;
	}

	public void setInstanceType(String instanceType){
		this.instanceType = instanceType;
	}

	public String getInstanceType(){
		return this.instanceType;
	}

	public void setMinCount(int minCount){
		this.minCount = minCount;
	}

	public int getMinCount(){
		return this.minCount;
	}

	public void setMaxCount(int maxCount){
		this.maxCount = maxCount;
	}

	public int getMaxCount(){
		return this.maxCount;
	}

	public void setKeyName(String keyName){
		this.keyName = keyName;
	}

	public String getKeyName(){
		return this.keyName;
	}

	public void setAdditionalInfo(String additionalInfo){
		this.additionalInfo = additionalInfo;
	}

	public String getAdditionalInfo(){
		return this.additionalInfo;
	}

	public void setAvailabilityZone(String availabilityZone){
		this.availabilityZone = availabilityZone;
	}

	public String getAvailabilityZone(){
		return this.availabilityZone;
	}

	public void setGroupId(String groupId){
		this.groupId = groupId;
	}

	public String getGroupId(){
		return this.groupId;
	}

}
