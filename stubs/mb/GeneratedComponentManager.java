// Stand-in for the dependency-injection library's GeneratedComponentManager: owns a component.
package mb;

public interface GeneratedComponentManager {
  Object generatedComponent();
}
