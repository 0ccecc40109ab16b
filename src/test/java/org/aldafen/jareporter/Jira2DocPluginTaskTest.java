/*
 * Runs the plugin's task end to end against a local Jira stub, checking the generated changelog
 * text and the failure on a rejected token.
 */
package org.aldafen.jareporter;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import jira.JiraStub;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class Jira2DocPluginTaskTest {
  /** runs the task against a jira that takes the token, returns the document. */
  private String generate(String token, boolean withHeaders) throws Exception {
    // Port 0 lets the system pick a free port, which is read back below to build the URL.
    var jira = JiraStub.start(0, "stubs/jira/search.json", "tester", token);
    try {
      var project = ProjectBuilder.builder().build();
      project.getPluginManager().apply("org.aldafen.jareporter");
      var task = (Jira2DocPluginTask) project.getTasks().getByName("jira2docGenerate");
      task.setJiraRestBaseUrl("http://localhost:" + jira.getAddress().getPort() + "/rest/api/2/search");
      task.setJiraWebBaseUrl("https://j");
      task.setMarkupFile(project.file("changelog.adoc"));
      task.setWithHeaders(withHeaders);
      task.jira2docGenerate();
      return Files.readString(task.getMarkupFile().toPath());
    } finally {
      // Stopped in finally so a failing run does not leave the server running.
      jira.stop(0);
    }
  }

  @Test
  public void writesIssuesGroupedByReleaseInJirasOrder() throws Exception {
    String releases = "== 1.1\n\n* https://j/browse/DEMO-4[DEMO-4] Export [ui]\n\n"
        + "== 1.0\n\n* https://j/browse/DEMO-3[DEMO-3] Save & load\n* https://j/browse/DEMO-1[DEMO-1] Start\n\n"
        + "== no release\n\n* https://j/browse/DEMO-2[DEMO-2] Typo\n\n";
    assertEquals("= Changelog\n\n" + releases, generate("secret", true));
    // Without headers, only the leading document title disappears.
    assertEquals(releases, generate("secret", false));
  }

  @Test(expected = IOException.class)
  public void failsOnWrongCredentials() throws Exception {
    // The stub expects the token secret and answers 401 to this one, which the connection turns
    // into IOException.
    generate("other", true);
  }
}
