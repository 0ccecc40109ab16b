package org.aldafen.jareporter.model;

/**
 * data class for jira query response from api.
 */
public class QueryResponse {
  /**
   * total stays 0 and issues stays null until the response sets them.
   */
  public int total = 0;
  public JiraIssue[] issues;
}
