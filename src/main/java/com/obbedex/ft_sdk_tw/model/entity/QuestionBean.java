/*
 * Groups an int game id with server id and sort strings, with no accessors.
 */
package com.obbedex.ft_sdk_tw.model.entity;

public class QuestionBean {
	
	private int gameId;
	private String serverId;
	private String sort;
}
