/*
 * Jira fix version; ReleaseGroup matches issues to it by name only.
 */
package org.aldafen.jareporter.model;

public class Version {
  public String self;
  public String description;
  public String name;
  public boolean released;
}
