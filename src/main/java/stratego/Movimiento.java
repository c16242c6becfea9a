package stratego;

/**
 * A move of a piece from one square to another.
 */
public class Movimiento {

	/**
	 * Either square may be Tablero.IN_TRAY in setup; Tablero.jugar reads the squares, not this
	 * piece.
	 */
	private final Pieza pieza;
	private final Puntero desde;
	private final Puntero hasta;

	public Movimiento(Pieza pieza, Puntero desde, Puntero hasta) {
		this.pieza = pieza;
		this.desde = desde;
		this.hasta = hasta;
	}

	public Pieza getPiece() {
		return pieza;
	}

	public Puntero getFrom() {
		return desde;
	}

	public Puntero getTo() {
		return hasta;
	}
}
