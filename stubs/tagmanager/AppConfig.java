// Stand-in for the tag manager's app configuration; UserAgentBuilder only keeps it.
package tagmanager;

public final class AppConfig {
}
