package org.aldafen.jareporter.model;

import java.util.ArrayList;
import java.util.List;

/**
 * data class for jira issue information from api.
 */
public class JiraIssueFields {
  public String summary;
  public List<String> labels = new ArrayList<>();
  /**
   * Only the first fix version decides which release group an issue joins.
   */
  public Version[] fixVersions;
}
