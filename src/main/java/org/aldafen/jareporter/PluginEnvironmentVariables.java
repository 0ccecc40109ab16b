package org.aldafen.jareporter;

/**
 * holding strings for environment variable names.
 * 
 * especially for accessing jira.
 */
public class PluginEnvironmentVariables {

  /** the jira authentication user name. */
  public static final String JIRA_AUTH_USER = "JIRA_AUTH_USER";

  /** the jira authentication api token. */
  public static final String JIRA_AUTH_TOKEN = "JIRA_AUTH_TOKEN";
}
