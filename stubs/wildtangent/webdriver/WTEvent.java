/*
 * Stands in for the 3D web engine's render event, sent to the GUI once a frame.
 */
package wildtangent.webdriver;

/**One frame of the render loop.**/
public class WTEvent {
}
