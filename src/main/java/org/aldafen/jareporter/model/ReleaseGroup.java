package org.aldafen.jareporter.model;

import java.util.List;

/**
 * the model class being used together with the templates. 
 */
public class ReleaseGroup {
  public Version version;
  public List<JiraIssue> issues;
  
  public ReleaseGroup() {}
  public ReleaseGroup(Version version) {
    this.version = version;
  }

  public String getVersionName() {
    // A group without a version, or with an unnamed one, shows as "no release".
    return (version != null && version.name != null) ? version.name : "no release";
  }

  /** returns true, if the issue matches this group. */
  public boolean withIssue(JiraIssue issue) {
    
    if (issue == null) { return false; }
    
    // A versionless group takes issues with no fix versions; otherwise the first fix version's
    // name must equal this group's version name.
    return (version == null && 
        (issue.fields.fixVersions == null || issue.fields.fixVersions.length == 0)) 
        || (version != null && 
        issue.fields.fixVersions != null && 
            issue.fields.fixVersions.length > 0 &&
            issue.fields.fixVersions[0].name.equals(version.name));
  }
}
