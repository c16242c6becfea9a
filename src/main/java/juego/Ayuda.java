/*
 * Builds and shows a fixed-size Swing window holding a scrollable, word-wrapped text area filled
 * with a Spanish description of Stratego and its rules. The constructor asks for the frame, and
 * each lazy getter in turn creates its child: frame, then content panel, then scroll pane, then
 * text area. So the whole hierarchy exists after the first getJFrame call. Every getter caches its
 * component in a field and returns the same instance on later calls. The constructor relies on
 * that chain, because the jTextArea field stays null until getJFrame has run.
 */
package juego;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Each instance owns its own frame and components, so creating a second Ayuda opens a second
 * window rather than reusing the first.
 */
public class Ayuda {

	/**
	 * All four component fields start null and are set only inside their own getter, which tests
	 * for null first. Code that reads a field directly, as the constructor does with jTextArea,
	 * must run after the matching getter has been called.
	 */
	private JFrame jFrame = null;

	private JPanel jContentPane = null;

	private JScrollPane jScrollPane = null;

	private JTextArea jTextArea = null;

	/**
	 * Opens the help window with the cursor at the start of the text
	 */
	public Ayuda() {
		super();
		// getJFrame builds the complete component tree before showing it, which also assigns
		// jTextArea. Moving the next two lines above this one would dereference a null field.
		getJFrame().setVisible(true);
		// Collapsing the selection to an empty range at offset 0 puts the caret before the first
		// character, so the text opens at its title.
		jTextArea.setSelectionStart(0);
		jTextArea.setSelectionEnd(0);
	}

	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	JFrame getJFrame() {
		// Guard so repeated calls, from the constructor or from any caller in the package, return
		// the same frame instead of building a new one.
		if (jFrame == null) {
			jFrame = new JFrame();
			// HIDE_ON_CLOSE only hides the window when the user closes it. The frame and its text
			// stay in memory and the application keeps running, unlike with EXIT_ON_CLOSE.
			jFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			// Starting size in pixels, 600 wide by 400 tall; the text wraps to whatever width the
			// window has.
			jFrame.setSize(600, 400);
			// Setting the content pane is what triggers creation of the panel, scroll pane and
			// text area through their getters.
			jFrame.setContentPane(getJContentPane());
			jFrame.setTitle("Stratego Ayuda");
		}
		return jFrame;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			// CENTER in a BorderLayout takes all space not used by other regions. Since nothing
			// else is added, the scroll pane fills the whole panel and resizes with the window.
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// The text area becomes the scrolled view, so text taller than the window gets a
			// vertical scroll bar instead of being cut off.
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextArea() {
		// Builds the area once; later calls return the same component unchanged.
		if (jTextArea == null) {
			jTextArea =
					new JTextArea();
					// The whole help text is one string built from joined literals. Paragraph
					// breaks come from embedded blank-line pairs and list indentation from leading
					// spaces, so edits must keep those characters to preserve the layout.
					jTextArea.setText("Stratego\n\n"
							+"Un juego de habilidad y estrategia para dos jugadores.\n\n"
							+"Stratego es la versión americana del juego ahora es popular en el continente. "
							+"Mientras que las piezas tienen diseños militares y se van colocando a través del "
							+"tablero de juego, no es un juego de guerra.\n\n"
							+"Stratego es un juego de movimiento rápido, que es fácil de aprender, muy agradable "
							+"para jugar, y que ofrece una variedad sin fin de maneras de burlar a tu oponente. "
							+"Las coloridas piezas del juego están marcadas de acuerdo al rango militar que se "
							+"mantiene oculto al oponente, ya que se colocan y se mueven a través del tablero "
							+"para capturar la bandera de tu oponente. El rango de la pieza se revela sólo "
							+"cuando una pieza oponente es golpeada o atacada. La pieza de mayor puntuación "
							+"elimina a la de menor rango. Hay bombas, que repelen cualquier pieza atacante "
							+"excepto el minero que puede desmontar y retirar la bomba. Incluso el mariscal, "
							+"el más alto ranking de pieza, tiene una debilidad, es que los humildes espias le "
							+"pueden quitar del juego.\n\n"
							+"Los elementos interesantes de planificación hábil, astuto, engaño, la memoria y "
							+"el suspense hacen de Stratego un juego totalmente encantador.\n\n"
							+"Reglas de Stratego\n\n"
							+"El objetivo del juego es capturar la bandera de tu oponente.\n\n"
							+"Para comenzar el juego:\n\n"
							+"   1. Coloque el tablero entre los jugadores para que el nombre Stratego se enfrenta a cada concursante.\n"
							+"   2. Cada jugador toma las piezas del juego rojas o azules. Las rojas empiezan la partida.\n"
							+"   3. Cada jugador tiene un ejército de 40 piezas, con un rango de mayor a menor, que consiste en:\n\n" +
									"        1 Mariscal\n" +
									"        1 General\n" +
									"        2 Coroneles\n" +
									"        3 Comandates\n" +
									"        4 Capitanes\n" +
									"        4 Tenientes\n" +
									"        4 Sargentos\n" +
									"        5 Mineros\n" +
									"        8 Exploradores\n" +
									"        1 Espia\n\n"
									+"Estas son todas las piezas móviles.\n\n"
									+"También hay 6 Bombas y 1 bandera, que no son móviles. Tenga en "
									+"cuenta que las piezas móviles tienen un número en la esquina superior derecha para "
									+"designar el orden de rango. Por lo tanto, el mariscal está clasificado con 1 (la más "
									+"alta), el general con 2, la 3 coroneles, y así sucesivamente hasta el espía que está marcado con una S.\n\n"
									+"   1. Los jugadores colocan una pieza en cada cuadrado de su mitad del tablero. Todas "
									+"las plazas se cubrirán a partir de cada extremo. Es decir, 10 por fila, 4 filas de "
									+"profundidad. Las dos filas intermedias se deben dejar desocupada en el inicio del juego.\n"
									+"   2. Las piezas se colocan con el emblema impreso hacia el jugador de tal manera que el "
									+"oponente no conoce la disposición de las piezas.\n"
									+"   3. Lea las reglas de movimiento y ataque y así obtendrá una idea de cómo planear la "
									+"colocación de las piezas.\n\n"
									+"Reglas de movimiento\n\n"
									+"   1. Resulta alternativo, primero rojo y luego en azul.\n"
									+"   2. Una pieza se mueve de hueco en hueco, un cuadrado a la vez. (Excepción: "
									+"Explorador - ver artículo 7). Una pieza puede ser movida hacia adelante, hacia atrás "
									+"o hacia los lados, pero no en diagonal.\n"
									+"   3. Tenga en cuenta que hay dos lagos en el centro del tablero, que no contienen los "
									+"cuadrados. Las piezas deben moverse alrededor de los lagos y no pueden moverse "
									+"donde no hay cuadrado.\n"
									+"   4. Dos piezas no pueden ocupar la misma plaza, al mismo tiempo.\n"
									+"   5. Una pieza no puede moverse a través de una casilla ocupada por una pieza ni saltar "
									+"por encima de una pieza.\n"
									+"   6. Sólo una pieza puede ser movida en cada turno.\n"
									+"   7. Las piezas bandera y bombas no se pueden mover. Una vez que estas piezas se "
									+"colocan en el inicio del juego, tendrá que permanecer en esa plaza.\n"
									+"   8. El explorador puede moverse a cualquier plaza abierta hacia adelante, hacia atrás o "
									+"hacia los lados en línea recta si el jugador lo desea. Este movimiento, por supuesto, "
									+"revela al oponente el valor de esa pieza. Por lo tanto, el jugador puede elegir mover el "
									+"explorador sólo una casilla en su turno, a fin de mantener la identidad del explorador "
									+"oculto. El explorador es valioso para sondear las posiciones del oponente.\n"
									+"   9. Una vez que una pieza ha sido movido a un cuadrado y se retira la mano, no se puede "
									+"mover de nuevo a su posición original.\n"
									+"  10. Las piezas no se pueden mover hacia atrás y adelante entre los mismos 2 plazas en "
									+"3 turnos consecutivos.\n"
									+"  11. Un jugador debe mover o atacar en su turno.\n\n"
									+"Reglas de ataque\n\n"
									+"   1. Cuando una pieza roja o azul ocupan plazas contiguas, ya sea de vuelta a atrás, de "
									+"lado a lado o cara a cara, es que están en una posición para atacar. No hay ataques "
									+"en diagonal.\n"
									+"   2. Un jugador puede mover en su turno o atacar. Él no puede hacer ambas cosas. "
									+"(Excepción: explorador - ver regla 13). El ataque termina el turno. Cuando las "
									+"piezas han terminado en el movimiento de ataque, el jugador que fue golpeado tiene "
									+"su turno para mover o atacar.\n"
									+"   3. No es necesario que se ataque cuando dos piezas opuestas están en posición. Un "
									+"jugador puede decidir si ataca, siempre que él quiera.\n"
									+"   4. Cualquier jugador puede atacar (a su vez), no sólo el que mueve su pieza en su posición.\n"
									+"   5. Para el ataque, el jugador, al que le toque, toma su pieza y ve la pieza del adversario "
									+"y, al mismo tiempo que se declara el rango de su pieza. El oponente tiene que nombrar el rango de su pieza.\n"
									+"   6. La pieza con el rango inferior se elimina y se retira del tablero. La pieza ganadora se "
									+"mueve de inmediato a la plaza vacía que antes ocupaba la pieza que perdió.\n"
									+"   7. Cuando son enfrentadas dos piezas iguales, entonces ambas se pierden y se retiran "
									+"del tablero.\n"
									+"   8. Un mariscal elimina un general, un general elimina un coronel y un coronel elimina un "
									+"comandante, y así hasta llegar al espía, que es la pieza de menor rango.\n"
									+"   9. El espía, sin embargo, tiene el privilegio especial de ser capaz de eliminar al mariscal. "
									+"Es decir, si el espía ataca al mariscal, o este se le ataca. Sin embargo, todas las demás "
									+"piezas eliminan al espía.\n"
									+"  10. Cuando cualquier pieza (excepto un minero) golpea una bomba (Bang!) Esa pieza se "
									+"pierde y se retira del tablero. La bomba no se mueve, sino que permanece en su "
									+"posición original en todo momento. Cuando un minero ataca una bomba, la bomba se "
									+"pierde y el minero se traslada a la plaza no ocupada.\n"
									+"  11. Una bomba no puede atacar, sino que debe esperar a que una pieza móvil le ataque.\n"
									+"  12. Recuerde, la bandera nunca se puede mover.\n"
									+"  13. El explorador puede mover y atacar en el mismo turno. Es la única pieza que puede "
									+"hacer esto.\n\n"
									+"Para terminar el juego\n\n"
									+"Cada vez que un jugador ataque la bandera de su oponente, el juego termina y él es el "
									+"ganador. Si un jugador no puede mover una pieza o atacar a su vez, debe renunciar y declarar su oponente ganador.\n\n"
									+"Algunas sugerencias para la estrategia\n\n"
									+"De lo anterior es evidente que la colocación original de las piezas puede determinar el "
									+"resultado. Por tanto, es una buena táctica de defensa rodear la bandera con unas cuantas "
									+"bombas. Sin embargo, para engañar al oponente, se recomienda colocar unas bombas a cierta distancia de la bandera.\n\n"
									+"Algunas piezas de alto rango en las líneas del frente es un buen juego, pero el jugador "
									+"que pierde rápidamente sus altos cargos se encuentra en una posición débil.\n\n"
									+"Los exploradores en la primera línea son útiles para probar la fuerza de las piezas opuestas.\n\n"
									+"Los mineros son muy importantes cerca del final del juego, por lo que es una buena "
									+"estrategia para colocar algunos en las filas traseras.\n");
					// Word-style wrapping breaks lines at spaces instead of mid-word, and it has
					// an effect only because line wrapping is switched on in the next line.
					jTextArea.setWrapStyleWord(true);
					// With line wrapping on, the text area follows the viewport width, so long
					// paragraphs never need a horizontal scroll bar.
					jTextArea.setLineWrap(true);}
					return jTextArea;
	}
	
}
