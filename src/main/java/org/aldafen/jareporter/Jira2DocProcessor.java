/*
 * Fetches issues from a Jira REST search with basic authentication and writes them as AsciiDoc
 * through a mustache template. process reads the JSON reply and fills the template scope,
 * including the release groups built by group.
 */
package org.aldafen.jareporter;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.github.mustachejava.DefaultMustacheFactory;
import com.google.gson.Gson;
import java.io.*;
import java.net.*;
import java.util.*;
import org.aldafen.jareporter.core.TemplateFieldTags;
import org.aldafen.jareporter.model.*;

/** queries jira for issues and writes them as asciidoc changelog. */
public class Jira2DocProcessor {
  private String jiraRestBaseUrl;
  private String jiraWebBaseUrl;

  public Jira2DocProcessor(String jiraRestBaseUrl, String jiraWebBaseUrl) {
    this.jiraRestBaseUrl = jiraRestBaseUrl;
    this.jiraWebBaseUrl = jiraWebBaseUrl;
  }

  /** writes the queried issues to the markup file. */
  public void process(File markupFile, boolean withHeaders) throws IOException {
    // An unset variable turns into the text null in these credentials.
    String credentials = System.getenv(PluginEnvironmentVariables.JIRA_AUTH_USER) + ":"
        + System.getenv(PluginEnvironmentVariables.JIRA_AUTH_TOKEN);
    var connection = new URL(jiraRestBaseUrl).openConnection();
    connection.setRequestProperty("Authorization",
        "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(UTF_8)));
    JiraIssue[] issues;
    // A 401 or other error status makes getInputStream throw IOException, so no file is written.
    try (var reader = new InputStreamReader(connection.getInputStream(), UTF_8)) {
      issues = new Gson().fromJson(reader, QueryResponse.class).issues;
    }
    Map<String, Object> scope = new HashMap<>();
    scope.put(TemplateFieldTags.withHeaders, withHeaders);
    scope.put(TemplateFieldTags.issues, issues);
    scope.put(TemplateFieldTags.releaseGroups, group(issues));
    scope.put(TemplateFieldTags.jiraWebBaseUrl, jiraWebBaseUrl);
    try (Writer writer = new FileWriter(markupFile, UTF_8)) {
      new DefaultMustacheFactory().compile("jira2doc.adoc").execute(writer, scope);
    }
  }

  /** groups the issues by first fix version, those without any last. */
  private List<ReleaseGroup> group(JiraIssue[] issues) {
    List<ReleaseGroup> groups = new ArrayList<>();
    ReleaseGroup noRelease = new ReleaseGroup();
    for (JiraIssue issue : issues) {
      // Creates a group only for an issue that no existing group accepts, so groups keep the order
      // in which they first appear in Jira's result.
      if (!noRelease.withIssue(issue) && groups.stream().noneMatch(group -> group.withIssue(issue))) {
        // Reached only after the no-release group rejected the issue.
        groups.add(new ReleaseGroup(issue.fields.fixVersions[0]));
      }
    }
    groups.add(noRelease);
    for (ReleaseGroup group : groups) {
      // Issues are reassigned from the full array, which keeps Jira's order inside each group.
      group.issues = Arrays.stream(issues).filter(group::withIssue).toList();
    }
    // Removes groups that matched no issue, such as an empty no-release group.
    groups.removeIf(group -> group.issues.isEmpty());
    return groups;
  }
}
