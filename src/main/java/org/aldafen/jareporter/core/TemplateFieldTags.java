package org.aldafen.jareporter.core;

/**
 * holding field names used together with the corresponding .adoc template.
 */
public final class TemplateFieldTags {
  /**
   * These values must match the field names used in the .adoc template.
   */
  public static final String withHeaders = "withHeaders";

  public static final String issues = "issues";
  
  public static final String releaseGroups = "releaseGroups";

  public static final String jiraWebBaseUrl = "jiraWebBaseUrl";
}
