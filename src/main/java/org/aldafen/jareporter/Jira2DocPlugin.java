/*
 * Gradle plugin that, when applied, creates the changelog task under its fixed name.
 */
package org.aldafen.jareporter;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

/** registers the changelog task. */
public class Jira2DocPlugin implements Plugin<Project> {
  @Override
  public void apply(Project project) {
    project.getTasks().create(Jira2DocPluginTask.JIRA2DOC_TASK_NAME, Jira2DocPluginTask.class);
  }
}
