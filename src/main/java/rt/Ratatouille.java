/*
 * Concrete MIDlet entry class that inherits all of its lifecycle behaviour from GameMidlet
 * unchanged.
 */
package rt;

import unnamed.GameMidlet;

public class Ratatouille extends GameMidlet {

}
