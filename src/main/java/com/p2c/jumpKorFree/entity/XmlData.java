/*
 * Groups five public string fields into one mutable record, with no methods.
 */
package com.p2c.jumpKorFree.entity;

public class XmlData {
	public String xmlID = "";
	public String xmlResult = "";
	public String xmlRank = "";
	public String xmlPwd = "";
	public String xmlScore = "";

}
