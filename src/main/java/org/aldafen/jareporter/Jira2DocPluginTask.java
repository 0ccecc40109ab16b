/*
 * Gradle task that turns Jira issue data into markup by passing the configured Jira REST and web
 * base URLs to Jira2DocProcessor, which writes to the markup file with or without headers. The
 * setters must run before execution, since the action reads these fields directly. Gradle treats
 * the task as never up to date.
 */
package org.aldafen.jareporter;

import java.io.File;

import org.gradle.api.DefaultTask;
import org.gradle.api.tasks.OutputFile;
import org.gradle.api.tasks.TaskAction;

public class Jira2DocPluginTask extends DefaultTask {
  public static final String JIRA2DOC_TASK_NAME = "jira2docGenerate";

  private File markupFile = null;
  private boolean withHeaders = true;

  private String jiraRestBaseUrl;
  private String jiraWebBaseUrl;
  public String getJiraRestBaseUrl() { return jiraRestBaseUrl; }
  public void setJiraRestBaseUrl(String jiraRestBaseUrl) { this.jiraRestBaseUrl = jiraRestBaseUrl; }
  public String getJiraWebBaseUrl() { return jiraWebBaseUrl; }
  public void setJiraWebBaseUrl(String jiraWebBaseUrl) { this.jiraWebBaseUrl = jiraWebBaseUrl; }
  
  @OutputFile
  public File getMarkupFile() { return this.markupFile; }

  public void setMarkupFile(File markupFile) { this.markupFile = markupFile; }

  public boolean isWithHeaders() { return withHeaders; }

  public void setWithHeaders(boolean withHeaders) { this.withHeaders = withHeaders; }
  
  public Jira2DocPluginTask() {
    setGroup("documentation");
    setDescription("Parses java source files and produce asciidoc markup.");
    // Makes Gradle rerun the action on every build, even when the markup file exists and nothing
    // local changed.
    getOutputs().upToDateWhen(task -> false);
    getLogger().debug("ctor " + JIRA2DOC_TASK_NAME);
  }

  @TaskAction
  public void jira2docGenerate() throws Exception {
    // markupFile must be set before the action runs; a null value fails here, before any
    // processing.
    getLogger().info("generating changelog ..: " + getMarkupFile().getCanonicalFile());

    new Jira2DocProcessor(jiraRestBaseUrl, jiraWebBaseUrl).process(markupFile, withHeaders);
  }
}
