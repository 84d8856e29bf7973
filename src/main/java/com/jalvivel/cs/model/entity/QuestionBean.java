/*
 * Holds a game id, server id and sort value in private fields with no accessors.
 */
package com.jalvivel.cs.model.entity;

public class QuestionBean {
	private int gameId;
	private String serverId;
	private String sort;
	public QuestionBean(){
		
	}
}
