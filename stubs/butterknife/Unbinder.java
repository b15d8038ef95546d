// Stand-in for the view binder's binding type, which the generated bindings implement.
package butterknife;

public interface Unbinder {

    void unbind();
}
