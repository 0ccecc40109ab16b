package org.aldafen.jareporter.model;

/**
 * Data class for Jira issue information from api.
 */
public class JiraIssue {
  /**
   * fields must be non-null for ReleaseGroup.withIssue to match this issue.
   */
  public String id;
  public String key;
  public String self;
  public JiraIssueFields fields;
}
