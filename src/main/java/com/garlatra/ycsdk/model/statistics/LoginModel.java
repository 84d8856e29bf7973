package com.garlatra.ycsdk.model.statistics;

/**
 * A login event for GMS statistics. It carries no fields: the event itself is the report.
 */
public class LoginModel {
}
