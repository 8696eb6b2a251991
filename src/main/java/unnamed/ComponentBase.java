/*
 * A base component that stores its name through the inherited setName when it is constructed.
 */
package unnamed;

public class ComponentBase extends DescriptionRequest {

    public ComponentBase(String name) {
        setName(name);
    }

}
